/*
 * Base class that the app's fragments extend. It gives them shared view models, preference stores,
 * a login manager and a non-cancelable progress dialog, plus default handlers for the
 * CommonListener and BharatXPaymentListener callbacks, most of them empty. onAttach stores the
 * context, and onViewCreated uses it to build the view models and preferences and to capture the
 * host as a CustomAppCompatActivity. Subclasses must therefore call super.onViewCreated before
 * touching these fields. The dialog from showPleaseWaitDialog is dismissed again whenever the
 * fragment pauses, stops or is destroyed.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.activity.BharatXWebViewActivity;
import com.tornevo.core.activity.CustomAppCompatActivity;
import com.tornevo.core.listener.BharatXPaymentListener;
import com.tornevo.core.listener.CommonListener;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CustomFragment extends Fragment implements CommonListener, BharatXPaymentListener {
    protected PaymentViewModel paymentViewModel;
    protected DashboardViewModel dashboardViewModel;
    protected BharatXViewModel bharatXViewModel;
    /**
     * Private, so subclasses reach it only through initiateFreeCoursePurchase.
     */
    private CourseViewModel courseViewModel;

    protected SharedPreferences sharedPreferences;
    protected SharedPreferences tilesSharedPreferences;

    protected LoginManager loginManager;

    /**
     * Set in onAttach and cleared in onDetach, so it is null while the fragment is detached.
     */
    protected Context context;
    private ProgressDialog pDialog;

    /**
     * Null until onViewCreated runs; logout and freeCoursePurchased check it before use.
     */
    private CustomAppCompatActivity activity;

    /** The host activity, the name under which the app's fragments read it (Kotlin: lifecycleActivity). */
    public final FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) scopes each view model to this fragment instance, so sibling
        // fragments get separate instances and share no state through them.
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        bharatXViewModel = new ViewModelProvider(this).get(BharatXViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Reads this.context, which onAttach has already set because attaching always comes before
        // view creation.
        sharedPreferences = AppUtil.getAppPreferences(this.context);
        tilesSharedPreferences = AppUtil.getSecondaryAppPreferences(this.context);
        loginManager = new LoginManager(this.context);
        // The host must be a CustomAppCompatActivity; any other activity type makes this cast
        // throw ClassCastException.
        this.activity = (CustomAppCompatActivity) getLifecycleActivity();
    }

    protected void insertLead(String userText, int type, int itemId) {
        // dashboardViewModel is only set in onViewCreated, so calling this before the view exists
        // throws NullPointerException.
        dashboardViewModel.insertLeads(userText, type, itemId);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }


    @Override
    public void showPleaseWaitDialog() {
        // Nothing is shown while the host is finishing. requireActivity throws if the fragment is
        // not attached.
        if (!requireActivity().isFinishing()) {
            pDialog = new ProgressDialog(getLifecycleActivity());
            pDialog.show();
            // The message is set after show. With cancelable off, neither back nor a touch outside
            // closes the dialog, so only dismissPleaseWaitDialog does.
            pDialog.setMessage(getResources().getString(R.string.please_wait));
            pDialog.setCancelable(false);
        }
    }

    @Override
    public void dismissPleaseWaitDialog() {
        // requireActivity throws when the fragment is detached, so any failure here is only
        // logged. A finishing host still has its window, so the dialog is dismissed then too.
        try {
            if (!requireActivity().isDestroyed()) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void logout() {
        // Does nothing until onViewCreated has captured the host activity.
        if (this.activity != null) this.activity.logout();
    }

    /**
     * This and the other empty overrides below are defaults for subclasses to replace; on this
     * class they have no effect.
     */
    @Override
    public void checkResult(String orderId, String status, int itemId) {

    }

    @Override
    public void setLayoutForNoResult(String message) {

    }

    @Override
    public void startPayTMTransaction(int itemId, String status, int uid, int is_mock, int is_pdf) {

    }

    @Override
    public void startPayment(Activity act, int itemId, int uid, String title, double price, int is_mock, int is_pdf) {

    }

    @Override
    public void startPayment(Activity act, int itemId, int uid, String title, double price, JSONObject jsonObject, String validity, String type, int is_mock, int is_pdf) {

    }

    @Override
    public void transactionStatus(String status) {

    }

    @Override
    public void freeCoursePurchased() {
        // Uses the attached context for the toast. The purchase notification is built by
        // AppUtil.getNotificationModel and posted through the host activity only when one was
        // captured.
        Toast.makeText(context, getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();

        if (this.activity != null) {
            this.activity.createPurchaseNotification(AppUtil.getNotificationModel(this.context));
        }
    }

    @Override
    public void initiateFreeCoursePurchase(final String courseType) {
        // Passes this fragment as the listener, together with the course type, to the course view
        // model's free purchase call.
        this.courseViewModel.buyCourseForFree(this, courseType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the dialog is no longer showing, the repeated calls from onPause, onStop and here
        // do nothing.
        this.dismissPleaseWaitDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.dismissPleaseWaitDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.dismissPleaseWaitDialog();
    }

    @Override
    public void transactionCreated(BharatXDataModel bharatXDataModel) {
        // The transaction model is saved as JSON under BHARATX_TRANSACTION_MODEL before the web
        // view opens. apply writes to disk in the background, but the new value is readable in
        // memory at once.
        sharedPreferences.edit().putString("BHARATX_TRANSACTION_MODEL", new Gson().toJson(bharatXDataModel)).apply();
        Intent intent = new Intent(getLifecycleActivity(), BharatXWebViewActivity.class);
        // The web view activity gets only the redirect URL, as the url extra.
        intent.putExtra("url", bharatXDataModel.getRedirectUrl());
        startActivity(intent);
    }
}
