/*
 * Lists counselling sessions and runs their payment through CounsellingViewModel callbacks.
 * onCreate asks the view model for the sessions with the activity as listener; setData or noData
 * answers. A tap remembers the session and starts the payment API. The view model later calls
 * initiatePayment, which reads the stored order id and opens the checkout. A paid result goes back
 * to the view model with the same session, and paymentCompleted confirms it.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.listener.CounsellingListener;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.PaymentType;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.payment.PaymentGateway;
import com.tornevo.core.viewmodel.CounsellingViewModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The counselling sessions on offer (get/counsellinglist); a tap starts the session's payment:
 * the purchase is registered, a Razorpay order created, then the gateway's checkout opens.
 */
public class CounsellingActivity extends CustomAppCompatActivity implements CounsellingListener {
    private CounsellingViewModel counsellingViewModel;
    private ListView list;
    private TextView noResult;
    /**
     * Set only by a tap. initiatePayment and the paid callback read it later, so the payment API
     * must not be started any other way.
     */
    private CounsellingDataModel selected;
    /**
     * Kept so dismissPleaseWaitDialog can close the dialog that show opened.
     */
    private ProgressDialog pleaseWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counselling);
        list = findViewById(R.id.counselling_list);
        noResult = findViewById(R.id.no_result);
        counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        counsellingViewModel.getCounsellingData(this);
    }

    @Override
    public void setData(List<CounsellingDataModel> data) {
        List<String> rows = new ArrayList<>();
        // Rows are built in data order from each session's id and price.
        for (CounsellingDataModel model : data) rows.add(getString(R.string.counselling_row, model.getCId(), model.getCPrice()));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The row position indexes data directly, since rows mirror data one to one.
            selected = data.get(position);
            // The session id must be a decimal integer string, or parseInt throws. The price is
            // passed as it is.
            counsellingViewModel.startPaymentApi(this, Integer.parseInt(selected.getCId()), PurchaseType.Counselling.getKey(), selected.getCPrice(), PaymentType.RAZORPAY);
        });
    }

    @Override
    public void setLayoutForNoResult(String message) {
        // Once shown, the message stays visible; nothing here hides it.
        noResult.setText(message);
        noResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void noData() {
        setLayoutForNoResult(getString(R.string.no_data_available));
    }

    /** The order is created (RAZORPAY_ORDER_ID): the gateway takes the payment. */
    @Override
    public void initiatePayment() {
        // Read when the callback runs, so the order step must have stored the id by then.
        String orderId = counsellingViewModel.getSharedPreferences().getString("RAZORPAY_ORDER_ID", "");
        PaymentGateway.checkout(this, orderId, selected.getCPrice(), new PaymentGateway.Result() {
            @Override
            public void onPaid(String paymentId) {
                // The payment id is sent with the session that was tapped.
                counsellingViewModel.paymentSuccessAPI(CounsellingActivity.this, selected, paymentId);
            }

            @Override
            public void onUnpaid(String reason) {
                // A failed or cancelled checkout only shows its reason; nothing is sent to the
                // server.
                Toast.makeText(CounsellingActivity.this, reason, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void paymentCompleted() {
        Toast.makeText(this, R.string.transaction_successful, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showPleaseWaitDialog() {
        pleaseWaitDialog = ProgressDialog.show(this, null, getString(R.string.please_wait));
    }

    @Override
    public void dismissPleaseWaitDialog() {
        // The null check covers a dismiss before any show. isShowing skips a dialog that is
        // already closed.
        if (pleaseWaitDialog != null && pleaseWaitDialog.isShowing()) pleaseWaitDialog.dismiss();
    }

    // The other steps belong to the course purchase screens.
    @Override public void insertLead(String message) { }
    @Override public void checkResult(String orderId, String status, int itemId) { }
    @Override public void startPayTMTransaction(int itemId, String status, int uid, int is_mock, int is_pdf) { }
    @Override public void startPayment(Activity act, int itemId, int uid, String title, double price, int is_mock, int is_pdf) { }
    @Override public void startPayment(Activity act, int itemId, int uid, String title, double price, JSONObject jsonObject, String validity, String type, int is_mock, int is_pdf) { }
    @Override public void transactionStatus(String status) { }
    @Override public void freeCoursePurchased() { }
    @Override public void initiateFreeCoursePurchase(String courseType) { }
}
