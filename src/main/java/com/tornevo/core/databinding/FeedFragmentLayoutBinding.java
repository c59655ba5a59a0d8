/*
 * Gives typed access to the four required views of the feed_fragment_layout layout, found below a
 * RelativeLayout root. inflate creates the layout and hands its root to bind. bind finds all four
 * ids or throws a NullPointerException naming the first one that is absent.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class FeedFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView feedNoItem;

  @NonNull
  public final LinearLayout feedNoItemLayout;

  @NonNull
  public final RecyclerView feedRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FeedFragmentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView feedNoItem,
      @NonNull LinearLayout feedNoItemLayout, @NonNull RecyclerView feedRecycler,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.feedNoItem = feedNoItem;
    this.feedNoItemLayout = feedNoItemLayout;
    this.feedRecycler = feedRecycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and then added by hand, so the returned view is the
    // RelativeLayout root rather than parent. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.feed_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order feedNoItem, feedNoItemLayout, feedRecycler, swipe_refresh. If both
   * feedRecycler and swipe_refresh are absent, the message names only feedRecycler.
   */
  @NonNull
  public static FeedFragmentLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.feedNoItem;
      TextView feedNoItem = ViewBindings.findChildViewById(rootView, id);
      if (feedNoItem == null) {
        break missingId;
      }

      id = R.id.feedNoItemLayout;
      LinearLayout feedNoItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedNoItemLayout == null) {
        break missingId;
      }

      id = R.id.feedRecycler;
      // The declared type is RecyclerView, so a view under this id of another class throws
      // ClassCastException here instead of breaking out.
      RecyclerView feedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Every field is non-null from here on; the root cast fails with ClassCastException if bind
      // is given anything but a RelativeLayout.
      return new FeedFragmentLayoutBinding((RelativeLayout) rootView, feedNoItem,
          feedNoItemLayout, feedRecycler, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
