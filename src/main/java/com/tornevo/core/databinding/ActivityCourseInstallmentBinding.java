/*
 * Binds the activity_course_installment layout under a RelativeLayout root. inflate produces the
 * view tree and delegates to bind. bind fetches six required children, wraps the included toolbar
 * in a ToolbarLayoutBinding, and passes them all to the private constructor. Any missing child
 * stops construction with a NullPointerException that names its resource id.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;
import com.tornevo.core.utils.SeeMoreTextView;

public final class ActivityCourseInstallmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SeeMoreTextView courseDescription;

    @NonNull
    public final ImageView courseImage;

    @NonNull
    public final TextView courseTitle;

    @NonNull
    public final RecyclerView installmentRecycler;

    @NonNull
    public final Button pay;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    private ActivityCourseInstallmentBinding(@NonNull RelativeLayout rootView,
            @NonNull SeeMoreTextView courseDescription, @NonNull ImageView courseImage, @NonNull TextView courseTitle,
            @NonNull RecyclerView installmentRecycler, @NonNull Button pay, @NonNull ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.courseDescription = courseDescription;
        this.courseImage = courseImage;
        this.courseTitle = courseTitle;
        this.installmentRecycler = installmentRecycler;
        this.pay = pay;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseInstallmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and then attaches manually, so attachToParent true requires a
        // non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_course_installment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseInstallmentBinding bind(@NonNull View rootView) {
        // Records the id of each lookup just before it runs, so the message after the block can
        // name the one that came back null.
        int id;
        // Lookups go in field order, and the first absent view breaks out. If course_title is
        // missing, course_description and course_image have already been found, but the error
        // reports course_title.
        missingId: {
            id = R.id.course_description;
            // The generic return is cast at this assignment, so a view with this id that is not a
            // SeeMoreTextView fails with ClassCastException rather than returning null.
            SeeMoreTextView courseDescription = ViewBindings.findChildViewById(rootView, id);
            if (courseDescription == null) {
                break missingId;
            }

            id = R.id.course_image;
            ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
            if (courseImage == null) {
                break missingId;
            }

            id = R.id.course_title;
            TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
            if (courseTitle == null) {
                break missingId;
            }

            id = R.id.installment_recycler;
            RecyclerView installmentRecycler = ViewBindings.findChildViewById(rootView, id);
            if (installmentRecycler == null) {
                break missingId;
            }

            id = R.id.pay;
            Button pay = ViewBindings.findChildViewById(rootView, id);
            if (pay == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is an include, so it is first located as a plain View and then wrapped,
            // which exposes its own children through the toolbar field.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            // Reached only when every lookup above returned a view. The root cast requires a
            // RelativeLayout.
            return new ActivityCourseInstallmentBinding((RelativeLayout) rootView, courseDescription, courseImage,
                    courseTitle, installmentRecycler, pay, binding_toolbar);
        }
        // Turns the numeric id into its package:type/entry name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
