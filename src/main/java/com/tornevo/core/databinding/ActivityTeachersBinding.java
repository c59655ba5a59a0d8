/*
 * Binds the teachers screen's layout, which holds a RecyclerView and a title, to typed fields.
 * inflate builds the tree from the layout resource and hands it to bind. bind looks up both
 * children by id and returns a binding only when both exist, otherwise throwing a
 * NullPointerException that names the missing one.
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

public final class ActivityTeachersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView teacherRecycler;

  @NonNull
  public final TextView title;

  private ActivityTeachersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView teacherRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.teacherRecycler = teacherRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request. The parent is passed just so the
    // root gets fitting layout parameters.
    View root = inflater.inflate(R.layout.activity_teachers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // teacherRecycler is checked before title, so if both are missing, the error names
    // teacherRecycler, the id stored last before the break.
    missingId: {
      id = R.id.teacherRecycler;
      RecyclerView teacherRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teacherRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This needs the layout's root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityTeachersBinding((LinearLayout) rootView, teacherRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
