/*
 * Binds the instant_doubts_item_layout layout to a chapter text view, a subject text view and a
 * MathView for the question, all found under a LinearLayout root. Both inflate overloads build the
 * tree and hand its root to bind. bind looks up the three children in order and builds the object
 * only when all are present; otherwise it throws, naming the first missing id.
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

import io.github.kexanie.library.MathView;

public final class InstantDoubtsItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView chapter;

    @NonNull
    public final MathView question;

    @NonNull
    public final TextView subject;

    /**
     * Private; only bind calls it, after checking that each child exists.
     */
    private InstantDoubtsItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView chapter,
            @NonNull MathView question, @NonNull TextView subject) {
        this.rootView = rootView;
        this.chapter = chapter;
        this.question = question;
        this.subject = subject;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InstantDoubtsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InstantDoubtsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the layout root is returned. A true attachToParent adds it
        // through addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.instant_doubts_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstantDoubtsItemLayoutBinding bind(@NonNull View rootView) {
        // Records the id of the current lookup for the failure message after the block.
        int id;
        // The first null breaks out. For example, with chapter present and question missing, id is
        // R.id.question and subject is never looked up.
        missingId: {
            id = R.id.chapter;
            TextView chapter = ViewBindings.findChildViewById(rootView, id);
            if (chapter == null) {
                break missingId;
            }
            id = R.id.question;
            MathView question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }
            id = R.id.subject;
            TextView subject = ViewBindings.findChildViewById(rootView, id);
            if (subject == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // three lookups have passed.
            return new InstantDoubtsItemLayoutBinding((LinearLayout) rootView, chapter, question, subject);
        }
        // Only reached by a break; the full resource name of the missing id goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
