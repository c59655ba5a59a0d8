/*
 * Turns the activity_fit_app_slider_course layout into a holder of thirty-two typed child views
 * under a ScrollView root. Both inflate overloads end in bind, and a caller may also pass an
 * already inflated tree to bind directly. bind looks up each required id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so a returned instance never
 * holds a null view. The instance keeps no other state: every field is final and is set once by
 * the private constructor.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;
import com.tornevo.core.utils.SeeMoreTextView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityFitAppSliderCourseBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as ScrollView because bind casts to it. It is private and is
   * exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout buyCourse;

  @NonNull
  public final TextView buyNowTv;

  @NonNull
  public final ImageView courseLogo;

  /**
   * Declared as the project's SeeMoreTextView rather than a plain TextView, so the description id
   * must resolve to that class. A view of another type with this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final SeeMoreTextView description;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final TextView discountRange;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView feature1;

  @NonNull
  public final TextView feature2;

  @NonNull
  public final TextView feature3;

  @NonNull
  public final TextView feature4;

  @NonNull
  public final TextView feature5;

  @NonNull
  public final TextView features;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final TextView instructor;

  /**
   * This class only finds the RecyclerView and sets no adapter or layout manager on it, so the
   * caller must attach both before it shows items.
   */
  @NonNull
  public final RecyclerView instructorRecycler;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView mrp;

  @NonNull
  public final TextView name;

  /**
   * Only the reference to the ExoPlayer PlayerView is held here; attaching and releasing a player
   * is left to the caller.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView point1;

  @NonNull
  public final ImageView point2;

  @NonNull
  public final ImageView point3;

  @NonNull
  public final ImageView point4;

  @NonNull
  public final ImageView point5;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout requestDemo;

  @NonNull
  public final TextView rupeeMrp;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final LinearLayout viewCourse;

  @NonNull
  public final TextView viewCourseTv;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself just stores the references.
   */
  private ActivityFitAppSliderCourseBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout buyCourse, @NonNull TextView buyNowTv, @NonNull ImageView courseLogo,
      @NonNull SeeMoreTextView description, @NonNull LinearLayout details,
      @NonNull TextView discountRange, @NonNull TextView duration, @NonNull TextView feature1,
      @NonNull TextView feature2, @NonNull TextView feature3, @NonNull TextView feature4,
      @NonNull TextView feature5, @NonNull TextView features, @NonNull RelativeLayout headerView,
      @NonNull TextView instructor, @NonNull RecyclerView instructorRecycler,
      @NonNull FrameLayout layout, @NonNull LinearLayout mainLayout, @NonNull TextView mrp,
      @NonNull TextView name, @NonNull PlayerView playerView, @NonNull ImageView point1,
      @NonNull ImageView point2, @NonNull ImageView point3, @NonNull ImageView point4,
      @NonNull ImageView point5, @NonNull TextView price, @NonNull LinearLayout requestDemo,
      @NonNull TextView rupeeMrp, @NonNull ImageView thumbnail, @NonNull LinearLayout viewCourse,
      @NonNull TextView viewCourseTv) {
    this.rootView = rootView;
    this.buyCourse = buyCourse;
    this.buyNowTv = buyNowTv;
    this.courseLogo = courseLogo;
    this.description = description;
    this.details = details;
    this.discountRange = discountRange;
    this.duration = duration;
    this.feature1 = feature1;
    this.feature2 = feature2;
    this.feature3 = feature3;
    this.feature4 = feature4;
    this.feature5 = feature5;
    this.features = features;
    this.headerView = headerView;
    this.instructor = instructor;
    this.instructorRecycler = instructorRecycler;
    this.layout = layout;
    this.mainLayout = mainLayout;
    this.mrp = mrp;
    this.name = name;
    this.playerView = playerView;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
    this.point5 = point5;
    this.price = price;
    this.requestDemo = requestDemo;
    this.rupeeMrp = rupeeMrp;
    this.thumbnail = thumbnail;
    this.viewCourse = viewCourse;
    this.viewCourseTv = viewCourseTv;
  }

  /**
   * Returns the same ScrollView that was passed to bind on every call; this is the view to hand to
   * setContentView or to add to a hierarchy.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitAppSliderCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the attach flag forced to false, so the parent only supplies layout params, and
   * adds the root itself when asked. This keeps the returned binding rooted at the layout's own
   * root rather than at the parent, which is what LayoutInflater returns when it attaches.
   */
  @NonNull
  public static ActivityFitAppSliderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fit_app_slider_course, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every field's id below rootView, in declaration order, before constructing anything,
   * and stops at the first null. For example, if buy_course exists but buy_now_tv does not, id
   * still holds R.id.buy_now_tv when control leaves the block, and that name is what the exception
   * reports.
   */
  @NonNull
  public static ActivityFitAppSliderCourseBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // The labeled block lets each failed check skip the return and reach one shared error path,
    // instead of repeating the throw in each branch.
    missingId: {
      id = R.id.buy_course;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. A view with this id but a different class throws ClassCastException here
      // rather than producing null.
      LinearLayout buyCourse = ViewBindings.findChildViewById(rootView, id);
      if (buyCourse == null) {
        break missingId;
      }

      id = R.id.buy_now_tv;
      TextView buyNowTv = ViewBindings.findChildViewById(rootView, id);
      if (buyNowTv == null) {
        break missingId;
      }

      id = R.id.course_logo;
      ImageView courseLogo = ViewBindings.findChildViewById(rootView, id);
      if (courseLogo == null) {
        break missingId;
      }

      id = R.id.description;
      SeeMoreTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.discount_range;
      TextView discountRange = ViewBindings.findChildViewById(rootView, id);
      if (discountRange == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.feature_1;
      TextView feature1 = ViewBindings.findChildViewById(rootView, id);
      if (feature1 == null) {
        break missingId;
      }

      id = R.id.feature_2;
      TextView feature2 = ViewBindings.findChildViewById(rootView, id);
      if (feature2 == null) {
        break missingId;
      }

      id = R.id.feature_3;
      TextView feature3 = ViewBindings.findChildViewById(rootView, id);
      if (feature3 == null) {
        break missingId;
      }

      id = R.id.feature_4;
      TextView feature4 = ViewBindings.findChildViewById(rootView, id);
      if (feature4 == null) {
        break missingId;
      }

      id = R.id.feature_5;
      TextView feature5 = ViewBindings.findChildViewById(rootView, id);
      if (feature5 == null) {
        break missingId;
      }

      id = R.id.features;
      TextView features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = R.id.header_view;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.instructor;
      TextView instructor = ViewBindings.findChildViewById(rootView, id);
      if (instructor == null) {
        break missingId;
      }

      id = R.id.instructor_recycler;
      RecyclerView instructorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (instructorRecycler == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mrp;
      TextView mrp = ViewBindings.findChildViewById(rootView, id);
      if (mrp == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.point_1;
      ImageView point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point_2;
      ImageView point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point_3;
      ImageView point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.point_4;
      ImageView point4 = ViewBindings.findChildViewById(rootView, id);
      if (point4 == null) {
        break missingId;
      }

      id = R.id.point_5;
      ImageView point5 = ViewBindings.findChildViewById(rootView, id);
      if (point5 == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.request_demo;
      LinearLayout requestDemo = ViewBindings.findChildViewById(rootView, id);
      if (requestDemo == null) {
        break missingId;
      }

      id = R.id.rupee_mrp;
      TextView rupeeMrp = ViewBindings.findChildViewById(rootView, id);
      if (rupeeMrp == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.view_course;
      LinearLayout viewCourse = ViewBindings.findChildViewById(rootView, id);
      if (viewCourse == null) {
        break missingId;
      }

      id = R.id.view_course_tv;
      TextView viewCourseTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCourseTv == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all lookups succeed, so rootView must be a
      // ScrollView. A root of another class passes every id check and then fails here with
      // ClassCastException.
      return new ActivityFitAppSliderCourseBinding((ScrollView) rootView, buyCourse, buyNowTv,
          courseLogo, description, details, discountRange, duration, feature1, feature2, feature3,
          feature4, feature5, features, headerView, instructor, instructorRecycler, layout,
          mainLayout, mrp, name, playerView, point1, point2, point3, point4, point5, price,
          requestDemo, rupeeMrp, thumbnail, viewCourse, viewCourseTv);
    }
    // Reached only through a break. id holds the last id tried, and getResourceName turns it into
    // package:type/entry form, for example ending in id/buy_now_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind; binding a tree that
    // lacks any required view fails at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
