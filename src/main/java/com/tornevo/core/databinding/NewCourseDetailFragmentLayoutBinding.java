/*
 * Gives typed, non-null references to every view of the course detail layout, so callers reach
 * them without repeated id lookups. Either inflate overload inflates the layout and hands the new
 * tree to bind, and bind can also be called directly on a tree that is already inflated. bind
 * resolves twenty-six child ids in a fixed order and constructs the binding only when all of them
 * are found; otherwise it throws, naming the first id it could not find. An instance holds no
 * mutable state: every field is final and set once by the private constructor.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;
import com.tornevo.core.utils.SeeMoreTextView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Each instance pairs one inflated course detail tree with the views found inside it, so two
 * bindings made from separate inflations never share views.
 */
public final class NewCourseDetailFragmentLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view every id lookup in bind was made
   * under.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView courseDetailBanner;

  @NonNull
  public final Button courseDetailBuy;

  @NonNull
  public final SeeMoreTextView courseDetailDescription;

  @NonNull
  public final TextView courseDetailPrice;

  @NonNull
  public final CardView courseDetailVideo;

  @NonNull
  public final ImageView courseDetailVideoPlay;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView discountRange;

  @NonNull
  public final TextView dppsCount;

  @NonNull
  public final TextView dppssCount;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout facultyLayout;

  @NonNull
  public final RecyclerView facultyRecycler;

  @NonNull
  public final LinearLayout faqLayout;

  @NonNull
  public final RecyclerView faqRecycler;

  @NonNull
  public final LinearLayout featuresLayout;

  @NonNull
  public final Button free;

  @NonNull
  public final TextView llCount;

  @NonNull
  public final TextView mrp;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * ExoPlayer's view, stored under its own type so callers can attach a player without casting.
   */
  @NonNull
  public final PlayerView simpleExoPlayerView;

  @NonNull
  public final LinearLayout startEndLayout;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView testsCount;

  @NonNull
  public final ImageView volumeControl;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all 26
   * lookups succeed; the parameter order must match the argument order in that call.
   */
  private NewCourseDetailFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView courseDetailBanner,
      @NonNull Button courseDetailBuy, @NonNull SeeMoreTextView courseDetailDescription,
      @NonNull TextView courseDetailPrice, @NonNull CardView courseDetailVideo,
      @NonNull ImageView courseDetailVideoPlay, @NonNull LinearLayout descriptionLayout,
      @NonNull TextView discountRange, @NonNull TextView dppsCount, @NonNull TextView dppssCount,
      @NonNull TextView endTime, @NonNull LinearLayout facultyLayout,
      @NonNull RecyclerView facultyRecycler, @NonNull LinearLayout faqLayout,
      @NonNull RecyclerView faqRecycler, @NonNull LinearLayout featuresLayout, @NonNull Button free,
      @NonNull TextView llCount, @NonNull TextView mrp, @NonNull NestedScrollView scroll,
      @NonNull PlayerView simpleExoPlayerView, @NonNull LinearLayout startEndLayout,
      @NonNull TextView startTime, @NonNull TextView testsCount, @NonNull ImageView volumeControl) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.courseDetailBanner = courseDetailBanner;
    this.courseDetailBuy = courseDetailBuy;
    this.courseDetailDescription = courseDetailDescription;
    this.courseDetailPrice = courseDetailPrice;
    this.courseDetailVideo = courseDetailVideo;
    this.courseDetailVideoPlay = courseDetailVideoPlay;
    this.descriptionLayout = descriptionLayout;
    this.discountRange = discountRange;
    this.dppsCount = dppsCount;
    this.dppssCount = dppssCount;
    this.endTime = endTime;
    this.facultyLayout = facultyLayout;
    this.facultyRecycler = facultyRecycler;
    this.faqLayout = faqLayout;
    this.faqRecycler = faqRecycler;
    this.featuresLayout = featuresLayout;
    this.free = free;
    this.llCount = llCount;
    this.mrp = mrp;
    this.scroll = scroll;
    this.simpleExoPlayerView = simpleExoPlayerView;
    this.startEndLayout = startEndLayout;
    this.startTime = startTime;
    this.testsCount = testsCount;
    this.volumeControl = volumeControl;
  }

  /**
   * Returns the RelativeLayout passed to bind, for example to hand to a fragment or activity as
   * its content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the layout's root element are not resolved against
   * any container, so a caller that needs those parameters should use the three-argument overload.
   */
  @NonNull
  public static NewCourseDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCourseDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the parent only supplies LayoutParams for
    // the new root, and inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.new_course_detail_fragment_layout, parent, false);
    // Attaching by hand keeps root pointing at the inflated layout; parent must be non-null
    // whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path is used whether or not the root was attached, so a layout missing a view
    // fails here in either case.
    return bind(root);
  }

  /**
   * Rejects a tree that lacks any of the required ids, so a binding that exists never has a null
   * field.
   */
  @NonNull
  public static NewCourseDetailFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of the block skips construction and lands on the throw, with id still holding
    // the id that failed.
    missingId: {
      // The assignment to id comes before each lookup so that id names the current view at the
      // moment of any break.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.course_detail_banner;
      ImageView courseDetailBanner = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailBanner == null) {
        break missingId;
      }

      id = R.id.course_detail_buy;
      Button courseDetailBuy = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailBuy == null) {
        break missingId;
      }

      id = R.id.course_detail_description;
      SeeMoreTextView courseDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailDescription == null) {
        break missingId;
      }

      id = R.id.course_detail_price;
      TextView courseDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailPrice == null) {
        break missingId;
      }

      id = R.id.course_detail_video;
      CardView courseDetailVideo = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailVideo == null) {
        break missingId;
      }

      id = R.id.course_detail_video_play;
      ImageView courseDetailVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailVideoPlay == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.discount_range;
      TextView discountRange = ViewBindings.findChildViewById(rootView, id);
      if (discountRange == null) {
        break missingId;
      }

      id = R.id.dpps_count;
      TextView dppsCount = ViewBindings.findChildViewById(rootView, id);
      if (dppsCount == null) {
        break missingId;
      }

      id = R.id.dppss_count;
      TextView dppssCount = ViewBindings.findChildViewById(rootView, id);
      if (dppssCount == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.faculty_layout;
      LinearLayout facultyLayout = ViewBindings.findChildViewById(rootView, id);
      if (facultyLayout == null) {
        break missingId;
      }

      id = R.id.faculty_recycler;
      RecyclerView facultyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (facultyRecycler == null) {
        break missingId;
      }

      id = R.id.faq_layout;
      LinearLayout faqLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.faq_recycler;
      RecyclerView faqRecycler = ViewBindings.findChildViewById(rootView, id);
      if (faqRecycler == null) {
        break missingId;
      }

      id = R.id.features_layout;
      LinearLayout featuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }

      id = R.id.free;
      Button free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = R.id.ll_count;
      TextView llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.mrp;
      TextView mrp = ViewBindings.findChildViewById(rootView, id);
      if (mrp == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.simple_exo_player_view;
      PlayerView simpleExoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (simpleExoPlayerView == null) {
        break missingId;
      }

      id = R.id.start_end_layout;
      LinearLayout startEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (startEndLayout == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tests_count;
      TextView testsCount = ViewBindings.findChildViewById(rootView, id);
      if (testsCount == null) {
        break missingId;
      }

      id = R.id.volume_control;
      ImageView volumeControl = ViewBindings.findChildViewById(rootView, id);
      if (volumeControl == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when every child id
      // was found.
      return new NewCourseDetailFragmentLayoutBinding((RelativeLayout) rootView, bottomLayout,
          courseDetailBanner, courseDetailBuy, courseDetailDescription, courseDetailPrice,
          courseDetailVideo, courseDetailVideoPlay, descriptionLayout, discountRange, dppsCount,
          dppssCount, endTime, facultyLayout, facultyRecycler, faqLayout, faqRecycler,
          featuresLayout, free, llCount, mrp, scroll, simpleExoPlayerView, startEndLayout,
          startTime, testsCount, volumeControl);
    }
    // If bottom_layout is found but course_detail_banner is not, id holds the banner's id here and
    // none of the later 24 lookups are made, so only the first gap in lookup order is reported.
    // getResourceName turns the integer id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name tells the caller which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
