/*
 * Binds pinned_message_item, a LinearLayout holding the TextView comment. inflate builds the tree
 * detached, adds it to the parent on request, and calls bind. bind checks the one child and throws
 * NullPointerException naming it if absent.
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
 * Binding for pinned_message_item, whose root is a LinearLayout holding the TextView comment.
 */
public final class PinnedMessageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only bound child, non-null once bind returns.
     */
    @NonNull
    public final TextView comment;

    private PinnedMessageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView comment) {
        this.rootView = rootView;
        this.comment = comment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinnedMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not applied as
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinnedMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed for LayoutParams only; attaching is done below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.pinned_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinnedMessageItemBinding bind(@NonNull View rootView) {
        // A single required view needs no labeled block, only one direct check.
        int id = R.id.comment;
        TextView comment = ViewBindings.findChildViewById(rootView, id);
        if (comment == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new PinnedMessageItemBinding((LinearLayout) rootView, comment);
    }
}
