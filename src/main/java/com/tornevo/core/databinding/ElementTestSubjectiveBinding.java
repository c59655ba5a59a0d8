/*
 * Gives typed, non-null access to one element_test_subjective row: an attempt button, an image and
 * five text views. The inflate overloads inflate the layout and hand the root to bind. bind checks
 * each id in order, starting with attempt. It builds the binding only when all seven views exist
 * on a LinearLayout root, and otherwise throws with the first missing id.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Typed references for element_test_subjective, a subjective test row.
 */
public final class ElementTestSubjectiveBinding implements ViewBinding {
  /**
   * The bound root, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button attempt;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView marks;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView questions;

  @NonNull
  public final TextView subtitle;

  private ElementTestSubjectiveBinding(@NonNull LinearLayout rootView, @NonNull Button attempt, @NonNull ImageView image, @NonNull TextView marks, @NonNull TextView minutes, @NonNull TextView name, @NonNull TextView questions, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.attempt = attempt;
    this.image = image;
    this.marks = marks;
    this.minutes = minutes;
    this.name = name;
    this.questions = questions;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementTestSubjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent skips container layout params and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementTestSubjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the row root for bind. When attachToParent is true,
    // addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.element_test_subjective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementTestSubjectiveBinding bind(@NonNull View rootView) {
    // Set before each lookup; a break out of the labelled block leaves the missing id here.
    int id;
    missingId: {
      // First in the lookup order, so a row without the attempt button reports attempt even if
      // other views are missing too.
      id = R.id.attempt;
      Button attempt = ViewBindings.findChildViewById(rootView, id);
      if (attempt == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.marks;
      TextView marks = ViewBindings.findChildViewById(rootView, id);
      if (marks == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.questions;
      TextView questions = ViewBindings.findChildViewById(rootView, id);
      if (questions == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other type than LinearLayout.
      return new ElementTestSubjectiveBinding((LinearLayout) rootView, attempt, image, marks, minutes, name, questions, subtitle);
    }
    // Example: if questions is missing, the five views before it were found, id is R.id.questions,
    // and the message ends with package:id/questions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
