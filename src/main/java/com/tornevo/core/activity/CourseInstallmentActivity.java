/*
 * Pays a course's next instalment. onCreate decodes the course from preferences, lists its
 * instalments, and enables Pay only when one is due. Pay asks CourseViewModel to start the payment
 * with this screen as listener, and CourseDetailListener's startPayment then opens the Razorpay
 * checkout for the stored order. A paid checkout goes to PaymentViewModel.paymentSuccess. The
 * PaymentListener methods show the outcome, and a completed purchase closes the screen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.databinding.ActivityCourseInstallmentBinding;
import com.tornevo.core.listener.CourseDetailListener;
import com.tornevo.core.listener.PaymentListener;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.InstallationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.payment.PaymentGateway;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.Tools;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import java.util.Collections;
import java.util.List;

/**
 * A course's instalments (the course cards keep the course under COURSE_INSTALLMENT_MODEL): the
 * course, its instalments paid or due, and Pay for the next one. The order the server creates
 * names that instalment (CourseViewModel reads the same course); it counts as paid only once the
 * server has recorded the paid purchase.
 */
public class CourseInstallmentActivity extends CustomAppCompatActivity implements CourseDetailListener, PaymentListener {
    /**
     * Decoded once in onCreate, then shared by the Pay button and startPayment.
     */
    private CourseModel course;
    private PaymentViewModel paymentViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCourseInstallmentBinding binding = ActivityCourseInstallmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // COURSE_INSTALLMENT_MODEL must be stored before this screen opens. With no value, Gson
        // returns null for the null string and the next line throws.
        course = new Gson().fromJson(AppUtil.getAppPreferences(this).getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        binding.courseTitle.setText(course.getCourseName());
        Tools.displayImageOriginal(this, binding.courseImage, course.getCourseThumbnail());
        AppUtil.setDescription(course.getCourseDescription(), binding.courseDescription);
        // A missing list becomes empty, so the adapter shows no rows.
        List<InstallationModel> installments = course.getInstallationModels() == null ? Collections.emptyList() : course.getInstallationModels();
        binding.installmentRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.installmentRecycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps a bare
                // TextView row, with no layout file.
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(getString("1".equals(installments.get(position).getIsPaid())
                        ? R.string.installment_paid : R.string.installment_due, position + 1));
            }

            @Override
            public int getItemCount() {
                return installments.size();
            }
        });
        // Pay is enabled only when a current instalment id exists and is not empty.
        boolean due = !AppUtil.isNullOrEmpty(AppUtil.getCurrentInstallmentId(course.getInstallationModels()));
        binding.pay.setEnabled(due);
        // ViewModelProvider returns the same activity-scoped CourseViewModel on each click. The
        // three zeros are passed as they stand.
        binding.pay.setOnClickListener(v -> new ViewModelProvider(this).get(CourseViewModel.class).callPaymentApi(this, course, 0, 0, 0));
    }

    /** Takes the Razorpay payment of the instalment's order (RAZORPAY_ORDER_ID). */
    @Override
    public void startPayment() {
        // The same amount string goes to the checkout and to the server record, so they agree.
        String amount = course.getInstallmentAmount();
        PaymentGateway.checkout(this, AppUtil.getAppPreferences(this).getString("RAZORPAY_ORDER_ID", ""), amount, new PaymentGateway.Result() {
            @Override
            public void onPaid(String paymentId) {
                // The course id must parse as an int. Neither study material nor book goes with an
                // instalment (0, 0).
                paymentViewModel.paymentSuccess(CourseInstallmentActivity.this, Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), amount, paymentId, 0, 0);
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
        // The screen closes after success; the list is not redrawn.
        finish();
    }

    @Override
    public void paymentFailed(String reason) {
        Toast.makeText(this, reason, Toast.LENGTH_LONG).show();
    }

    /**
     * These CourseDetailListener steps do nothing on this screen.
     */
    @Override
    public void setView(CourseModel courseModel) {
    }

    @Override
    public void startPayTMTransaction() {
    }

    @Override
    public void openOTPDialog() {
    }

    @Override
    public void hideOTPDialog() {
    }
}
