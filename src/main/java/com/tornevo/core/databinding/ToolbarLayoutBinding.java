/*
 * Wraps a layout whose root is itself a Toolbar. Because no children are looked up, bind only
 * checks the root for null and casts it. The one-argument inflate passes no parent and does not
 * attach.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tornevo.core.R;

/**
 * Binding for toolbar_layout, whose root is a Toolbar. No child views are exposed.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    private ToolbarLayoutBinding(@NonNull Toolbar rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the Toolbar itself; it is attached by hand below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" before it can reach the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the inflated root to be a Toolbar; any other view type throws
        // ClassCastException.
        return new ToolbarLayoutBinding((Toolbar) rootView);
    }
}
