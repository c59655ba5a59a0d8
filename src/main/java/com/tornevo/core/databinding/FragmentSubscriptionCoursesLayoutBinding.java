/*
 * Binds the subscription courses layout to a tab strip, a pager and the included no-data layout,
 * which is wrapped in its own binding. inflate creates the layout unattached, optionally adds it
 * to the parent, and passes the root to bind. bind checks no_data_layout, tab_layout and
 * view_pager in that order. The first absent one throws NullPointerException with its resource
 * name, and only a complete set reaches the private constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.R;

/**
 * Typed references for fragment_subscription_courses_layout: course tabs and pages, or the no-data message.
 */
public final class FragmentSubscriptionCoursesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentSubscriptionCoursesLayoutBinding(@NonNull LinearLayout rootView, @NonNull NoDataLayoutBinding noDataLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionCoursesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionCoursesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root for bind. attachToParent
    // true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_subscription_courses_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionCoursesLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing id; id then holds that id for the error message below.
    int id;
    missingId: {
      id = R.id.no_data_layout;
      // Fetched as a plain View because only its binding is stored. NoDataLayoutBinding.bind runs
      // after the null check, so it is never handed null.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      NoDataLayoutBinding binding_noDataLayout = NoDataLayoutBinding.bind(noDataLayout);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all three views are found; a root of another type
      // throws ClassCastException.
      return new FragmentSubscriptionCoursesLayoutBinding((LinearLayout) rootView, binding_noDataLayout, tabLayout, viewPager);
    }
    // Reached only through a break. For example, a layout whose tabs are present but whose pager
    // is absent gives a message ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
