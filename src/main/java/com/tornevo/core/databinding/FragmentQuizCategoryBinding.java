/*
 * Binds the quiz category layout to five fields, one of which wraps the included no-data layout in
 * its own binding. inflate creates the layout unattached, optionally attaches it, and hands the
 * root to bind. bind looks up main_layout, no_data_layout, quiz_heading, quiz_pager and quiz_tabs
 * in that order. The first absent id throws NullPointerException naming it; otherwise all results
 * go to the private constructor.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.R;

/** Typed references for fragment_quiz_category: the heading, the tabs and their pager, and the no-data include. */
public final class FragmentQuizCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * A binding built in bind from the included no_data_layout view, not that view itself.
   */
  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  @NonNull
  public final TextView quizHeading;

  @NonNull
  public final ViewPager quizPager;

  @NonNull
  public final TabLayout quizTabs;

  private FragmentQuizCategoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull NoDataLayoutBinding noDataLayout, @NonNull TextView quizHeading,
      @NonNull ViewPager quizPager, @NonNull TabLayout quizTabs) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.noDataLayout = noDataLayout;
    this.quizHeading = quizHeading;
    this.quizPager = quizPager;
    this.quizTabs = quizTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root for bind. attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_quiz_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      // Found as a plain View because only its binding is kept. NoDataLayoutBinding.bind is called
      // only after the null check, so it never receives null.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      NoDataLayoutBinding binding_noDataLayout = NoDataLayoutBinding.bind(noDataLayout);

      id = R.id.quiz_heading;
      TextView quizHeading = ViewBindings.findChildViewById(rootView, id);
      if (quizHeading == null) {
        break missingId;
      }

      id = R.id.quiz_pager;
      ViewPager quizPager = ViewBindings.findChildViewById(rootView, id);
      if (quizPager == null) {
        break missingId;
      }

      id = R.id.quiz_tabs;
      TabLayout quizTabs = ViewBindings.findChildViewById(rootView, id);
      if (quizTabs == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all five lookups; a root of another type throws
      // ClassCastException.
      return new FragmentQuizCategoryBinding((LinearLayout) rootView, mainLayout, binding_noDataLayout,
          quizHeading, quizPager, quizTabs);
    }
    // Only the earliest missing id is reported. For example, with quiz_pager and quiz_tabs both
    // absent, the message ends in id/quiz_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
