/*
 * Gives typed, non-null access to one faq_item_layout row: its question and answer text views. The
 * inflate overloads inflate the layout and delegate to bind. bind finds both views by id, question
 * first, and either builds the binding over a LinearLayout root or throws naming the missing id.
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
 * Binding for faq_item_layout: one FAQ, its question over its answer.
 */
public final class FaqItemLayoutBinding implements ViewBinding {
    /**
     * Root given to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView faqQuestion;

    @NonNull
    public final TextView faqAnswer;

    /**
     * Only bind creates instances, after both lookups succeeded.
     */
    private FaqItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView faqQuestion, @NonNull TextView faqAnswer) {
        this.rootView = rootView;
        this.faqQuestion = faqQuestion;
        this.faqAnswer = faqAnswer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FaqItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives no layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FaqItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind gets the row root; addView attaches it only on request and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.faq_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaqItemLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            // Checked first: if both views are missing, faq_question is the one reported.
            id = R.id.faq_question;
            TextView faqQuestion = ViewBindings.findChildViewById(rootView, id);
            if (faqQuestion == null) {
                break missingId;
            }

            id = R.id.faq_answer;
            TextView faqAnswer = ViewBindings.findChildViewById(rootView, id);
            if (faqAnswer == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException.
            return new FaqItemLayoutBinding((LinearLayout) rootView, faqQuestion, faqAnswer);
        }
        // Example: with faq_answer absent, id is R.id.faq_answer and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
