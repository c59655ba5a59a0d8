/*
 * Base for the study-material screens. onCreate binds the views of activity_study_material, sets
 * the title and creates StudyMaterialViewModel, which subclasses then use to request their data.
 * Results return through StudyMaterialListener: setData shows a PdfAdapter, and noData swaps the
 * list for a message. A purchase takes three steps. First, Buy in showBottomPaymentDialog stores
 * the item and asks the view model to start payment. Next, the view model answers through
 * initiatePayment with an order id. Finally, the gateway's onPaid reports success using the stored
 * item fields.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.R;
import com.tornevo.core.adapter.PdfAdapter;
import com.tornevo.core.listener.StudyMaterialListener;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.payment.PaymentGateway;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.List;

/**
 * Base of the study-material screens (activity_study_material: a title, a row of categories, a
 * list and its message): study material is shown as PDFs and products, and an item that must be
 * bought is bought through the bottom payment dialog.
 */
public class StudyMaterialBaseActivity extends CustomAppCompatActivity implements StudyMaterialListener {
    protected StudyMaterialViewModel viewModel;
    protected TextView title;
    protected RecyclerView categories;
    protected RecyclerView list;
    protected TextView noData;
    /**
     * itemId, itemType and price hold the item of the last Buy press; initiatePayment and its
     * callbacks read them, so they must be set before the view model calls back.
     */
    private int itemId;
    private int itemType;
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_material);
        title = findViewById(R.id.title);
        categories = findViewById(R.id.categories);
        list = findViewById(R.id.list);
        noData = findViewById(R.id.no_data);
        String extra = getIntent().getStringExtra("title");
        // Without a "title" extra, the activity's label is shown instead.
        title.setText(extra != null ? extra : getTitle());
        list.setLayoutManager(new LinearLayoutManager(this));
        // The view model is created at the end of onCreate, so a subclass that calls
        // super.onCreate first can use viewModel at once, as StudyMaterialActivity does.
        viewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
    }

    protected void showList(RecyclerView.Adapter<?> adapter) {
        // The list is rebound only when a different adapter is passed; passing the one already
        // shown just makes the list visible again.
        if (list.getAdapter() != adapter) list.setAdapter(adapter);
        list.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
    }

    @Override
    public void setData(List<StudyModel> data) {
        showList(new PdfAdapter(this, data));
    }

    @Override
    public void noData() {
        // This hides the list and shows the message; showList reverses both.
        list.setVisibility(View.GONE);
        noData.setText(R.string.no_data_available);
        noData.setVisibility(View.VISIBLE);
    }

    /** Offers the item at its price; Buy registers the purchase and starts its payment. */
    public void showBottomPaymentDialog(int itemId, int itemType, String title, String price) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        LinearLayout sheet = new LinearLayout(this);
        sheet.setOrientation(LinearLayout.VERTICAL);
        TextView item = new TextView(this);
        // For example, title "Notes" and price "99" give two lines: "Notes", then the rs string
        // followed by " 99".
        item.setText(title + "\n" + getString(R.string.rs) + " " + price);
        Button buy = new Button(this);
        buy.setText(R.string.buy_now);
        // The sheet closes first. The item fields are written only on Buy, so dismissing the sheet
        // without buying keeps the previous values.
        buy.setOnClickListener(v -> {
            dialog.dismiss();
            this.itemId = itemId;
            this.itemType = itemType;
            this.price = price;
            viewModel.startPayment(this, itemId, itemType, price);
        });
        sheet.addView(item);
        sheet.addView(buy);
        dialog.setContentView(sheet);
        dialog.show();
    }

    @Override
    public void initiatePayment(String orderId) {
        // The orderId comes from the view model, while the amount is the price stored at the last
        // Buy.
        PaymentGateway.checkout(this, orderId, price, new PaymentGateway.Result() {
            @Override
            public void onPaid(String paymentId) {
                // Success is reported with the stored fields, not with values from the gateway
                // apart from paymentId.
                viewModel.paymentSuccess(itemId, itemType, price, paymentId);
            }

            @Override
            public void onUnpaid(String reason) {
                // A failed or cancelled payment only shows the gateway's reason, and nothing is
                // recorded.
                Toast.makeText(StudyMaterialBaseActivity.this, reason, Toast.LENGTH_LONG).show();
            }
        });
    }
}
