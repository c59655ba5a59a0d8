/*
 * Binds new_home_course_item_layout, a LinearLayout course card, to typed fields: an explore text,
 * five feature texts, image, price, title and a share container. inflate builds the tree detached,
 * adds it to the parent when asked, and calls bind. bind resolves the ten children one by one in a
 * fixed order and returns a binding only if all exist. Otherwise it throws NullPointerException
 * naming the first absent id.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Typed references for new_home_course_item_layout: a course card with its Explore button.
 */
public final class NewHomeCourseItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, not a Button, so any click handling goes through its general View listener.
   */
  @NonNull
  public final TextView courseExplore;

  /**
   * The five feature texts are separate fields bound to course_feature1 through course_feature5;
   * the layout must define all five ids.
   */
  @NonNull
  public final TextView courseFeature1;

  @NonNull
  public final TextView courseFeature2;

  @NonNull
  public final TextView courseFeature3;

  @NonNull
  public final TextView courseFeature4;

  @NonNull
  public final TextView courseFeature5;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final TextView coursePrice;

  @NonNull
  public final TextView courseTitle;

  /**
   * Typed as LinearLayout; bind casts whatever view carries share_layout to that type.
   */
  @NonNull
  public final LinearLayout shareLayout;

  /**
   * Private; bind passes the views in this exact parameter order, so adding a view means updating
   * both the field list and this signature.
   */
  private NewHomeCourseItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView courseExplore, @NonNull TextView courseFeature1, @NonNull TextView courseFeature2, @NonNull TextView courseFeature3, @NonNull TextView courseFeature4, @NonNull TextView courseFeature5, @NonNull ImageView courseImage, @NonNull TextView coursePrice, @NonNull TextView courseTitle, @NonNull LinearLayout shareLayout) {
    this.rootView = rootView;
    this.courseExplore = courseExplore;
    this.courseFeature1 = courseFeature1;
    this.courseFeature2 = courseFeature2;
    this.courseFeature3 = courseFeature3;
    this.courseFeature4 = courseFeature4;
    this.courseFeature5 = courseFeature5;
    this.courseImage = courseImage;
    this.coursePrice = coursePrice;
    this.courseTitle = courseTitle;
    this.shareLayout = shareLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomeCourseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeCourseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; the add happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.new_home_course_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeCourseItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing id; id then holds that id for the error message below.
    int id;
    missingId: {
      // findChildViewById is generic, so the type of the receiving variable sets the cast. A view
      // with this id but of another type throws ClassCastException at the assignment rather than
      // returning null.
      id = R.id.course_explore;
      TextView courseExplore = ViewBindings.findChildViewById(rootView, id);
      if (courseExplore == null) {
        break missingId;
      }

      id = R.id.course_feature1;
      TextView courseFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (courseFeature1 == null) {
        break missingId;
      }

      // Each step overwrites id before the lookup, so on a break id names exactly the view that
      // failed.
      id = R.id.course_feature2;
      TextView courseFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (courseFeature2 == null) {
        break missingId;
      }

      id = R.id.course_feature3;
      TextView courseFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (courseFeature3 == null) {
        break missingId;
      }

      id = R.id.course_feature4;
      TextView courseFeature4 = ViewBindings.findChildViewById(rootView, id);
      if (courseFeature4 == null) {
        break missingId;
      }

      id = R.id.course_feature5;
      TextView courseFeature5 = ViewBindings.findChildViewById(rootView, id);
      if (courseFeature5 == null) {
        break missingId;
      }

      id = R.id.course_image;
      ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_price;
      TextView coursePrice = ViewBindings.findChildViewById(rootView, id);
      if (coursePrice == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      // share_layout is the last required child; all nine earlier views are found before it is
      // checked.
      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a non-LinearLayout root fails here.
      return new NewHomeCourseItemLayoutBinding((LinearLayout) rootView, courseExplore, courseFeature1, courseFeature2, courseFeature3, courseFeature4, courseFeature5, courseImage, coursePrice, courseTitle, shareLayout);
    }
    // For example, if course_feature3 is absent, the explore and first two feature views already
    // found are discarded. The message names course_feature3 even when later views are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
