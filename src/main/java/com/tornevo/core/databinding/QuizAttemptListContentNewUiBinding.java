/*
 * Binds quiz_attempt_list_content_new_ui, whose root is a CardView, and exposes that card a second
 * time as attemptCard next to five typed child views. Both inflate overloads pass through bind,
 * which casts the root first, then looks up the children in a fixed order and throws for the first
 * one that is missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

public final class QuizAttemptListContentNewUiBinding implements ViewBinding {
  /**
   * Refers to the same object as attemptCard; both fields are filled from the single view given to
   * bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not found by an id lookup, because bind takes it straight from the root, so no id check covers
   * it.
   */
  @NonNull
  public final CardView attemptCard;

  @NonNull
  public final LinearLayout attemptInfoHolder;

  @NonNull
  public final TextView attemptQuestionNumber;

  @NonNull
  public final Button fullSolution;

  @NonNull
  public final AdvancedWebView questionSolution;

  @NonNull
  public final MathView questionSolutionMaths;

  /**
   * The first two arguments are the same CardView in every call from bind.
   */
  private QuizAttemptListContentNewUiBinding(@NonNull CardView rootView,
      @NonNull CardView attemptCard, @NonNull LinearLayout attemptInfoHolder,
      @NonNull TextView attemptQuestionNumber, @NonNull Button fullSolution,
      @NonNull AdvancedWebView questionSolution, @NonNull MathView questionSolutionMaths) {
    this.rootView = rootView;
    this.attemptCard = attemptCard;
    this.attemptInfoHolder = attemptInfoHolder;
    this.attemptQuestionNumber = attemptQuestionNumber;
    this.fullSolution = fullSolution;
    this.questionSolution = questionSolution;
    this.questionSolutionMaths = questionSolutionMaths;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizAttemptListContentNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizAttemptListContentNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only to build the root's layout params; attaching is done below, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.quiz_attempt_list_content_new_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizAttemptListContentNewUiBinding bind(@NonNull View rootView) {
    // The root card doubles as attemptCard; each lookup records its id first so a missing
    // view can be reported by name.
    CardView attemptCard = (CardView) rootView;
    int id;
    // Because the root was already cast to CardView above, a root of any other type fails with a
    // ClassCastException before any of the lookups below run.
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

      // The root is passed twice, once as the binding's root and once as attemptCard, so getRoot()
      // and attemptCard return the same card.
      return new QuizAttemptListContentNewUiBinding((CardView) rootView, attemptCard,
          attemptInfoHolder, attemptQuestionNumber, fullSolution, questionSolution,
          questionSolutionMaths);
    }
    // Resolves the id left by the failing break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
