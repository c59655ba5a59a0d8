/*
 * Gives typed access to course_price_kicker_layout: original price, processing fee and total price
 * texts, with cancel and proceed buttons. inflate builds the layout unattached, adds it to the
 * parent only when asked, and passes the root to bind. bind checks for the five views in that
 * order and throws on the first one missing, so the binding is built only when all five are found.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Binding for course_price_kicker_layout: the processing fee added to a course's price.
 */
public final class CoursePriceKickerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView originalPrice;

    @NonNull
    public final TextView processingFee;

    @NonNull
    public final TextView totalPrice;

    @NonNull
    public final Button cancel;

    @NonNull
    public final Button proceed;

    private CoursePriceKickerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView originalPrice, @NonNull TextView processingFee, @NonNull TextView totalPrice, @NonNull Button cancel, @NonNull Button proceed) {
        this.rootView = rootView;
        this.originalPrice = originalPrice;
        this.processingFee = processingFee;
        this.totalPrice = totalPrice;
        this.cancel = cancel;
        this.proceed = proceed;
    }

    /**
     * Returns the LinearLayout root, narrowing the View type that ViewBinding declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoursePriceKickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoursePriceKickerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached during inflation, so the view returned is this layout's root. With
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.course_price_kicker_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoursePriceKickerLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            id = R.id.original_price;
            TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
            if (originalPrice == null) {
                break missingId;
            }

            id = R.id.processing_fee;
            TextView processingFee = ViewBindings.findChildViewById(rootView, id);
            if (processingFee == null) {
                break missingId;
            }

            id = R.id.total_price;
            TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }

            // The cancel id is looked up only under rootView, so another layout on screen using
            // the same id name does not interfere.
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.proceed;
            Button proceed = ViewBindings.findChildViewById(rootView, id);
            if (proceed == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root must be a LinearLayout, or
            // this cast throws ClassCastException.
            return new CoursePriceKickerLayoutBinding((LinearLayout) rootView, originalPrice, processingFee, totalPrice, cancel, proceed);
        }
        // For instance, if total_price is missing, the first two checks pass and the message
        // carries total_price's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
