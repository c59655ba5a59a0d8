/*
 * Binds a test overview section row, a LinearLayout with six text views (accuracy, right, score,
 * section title, time and wrong), to typed fields. inflate creates the row and passes its root to
 * bind. bind can also be called directly with an existing root. The six lookups run in a fixed
 * order, and the first missing child aborts the binding with an exception naming that ID.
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

public final class TestOverviewSectionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accuracy;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView wrong;

  private TestOverviewSectionItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accuracy, @NonNull TextView right, @NonNull TextView score,
      @NonNull TextView sectionTitle, @NonNull TextView time, @NonNull TextView wrong) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.right = right;
    this.score = score;
    this.sectionTitle = sectionTitle;
    this.time = time;
    this.wrong = wrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestOverviewSectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestOverviewSectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row's LinearLayout. With true, the call would return
    // the parent, and bind would receive that instead. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.test_overview_section_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestOverviewSectionItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides the error. If both score and wrong are absent, the block breaks
    // at score, so only score appears in the message and wrong is never searched.
    missingId: {
      id = R.id.accuracy;
      TextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.wrong;
      TextView wrong = ViewBindings.findChildViewById(rootView, id);
      if (wrong == null) {
        break missingId;
      }

      return new TestOverviewSectionItemLayoutBinding((LinearLayout) rootView, accuracy, right,
          score, sectionTitle, time, wrong);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // failure names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
