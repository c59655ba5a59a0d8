/*
 * Gives typed, non-null access to the eight text views of one element_section_result row: a title,
 * a total time, three per-outcome times and three per-outcome question counts. Both inflate
 * overloads inflate the layout and pass its root to bind. bind checks each id in a set order, and
 * only if all are found does it build the binding over a LinearLayout root. A missing view stops
 * the lookups and ends in a NullPointerException that carries that view's resource name.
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

import com.tornevo.core.R;

/** Binds one section row of element_section_result: its name, counts and times. */
public final class ElementSectionResultBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView sectionTotalTime;

  @NonNull
  public final TextView correctTime;

  @NonNull
  public final TextView incorrectTime;

  @NonNull
  public final TextView unattemptTime;

  @NonNull
  public final TextView correctQuestion;

  @NonNull
  public final TextView wrongQuestion;

  @NonNull
  public final TextView unattemptQuestion;

  /**
   * Private; instances come only from bind, after each view has been found.
   */
  private ElementSectionResultBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView sectionTotalTime, @NonNull TextView correctTime, @NonNull TextView incorrectTime, @NonNull TextView unattemptTime, @NonNull TextView correctQuestion, @NonNull TextView wrongQuestion, @NonNull TextView unattemptQuestion) {
    this.rootView = rootView;
    this.title = title;
    this.sectionTotalTime = sectionTotalTime;
    this.correctTime = correctTime;
    this.incorrectTime = incorrectTime;
    this.unattemptTime = unattemptTime;
    this.correctQuestion = correctQuestion;
    this.wrongQuestion = wrongQuestion;
    this.unattemptQuestion = unattemptQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementSectionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementSectionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the view returned is the row root that bind expects. The
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.element_section_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementSectionResultBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a break out of the labelled block leaves the missing one here
    // for the message.
    int id;
    missingId: {
      // Checked first, so a row lacking both title and later views reports title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.section_total_time;
      TextView sectionTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (sectionTotalTime == null) {
        break missingId;
      }

      id = R.id.correct_time;
      TextView correctTime = ViewBindings.findChildViewById(rootView, id);
      if (correctTime == null) {
        break missingId;
      }

      id = R.id.incorrect_time;
      TextView incorrectTime = ViewBindings.findChildViewById(rootView, id);
      if (incorrectTime == null) {
        break missingId;
      }

      id = R.id.unattempt_time;
      TextView unattemptTime = ViewBindings.findChildViewById(rootView, id);
      if (unattemptTime == null) {
        break missingId;
      }

      id = R.id.correct_question;
      TextView correctQuestion = ViewBindings.findChildViewById(rootView, id);
      if (correctQuestion == null) {
        break missingId;
      }

      id = R.id.wrong_question;
      TextView wrongQuestion = ViewBindings.findChildViewById(rootView, id);
      if (wrongQuestion == null) {
        break missingId;
      }

      // Last lookup; passing it means all eight views exist.
      id = R.id.unattempt_question;
      TextView unattemptQuestion = ViewBindings.findChildViewById(rootView, id);
      if (unattemptQuestion == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, since the cast is unchecked.
      return new ElementSectionResultBinding((LinearLayout) rootView, title, sectionTotalTime, correctTime, incorrectTime, unattemptTime, correctQuestion, wrongQuestion, unattemptQuestion);
    }
    // Example: if correct_time is absent, title and section_total_time were found, id equals
    // R.id.correct_time, and the message names it as package:id/correct_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
