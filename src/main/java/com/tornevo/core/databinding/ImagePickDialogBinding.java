/*
 * Binds the image_pick_dialog layout to five typed child fields under a RelativeLayout root: two
 * buttons, a close image, a header frame and a text view. Both inflate overloads create the tree
 * and hand its root to bind. bind finds each child below the root in a fixed order and constructs
 * the object only after every lookup succeeds. Otherwise it throws, naming the first missing id.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class ImagePickDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button click;

    @NonNull
    public final ImageView close;

    @NonNull
    public final FrameLayout header;

    @NonNull
    public final Button pick;

    @NonNull
    public final TextView text;

    /**
     * Private; instances exist only after bind has found every child, so none of these fields is
     * null.
     */
    private ImagePickDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button click,
            @NonNull ImageView close, @NonNull FrameLayout header, @NonNull Button pick, @NonNull TextView text) {
        this.rootView = rootView;
        this.click = click;
        this.close = close;
        this.header = header;
        this.pick = pick;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePickDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePickDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens through addView below
        // when asked, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.image_pick_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePickDialogBinding bind(@NonNull View rootView) {
        // Kept outside the block so the error message can name whichever lookup failed.
        int id;
        // Lookups run in the order click, close, header, pick, text. If header is missing, id is
        // left at R.id.header and pick and text are never searched.
        missingId: {
            id = R.id.click;
            Button click = ViewBindings.findChildViewById(rootView, id);
            if (click == null) {
                break missingId;
            }
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.header;
            FrameLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.pick;
            Button pick = ViewBindings.findChildViewById(rootView, id);
            if (pick == null) {
                break missingId;
            }
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a RelativeLayout, even if
            // every child was found.
            return new ImagePickDialogBinding((RelativeLayout) rootView, click, close, header, pick, text);
        }
        // getResourceName turns the numeric id into its full resource name, so the message
        // identifies the view by its layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
