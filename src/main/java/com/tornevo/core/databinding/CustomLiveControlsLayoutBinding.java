/*
 * Binds a custom live playback control layout: play, pause and two fullscreen buttons, a
 * remaining-duration label and a seek bar under a RelativeLayout root. inflate creates the tree
 * from the layout resource and delegates to bind. bind stores the root as both getRoot and
 * content, then looks up six children in a fixed order. It throws with the name of the first ID
 * that is missing.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class CustomLiveControlsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind fills it by casting the root view, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageButton exoExitFullscreen;

  @NonNull
  public final ImageButton exoFullscreen;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView remainingDuration;

  /**
   * AppCompatSeekBar, so the layout must declare a view of that type under seek_bar for the
   * assignment to succeed.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  private CustomLiveControlsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull ImageButton exoExitFullscreen,
      @NonNull ImageButton exoFullscreen, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView remainingDuration,
      @NonNull AppCompatSeekBar seekBar) {
    this.rootView = rootView;
    this.content = content;
    this.exoExitFullscreen = exoExitFullscreen;
    this.exoFullscreen = exoFullscreen;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.remainingDuration = remainingDuration;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLiveControlsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLiveControlsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens below through addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_live_controls_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLiveControlsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the failing ID. The order is
    // exo_exit_fullscreen, exo_fullscreen, exo_pause, exo_play, remaining_duration, seek_bar; with
    // both pause and seek bar missing, the message names exo_pause.
    missingId: {
      // Casting the root cannot break out of the block but throws ClassCastException for a
      // non-RelativeLayout root. The same reference is passed again as rootView in the constructor
      // call.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.exo_exit_fullscreen;
      ImageButton exoExitFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoExitFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen;
      ImageButton exoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.remaining_duration;
      TextView remainingDuration = ViewBindings.findChildViewById(rootView, id);
      if (remainingDuration == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new CustomLiveControlsLayoutBinding((RelativeLayout) rootView, content,
          exoExitFullscreen, exoFullscreen, exoPause, exoPlay, remainingDuration, seekBar);
    }
    // Only reached through a break; getResourceName turns the failing int ID into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
