/*
 * Binds one cart item layout: a CardView root holding a check box, an image and three text views
 * for title, price and discount price. inflate creates the tree from the layout resource and
 * passes it to bind. bind looks up the five children in the order check_box, discount_price,
 * image, price, title, and throws naming the first one missing. Once built, the binding's
 * references do not change.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class CartItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to CardView, so the layout's root must be that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private CartItemLayoutBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull TextView discountPrice, @NonNull ImageView image, @NonNull TextView price,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.discountPrice = discountPrice;
    this.image = image;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later lets a container supply layout params without
    // adding the view. With attachToParent false, the returned root is left unattached for the
    // caller.
    View root = inflater.inflate(R.layout.cart_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the exact failing ID in it. For example,
    // with price and title both missing, the message names price.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if bind was given a root of another type.
      return new CartItemLayoutBinding((CardView) rootView, checkBox, discountPrice, image, price,
          title);
    }
    // Only reached by a break; the resource name makes the failure readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
