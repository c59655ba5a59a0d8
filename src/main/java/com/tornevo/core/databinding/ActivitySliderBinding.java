/*
 * Binds the activity_slider layout, whose root is a LinearLayout, to thirty-three typed child
 * views. These include text, image and button views, layouts, a SeeMoreTextView and an ExoPlayer
 * PlayerView. Both inflate overloads build the tree from R.layout.activity_slider and hand its
 * root to bind. bind fetches each child by ID in a fixed order and stops at the first one missing,
 * reporting its resource name in a NullPointerException. The private constructor is called only
 * from bind, so every public field of an instance refers to a view from the tree that bind
 * received.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;
import com.tornevo.core.utils.SeeMoreTextView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivitySliderBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose return type is narrowed to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyBtnText;

  @NonNull
  public final LinearLayout buyCourse;

  @NonNull
  public final LinearLayout courseInstallment;

  /**
   * Typed as the project's SeeMoreTextView, so the view under R.id.description must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final SeeMoreTextView description;

  @NonNull
  public final TextView discountRange;

  /**
   * feature1 through feature5 map one-to-one to IDs feature_1 through feature_5; each is a
   * separate field, not a list.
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

  /**
   * Bound from R.id.fragment_container, a different ID from the fragmentLayout field below it,
   * even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final LinearLayout free;

  @NonNull
  public final FrameLayout imageOutline;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView mrp;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pdf;

  @NonNull
  public final LinearLayout pdfLayout;

  @NonNull
  public final ImageButton playVideo;

  @NonNull
  public final RelativeLayout playerLayout;

  /**
   * Typed as ExoPlayer's PlayerView, so the view under player_view must be that class or a
   * subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView priceIc;

  @NonNull
  public final LinearLayout requestDemo;

  @NonNull
  public final TextView rupee;

  @NonNull
  public final TextView rupeeMrp;

  @NonNull
  public final TextView test;

  @NonNull
  public final LinearLayout testLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView video;

  @NonNull
  public final LinearLayout videoLayout;

  /**
   * Bound from R.id.web_viewlayout; the field keeps the lower-case l of that ID.
   */
  @NonNull
  public final RelativeLayout webViewlayout;

  /**
   * Private, so instances exist only after all thirty-three lookups in bind have succeeded; no
   * argument is checked here.
   */
  private ActivitySliderBinding(@NonNull LinearLayout rootView, @NonNull TextView buyBtnText,
      @NonNull LinearLayout buyCourse, @NonNull LinearLayout courseInstallment,
      @NonNull SeeMoreTextView description, @NonNull TextView discountRange,
      @NonNull TextView feature1, @NonNull TextView feature2, @NonNull TextView feature3,
      @NonNull TextView feature4, @NonNull TextView feature5,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout fragmentLayout,
      @NonNull LinearLayout free, @NonNull FrameLayout imageOutline,
      @NonNull LinearLayout mainLayout, @NonNull TextView mrp, @NonNull TextView name,
      @NonNull TextView pdf, @NonNull LinearLayout pdfLayout, @NonNull ImageButton playVideo,
      @NonNull RelativeLayout playerLayout, @NonNull PlayerView playerView, @NonNull TextView price,
      @NonNull ImageView priceIc, @NonNull LinearLayout requestDemo, @NonNull TextView rupee,
      @NonNull TextView rupeeMrp, @NonNull TextView test, @NonNull LinearLayout testLayout,
      @NonNull ImageView thumbnail, @NonNull TextView video, @NonNull LinearLayout videoLayout,
      @NonNull RelativeLayout webViewlayout) {
    this.rootView = rootView;
    this.buyBtnText = buyBtnText;
    this.buyCourse = buyCourse;
    this.courseInstallment = courseInstallment;
    this.description = description;
    this.discountRange = discountRange;
    this.feature1 = feature1;
    this.feature2 = feature2;
    this.feature3 = feature3;
    this.feature4 = feature4;
    this.feature5 = feature5;
    this.fragmentContainer = fragmentContainer;
    this.fragmentLayout = fragmentLayout;
    this.free = free;
    this.imageOutline = imageOutline;
    this.mainLayout = mainLayout;
    this.mrp = mrp;
    this.name = name;
    this.pdf = pdf;
    this.pdfLayout = pdfLayout;
    this.playVideo = playVideo;
    this.playerLayout = playerLayout;
    this.playerView = playerView;
    this.price = price;
    this.priceIc = priceIc;
    this.requestDemo = requestDemo;
    this.rupee = rupee;
    this.rupeeMrp = rupeeMrp;
    this.test = test;
    this.testLayout = testLayout;
    this.thumbnail = thumbnail;
    this.video = video;
    this.videoLayout = videoLayout;
    this.webViewlayout = webViewlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached;
    // the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. parent still supplies layout params for
    // the root, while attaching in inflate would make it return the parent rather than the root
    // that bind needs.
    View root = inflater.inflate(R.layout.activity_slider, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySliderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set before each lookup so a break leaves it holding the failed ID. Lookup order
    // decides which ID is reported: if both description and thumbnail are absent, only description
    // is named.
    missingId: {
      id = R.id.buyBtnText;
      // findChildViewById searches beneath rootView, and its result is cast to the local's type. A
      // view present under the ID but of another class therefore throws ClassCastException instead
      // of breaking out.
      TextView buyBtnText = ViewBindings.findChildViewById(rootView, id);
      if (buyBtnText == null) {
        break missingId;
      }

      id = R.id.buy_course;
      LinearLayout buyCourse = ViewBindings.findChildViewById(rootView, id);
      if (buyCourse == null) {
        break missingId;
      }

      id = R.id.course_installment;
      LinearLayout courseInstallment = ViewBindings.findChildViewById(rootView, id);
      if (courseInstallment == null) {
        break missingId;
      }

      id = R.id.description;
      // The cast to SeeMoreTextView happens here, so a plain TextView declared under description
      // fails at this line.
      SeeMoreTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount_range;
      TextView discountRange = ViewBindings.findChildViewById(rootView, id);
      if (discountRange == null) {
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

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.free;
      LinearLayout free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = R.id.image_outline;
      FrameLayout imageOutline = ViewBindings.findChildViewById(rootView, id);
      if (imageOutline == null) {
        break missingId;
      }

      // The ID mainLayout is camel-case here, while most other IDs in this method use underscores;
      // each must match its R.id constant exactly.
      id = R.id.mainLayout;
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

      id = R.id.pdf;
      TextView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.pdf_layout;
      LinearLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.playVideo;
      ImageButton playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.player_layout;
      RelativeLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.player_view;
      // A PlayerView under player_view requires the ExoPlayer UI classes at runtime; the cast here
      // fails if the view is of another type.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_ic;
      ImageView priceIc = ViewBindings.findChildViewById(rootView, id);
      if (priceIc == null) {
        break missingId;
      }

      id = R.id.request_demo;
      LinearLayout requestDemo = ViewBindings.findChildViewById(rootView, id);
      if (requestDemo == null) {
        break missingId;
      }

      id = R.id.rupee;
      TextView rupee = ViewBindings.findChildViewById(rootView, id);
      if (rupee == null) {
        break missingId;
      }

      id = R.id.rupee_mrp;
      TextView rupeeMrp = ViewBindings.findChildViewById(rootView, id);
      if (rupeeMrp == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.test_layout;
      LinearLayout testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.web_viewlayout;
      RelativeLayout webViewlayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewlayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root throws
      // ClassCastException after all children were found.
      return new ActivitySliderBinding((LinearLayout) rootView, buyBtnText, buyCourse,
          courseInstallment, description, discountRange, feature1, feature2, feature3, feature4,
          feature5, fragmentContainer, fragmentLayout, free, imageOutline, mainLayout, mrp, name,
          pdf, pdfLayout, playVideo, playerLayout, playerView, price, priceIc, requestDemo, rupee,
          rupeeMrp, test, testLayout, thumbnail, video, videoLayout, webViewlayout);
    }
    // Reached only by a break. getResourceName returns the full package:type/entry name, for
    // example one ending in id/feature_3, and throws Resources.NotFoundException for an ID these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
