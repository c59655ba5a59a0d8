/*
 * Binds the activity_timer layout to typed fields in the same way as the test binding: inflate
 * builds the tree and may attach it, bind looks up each required id under the root and throws
 * naming the first one missing, and the constructor stores the results. The toolbar lookup is the
 * exception: it yields a nested ToolbarLayoutBinding built from the view it finds.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ActivityTimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final TextView timer;

  @NonNull
  public final RelativeLayout timerLayout;

  /**
   * Holds the result of ToolbarLayoutBinding.bind on the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityTimerBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressBar progress, @NonNull TextView timer,
      @NonNull RelativeLayout timerLayout, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.progress = progress;
    this.timer = timer;
    this.timerLayout = timerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.progress;
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      RelativeLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, so any view class under this id passes this lookup; only
      // ToolbarLayoutBinding.bind below places further demands on it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The RelativeLayout cast comes after all lookups, so a missing child is reported before a
      // wrong root type.
      return new ActivityTimerBinding((RelativeLayout) rootView, progress, timer, timerLayout,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
