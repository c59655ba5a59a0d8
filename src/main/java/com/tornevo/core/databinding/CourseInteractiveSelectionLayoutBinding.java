/*
 * Wraps the course_interactive_selection_layout layout, whose root view is the RecyclerView
 * itself. bind therefore needs no child lookup, and both fields end up as the same object.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tornevo.core.R;

/**
 * Binding for the course_interactive_selection_layout layout, whose root is the list itself.
 */
public final class CourseInteractiveSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same instance as rootView; either reference reaches the same list.
   */
  @NonNull
  public final RecyclerView topicRecycler;

  private CourseInteractiveSelectionLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView topicRecycler) {
    this.rootView = rootView;
    this.topicRecycler = topicRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseInteractiveSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached list; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseInteractiveSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_interactive_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseInteractiveSelectionLayoutBinding bind(@NonNull View rootView) {
    // An explicit check, since no child lookup runs that would otherwise fail on a null root; the
    // message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a RecyclerView, or this cast throws ClassCastException.
    RecyclerView topicRecycler = (RecyclerView) rootView;

    return new CourseInteractiveSelectionLayoutBinding((RecyclerView) rootView, topicRecycler);
  }
}
