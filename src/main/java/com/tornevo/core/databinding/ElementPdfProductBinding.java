/*
 * Binds the element_pdf_product layout, whose root is a CardView, to typed fields. inflate creates
 * the tree and passes its root to bind, which looks up the children by ID. When all are found,
 * bind builds the binding through the private constructor; otherwise it throws
 * NullPointerException naming the first missing ID. The layout field is the root card itself, so
 * it and getRoot return the same object.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class ElementPdfProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buy;

  @NonNull
  public final Button demo;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView: bind assigns the root to it instead of searching for a child.
   */
  @NonNull
  public final CardView layout;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button view;

  private ElementPdfProductBinding(@NonNull CardView rootView, @NonNull Button buy,
      @NonNull Button demo, @NonNull ImageView image, @NonNull CardView layout,
      @NonNull TextView price, @NonNull LinearLayout shareLayout, @NonNull TextView title,
      @NonNull Button view) {
    this.rootView = rootView;
    this.buy = buy;
    this.demo = demo;
    this.image = image;
    this.layout = layout;
    this.price = price;
    this.shareLayout = shareLayout;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementPdfProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementPdfProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind sees the layout root. Attaching, when requested, is
    // a separate addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.element_pdf_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementPdfProductBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.buy;
      Button buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.demo;
      Button demo = ViewBindings.findChildViewById(rootView, id);
      if (demo == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a CardView throws ClassCastException here,
      // after buy, demo and image were found.
      CardView layout = (CardView) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      Button view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ElementPdfProductBinding((CardView) rootView, buy, demo, image, layout, price,
          shareLayout, title, view);
    }
    // Reached only through a break, when id holds the child that was null, e.g. R.id.price if the
    // first three lookups succeeded and price did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
