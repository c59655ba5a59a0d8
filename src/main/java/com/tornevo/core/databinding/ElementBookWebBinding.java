/*
 * Gives typed access to element_book_web: a card with an image, a title and one button. inflate
 * builds the tree and passes its root to bind. bind finds button, image and title in that order
 * and throws on the first one that is absent, so each instance holds all three views and a
 * CardView root.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Binding for element_book_web: a book's image and title with its view, open or buy button.
 */
public final class ElementBookWebBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    /**
     * Private, so only bind creates instances, after all three lookups have succeeded.
     */
    private ElementBookWebBinding(@NonNull CardView rootView, @NonNull Button button, @NonNull ImageView image, @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ElementBookWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, for use when the caller
        // places the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ElementBookWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so bind receives the card itself and not parent; passing parent
        // still lets the card get layout params that fit it.
        View root = inflater.inflate(R.layout.element_book_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ElementBookWebBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            // button is looked up first, so a layout missing both button and image reports only
            // button.
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a CardView, the type getRoot
            // returns.
            return new ElementBookWebBinding((CardView) rootView, button, image, title);
        }
        // For example, a missing image leaves id at R.id.image, and the message ends with
        // "id/image".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
