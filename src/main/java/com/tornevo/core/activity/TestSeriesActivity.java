/*
 * Hosts the test-series flow in test_series_container. onCreate sets the layout, applies any
 * "title" extra, creates TestSeriesViewModel and calls showTestSeries, which subclasses override
 * to list their own series. Picking a series stores it in the view model through
 * setSelectedTestSeries. moveToTestTitleFragment then replaces the container with
 * TestTitleFragment on the back stack, so Back returns to the list. startTransaction takes a
 * payment through PaymentGateway and, once paid, posts the purchase to the server. Sharing goes
 * through DynamicLinksViewModel, or through AppUtil.share when there is no link.
 */
package com.tornevo.core.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.fragment.TestSeriesFragment;
import com.tornevo.core.fragment.TestTitleFragment;
import com.tornevo.core.listener.DynamicLinkListener;
import com.tornevo.core.listener.TestSeriesFragmentListener;
import com.tornevo.core.listener.TestSeriesListener;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.payment.PaymentGateway;
import com.tornevo.core.retrofit.RetrofitClient;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The test series screen (home tile; "title" extra from the new home): TestSeriesFragment's tabs,
 * and the selected series' screen in their place. The base of the screens that list test series
 * themselves (quiz series, a course's series), which share the selection, opening and sharing.
 */
public class TestSeriesActivity extends CustomAppCompatActivity implements TestSeriesListener, TestSeriesFragmentListener, DynamicLinkListener {

    /**
     * This is created in onCreate before showTestSeries runs, so an overriding showTestSeries can
     * use it, as SliderTestSeriesActivity does.
     */
    protected TestSeriesViewModel testSeriesViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_series);
        // Without a "title" extra, the activity's own label stays.
        if (getIntent().getStringExtra("title") != null) setTitle(getIntent().getStringExtra("title"));
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        showTestSeries();
    }

    /** Fills the screen with the series; here the tabs, once. */
    protected void showTestSeries() {
        // On recreation the fragment manager restores the old fragment in the container, so a
        // second TestSeriesFragment is placed only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.test_series_container) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.test_series_container, new TestSeriesFragment()).commit();
        }
    }

    @Override
    public void moveToTestTitleFragment(String isPaid) {
        TestTitleFragment fragment = new TestTitleFragment();
        Bundle arguments = new Bundle();
        // The isPaid string is passed as given under the key "isPurchased".
        arguments.putString("isPurchased", isPaid);
        fragment.setArguments(arguments);
        // Putting the transaction on the back stack lets Back return from the tests to the series
        // list.
        getSupportFragmentManager().beginTransaction().replace(R.id.test_series_container, fragment).addToBackStack(null).commit();
    }

    /**
     * Pays for a series from its tests' payment sheet (NewTestPDFFragment): the gateway takes the
     * payment, and a paid one is recorded as the user's purchase.
     */
    @Override
    public void startTransaction(int itemId, int itemType, String title, double price, int gateway) {
        // The item id serves as the gateway's order id, and the price is sent as text: 499.0
        // becomes "499.0".
        PaymentGateway.checkout(this, String.valueOf(itemId), String.valueOf(price), new PaymentGateway.Result() {
            @Override
            public void onPaid(String paymentId) {
                // Only after the gateway reports payment is the purchase posted, with the user id
                // parsed from LoginManager as an int, the item, the payment id, the item type and
                // the price.
                RetrofitClient.getInstance().getApi().postPurchase(Integer.parseInt(new LoginManager(TestSeriesActivity.this).getUserId()), itemId, paymentId, itemType, String.valueOf(price), "0", "0", "-1")
                        .enqueue(new Callback<PaymentResponse>() {
                            @Override
                            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                                // The success toast appears only for a successful HTTP response;
                                // any other response, or a failure, shows nothing.
                                if (response.isSuccessful()) Toast.makeText(TestSeriesActivity.this, R.string.transaction_successful, Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                            }
                        });
            }

            @Override
            public void onUnpaid(String reason) {
                // An unpaid result only shows the reason, and no purchase is posted.
                Toast.makeText(TestSeriesActivity.this, reason, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * This does nothing here; screens that list series themselves override it.
     */
    @Override
    public void setTestSeries(List<TestSeriesModel> testSeriesModelList) {
    }

    @Override
    public void setQuizTestSeries(List<QuizTestSeriesDataModel> quizTestSeriesDataModels) {
    }

    @Override
    public void setSelectedTestSeries(TestSeriesModel testSeries) {
        // Both kinds of selection clear hide-solution before storing the series.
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
        // This shows the message view and leaves the container as it is.
        findViewById(R.id.test_series_message).setVisibility(View.VISIBLE);
    }

    @Override
    public void setMyTest() {
        testSeriesViewModel.setMyTestSeries(false);
    }

    @Override
    public void generateDynamicLink(String itemId, String itemTitle, String linkType, Bitmap shareIcon) {
        // ViewModelProvider returns the same DynamicLinksViewModel for this activity on every
        // call, so repeated shares use one instance.
        new ViewModelProvider(this).get(DynamicLinksViewModel.class).generateDynamicLink(itemId, itemTitle, linkType, shareIcon);
    }

    @Override
    public void shareWithoutLink(String text) {
        // Without a link, the plain text is shared through AppUtil.
        AppUtil.share(this, text);
    }
}
