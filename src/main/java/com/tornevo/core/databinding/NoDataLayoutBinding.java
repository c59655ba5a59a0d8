/*
 * Binds no_data_layout, a LinearLayout holding one required TextView, noDataText. inflate builds
 * the tree detached, attaches it on request, and calls bind. With a single child, bind checks it
 * directly and throws NullPointerException if it is absent.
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
 * Binding for no_data_layout, whose root is a LinearLayout holding the TextView noDataText.
 */
public final class NoDataLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only bound child; it is always non-null after bind.
     */
    @NonNull
    public final TextView noDataText;

    private NoDataLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView noDataText) {
        this.rootView = rootView;
        this.noDataText = noDataText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used for LayoutParams only; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.no_data_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoDataLayoutBinding bind(@NonNull View rootView) {
        // With one required view there is nothing to break out of, so a plain if replaces the
        // labeled block used for several views.
        int id = R.id.no_data_text;
        TextView noDataText = ViewBindings.findChildViewById(rootView, id);
        if (noDataText == null) {
            // The message carries the id's full resource name, in the form
            // package:id/no_data_text.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a LinearLayout throws ClassCastException here, after the child has
        // been found.
        return new NoDataLayoutBinding((LinearLayout) rootView, noDataText);
    }
}
