/*
 * Binds no_network_layout, whose LinearLayout root has no bound children. inflate builds the tree
 * detached, attaches it on request and then calls bind. bind only checks and wraps the root.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tornevo.core.R;

/**
 * Binding for no_network_layout, whose root is a LinearLayout. No child views are exposed.
 */
public final class NoNetworkLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private NoNetworkLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies LayoutParams; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.no_network_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoNetworkLayoutBinding bind(@NonNull View rootView) {
        // Casting null to LinearLayout succeeds in Java. Without this check, a binding with a null
        // root could be built and fail only later, so the check makes a null argument fail here,
        // with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A non-null root of another type throws ClassCastException.
        return new NoNetworkLayoutBinding((LinearLayout) rootView);
    }
}
