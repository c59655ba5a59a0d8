/*
 * Wraps a view tree inflated from course_pricing_plans_dialog_layout so that its one needed child
 * can be reached through a typed field. Both inflate overloads build the tree and then pass its
 * root to bind. bind looks up pricing_plan_recycler anywhere under that root and throws if it is
 * not there, so an instance exists only with its field set.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Binding for course_pricing_plans_dialog_layout: the sheet of a course's pricing plans.
 */
public final class CoursePricingPlansDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView pricingPlanRecycler;

    /**
     * Private, so instances come only from bind, which calls this only after the lookup found the
     * view.
     */
    private CoursePricingPlansDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView pricingPlanRecycler) {
        this.rootView = rootView;
        this.pricingPlanRecycler = pricingPlanRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoursePricingPlansDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the new view gets no layout params from a parent and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoursePricingPlansDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than parent, which is the view bind needs; parent still supplies the layout params. When
        // attachToParent is true the view is then added by hand.
        View root = inflater.inflate(R.layout.course_pricing_plans_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoursePricingPlansDialogLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            // This is the only required view, so if it is missing, id still holds
            // R.id.pricing_plan_recycler for the exception message below.
            id = R.id.pricing_plan_recycler;
            RecyclerView pricingPlanRecycler = ViewBindings.findChildViewById(rootView, id);
            if (pricingPlanRecycler == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
            return new CoursePricingPlansDialogLayoutBinding((LinearLayout) rootView, pricingPlanRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
