/*
 * Binds the activity_full_image_view layout, a LinearLayout root holding a PhotoView and an
 * included toolbar, into typed fields. The inflate overloads feed bind, which checks full_view and
 * then toolbar and throws a NullPointerException naming the first id it cannot find.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityFullImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView fullView;

  /**
   * Holds a nested ToolbarLayoutBinding rather than a view, so the included toolbar's own children
   * are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityFullImageViewBinding(@NonNull LinearLayout rootView, @NonNull PhotoView fullView,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.fullView = fullView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullImageViewBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.full_view;
      PhotoView fullView = ViewBindings.findChildViewById(rootView, id);
      if (fullView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here.
      // ToolbarLayoutBinding.bind then wraps it, and any exception from that call passes out of
      // this bind unchanged.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The root is cast to LinearLayout only after both lookups pass, so a tree with another root
      // class throws ClassCastException here.
      return new ActivityFullImageViewBinding((LinearLayout) rootView, fullView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
