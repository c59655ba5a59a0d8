/*
 * Binds the item_instructor layout: a LinearLayout root with the features text, the image and the
 * name text as typed fields. inflate builds the tree detached, adds it to the parent on request,
 * and ends in bind. bind fails fast with NullPointerException naming the first required id it
 * cannot find.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Typed references for item_instructor: a picture, a name and a features line.
 */
public final class ItemInstructorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView features;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * Private; every instance comes from bind, so all four fields are non-null once constructed.
   */
  private ItemInstructorBinding(@NonNull LinearLayout rootView, @NonNull TextView features, @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.features = features;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's LayoutParams here; attaching is done separately.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_instructor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructorBinding bind(@NonNull View rootView) {
    // Stops at the first missing id; id then holds that id for the error message below.
    int id;
    missingId: {
      // Lookups run in the order features, image, name. If several views are missing, only the
      // first in this order is reported.
      id = R.id.features;
      TextView features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast comes after all children are found, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ItemInstructorBinding((LinearLayout) rootView, features, image, name);
    }
    // getResourceName turns the numeric id into its readable package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
