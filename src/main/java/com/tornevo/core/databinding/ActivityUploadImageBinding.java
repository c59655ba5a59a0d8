/*
 * Holds typed references to the views of the image-upload screen so callers need no repeated ID
 * lookups. A caller gets an instance from inflate, which builds the view tree from the layout
 * resource and passes it to bind, or calls bind directly on a tree that already exists. bind finds
 * each required child by ID in a fixed order and wraps the included toolbar in its own binding. If
 * any ID cannot be found, bind throws an exception that names the first missing ID; once built,
 * the instance's fields never change.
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

public final class ActivityUploadImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button getQuestions;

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

  /**
   * Nested binding for the included toolbar layout, kept instead of the raw included view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityUploadImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button getQuestions,
      @NonNull LinearLayout optionsLayout, @NonNull ImageButton pickFromGallery,
      @NonNull RelativeLayout preview, @NonNull ImageView previewImage, @NonNull Button retry,
      @NonNull ImageButton takePhoto, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.getQuestions = getQuestions;
    this.optionsLayout = optionsLayout;
    this.pickFromGallery = pickFromGallery;
    this.preview = preview;
    this.previewImage = previewImage;
    this.retry = retry;
    this.takePhoto = takePhoto;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards. The parent can still
    // supply layout params, while this method decides whether to attach. When attachToParent is
    // true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.activity_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break out of this labeled block leaves id
    // holding the ID that was missing. Lookups run in this order: if both retry and take_photo are
    // absent, the error names retry.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.get_questions;
      Button getQuestions = ViewBindings.findChildViewById(rootView, id);
      if (getQuestions == null) {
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and handed to its own binding. That binding does its
      // own child lookups and can throw for IDs inside the included layout.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ActivityUploadImageBinding((RelativeLayout) rootView, bottomLayout, getQuestions,
          optionsLayout, pickFromGallery, preview, previewImage, retry, takePhoto,
          binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the int ID into a readable resource name
    // for the message, such as one ending in id/retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
