/*
 * Wraps an inflated horizontal_home_study_material_item tree in typed fields, so callers reach the
 * card, its title and its view button without their own lookups. Both inflate overloads build the
 * layout detached, add it to the parent only when asked, and then hand the root to bind. bind
 * resolves each child by id and either returns the binding or throws, naming the first id it could
 * not find.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Binding for horizontal_home_study_material_item: a study-material category card with its title and view button.
 */
public final class HorizontalHomeStudyMaterialItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as main, because bind passes the one root view in
     * for both.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView main;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button viewButton;

    /**
     * Private, so instances come only from bind, after every required child has been found.
     */
    private HorizontalHomeStudyMaterialItemBinding(@NonNull CardView rootView, @NonNull CardView main, @NonNull TextView title, @NonNull Button viewButton) {
        this.rootView = rootView;
        this.main = main;
        this.title = title;
        this.viewButton = viewButton;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizontalHomeStudyMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's LayoutParams from,
        // so the root's layout_ attributes are not applied; use the three-argument form when the
        // parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HorizontalHomeStudyMaterialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply the root's LayoutParams,
        // while the add itself happens below. When attachToParent is true, parent must be non-null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.horizontal_home_study_material_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HorizontalHomeStudyMaterialItemBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            // main is the root itself, not a looked-up child. A root that is not a CardView fails
            // here with ClassCastException, before any child is searched.
            CardView main = (CardView) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_button;
            Button viewButton = ViewBindings.findChildViewById(rootView, id);
            if (viewButton == null) {
                break missingId;
            }

            return new HorizontalHomeStudyMaterialItemBinding((CardView) rootView, main, title, viewButton);
        }
        // For example, if title is present but view_button is absent, id still holds
        // R.id.view_button, and the message ends with that id's full resource name, in the form
        // package:id/view_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
