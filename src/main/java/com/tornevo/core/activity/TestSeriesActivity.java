package com.tornevo.core.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.fragment.TestSeriesFragment;
import com.tornevo.core.fragment.TestTitleFragment;
import com.tornevo.core.listener.DynamicLinkListener;
import com.tornevo.core.listener.TestSeriesFragmentListener;
import com.tornevo.core.listener.TestSeriesListener;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.List;

/**
 * The test series screen (home tile; "title" extra from the new home): TestSeriesFragment's tabs,
 * and the selected series' screen in their place. The base of the screens that list test series
 * themselves (quiz series, a course's series), which share the selection, opening and sharing.
 */
public class TestSeriesActivity extends CustomAppCompatActivity implements TestSeriesListener, TestSeriesFragmentListener, DynamicLinkListener {

    protected TestSeriesViewModel testSeriesViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_series);
        if (getIntent().getStringExtra("title") != null) setTitle(getIntent().getStringExtra("title"));
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        showTestSeries();
    }

    /** Fills the screen with the series; here the tabs, once. */
    protected void showTestSeries() {
        if (getSupportFragmentManager().findFragmentById(R.id.test_series_container) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.test_series_container, new TestSeriesFragment()).commit();
        }
    }

    @Override
    public void moveToTestTitleFragment(String isPaid) {
        TestTitleFragment fragment = new TestTitleFragment();
        Bundle arguments = new Bundle();
        arguments.putString("isPurchased", isPaid);
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.test_series_container, fragment).addToBackStack(null).commit();
    }

    /** Paying for a series starts from its tests screen (NewTestPDFFragment), not yet in the build. */
    @Override
    public void startTransaction(int itemId, int itemType, String title, double price, int gateway) {
    }

    @Override
    public void setTestSeries(List<TestSeriesModel> testSeriesModelList) {
    }

    @Override
    public void setQuizTestSeries(List<QuizTestSeriesDataModel> quizTestSeriesDataModels) {
    }

    @Override
    public void setSelectedTestSeries(TestSeriesModel testSeries) {
        testSeriesViewModel.setHideSolution(false);
        testSeriesViewModel.setSelectedTestSeries(testSeries);
    }

    @Override
    public void setSelectedTestSeries(QuizTestSeriesDataModel quizTestSeries) {
        testSeriesViewModel.setHideSolution(false);
        testSeriesViewModel.setSelectedTestSeries(quizTestSeries);
    }

    @Override
    public void setLayoutForNoConnection() {
        findViewById(R.id.test_series_message).setVisibility(View.VISIBLE);
    }

    @Override
    public void setMyTest() {
        testSeriesViewModel.setMyTestSeries(false);
    }

    @Override
    public void generateDynamicLink(String itemId, String itemTitle, String linkType, Bitmap shareIcon) {
        new ViewModelProvider(this).get(DynamicLinksViewModel.class).generateDynamicLink(itemId, itemTitle, linkType, shareIcon);
    }

    @Override
    public void shareWithoutLink(String text) {
        AppUtil.share(this, text);
    }
}
