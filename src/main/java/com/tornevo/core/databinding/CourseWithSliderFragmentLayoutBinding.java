/*
 * Binds course_with_slider_fragment_layout to typed fields: a slider, a nested card-slider
 * binding, tabs, a pager and a frame. inflate builds the tree and passes the root to bind. bind
 * looks up five ids in a fixed order and stops at the first one that is absent. The card-slider
 * entry differs from the others: the found view is wrapped by CardTypeSliderLayoutBinding.bind,
 * and that binding, not the raw view, is what gets stored.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;
import com.tornevo.core.R;

/**
 * Typed references for course_with_slider_fragment_layout: the banner slider (or the card slider) above the course tabs.
 */
public final class CourseWithSliderFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the included card_slider_layout view, so its children are reached
   * through this field and not through findViewById.
   */
  @NonNull
  public final CardTypeSliderLayoutBinding cardSliderLayout;

  @NonNull
  public final TabLayout courseTabs;

  @NonNull
  public final ViewPager2 courseTabsViewPager;

  @NonNull
  public final FrameLayout homeVideo;

  @NonNull
  public final SliderView slider;

  private CourseWithSliderFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardTypeSliderLayoutBinding cardSliderLayout, @NonNull TabLayout courseTabs, @NonNull ViewPager2 courseTabsViewPager, @NonNull FrameLayout homeVideo, @NonNull SliderView slider) {
    this.rootView = rootView;
    this.cardSliderLayout = cardSliderLayout;
    this.courseTabs = courseTabs;
    this.courseTabsViewPager = courseTabsViewPager;
    this.homeVideo = homeVideo;
    this.slider = slider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseWithSliderFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseWithSliderFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root and not parent; attaching,
    // when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.course_with_slider_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseWithSliderFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing id; id then holds that id for the error message below.
    int id;
    missingId: {
      id = R.id.card_slider_layout;
      // Found as a plain View because it is only handed on to CardTypeSliderLayoutBinding.bind.
      // That nested bind runs before course_tabs is even checked.
      View cardSliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardSliderLayout == null) {
        break missingId;
      }
      CardTypeSliderLayoutBinding binding_cardSliderLayout = CardTypeSliderLayoutBinding.bind(cardSliderLayout);

      id = R.id.course_tabs;
      TabLayout courseTabs = ViewBindings.findChildViewById(rootView, id);
      if (courseTabs == null) {
        break missingId;
      }

      // The order of these checks decides which id the error names: if both the pager and slider
      // are missing, only course_tabs_view_pager is reported.
      id = R.id.course_tabs_view_pager;
      ViewPager2 courseTabsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (courseTabsViewPager == null) {
        break missingId;
      }

      id = R.id.home_video;
      FrameLayout homeVideo = ViewBindings.findChildViewById(rootView, id);
      if (homeVideo == null) {
        break missingId;
      }

      id = R.id.slider;
      SliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new CourseWithSliderFragmentLayoutBinding((LinearLayout) rootView, binding_cardSliderLayout, courseTabs, courseTabsViewPager, homeVideo, slider);
    }
    // For example, if only home_video is absent, id still holds R.id.home_video here and the
    // message ends with "id/home_video".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
