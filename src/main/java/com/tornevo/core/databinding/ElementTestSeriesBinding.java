/*
 * Gives typed, non-null access to one element_test_series row: an image, a name, a subtitle and
 * two inner LinearLayouts. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds every child by id in order, then builds the binding over a FrameLayout root. If a
 * child is missing, it throws a NullPointerException naming the first id not found.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Typed references for element_test_series, a test series row.
 */
public final class ElementTestSeriesBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout; distinct from the layout and shareLayout
   * children found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView subtitle;

  /**
   * Reached only from bind, once all five views were found.
   */
  private ElementTestSeriesBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout layout, @NonNull TextView name, @NonNull LinearLayout shareLayout,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.name = name;
    this.shareLayout = shareLayout;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementTestSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementTestSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the row root; attaching is left to addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.element_test_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementTestSeriesBinding bind(@NonNull View rootView) {
    // Holds the id under lookup; a break out of the block keeps the first missing id for the
    // message.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A child found by id, not the root: the root here is a FrameLayout, so the two cannot be
      // the same view.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // ClassCastException results instead if the root is not a FrameLayout.
      return new ElementTestSeriesBinding((FrameLayout) rootView, image, layout, name,
          shareLayout, subtitle);
    }
    // Example: if share_layout is missing after image, layout and name were found, id is
    // R.id.share_layout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
