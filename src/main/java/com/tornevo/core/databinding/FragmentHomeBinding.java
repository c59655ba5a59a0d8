/*
 * Resolves the home layout into a binding made of the root scroll view, six views found directly
 * and one included card-slider layout wrapped in its own binding. inflate creates the layout
 * unattached, optionally adds it to a parent, and passes the root to bind. bind looks up the ids
 * beneath the root in the order of the fields and throws with the resource name of the first one
 * missing. Otherwise it builds the immutable binding through the private constructor.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;
import com.smarteist.autoimageslider.SliderView;

/**
 * Binding for fragment_home: the greeting, the language holder, the banner slider, the card slider
 * include, the featured videos and the tile grid.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A binding created in bind from the included card_slider_layout view, not the included view
   * itself.
   */
  @NonNull
  public final CardTypeSliderLayoutBinding cardSliderLayout;

  @NonNull
  public final FrameLayout featuredVideoContainer;

  @NonNull
  public final RecyclerView featuredvideorecyle;

  @NonNull
  public final RelativeLayout languageHolder;

  @NonNull
  public final RecyclerView recyclegrid;

  @NonNull
  public final SliderView slider;

  @NonNull
  public final TextView usernamemain;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull CardTypeSliderLayoutBinding cardSliderLayout,
      @NonNull FrameLayout featuredVideoContainer, @NonNull RecyclerView featuredvideorecyle,
      @NonNull RelativeLayout languageHolder, @NonNull RecyclerView recyclegrid,
      @NonNull SliderView slider, @NonNull TextView usernamemain) {
    this.rootView = rootView;
    this.cardSliderLayout = cardSliderLayout;
    this.featuredVideoContainer = featuredVideoContainer;
    this.featuredvideorecyle = featuredvideorecyle;
    this.languageHolder = languageHolder;
    this.recyclegrid = recyclegrid;
    this.slider = slider;
    this.usernamemain = usernamemain;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root rather than the parent. A
    // null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_slider_layout;
      // The include is found as a plain View, and CardTypeSliderLayoutBinding.bind runs only after
      // the null check. Because it is looked up first, a missing include is the one reported even
      // when other ids are also absent.
      View cardSliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardSliderLayout == null) {
        break missingId;
      }
      CardTypeSliderLayoutBinding binding_cardSliderLayout = CardTypeSliderLayoutBinding.bind(cardSliderLayout);

      id = R.id.featured_video_container;
      FrameLayout featuredVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuredVideoContainer == null) {
        break missingId;
      }

      id = R.id.featuredvideorecyle;
      RecyclerView featuredvideorecyle = ViewBindings.findChildViewById(rootView, id);
      if (featuredvideorecyle == null) {
        break missingId;
      }

      id = R.id.language_holder;
      RelativeLayout languageHolder = ViewBindings.findChildViewById(rootView, id);
      if (languageHolder == null) {
        break missingId;
      }

      id = R.id.recyclegrid;
      RecyclerView recyclegrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclegrid == null) {
        break missingId;
      }

      id = R.id.slider;
      SliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.usernamemain;
      TextView usernamemain = ViewBindings.findChildViewById(rootView, id);
      if (usernamemain == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all seven lookups succeed; a root of another
      // type throws ClassCastException.
      return new FragmentHomeBinding((NestedScrollView) rootView, binding_cardSliderLayout,
          featuredVideoContainer, featuredvideorecyle, languageHolder, recyclegrid, slider,
          usernamemain);
    }
    // Reached only via break. For example, a layout with featured_video_container but no
    // recyclegrid produces a message ending in id/recyclegrid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
