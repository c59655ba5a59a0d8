/*
 * Binds quiz_list_content, a LinearLayout quiz row, to typed fields: title, question count,
 * status, attempt text, attempt count and the attempt container. inflate builds the tree detached,
 * adds it to the parent when asked, and calls bind. bind looks up the six children in a fixed
 * order and returns a binding only when all exist. Otherwise it throws NullPointerException naming
 * the first missing id.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Binding for quiz_list_content: one quiz row with its title, question count, status and attempt controls.
 */
public final class QuizListContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to the camelCase id attemptCount; these ids match the layout's android:id names
     * exactly.
     */
    @NonNull
    public final TextView attemptCount;

    /**
     * A LinearLayout container, typed so callers can show, hide or add to it as a group.
     */
    @NonNull
    public final LinearLayout attemptLayout;

    @NonNull
    public final TextView quizAttempt;

    @NonNull
    public final TextView quizQuestionCount;

    @NonNull
    public final TextView quizStatus;

    @NonNull
    public final TextView quizTitle;

    /**
     * Private; bind supplies the views in this parameter order.
     */
    private QuizListContentBinding(@NonNull LinearLayout rootView, @NonNull TextView attemptCount, @NonNull LinearLayout attemptLayout, @NonNull TextView quizAttempt, @NonNull TextView quizQuestionCount, @NonNull TextView quizStatus, @NonNull TextView quizTitle) {
        this.rootView = rootView;
        this.attemptCount = attemptCount;
        this.attemptLayout = attemptLayout;
        this.quizAttempt = quizAttempt;
        this.quizQuestionCount = quizQuestionCount;
        this.quizStatus = quizStatus;
        this.quizTitle = quizTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuizListContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuizListContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies the root's LayoutParams; attachToParent true with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.quiz_list_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuizListContentBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            // Lookups run attemptCount, attemptLayout, quizAttempt, quizQuestionCount, quizStatus,
            // quizTitle. Changing this order changes which id is reported when several are
            // missing.
            id = R.id.attemptCount;
            TextView attemptCount = ViewBindings.findChildViewById(rootView, id);
            if (attemptCount == null) {
                break missingId;
            }

            id = R.id.attemptLayout;
            // Assigning to a LinearLayout casts the found view, so a differently typed view with
            // this id throws ClassCastException instead of breaking out.
            LinearLayout attemptLayout = ViewBindings.findChildViewById(rootView, id);
            if (attemptLayout == null) {
                break missingId;
            }

            id = R.id.quizAttempt;
            TextView quizAttempt = ViewBindings.findChildViewById(rootView, id);
            if (quizAttempt == null) {
                break missingId;
            }

            id = R.id.quizQuestionCount;
            TextView quizQuestionCount = ViewBindings.findChildViewById(rootView, id);
            if (quizQuestionCount == null) {
                break missingId;
            }

            id = R.id.quizStatus;
            TextView quizStatus = ViewBindings.findChildViewById(rootView, id);
            if (quizStatus == null) {
                break missingId;
            }

            id = R.id.quizTitle;
            TextView quizTitle = ViewBindings.findChildViewById(rootView, id);
            if (quizTitle == null) {
                break missingId;
            }

            // The root is cast last; a root of another type throws ClassCastException only after
            // every child has been found.
            return new QuizListContentBinding((LinearLayout) rootView, attemptCount, attemptLayout, quizAttempt, quizQuestionCount, quizStatus, quizTitle);
        }
        // For example, with the first three views present but quizQuestionCount absent, the
        // message ends in that id's package:id/quizQuestionCount name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
