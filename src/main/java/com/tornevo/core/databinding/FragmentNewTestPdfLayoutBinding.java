/*
 * Gives typed access to the views of the fragment_new_test_pdf_layout layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind checks for each required view in
 * field order and builds the binding only when all eight are found. The fields include two
 * RecyclerView lists, a SwipeRefreshLayout, a NestedScrollView and separate no-data and no-network
 * views.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Typed handles to the views of the fragment_new_test_pdf_layout layout, rooted at a
 * RelativeLayout. All eight public fields are non-null, because bind throws before construction if
 * any view is absent.
 */
public final class FragmentNewTestPdfLayoutBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final LinearLayout noNetworkLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * This list and the next sit under distinct ids, test_pdf_list and test_title_list, and each is
   * looked up separately, so both must exist.
   */
  @NonNull
  public final RecyclerView testPdfList;

  @NonNull
  public final RecyclerView testTitleList;

  /**
   * Called only from bind, with views already checked for null.
   */
  private FragmentNewTestPdfLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView nestedScroll, @NonNull ImageView noDataImage,
      @NonNull RelativeLayout noDataLayout, @NonNull TextView noDataText,
      @NonNull LinearLayout noNetworkLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView testPdfList, @NonNull RecyclerView testTitleList) {
    this.rootView = rootView;
    this.nestedScroll = nestedScroll;
    this.noDataImage = noDataImage;
    this.noDataLayout = noDataLayout;
    this.noDataText = noDataText;
    this.noNetworkLayout = noNetworkLayout;
    this.swipeRefresh = swipeRefresh;
    this.testPdfList = testPdfList;
    this.testTitleList = testTitleList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTestPdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent LayoutParams and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTestPdfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make the root's LayoutParams; attaching is
    // left to the step below.
    View root = inflater.inflate(R.layout.fragment_new_test_pdf_layout, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after the root may have been added to parent, so a bind failure leaves it
    // attached.
    return bind(root);
  }

  /**
   * Requires all eight ids under rootView. A view of the wrong class under one of these ids throws
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static FragmentNewTestPdfLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A normal pass returns inside the block; leaving it by break is the only way to reach the
    // exception.
    missingId: {
      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.no_data_image;
      ImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.no_network_layout;
      LinearLayout noNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.test_pdf_list;
      RecyclerView testPdfList = ViewBindings.findChildViewById(rootView, id);
      if (testPdfList == null) {
        break missingId;
      }

      id = R.id.test_title_list;
      RecyclerView testTitleList = ViewBindings.findChildViewById(rootView, id);
      if (testTitleList == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed; a root of another class throws
      // ClassCastException here.
      return new FragmentNewTestPdfLayoutBinding((RelativeLayout) rootView, nestedScroll,
          noDataImage, noDataLayout, noDataText, noNetworkLayout, swipeRefresh, testPdfList, testTitleList);
    }
    // id holds the first id that came back null; for example, if no_data_text and test_pdf_list
    // are both absent, the message names no_data_text only.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the full resource name from getResourceName, of the form
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
