/*
 * Wraps the three views of the free-course bottom layout in a binding whose fields are fixed once
 * bind succeeds. inflate creates the layout unattached, optionally adds it to the parent, and
 * defers to bind. bind requires list, no_items_layout and title to exist beneath the root, in that
 * order, before it constructs anything. A missing view ends binding with a NullPointerException
 * naming that id, so no partly filled binding is returned.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Typed references for fragment_free_course_bottom: a title over the exam sections, or the no-items message.
 */
public final class FragmentFreeCourseBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noItemsLayout;

  @NonNull
  public final TextView title;

  private FragmentFreeCourseBottomBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull TextView noItemsLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.noItemsLayout = noItemsLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeCourseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeCourseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value for bind, while a given parent still
    // supplies layout parameters. attachToParent true with a null parent makes the addView call
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_free_course_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeCourseBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing id; id then holds that id for the error message below.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_items_layout;
      TextView noItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noItemsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed; a root of another type
      // then throws ClassCastException.
      return new FragmentFreeCourseBottomBinding((LinearLayout) rootView, list, noItemsLayout, title);
    }
    // Only the first absent id is named. With both no_items_layout and title missing, the message
    // names no_items_layout because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
