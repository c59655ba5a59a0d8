/*
 * Binds the fragment_study_pass view tree, including a nested binding for the included
 * card_slider_layout. bind first finds card_slider_layout and at once binds it with
 * CardTypeSliderLayoutBinding.bind, then looks up seven more required views in order. The first
 * absent ID ends the search with an exception naming it; otherwise the root is cast to
 * LinearLayout and every reference is stored in a final field. Both inflate overloads end in bind.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public final class FragmentStudyPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding rather than the raw view, so the included layout's own views are
   * reached through it.
   */
  @NonNull
  public final CardTypeSliderLayoutBinding cardSliderLayout;

  @NonNull
  public final RelativeLayout languageHolder;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final FrameLayout normalSlider;

  @NonNull
  public final SliderView slider;

  @NonNull
  public final RecyclerView stackedRecycler;

  @NonNull
  public final TextView usernamemain;

  @NonNull
  public final TextView usernamemain1;

  private FragmentStudyPassBinding(@NonNull LinearLayout rootView,
      @NonNull CardTypeSliderLayoutBinding cardSliderLayout,
      @NonNull RelativeLayout languageHolder, @NonNull NestedScrollView nestedScroll,
      @NonNull FrameLayout normalSlider, @NonNull SliderView slider,
      @NonNull RecyclerView stackedRecycler, @NonNull TextView usernamemain,
      @NonNull TextView usernamemain1) {
    this.rootView = rootView;
    this.cardSliderLayout = cardSliderLayout;
    this.languageHolder = languageHolder;
    this.nestedScroll = nestedScroll;
    this.normalSlider = normalSlider;
    this.slider = slider;
    this.stackedRecycler = stackedRecycler;
    this.usernamemain = usernamemain;
    this.usernamemain1 = usernamemain1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params, and the addView
    // below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_study_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyPassBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; for example, if stacked_recycler is absent, the five views
    // before it pass, the break leaves id at R.id.stacked_recycler, and the message names that
    // resource.
    missingId: {
      id = R.id.card_slider_layout;
      // Looked up as a plain View because its children are resolved by the nested binding, not
      // here.
      View cardSliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardSliderLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before language_holder and the
      // views after it are checked.
      CardTypeSliderLayoutBinding binding_cardSliderLayout = CardTypeSliderLayoutBinding.bind(cardSliderLayout);

      id = R.id.language_holder;
      RelativeLayout languageHolder = ViewBindings.findChildViewById(rootView, id);
      if (languageHolder == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.normal_slider;
      FrameLayout normalSlider = ViewBindings.findChildViewById(rootView, id);
      if (normalSlider == null) {
        break missingId;
      }

      id = R.id.slider;
      SliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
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

      id = R.id.usernamemain1;
      TextView usernamemain1 = ViewBindings.findChildViewById(rootView, id);
      if (usernamemain1 == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentStudyPassBinding((LinearLayout) rootView, binding_cardSliderLayout,
          languageHolder, nestedScroll, normalSlider, slider, stackedRecycler, usernamemain,
          usernamemain1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
