/*
 * Gives typed access to dialog_max_test_attempt: a LinearLayout root holding one button. inflate
 * builds the tree and passes the root to bind, which finds view_result or throws.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Typed references for dialog_max_test_attempt, the dialog shown once a test's attempts are used.
 */
public final class DialogMaxTestAttemptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button viewResult;

  private DialogMaxTestAttemptBinding(@NonNull LinearLayout rootView, @NonNull Button viewResult) {
    this.rootView = rootView;
    this.viewResult = viewResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaxTestAttemptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaxTestAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the layout's own root even when the view is later added
    // to parent.
    View root = inflater.inflate(R.layout.dialog_max_test_attempt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaxTestAttemptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If view_result is absent, id keeps this value and the exception message below names it.
      id = R.id.view_result;
      Button viewResult = ViewBindings.findChildViewById(rootView, id);
      if (viewResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogMaxTestAttemptBinding((LinearLayout) rootView, viewResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
