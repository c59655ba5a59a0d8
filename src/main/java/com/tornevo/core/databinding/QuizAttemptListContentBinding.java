/*
 * Binds quiz_attempt_list_content, whose root is a ConstraintLayout, and gives typed access to the
 * five child views inside it. Both inflate overloads end in bind, which checks the ids in a fixed
 * order, fails on the first missing one, and otherwise builds an immutable holder of the root and
 * its children.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

public final class QuizAttemptListContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attemptInfoHolder;

  @NonNull
  public final TextView attemptQuestionNumber;

  @NonNull
  public final Button fullSolution;

  /**
   * The layout must declare this id as an AdvancedWebView and the next one as a MathView, or
   * bind's typed assignments throw ClassCastException.
   */
  @NonNull
  public final AdvancedWebView questionSolution;

  @NonNull
  public final MathView questionSolutionMaths;

  /**
   * The constructor is only called from bind, after all five lookups have returned non-null.
   */
  private QuizAttemptListContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attemptInfoHolder, @NonNull TextView attemptQuestionNumber,
      @NonNull Button fullSolution, @NonNull AdvancedWebView questionSolution,
      @NonNull MathView questionSolutionMaths) {
    this.rootView = rootView;
    this.attemptInfoHolder = attemptInfoHolder;
    this.attemptQuestionNumber = attemptQuestionNumber;
    this.fullSolution = fullSolution;
    this.questionSolution = questionSolution;
    this.questionSolutionMaths = questionSolutionMaths;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizAttemptListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizAttemptListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params for the root; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.quiz_attempt_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizAttemptListContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break on any null result skips the return, leaving id set to the failing lookup, which the
    // code after the block turns into a named error.
    missingId: {
      id = R.id.attempt_info_holder;
      LinearLayout attemptInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (attemptInfoHolder == null) {
        break missingId;
      }

      id = R.id.attempt_question_number;
      TextView attemptQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (attemptQuestionNumber == null) {
        break missingId;
      }

      id = R.id.full_solution;
      Button fullSolution = ViewBindings.findChildViewById(rootView, id);
      if (fullSolution == null) {
        break missingId;
      }

      id = R.id.question_solution;
      AdvancedWebView questionSolution = ViewBindings.findChildViewById(rootView, id);
      if (questionSolution == null) {
        break missingId;
      }

      id = R.id.question_solution_maths;
      MathView questionSolutionMaths = ViewBindings.findChildViewById(rootView, id);
      if (questionSolutionMaths == null) {
        break missingId;
      }

      // The root is cast only after the lookups succeed, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new QuizAttemptListContentBinding((ConstraintLayout) rootView, attemptInfoHolder,
          attemptQuestionNumber, fullSolution, questionSolution, questionSolutionMaths);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
