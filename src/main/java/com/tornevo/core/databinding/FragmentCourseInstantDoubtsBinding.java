/*
 * Binds the instant-doubts layout to typed references for its eight child views and its
 * LinearLayout root, so callers need no lookups of their own. Either inflate overload builds the
 * view tree and hands it to bind. bind resolves each child by id in a fixed order and stores them
 * through the private constructor. A binding is created only when every view was found; otherwise
 * bind throws and no object exists.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class FragmentCourseInstantDoubtsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout to match the
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ImageButton pickFromGallery;

  @NonNull
  public final RelativeLayout preview;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final Button retry;

  @NonNull
  public final ImageButton takePhoto;

  @NonNull
  public final Button upload;

  private FragmentCourseInstantDoubtsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout optionsLayout,
      @NonNull ImageButton pickFromGallery, @NonNull RelativeLayout preview,
      @NonNull ImageView previewImage, @NonNull Button retry, @NonNull ImageButton takePhoto,
      @NonNull Button upload) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.optionsLayout = optionsLayout;
    this.pickFromGallery = pickFromGallery;
    this.preview = preview;
    this.previewImage = previewImage;
    this.retry = retry;
    this.takePhoto = takePhoto;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseInstantDoubtsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseInstantDoubtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the layout's own root rather than parent, which is what bind
    // needs. Attaching is then done by hand. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_course_instant_doubts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseInstantDoubtsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. Only the
    // first missing view in this order is reported: if retry and upload are both absent, the block
    // stops at retry and upload is never looked up.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.pick_from_gallery;
      ImageButton pickFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (pickFromGallery == null) {
        break missingId;
      }

      id = R.id.preview;
      RelativeLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.take_photo;
      ImageButton takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.upload;
      Button upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentCourseInstantDoubtsBinding((LinearLayout) rootView, bottomLayout,
          optionsLayout, pickFromGallery, preview, previewImage, retry, takePhoto, upload);
    }
    // getResourceName returns the full package:type/entry name, so the message names the missing
    // id instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
