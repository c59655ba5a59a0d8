/*
 * Binds show_password_dialog_layout, whose root is a CardView, to three TextView children:
 * message, primary_btn and title. Either inflate overload ends in bind, which returns the binding
 * only when all three ids are present and otherwise throws naming the first one missing.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class ShowPasswordDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView primaryBtn;

  @NonNull
  public final TextView title;

  /**
   * The constructor is only called by bind; all three arguments are TextViews, so their order in
   * the call must match this list.
   */
  private ShowPasswordDialogLayoutBinding(@NonNull CardView rootView, @NonNull TextView message,
      @NonNull TextView primaryBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.primaryBtn = primaryBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowPasswordDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowPasswordDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root; it must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.show_password_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowPasswordDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in the order message, primary_btn, title, so when several ids are absent,
      // the earliest one in that order is the one reported.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.primary_btn;
      TextView primaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CardView only after all three children are found, so a different root
      // type fails here with a ClassCastException.
      return new ShowPasswordDialogLayoutBinding((CardView) rootView, message, primaryBtn, title);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
