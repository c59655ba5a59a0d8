/*
 * Wraps the activity_exo2 layout, which has a ConstraintLayout root, as a view binding. inflate
 * builds the tree and passes it to bind, which checks the root for null and casts it, because no
 * child views are exposed.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tornevo.core.R;

public final class ActivityExo2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityExo2Binding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExo2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and attaches afterwards, so attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_exo2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExo2Binding bind(@NonNull View rootView) {
        // A null root would pass the cast unnoticed, so it is rejected here before a binding is
        // created.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityExo2Binding((ConstraintLayout) rootView);
    }
}
