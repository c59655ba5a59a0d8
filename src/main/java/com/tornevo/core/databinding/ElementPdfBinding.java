/*
 * Holds typed, non-null references to the views of the element_pdf row so callers need not look
 * them up by id. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each required child in a fixed order. It either builds the binding or throws, naming the
 * first id it could not find. The root must be a LinearLayout because bind casts it, and that same
 * root object is also exposed as studyItemLayout.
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
 * Binding for element_pdf: a study-material PDF row: its name, the view or price button, the buy button (in a RelativeLayout) and the demo button.
 */
public final class ElementPdfBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout; getRoot returns it, and it is the same object
     * as studyItemLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button demo;

    @NonNull
    public final Button studyItemBuyBtn;

    @NonNull
    public final LinearLayout studyItemLayout;

    @NonNull
    public final LinearLayout studyItemLinear;

    @NonNull
    public final TextView studyItemName;

    @NonNull
    public final Button studyItemViewBtn;

    /**
     * Private, so every instance comes from bind, which has already checked that each view was
     * found.
     */
    private ElementPdfBinding(@NonNull LinearLayout rootView, @NonNull Button demo, @NonNull Button studyItemBuyBtn, @NonNull LinearLayout studyItemLayout, @NonNull LinearLayout studyItemLinear, @NonNull TextView studyItemName, @NonNull Button studyItemViewBtn) {
        this.rootView = rootView;
        this.demo = demo;
        this.studyItemBuyBtn = studyItemBuyBtn;
        this.studyItemLayout = studyItemLayout;
        this.studyItemLinear = studyItemLinear;
        this.studyItemName = studyItemName;
        this.studyItemViewBtn = studyItemViewBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ElementPdfBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ElementPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false, so the call returns the row root itself,
        // which bind needs; the parent only supplies layout params. Attaching happens in the
        // addView below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.element_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ElementPdfBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            id = R.id.demo;
            Button demo = ViewBindings.findChildViewById(rootView, id);
            if (demo == null) {
                break missingId;
            }

            id = R.id.study_item_buy_btn;
            Button studyItemBuyBtn = ViewBindings.findChildViewById(rootView, id);
            if (studyItemBuyBtn == null) {
                break missingId;
            }

            // Not a lookup: the root itself serves as this field, so no id is checked for it and
            // studyItemLayout == getRoot().
            LinearLayout studyItemLayout = (LinearLayout) rootView;

            id = R.id.study_item_linear;
            LinearLayout studyItemLinear = ViewBindings.findChildViewById(rootView, id);
            if (studyItemLinear == null) {
                break missingId;
            }

            id = R.id.study_item_name;
            TextView studyItemName = ViewBindings.findChildViewById(rootView, id);
            if (studyItemName == null) {
                break missingId;
            }

            id = R.id.study_item_view_btn;
            Button studyItemViewBtn = ViewBindings.findChildViewById(rootView, id);
            if (studyItemViewBtn == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded, so every field is non-null.
            return new ElementPdfBinding((LinearLayout) rootView, demo, studyItemBuyBtn, studyItemLayout, studyItemLinear, studyItemName, studyItemViewBtn);
        }
        // Example: if demo is found but study_item_buy_btn is not, id still holds
        // R.id.study_item_buy_btn, and the message ends with its resource name, of the form
        // package:id/study_item_buy_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
