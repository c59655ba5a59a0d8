/*
 * Binds pdf_row, a LinearLayout row, to typed fields: an info button container, an inner layout, a
 * lock image and a name text. inflate builds it detached, attaches it on request and calls bind.
 * bind resolves the four children in order and throws NullPointerException naming the first absent
 * one.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Typed references for pdf_row: a PDF's name, its open button and its lock.
 */
public final class PdfRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, not a Button; the view with info_button is a container that can take
   * a click listener.
   */
  @NonNull
  public final LinearLayout infoButton;

  /**
   * A child found by R.id.layout, separate from the root view returned by getRoot.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView name;

  private PdfRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout infoButton, @NonNull LinearLayout layout, @NonNull ImageView lock, @NonNull TextView name) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.layout = layout;
    this.lock = lock;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the root's LayoutParams; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.pdf_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfRowBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Order is info_button, layout, lock, name; only the first missing one is reported.
      id = R.id.info_button;
      LinearLayout infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast comes after the child checks; a root that is not a LinearLayout throws
      // ClassCastException.
      return new PdfRowBinding((LinearLayout) rootView, infoButton, layout, lock, name);
    }
    // For example, a row without a lock image stops at R.id.lock, and the message ends with the
    // id's package:id/lock name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
