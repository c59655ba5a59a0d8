/*
 * Gives a fragment typed access to four views of an inflated layout, built in one pass that either
 * finds all of them or fails. Both inflate overloads inflate the layout without attaching it, add
 * the root to the parent only when asked, and hand the root to bind. bind looks up each id beneath
 * the root in a fixed order and calls the private constructor only after every lookup succeeds.
 * The fields never change after construction, and getRoot returns the same root that was bound.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.R;

/**
 * Typed references for fragment_category_course2: sub-category tabs and pages under pull-to-refresh, or one embedded page.
 */
public final class FragmentCategoryCourse2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final ViewPager subcategoryViewpager;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout testSeriesTabs;

  private FragmentCategoryCourse2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentLayout, @NonNull ViewPager subcategoryViewpager, @NonNull SwipeRefreshLayout swipeLayout, @NonNull TabLayout testSeriesTabs) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.subcategoryViewpager = subcategoryViewpager;
    this.swipeLayout = swipeLayout;
    this.testSeriesTabs = testSeriesTabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root, which bind needs, while a
    // given parent still supplies layout parameters. Attaching is done on the next line instead,
    // so parent must be non-null whenever attachToParent is true or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_category_course2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryCourse2Binding bind(@NonNull View rootView) {
    // Stops at the first missing id; id then holds that id for the error message below.
    int id;
    missingId: {
      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.subcategory_viewpager;
      ViewPager subcategoryViewpager = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryViewpager == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.test_series_tabs;
      TabLayout testSeriesTabs = ViewBindings.findChildViewById(rootView, id);
      if (testSeriesTabs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and that happens only
      // after all four ids have been found.
      return new FragmentCategoryCourse2Binding((FrameLayout) rootView, fragmentLayout, subcategoryViewpager, swipeLayout, testSeriesTabs);
    }
    // Reached only through a break, because the success path returns inside the block. For
    // example, a layout lacking swipe_layout yields a message ending in id/swipe_layout, since
    // getResourceName gives the package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
