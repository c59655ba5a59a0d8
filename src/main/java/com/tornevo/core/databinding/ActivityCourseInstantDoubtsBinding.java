/*
 * Binds the activity_course_instant_doubts layout, whose root must be a LinearLayout. inflate
 * builds the views and calls bind. bind locates the connect button, three spinners and the
 * included toolbar, wraps the toolbar in its own binding, and returns them in final fields. A
 * missing child throws instead of returning a binding.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class ActivityCourseInstantDoubtsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button connect;

    @NonNull
    public final Spinner examSpinner;

    @NonNull
    public final Spinner subjectSpinner;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final Spinner topicSpinner;

    private ActivityCourseInstantDoubtsBinding(@NonNull LinearLayout rootView, @NonNull Button connect,
            @NonNull Spinner examSpinner, @NonNull Spinner subjectSpinner, @NonNull ToolbarLayoutBinding toolbar,
            @NonNull Spinner topicSpinner) {
        this.rootView = rootView;
        this.connect = connect;
        this.examSpinner = examSpinner;
        this.subjectSpinner = subjectSpinner;
        this.toolbar = toolbar;
        this.topicSpinner = topicSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseInstantDoubtsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseInstantDoubtsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the inflater never attaches the view itself, attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_course_instant_doubts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseInstantDoubtsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so it is the one reported if that lookup fails.
        int id;
        // The first null lookup breaks out of this block. The toolbar is resolved between
        // subject_spinner and topic_spinner, so if topic_spinner is missing, the toolbar has
        // already been found and wrapped before the throw reports topic_spinner.
        missingId: {
            id = R.id.connect;
            Button connect = ViewBindings.findChildViewById(rootView, id);
            if (connect == null) {
                break missingId;
            }

            id = R.id.exam_spinner;
            Spinner examSpinner = ViewBindings.findChildViewById(rootView, id);
            if (examSpinner == null) {
                break missingId;
            }

            id = R.id.subject_spinner;
            Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
            if (subjectSpinner == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The included toolbar's root view is wrapped here, which gives access to the
            // toolbar's own children through the binding.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = R.id.topic_spinner;
            Spinner topicSpinner = ViewBindings.findChildViewById(rootView, id);
            if (topicSpinner == null) {
                break missingId;
            }

            // Every lookup succeeded by this point. The root cast throws ClassCastException if the
            // layout root is not a LinearLayout.
            return new ActivityCourseInstantDoubtsBinding((LinearLayout) rootView, connect, examSpinner,
                    subjectSpinner, binding_toolbar, topicSpinner);
        }
        // The resource name gives the message a readable identifier in place of the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
