/*
 * Binds theme_four_layout: a FrameLayout root with a CardView, an image and a title as typed
 * fields. Only the three-argument inflate is offered, so every caller passes a parent argument and
 * an attach flag. inflate builds the tree detached, attaches it on request, and calls bind. bind
 * looks up the three children in order and throws NullPointerException naming the first absent id.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Binding for theme_four_layout: a home tile, a CardView holding the tile's image and title.
 */
public final class ThemeFourLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * A child CardView inside the FrameLayout root; getRoot returns the FrameLayout, not this card.
   */
  @NonNull
  public final CardView lytParent;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind creates instances, after all three children are confirmed present.
   */
  private ThemeFourLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull CardView lytParent, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.lytParent = lytParent;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeFourLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.theme_four_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeFourLayoutBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id so the message after the block names the first view not found.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The CardView type of the variable sets the cast; a view with this id of another type
      // throws ClassCastException.
      id = R.id.lyt_parent;
      CardView lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the children are
      // found.
      return new ThemeFourLayoutBinding((FrameLayout) rootView, image, lytParent, title);
    }
    // For example, if the image is absent, id stays R.id.image, and the message ends with its
    // package:id/image name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
