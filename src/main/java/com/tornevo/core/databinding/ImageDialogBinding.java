/*
 * Binds the image_dialog layout to typed fields: two buttons, a close image and a header frame
 * found under a RelativeLayout root. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up the four children in order and throws with the name of the first id it
 * cannot find. The players field is not looked up; bind fills it with the root itself, so players
 * and getRoot() are the same RelativeLayout.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class ImageDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button camera;

    @NonNull
    public final ImageView close;

    @NonNull
    public final Button gallery;

    @NonNull
    public final FrameLayout header;

    /**
     * Refers to the root view, not a child; bind sets it from the cast root.
     */
    @NonNull
    public final RelativeLayout players;

    /**
     * Private; bind is the only caller and passes children it has already checked for null.
     */
    private ImageDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button camera,
            @NonNull ImageView close, @NonNull Button gallery, @NonNull FrameLayout header,
            @NonNull RelativeLayout players) {
        this.rootView = rootView;
        this.camera = camera;
        this.close = close;
        this.gallery = gallery;
        this.header = header;
        this.players = players;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the layout's own root comes back. A true
        // attachToParent then attaches it through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.image_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageDialogBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the failure path after the block knows which
        // one was missing.
        int id;
        // A null result breaks out at once. For example, if camera and close exist but gallery
        // does not, id stays R.id.gallery and header is never searched.
        missingId: {
            id = R.id.camera;
            Button camera = ViewBindings.findChildViewById(rootView, id);
            if (camera == null) {
                break missingId;
            }
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.gallery;
            Button gallery = ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }
            id = R.id.header;
            FrameLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Cast with no lookup; it throws ClassCastException if the root is not a
            // RelativeLayout, which is also what the constructor call below requires.
            RelativeLayout players = (RelativeLayout) rootView;

            return new ImageDialogBinding((RelativeLayout) rootView, camera, close, gallery, header,
                    players);
        }
        // Reached only via a break; getResourceName supplies the full resource name of the missing
        // id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
