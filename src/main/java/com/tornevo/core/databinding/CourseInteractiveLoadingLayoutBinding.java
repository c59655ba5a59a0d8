/*
 * Gives typed access to the course_interactive_loading_layout views: a cancel button, a
 * CircularProgressBar and a timer count text. Inflation goes through bind, which finds the three
 * views by id in the order cancel, progress bar, timer. It throws a NullPointerException naming
 * the first one missing.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Binding for the course_interactive_loading_layout layout.
 */
public final class CourseInteractiveLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  /**
   * Typed as the library's CircularProgressBar, so the layout must declare that class for this id,
   * or the assignment after the lookup fails with ClassCastException.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView timerCount;

  private CourseInteractiveLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancel, @NonNull CircularProgressBar progressBar,
      @NonNull TextView timerCount) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.progressBar = progressBar;
    this.timerCount = timerCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseInteractiveLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseInteractiveLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout root. Attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.course_interactive_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseInteractiveLoadingLayoutBinding bind(@NonNull View rootView) {
    // Carries the id under test out of the labelled block, so the message after a break names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timer_count;
      TextView timerCount = ViewBindings.findChildViewById(rootView, id);
      if (timerCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to hold.
      return new CourseInteractiveLoadingLayoutBinding((LinearLayout) rootView, cancel,
          progressBar, timerCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
