/*
 * Wraps the inflated about_activity_fragment layout, whose root is a ScrollView, as a view
 * binding. inflate builds the tree and passes it to bind, which only checks and casts the root,
 * because no child views are exposed.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tornevo.core.R;

public final class AboutActivityFragmentBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    private AboutActivityFragmentBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutActivityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view by hand afterwards, so passing true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.about_activity_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutActivityFragmentBinding bind(@NonNull View rootView) {
        // A cast of null succeeds, so without this check a binding with a null root would be
        // returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AboutActivityFragmentBinding((ScrollView) rootView);
    }
}
