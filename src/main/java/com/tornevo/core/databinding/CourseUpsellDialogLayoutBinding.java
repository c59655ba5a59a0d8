/*
 * Gives typed access to the views of course_upsell_dialog_layout: the list, the price text and the
 * proceed button. inflate builds the tree and passes its root to bind. bind checks
 * up_sell_recycler, final_price and proceed in that order and throws at the first one it cannot
 * find, so every instance holds all three views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Binding for course_upsell_dialog_layout: the items offered with a course and the running total.
 */
public final class CourseUpsellDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView upSellRecycler;

    @NonNull
    public final TextView finalPrice;

    @NonNull
    public final Button proceed;

    /**
     * Only bind calls this, and only after each of the three lookups returned a non-null view.
     */
    private CourseUpsellDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView upSellRecycler, @NonNull TextView finalPrice, @NonNull Button proceed) {
        this.rootView = rootView;
        this.upSellRecycler = upSellRecycler;
        this.finalPrice = finalPrice;
        this.proceed = proceed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseUpsellDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseUpsellDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate from returning parent, so bind gets the layout's own root
        // even when attachToParent is true; the view is then added to parent by hand.
        View root = inflater.inflate(R.layout.course_upsell_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseUpsellDialogLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            id = R.id.up_sell_recycler;
            RecyclerView upSellRecycler = ViewBindings.findChildViewById(rootView, id);
            if (upSellRecycler == null) {
                break missingId;
            }

            // Reached only if up_sell_recycler was found. If final_price is missing, id now names
            // final_price, so the error reports that view and not the list.
            id = R.id.final_price;
            TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
            if (finalPrice == null) {
                break missingId;
            }

            id = R.id.proceed;
            Button proceed = ViewBindings.findChildViewById(rootView, id);
            if (proceed == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given view is not a LinearLayout.
            return new CourseUpsellDialogLayoutBinding((LinearLayout) rootView, upSellRecycler, finalPrice, proceed);
        }
        // getResourceName gives the "package:id/name" form, so a missing proceed button produces a
        // message ending in "id/proceed".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
