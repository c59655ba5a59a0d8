/*
 * Binds the study material toolbar layout, whose root is itself a Toolbar, to typed references for
 * its search holder, search image and header view. Both inflate overloads end in bind, and bind
 * can also be given an already inflated root. bind checks each required child in a fixed order and
 * fails on the first one it cannot find, so a returned binding holds no null views.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class StudyMaterialToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar maintoolbar;

  @NonNull
  public final RelativeLayout searchHolder;

  @NonNull
  public final ImageView searchImage;

  /**
   * Declared as an ImageView, so the header is looked up and held as an image view rather than a
   * text view.
   */
  @NonNull
  public final ImageView tvHeaderTitle;

  private StudyMaterialToolbarLayoutBinding(@NonNull Toolbar rootView, @NonNull Toolbar maintoolbar,
      @NonNull RelativeLayout searchHolder, @NonNull ImageView searchImage,
      @NonNull ImageView tvHeaderTitle) {
    this.rootView = rootView;
    this.maintoolbar = maintoolbar;
    this.searchHolder = searchHolder;
    this.searchImage = searchImage;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyMaterialToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyMaterialToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root rather than the parent, while the
    // parent still supplies layout parameters. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.study_material_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyMaterialToolbarLayoutBinding bind(@NonNull View rootView) {
    // The root doubles as maintoolbar, so getRoot and maintoolbar return the same object. A root
    // that is not a Toolbar fails here with ClassCastException, before any child lookup.
    Toolbar maintoolbar = (Toolbar) rootView;

    int id;
    missingId: {
      id = R.id.search_holder;
      RelativeLayout searchHolder = ViewBindings.findChildViewById(rootView, id);
      if (searchHolder == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      ImageView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new StudyMaterialToolbarLayoutBinding((Toolbar) rootView, maintoolbar, searchHolder,
          searchImage, tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
