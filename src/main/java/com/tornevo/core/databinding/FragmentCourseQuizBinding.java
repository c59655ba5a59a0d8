/*
 * Binds the quiz layout, a LinearLayout root holding a RecyclerView and an included section, to
 * typed references. Both inflate overloads feed bind, which finds the two children by id and
 * throws if either is missing. The included section comes back wrapped in its own
 * NoDataLayoutBinding rather than as a bare view.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class FragmentCourseQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout; its inner views are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  @NonNull
  public final RecyclerView quizListRecycler;

  private FragmentCourseQuizBinding(@NonNull LinearLayout rootView,
      @NonNull NoDataLayoutBinding noDataLayout, @NonNull RecyclerView quizListRecycler) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.quizListRecycler = quizListRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attaching happens afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseQuizBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.no_data_layout;
      // Only the included layout's root is checked here, so a plain View is enough. Its children
      // are resolved by NoDataLayoutBinding.bind.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // This wrap runs before the recycler check, so it happens even when quiz_list_recycler turns
      // out to be missing.
      NoDataLayoutBinding binding_noDataLayout = NoDataLayoutBinding.bind(noDataLayout);

      id = R.id.quiz_list_recycler;
      RecyclerView quizListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (quizListRecycler == null) {
        break missingId;
      }

      return new FragmentCourseQuizBinding((LinearLayout) rootView, binding_noDataLayout,
          quizListRecycler);
    }
    // id still holds whichever of the two lookups failed, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
