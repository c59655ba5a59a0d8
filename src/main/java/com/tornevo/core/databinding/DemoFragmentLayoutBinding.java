/*
 * Gives typed access to demo_fragment_layout: a list inside a swipe-refresh, two status texts, a
 * title and a Buy button over a FrameLayout root. inflate builds the tree and passes its root to
 * bind. bind looks up six ids in a fixed order and throws a NullPointerException naming the first
 * one it cannot find, so each instance has all six views set.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Typed references for demo_fragment_layout: a course's content list with its refresh, its no-data and no-internet texts and the Buy button.
 */
public final class DemoFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button floatingBuy;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  /**
   * Private; reached only from bind once every lookup has succeeded.
   */
  private DemoFragmentLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button floatingBuy, @NonNull TextView noDataText, @NonNull TextView noInternetText, @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView title) {
    this.rootView = rootView;
    this.floatingBuy = floatingBuy;
    this.noDataText = noDataText;
    this.noInternetText = noInternetText;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is this layout's root and not parent; the
    // optional attach follows.
    View root = inflater.inflate(R.layout.demo_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a lookup fails and the block is left, id names
    // the view that was not found.
    int id;
    missingId: {
      // Checked first, so if floating_buy is missing the error names it, even if later views are
      // missing too.
      id = R.id.floating_buy;
      Button floatingBuy = ViewBindings.findChildViewById(rootView, id);
      if (floatingBuy == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.no_internet_text;
      TextView noInternetText = ViewBindings.findChildViewById(rootView, id);
      if (noInternetText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Each view is searched for under the whole root, so the recycler is found whether or not it
      // sits inside swipe_refresh.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout, the type getRoot
      // returns.
      return new DemoFragmentLayoutBinding((FrameLayout) rootView, floatingBuy, noDataText, noInternetText, recycler, swipeRefresh, title);
    }
    // For example, if only no_internet_text is absent, the message ends with
    // "id/no_internet_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
