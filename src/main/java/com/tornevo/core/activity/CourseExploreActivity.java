package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.fragment.VideoCourseDetailFragment;
import com.tornevo.core.listener.PaymentListener;
import com.tornevo.core.payment.PaymentGateway;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.PaymentViewModel;

/**
 * A course not yet bought: the detail screen (VideoCourseDetailFragment) of the course selected on
 * the list screens (kept by CourseViewModel), where it is enrolled in or bought. A bought course
 * counts only once the server has recorded its paid purchase.
 */
public class CourseExploreActivity extends CustomAppCompatActivity implements PaymentListener {
    private PaymentViewModel paymentViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentFrame();
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        if (savedInstanceState == null) showCourse();
    }

    /** Shows the detail screen of the selected course. */
    protected void showCourse() {
        getSupportFragmentManager().beginTransaction().add(R.id.frame, new VideoCourseDetailFragment()).commit();
    }

    /**
     * Takes the Razorpay payment of the order the server created (RAZORPAY_ORDER_ID); a paid order
     * is recorded on the server with the chosen study material and book.
     */
    public void startPayment(int itemId, int itemType, String title, double price, Activity activity, int isStudyMaterialSelected, int isBookSelected) {
        String amount = String.valueOf(price);
        String orderId = AppUtil.getAppPreferences(this).getString("RAZORPAY_ORDER_ID", "");
        PaymentGateway.checkout(activity, orderId, amount, new PaymentGateway.Result() {
            @Override
            public void onPaid(String paymentId) {
                paymentViewModel.paymentSuccess(CourseExploreActivity.this, itemId, itemType, amount, paymentId, isStudyMaterialSelected, isBookSelected);
            }

            @Override
            public void onUnpaid(String reason) {
                paymentFailed(reason);
            }
        });
    }

    @Override
    public void purchaseCompleted() {
        Toast.makeText(this, R.string.transaction_successful, Toast.LENGTH_LONG).show();
        createPurchaseNotification(AppUtil.getNotificationModel(this));
        goToMyZone();
    }

    @Override
    public void paymentFailed(String reason) {
        Toast.makeText(this, reason, Toast.LENGTH_LONG).show();
    }

    /** Leaves for the user's purchases, where the course now is. */
    public void goToMyZone() {
        startActivity(new Intent(this, MyPurchaseActivity.class));
        finish();
    }
}
