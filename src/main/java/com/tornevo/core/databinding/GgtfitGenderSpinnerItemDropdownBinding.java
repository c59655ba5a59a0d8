/*
 * Wraps the ggtfit_gender_spinner_item_dropdown layout, whose root is one CheckedTextView. bind
 * exposes that single view twice, as getRoot() and as text1, so both names refer to the same
 * object and a change through either shows on the same row.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tornevo.core.R;

public final class GgtfitGenderSpinnerItemDropdownBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    /**
     * The root itself, not a child; bind assigns it from the root without any id lookup.
     */
    @NonNull
    public final CheckedTextView text1;

    private GgtfitGenderSpinnerItemDropdownBinding(@NonNull CheckedTextView rootView,
            @NonNull CheckedTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static GgtfitGenderSpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GgtfitGenderSpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. addView happens below only when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.ggtfit_gender_spinner_item_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GgtfitGenderSpinnerItemDropdownBinding bind(@NonNull View rootView) {
        // Guards against a null argument at run time, which the @NonNull annotation alone does not
        // do.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is needed because the root is the text view. The cast throws
        // ClassCastException if the view passed in is not a CheckedTextView.
        CheckedTextView text1 = (CheckedTextView) rootView;

        return new GgtfitGenderSpinnerItemDropdownBinding((CheckedTextView) rootView, text1);
    }
}
