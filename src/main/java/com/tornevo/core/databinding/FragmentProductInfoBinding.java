/*
 * Holds typed references to the views of the product-info layout, so callers read them as fields
 * instead of looking each one up. Both inflate overloads create the layout and hand its root to
 * bind. bind finds all 13 children by ID in a fixed order and builds the instance through the
 * private constructor. It stops at the first absent child with a NullPointerException that names
 * that ID. bind also accepts a tree inflated elsewhere, as long as its root is a RelativeLayout.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;
import com.tornevo.core.utils.SeeMoreTextView;

public final class FragmentProductInfoBinding implements ViewBinding {
  /**
   * Private root of the inflated tree, exposed through getRoot; because its type is
   * RelativeLayout, bind casts the root and any other root class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buyBtn;

  @NonNull
  public final Spinner productColor;

  /**
   * The layout must declare this exact class at R.id.productDesc; bind assigns the lookup result
   * to this type, so a plain TextView there fails with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final SeeMoreTextView productDesc;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final Spinner productQuantity;

  @NonNull
  public final Spinner productSize;

  @NonNull
  public final TextView productTotal;

  @NonNull
  public final TextView quantityChange;

  @NonNull
  public final TextView shippingPrice;

  /**
   * spinners and texts are containers, yet bind requires them like the leaf views, so removing
   * either container's ID makes bind throw even if its children are still present.
   */
  @NonNull
  public final LinearLayout spinners;

  @NonNull
  public final LinearLayout texts;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null view for
   * every field.
   */
  private FragmentProductInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button buyBtn,
      @NonNull Spinner productColor, @NonNull SeeMoreTextView productDesc,
      @NonNull ImageView productImage, @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull Spinner productQuantity, @NonNull Spinner productSize,
      @NonNull TextView productTotal, @NonNull TextView quantityChange,
      @NonNull TextView shippingPrice, @NonNull LinearLayout spinners,
      @NonNull LinearLayout texts) {
    this.rootView = rootView;
    this.buyBtn = buyBtn;
    this.productColor = productColor;
    this.productDesc = productDesc;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productQuantity = productQuantity;
    this.productSize = productSize;
    this.productTotal = productTotal;
    this.quantityChange = quantityChange;
    this.shippingPrice = shippingPrice;
    this.spinners = spinners;
    this.texts = texts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams until the
    // caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so LayoutParams are built from it,
    // and attaching is done separately so that bind gets the layout root and not parent.
    View root = inflater.inflate(R.layout.fragment_product_info, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any break skips the return and goes to the error path, with id still holding the ID that
    // failed; if both productColor and texts are absent, only productColor is reported because it
    // is looked up first.
    missingId: {
      id = R.id.buyBtn;
      Button buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.productColor;
      Spinner productColor = ViewBindings.findChildViewById(rootView, id);
      if (productColor == null) {
        break missingId;
      }

      id = R.id.productDesc;
      SeeMoreTextView productDesc = ViewBindings.findChildViewById(rootView, id);
      if (productDesc == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productQuantity;
      Spinner productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.productSize;
      Spinner productSize = ViewBindings.findChildViewById(rootView, id);
      if (productSize == null) {
        break missingId;
      }

      id = R.id.productTotal;
      TextView productTotal = ViewBindings.findChildViewById(rootView, id);
      if (productTotal == null) {
        break missingId;
      }

      id = R.id.quantityChange;
      TextView quantityChange = ViewBindings.findChildViewById(rootView, id);
      if (quantityChange == null) {
        break missingId;
      }

      id = R.id.shippingPrice;
      TextView shippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (shippingPrice == null) {
        break missingId;
      }

      id = R.id.spinners;
      LinearLayout spinners = ViewBindings.findChildViewById(rootView, id);
      if (spinners == null) {
        break missingId;
      }

      id = R.id.texts;
      LinearLayout texts = ViewBindings.findChildViewById(rootView, id);
      if (texts == null) {
        break missingId;
      }

      // Reached only after all 13 lookups succeeded.
      return new FragmentProductInfoBinding((RelativeLayout) rootView, buyBtn, productColor,
          productDesc, productImage, productName, productPrice, productQuantity, productSize,
          productTotal, quantityChange, shippingPrice, spinners, texts);
    }
    // getResourceName turns the int into its package:type/entry name; for example, an absent
    // productTotal produces a message ending in ":id/productTotal" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
