/*
 * Gives typed access to dialog_payments: the coupon entry, the coupon result row and three text
 * views for ways to pay. inflate builds the tree and passes its root to bind. bind looks up ten
 * ids in a fixed order and throws on the first one it cannot find, so an instance always holds all
 * ten views. The order of the lookups decides which id the error reports when several are missing.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Binding for dialog_payments: the payment sheet: a coupon to check, then the ways to pay.
 */
public final class DialogPaymentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each of these fields is the view with the matching id found anywhere under the root, not
     * only among its direct children.
     */
    @NonNull
    public final TextView applyCoupon;

    @NonNull
    public final LinearLayout couponLayout;

    @NonNull
    public final EditText couponText;

    @NonNull
    public final Button submitCoupon;

    @NonNull
    public final LinearLayout couponMessageLayout;

    @NonNull
    public final ImageView couponIcon;

    @NonNull
    public final TextView couponMessage;

    @NonNull
    public final TextView razorpayLayout;

    @NonNull
    public final TextView paytmLayout;

    @NonNull
    public final TextView bharatxLayout;

    /**
     * Private, so the only way to get an instance is bind, after all ten lookups have returned
     * views.
     */
    private DialogPaymentsBinding(@NonNull LinearLayout rootView, @NonNull TextView applyCoupon, @NonNull LinearLayout couponLayout, @NonNull EditText couponText, @NonNull Button submitCoupon, @NonNull LinearLayout couponMessageLayout, @NonNull ImageView couponIcon, @NonNull TextView couponMessage, @NonNull TextView razorpayLayout, @NonNull TextView paytmLayout, @NonNull TextView bharatxLayout) {
        this.rootView = rootView;
        this.applyCoupon = applyCoupon;
        this.couponLayout = couponLayout;
        this.couponText = couponText;
        this.submitCoupon = submitCoupon;
        this.couponMessageLayout = couponMessageLayout;
        this.couponIcon = couponIcon;
        this.couponMessage = couponMessage;
        this.razorpayLayout = razorpayLayout;
        this.paytmLayout = paytmLayout;
        this.bharatxLayout = bharatxLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaymentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is this layout's root and not parent; parent
        // is used only for layout params until the addView below.
        View root = inflater.inflate(R.layout.dialog_payments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaymentsBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            // The coupon views are checked before the payment rows, so if both coupon_text and
            // paytm_layout are missing, only coupon_text appears in the error.
            id = R.id.apply_coupon;
            TextView applyCoupon = ViewBindings.findChildViewById(rootView, id);
            if (applyCoupon == null) {
                break missingId;
            }

            id = R.id.coupon_layout;
            LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponLayout == null) {
                break missingId;
            }

            id = R.id.coupon_text;
            EditText couponText = ViewBindings.findChildViewById(rootView, id);
            if (couponText == null) {
                break missingId;
            }

            id = R.id.submit_coupon;
            Button submitCoupon = ViewBindings.findChildViewById(rootView, id);
            if (submitCoupon == null) {
                break missingId;
            }

            // The result row and its icon and message are looked up separately, each under the
            // whole root, even though the row may contain the other two.
            id = R.id.coupon_message_layout;
            LinearLayout couponMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponMessageLayout == null) {
                break missingId;
            }

            id = R.id.coupon_icon;
            ImageView couponIcon = ViewBindings.findChildViewById(rootView, id);
            if (couponIcon == null) {
                break missingId;
            }

            id = R.id.coupon_message;
            TextView couponMessage = ViewBindings.findChildViewById(rootView, id);
            if (couponMessage == null) {
                break missingId;
            }

            // The three payment rows are typed as TextView, so a layout that declared one of them
            // as another view type would fail at this assignment rather than return null.
            id = R.id.razorpay_layout;
            TextView razorpayLayout = ViewBindings.findChildViewById(rootView, id);
            if (razorpayLayout == null) {
                break missingId;
            }

            id = R.id.paytm_layout;
            TextView paytmLayout = ViewBindings.findChildViewById(rootView, id);
            if (paytmLayout == null) {
                break missingId;
            }

            id = R.id.bharatx_layout;
            TextView bharatxLayout = ViewBindings.findChildViewById(rootView, id);
            if (bharatxLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
            return new DialogPaymentsBinding((LinearLayout) rootView, applyCoupon, couponLayout, couponText, submitCoupon, couponMessageLayout, couponIcon, couponMessage, razorpayLayout, paytmLayout, bharatxLayout);
        }
        // For example, a missing submit_coupon leaves id at R.id.submit_coupon, and the message
        // ends with "id/submit_coupon".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
