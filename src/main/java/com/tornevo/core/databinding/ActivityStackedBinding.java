/*
 * Binds the activity_stacked layout, with a LinearLayout root, to a RecyclerView and an included
 * toolbar wrapped in a nested ToolbarLayoutBinding. The inflate overloads build the tree from
 * R.layout.activity_stacked and hand it to bind. bind looks up recycler and then toolbarLayout,
 * and reports the first missing ID by resource name in a NullPointerException.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class ActivityStackedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Nested binding for the included toolbar layout; its child views are reached through this
   * field, not through lookups in this class.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  private ActivityStackedBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStackedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStackedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the root while parent still supplies its layout params; a true
    // flag needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_stacked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStackedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Fetched as a plain View and handed to ToolbarLayoutBinding.bind, which resolves the
      // toolbar's children; any exception it throws is not caught here.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityStackedBinding((LinearLayout) rootView, recycler, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
