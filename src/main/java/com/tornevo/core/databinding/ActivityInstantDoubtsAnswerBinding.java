/*
 * Binds the activity_instant_doubts_answer layout under a LinearLayout root into typed fields,
 * including a MaterialSpinner, a MathView, an ExoPlayer PlayerView and a nested
 * ToolbarLayoutBinding. Callers use an inflate overload or pass an existing tree to bind. Either
 * way, bind checks seven ids in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. Views are only located here; filling the spinner, the MathView or the player
 * is left to the caller.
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
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import io.github.kexanie.library.MathView;

public final class ActivityInstantDoubtsAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapter;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialSpinner spinner;

  @NonNull
  public final TextView subject;

  /**
   * The field named title holds a MathView, not a TextView, so the title id in this layout must
   * resolve to a MathView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MathView title;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final PlayerView videoView;

  private ActivityInstantDoubtsAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chapter, @NonNull LinearLayout linearLayout,
      @NonNull MaterialSpinner spinner, @NonNull TextView subject, @NonNull MathView title,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.chapter = chapter;
    this.linearLayout = linearLayout;
    this.spinner = spinner;
    this.subject = subject;
    this.title = title;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstantDoubtsAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only contributes layout params unless attachToParent is true, and in that case it
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityInstantDoubtsAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_instant_doubts_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstantDoubtsAnswerBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.chapter;
      TextView chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.spinner;
      MaterialSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.title;
      MathView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before video_view is checked. When video_view is missing, the
      // toolbar binding has already been built and is dropped when the exception is thrown.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every id check and then fails here with
      // ClassCastException.
      return new ActivityInstantDoubtsAnswerBinding((LinearLayout) rootView, chapter, linearLayout,
          spinner, subject, title, binding_toolbar, videoView);
    }
    // id still holds the last id tried, so the message names that view, for example ending in
    // id/video_view when only the player is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
