package com.tornevo.core.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.listener.TestTitleFragmentListener;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen of the selected test series (TestSeriesListener.moveToTestTitleFragment), in tabs;
 * its "isPurchased" argument is the series' paid flag, handed on to the tabs. The series' tests
 * are fetched first, as the tabs show the lists the view model then holds: its online and PDF tests, its
 * subjective tests when it has any, and its Telegram groups (a quiz series has only these).
 */
public class TestTitleFragment extends CustomFragment implements TestTitleFragmentListener {

    /** The selected test series; its subjective tests' rows show its logo. */
    TestSeriesModel testSeriesModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_series_tabs, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ViewModelProvider(this).get(TestSeriesViewModel.class).getSelectedTestSeries(this);
    }

    @Override
    public void setView(TestSeriesModel testSeriesModel) {
        this.testSeriesModel = testSeriesModel;
        new ViewModelProvider(this).get(TestSeriesViewModel.class).fetchTestTitle(this, testSeriesModel, false);
    }

    @Override
    public void setView(QuizTestSeriesDataModel quizTestSeriesDataModel) {
        showTabs(false);
    }

    @Override
    public void setTestTitle(List<TestTitleModel> testTitleModelList, List<TestPdfModel> testPdfModelList, List<TestSubjectiveModel> testSubjectiveModelList) {
        showTabs(!testSubjectiveModelList.isEmpty());
    }

    @Override
    public void setLayoutForNoConnection() {
        showTabs(false);
    }

    private void showTabs(boolean subjective) {
        if (getView() == null) return;
        ArrayMap<String, Fragment> tabs = new ArrayMap<>();
        List<String> tabTitles = new ArrayList<>();
        if (testSeriesModel != null) {
            addTab(tabs, tabTitles, R.string.test_pdfs, new NewTestPDFFragment());
            if (subjective) addTab(tabs, tabTitles, R.string.subjective_tests, new NewTestSubjectiveFragment());
        }
        tabs.put(getString(R.string.telegram), new TelegramTestTitleFragment());
        tabTitles.add(getString(R.string.telegram));
        TestSeriesFragment.showTabs(getView(), getChildFragmentManager(), tabs, tabTitles);
    }

    private void addTab(ArrayMap<String, Fragment> tabs, List<String> tabTitles, int title, Fragment fragment) {
        fragment.setArguments(new Bundle(requireArguments()));
        tabs.put(getString(title), fragment);
        tabTitles.add(getString(title));
    }

    /** A subjective test's own screen is not part of this app's files. */
    @Override public void moveToTestSubjective(TestSubjectiveModel testSubjectiveModel) { }

    // The tests are taken from the tabs.
    @Override public void selectTestTitle(TestTitleModel testTitleModel) { }
    @Override public void setTestMode(int testMode) { }
    @Override public void reattemptTest(TestTitleModel testTitleModel) { }
    @Override public void insertLead(String remarks) { }
    @Override public void loadingData(boolean value) { }
    @Override public void getTestAttemptsCount(TestTitleModel testTitleModel, boolean isReattempt) { }
    @Override public void testAttemptCountSuccess(TestTitleModel testTitleModel, boolean isReattempt) { }
    @Override public void testAttemptCountFailure(TestTitleModel testTitleModel) { }
    @Override public boolean isTestPaperPresent(TestTitleModel testTitleModel) { return false; }
    @Override public TestPaperModel getTestPaperPresent(TestTitleModel testTitleModel) { return null; }
}
