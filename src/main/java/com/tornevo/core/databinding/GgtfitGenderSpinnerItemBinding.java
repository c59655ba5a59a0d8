/*
 * Wraps the ggtfit_gender_spinner_item layout, whose root is a single TextView, so the binding has
 * no child fields and holds only that root. Both inflate overloads pass the new view to bind,
 * which checks it for null and casts it.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tornevo.core.R;

public final class GgtfitGenderSpinnerItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private GgtfitGenderSpinnerItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static GgtfitGenderSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GgtfitGenderSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the TextView's layout params. It is attached below
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.ggtfit_gender_spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GgtfitGenderSpinnerItemBinding bind(@NonNull View rootView) {
        // Explicit check, because @NonNull does not stop a null argument at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a TextView.
        return new GgtfitGenderSpinnerItemBinding((TextView) rootView);
    }
}
