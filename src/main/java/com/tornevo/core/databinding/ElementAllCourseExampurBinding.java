/*
 * Binds a course card layout whose root is a CardView. The card carries a name, price, five
 * feature texts, several images, live-tag views and share and detail controls. inflate always
 * hands its result to bind, and bind may also be called on a view inflated elsewhere. bind looks
 * up twenty-one child ids in a fixed order and casts the root for courseCardview. It returns an
 * object only when every lookup succeeds, and otherwise throws naming the first missing id.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class ElementAllCourseExampurBinding implements ViewBinding {
  /**
   * Returned by getRoot; courseCardview holds the same view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView courseButton;

  /**
   * Set by casting the root view, not by id, so it always equals getRoot().
   */
  @NonNull
  public final CardView courseCardview;

  @NonNull
  public final TextView coursePrice;

  @NonNull
  public final TextView emiButton;

  @NonNull
  public final ImageView examLogo;

  /**
   * Each feature text is a separate required view; the layout must contain all five of feature_1
   * through feature_5 for bind to succeed.
   */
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
  public final TextView free;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearlivetag;

  @NonNull
  public final ImageView liveCourse;

  @NonNull
  public final ImageView livetag;

  @NonNull
  public final TextView name;

  /**
   * share and shareButton are distinct ImageButtons with ids share and share_button; both must
   * exist.
   */
  @NonNull
  public final ImageButton share;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView viewDetails;

  private ElementAllCourseExampurBinding(@NonNull CardView rootView,
      @NonNull TextView courseButton, @NonNull CardView courseCardview,
      @NonNull TextView coursePrice, @NonNull TextView emiButton, @NonNull ImageView examLogo,
      @NonNull TextView feature1, @NonNull TextView feature2, @NonNull TextView feature3,
      @NonNull TextView feature4, @NonNull TextView feature5, @NonNull TextView free,
      @NonNull ImageView image, @NonNull LinearLayout linearlivetag, @NonNull ImageView liveCourse,
      @NonNull ImageView livetag, @NonNull TextView name, @NonNull ImageButton share,
      @NonNull ImageButton shareButton, @NonNull LinearLayout shareLayout, @NonNull TextView shareTv,
      @NonNull ImageView thumbnail, @NonNull TextView viewDetails) {
    this.rootView = rootView;
    this.courseButton = courseButton;
    this.courseCardview = courseCardview;
    this.coursePrice = coursePrice;
    this.emiButton = emiButton;
    this.examLogo = examLogo;
    this.feature1 = feature1;
    this.feature2 = feature2;
    this.feature3 = feature3;
    this.feature4 = feature4;
    this.feature5 = feature5;
    this.free = free;
    this.image = image;
    this.linearlivetag = linearlivetag;
    this.liveCourse = liveCourse;
    this.livetag = livetag;
    this.name = name;
    this.share = share;
    this.shareButton = shareButton;
    this.shareLayout = shareLayout;
    this.shareTv = shareTv;
    this.thumbnail = thumbnail;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementAllCourseExampurBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementAllCourseExampurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated card rather than the
    // parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.element_all_course_exampur, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementAllCourseExampurBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break carries the failing id to the throw below. For
    // example, a layout lacking both emi_button and thumbnail reports emi_button, because it is
    // checked earlier and the lookups stop there.
    missingId: {
      id = R.id.course_button;
      TextView courseButton = ViewBindings.findChildViewById(rootView, id);
      if (courseButton == null) {
        break missingId;
      }

      // The root itself is the card; a root of another type throws ClassCastException here rather
      // than the missing-id exception.
      CardView courseCardview = (CardView) rootView;

      id = R.id.course_price;
      TextView coursePrice = ViewBindings.findChildViewById(rootView, id);
      if (coursePrice == null) {
        break missingId;
      }

      id = R.id.emi_button;
      TextView emiButton = ViewBindings.findChildViewById(rootView, id);
      if (emiButton == null) {
        break missingId;
      }

      id = R.id.exam_logo;
      ImageView examLogo = ViewBindings.findChildViewById(rootView, id);
      if (examLogo == null) {
        break missingId;
      }

      // Numbered ids map one-to-one onto feature1 to feature5, and the five are checked in
      // ascending order.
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

      id = R.id.free;
      TextView free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearlivetag;
      LinearLayout linearlivetag = ViewBindings.findChildViewById(rootView, id);
      if (linearlivetag == null) {
        break missingId;
      }

      id = R.id.live_course;
      ImageView liveCourse = ViewBindings.findChildViewById(rootView, id);
      if (liveCourse == null) {
        break missingId;
      }

      id = R.id.livetag;
      ImageView livetag = ViewBindings.findChildViewById(rootView, id);
      if (livetag == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.share;
      // The view with this id must be an ImageButton; a plain ImageView there fails at this
      // assignment with ClassCastException.
      ImageButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.view_details;
      // Last of the twenty-one lookups; passing it means every field is non-null.
      TextView viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // The root is passed both as rootView and as courseCardview, so the binding holds it twice.
      return new ElementAllCourseExampurBinding((CardView) rootView, courseButton, courseCardview,
          coursePrice, emiButton, examLogo, feature1, feature2, feature3, feature4, feature5, free,
          image, linearlivetag, liveCourse, livetag, name, share, shareButton, shareLayout, shareTv,
          thumbnail, viewDetails);
    }
    // Only reached after a break; getResourceName gives the missing id's name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
