/*
 * Binds a custom ExoPlayer control layout: a play and a pause ImageButton under a RelativeLayout
 * root. inflate builds the tree and passes it to bind. bind exposes the root twice, through
 * getRoot and the content field, then looks up exo_pause and exo_play, throwing for whichever is
 * missing first.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class CustomExoplayerControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind assigns it by casting the root view rather than by ID lookup.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  private CustomExoplayerControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay) {
    this.rootView = rootView;
    this.content = content;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExoplayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExoplayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params. addView attaches it
    // afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_exoplayer_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExoplayerControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root needs no lookup, so this step cannot break. It throws ClassCastException
      // if the root is not a RelativeLayout. id is set before each break below, so it is always
      // assigned when the throw is reached.
      RelativeLayout content = (RelativeLayout) rootView;

      // exo_pause is checked before exo_play; if both are missing, the message names exo_pause.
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

      return new CustomExoplayerControllerBinding((RelativeLayout) rootView, content, exoPause,
          exoPlay);
    }
    // Reached only by a break; the resource name replaces the int ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
