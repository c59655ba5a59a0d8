/*
 * Binds the element_options layout. inflate builds it from R.layout.element_options, and bind
 * finds five required children under the LinearLayout root and hands them to the private
 * constructor. The content views include both an AdvancedWebView and a MathView, and bind requires
 * each of them to be present.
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

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

public final class ElementOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView number;

  @NonNull
  public final AdvancedWebView text;

  @NonNull
  public final MathView textMaths;

  private ElementOptionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout layout, @NonNull TextView number, @NonNull AdvancedWebView text,
      @NonNull MathView textMaths) {
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.number = number;
    this.text = text;
    this.textMaths = textMaths;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually, so bind always receives the layout
    // root; a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.element_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementOptionsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Checks run image, layout, number, text, text_maths, and the first null breaks out with id
    // still set to that child. For example, a layout lacking only text_maths passes four checks
    // and reports text_maths.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.text;
      // Stored as AdvancedWebView, so the view under R.id.text must be that class or the
      // assignment throws ClassCastException.
      AdvancedWebView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_maths;
      MathView textMaths = ViewBindings.findChildViewById(rootView, id);
      if (textMaths == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new ElementOptionsBinding((LinearLayout) rootView, image, layout, number, text,
          textMaths);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
