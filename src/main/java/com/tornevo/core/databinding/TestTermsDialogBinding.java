/*
 * Binds the test terms dialog layout, a LinearLayout with marks, question count, time and title
 * text plus a start button, to typed fields. inflate builds the layout and forwards its root to
 * bind. bind resolves five children in order and throws on the first one missing. The players
 * field is not a looked-up child but the root itself.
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

public final class TestTermsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView maximumMarks;

  /**
   * Holds the same LinearLayout as rootView, set in bind by casting the root. Any change made
   * through players therefore affects the whole dialog content.
   */
  @NonNull
  public final LinearLayout players;

  @NonNull
  public final Button start;

  @NonNull
  public final TextView testTitle;

  @NonNull
  public final TextView totalQuestions;

  @NonNull
  public final TextView totalTime;

  private TestTermsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView maximumMarks,
      @NonNull LinearLayout players, @NonNull Button start, @NonNull TextView testTitle,
      @NonNull TextView totalQuestions, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.maximumMarks = maximumMarks;
    this.players = players;
    this.start = start;
    this.testTitle = testTitle;
    this.totalQuestions = totalQuestions;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestTermsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestTermsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind gets the dialog's LinearLayout
    // rather than the parent. A null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.test_terms_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestTermsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.maximum_marks;
      TextView maximumMarks = ViewBindings.findChildViewById(rootView, id);
      if (maximumMarks == null) {
        break missingId;
      }

      // No lookup happens here: players is the root cast to LinearLayout, so it can never be
      // missing. A root of another type throws ClassCastException at this point, after
      // maximum_marks has already been found.
      LinearLayout players = (LinearLayout) rootView;

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.test_title;
      TextView testTitle = ViewBindings.findChildViewById(rootView, id);
      if (testTitle == null) {
        break missingId;
      }

      id = R.id.total_questions;
      TextView totalQuestions = ViewBindings.findChildViewById(rootView, id);
      if (totalQuestions == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      return new TestTermsDialogBinding((LinearLayout) rootView, maximumMarks, players, start,
          testTitle, totalQuestions, totalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
