/*
 * Binds the home layout to thirteen public fields, one of which wraps an included card-slider
 * layout in its own binding. inflate creates the layout unattached, optionally adds it to the
 * parent, and passes the root to bind. bind checks the ids one by one beneath the root, stops at
 * the first one that is absent and throws with its resource name, or else hands every found view
 * to the private constructor. The root NestedScrollView is stored twice, as the private rootView
 * and as nestedScroll, so both names refer to one object.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.smarteist.autoimageslider.SliderView;

import com.tornevo.core.R;

/**
 * Typed references for fragment_fitapp_home: the course home's greeting, banners and its sections (courses, study-pass stacks, instructors, featured videos, special classes).
 */
public final class FragmentFitappHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds a binding object built in bind from the included card_slider_layout view, rather than
   * that view itself.
   */
  @NonNull
  public final CardTypeSliderLayoutBinding cardSliderLayout;

  @NonNull
  public final RecyclerView coursesRecycler;

  @NonNull
  public final TextView featuredVideo;

  @NonNull
  public final RecyclerView featuredVideoRecycler;

  @NonNull
  public final RecyclerView instructorRecycler;

  @NonNull
  public final TextView instructors;

  @NonNull
  public final RelativeLayout languageHolder;

  /**
   * The same object as rootView: bind assigns the root to it directly instead of looking it up.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final SliderView slider;

  @NonNull
  public final TextView specialClasses;

  @NonNull
  public final RecyclerView specialClassesRecycler;

  @NonNull
  public final RecyclerView stackedRecycler;

  @NonNull
  public final TextView usernamemain;

  private FragmentFitappHomeBinding(@NonNull NestedScrollView rootView, @NonNull CardTypeSliderLayoutBinding cardSliderLayout, @NonNull RecyclerView coursesRecycler, @NonNull TextView featuredVideo, @NonNull RecyclerView featuredVideoRecycler, @NonNull RecyclerView instructorRecycler, @NonNull TextView instructors, @NonNull RelativeLayout languageHolder, @NonNull NestedScrollView nestedScroll, @NonNull SliderView slider, @NonNull TextView specialClasses, @NonNull RecyclerView specialClassesRecycler, @NonNull RecyclerView stackedRecycler, @NonNull TextView usernamemain) {
    this.rootView = rootView;
    this.cardSliderLayout = cardSliderLayout;
    this.coursesRecycler = coursesRecycler;
    this.featuredVideo = featuredVideo;
    this.featuredVideoRecycler = featuredVideoRecycler;
    this.instructorRecycler = instructorRecycler;
    this.instructors = instructors;
    this.languageHolder = languageHolder;
    this.nestedScroll = nestedScroll;
    this.slider = slider;
    this.specialClasses = specialClasses;
    this.specialClassesRecycler = specialClassesRecycler;
    this.stackedRecycler = stackedRecycler;
    this.usernamemain = usernamemain;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFitappHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFitappHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root rather than the parent. If
    // attachToParent is true with a null parent, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fitapp_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitappHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_slider_layout;
      // The include is fetched as a plain View because only its binding is kept.
      // CardTypeSliderLayoutBinding.bind runs right after the null check, so it never receives
      // null. A missing include is reported before any other id, since it is looked up first.
      View cardSliderLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (cardSliderLayoutView == null) {
        break missingId;
      }
      CardTypeSliderLayoutBinding cardSliderLayout = CardTypeSliderLayoutBinding.bind(cardSliderLayoutView);

      id = R.id.courses_recycler;
      RecyclerView coursesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (coursesRecycler == null) {
        break missingId;
      }

      id = R.id.featured_video;
      TextView featuredVideo = ViewBindings.findChildViewById(rootView, id);
      if (featuredVideo == null) {
        break missingId;
      }

      id = R.id.featured_video_recycler;
      RecyclerView featuredVideoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (featuredVideoRecycler == null) {
        break missingId;
      }

      id = R.id.instructor_recycler;
      RecyclerView instructorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (instructorRecycler == null) {
        break missingId;
      }

      id = R.id.instructors;
      TextView instructors = ViewBindings.findChildViewById(rootView, id);
      if (instructors == null) {
        break missingId;
      }

      id = R.id.language_holder;
      RelativeLayout languageHolder = ViewBindings.findChildViewById(rootView, id);
      if (languageHolder == null) {
        break missingId;
      }

      // nestedScroll is the root itself, which the child lookup does not search.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      // By here the root has already been cast to NestedScrollView. A root of another type
      // therefore throws ClassCastException at that cast, but only if the seven lookups before it
      // succeeded; an earlier missing id is reported first.
      id = R.id.slider;
      SliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.special_classes;
      TextView specialClasses = ViewBindings.findChildViewById(rootView, id);
      if (specialClasses == null) {
        break missingId;
      }

      id = R.id.special_classes_recycler;
      RecyclerView specialClassesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (specialClassesRecycler == null) {
        break missingId;
      }

      id = R.id.stacked_recycler;
      RecyclerView stackedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stackedRecycler == null) {
        break missingId;
      }

      id = R.id.usernamemain;
      TextView usernamemain = ViewBindings.findChildViewById(rootView, id);
      if (usernamemain == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are absent only the earliest one is named.
      // For example, with both slider and usernamemain missing, the error names slider.
      return new FragmentFitappHomeBinding((NestedScrollView) rootView, cardSliderLayout, coursesRecycler, featuredVideo, featuredVideoRecycler, instructorRecycler, instructors, languageHolder, nestedScroll, slider, specialClasses, specialClassesRecycler, stackedRecycler, usernamemain);
    }
    // Every break lands here with id holding the absent view's id. For example, a layout without
    // stacked_recycler produces a message ending in id/stacked_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
