/*
 * Gives typed access to element_note_categorized: a LinearLayout row with one title text. inflate
 * builds the tree and passes its root to bind. bind needs only one lookup, title, because its
 * layout field is the root itself. The binding therefore holds the same object in two fields.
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
 * Binding for element_note_categorized: a notes category name row.
 */
public final class ElementNoteCategorizedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Always the same object as rootView, since bind fills both from one cast of the root.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView title;

    private ElementNoteCategorizedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull TextView title) {
        this.rootView = rootView;
        this.layout = layout;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ElementNoteCategorizedBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ElementNoteCategorizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is this row and not parent; the addView
        // below attaches it when requested.
        View root = inflater.inflate(R.layout.element_note_categorized, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ElementNoteCategorizedBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            // Not looked up by id: the root itself is the layout view, so this cast cannot leave
            // the block, and it throws ClassCastException if the root is not a LinearLayout.
            LinearLayout layout = (LinearLayout) rootView;

            // title is the only lookup that can fail, so the exception below can only name title.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as layout.
            return new ElementNoteCategorizedBinding((LinearLayout) rootView, layout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
