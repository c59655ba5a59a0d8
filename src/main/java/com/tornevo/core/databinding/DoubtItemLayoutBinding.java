/*
 * Binds a doubt card layout whose root is a CardView, giving callers typed fields for its image,
 * text and icon children. Both inflate overloads funnel into bind, which may also be called on a
 * view inflated elsewhere. bind resolves the ids one by one in a fixed order and returns a fully
 * populated object, or throws for the first id absent from the hierarchy. Nothing is looked up
 * again after construction.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class DoubtItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; doubtCard holds the same view, so changing the root element of the layout
   * affects both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView dot;

  /**
   * Filled by casting the root view rather than by an id lookup, so it is always the same object
   * as getRoot().
   */
  @NonNull
  public final CardView doubtCard;

  @NonNull
  public final ImageView doubtImage;

  @NonNull
  public final TextView doubtText;

  @NonNull
  public final LinearLayout doubtTile;

  @NonNull
  public final TextView examName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView username;

  private DoubtItemLayoutBinding(@NonNull CardView rootView, @NonNull ImageView delete,
      @NonNull ImageView dot, @NonNull CardView doubtCard, @NonNull ImageView doubtImage,
      @NonNull TextView doubtText, @NonNull LinearLayout doubtTile, @NonNull TextView examName,
      @NonNull TextView time, @NonNull TextView username) {
    this.rootView = rootView;
    this.delete = delete;
    this.dot = dot;
    this.doubtCard = doubtCard;
    this.doubtImage = doubtImage;
    this.doubtText = doubtText;
    this.doubtTile = doubtTile;
    this.examName = examName;
    this.time = time;
    this.username = username;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubtItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubtItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because the inflater would otherwise return the parent rather
    // than the inflated root, and bind needs the root. Attaching is done by hand below when asked.
    View root = inflater.inflate(R.layout.doubt_item_layout, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubtItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order decides which id is reported: delete is checked first, so a layout missing both delete
    // and time reports delete. The id variable is updated before each lookup so the break carries
    // the failing id out of the block.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      // Casting rather than searching: the root itself is the card, and a root of any other type
      // throws ClassCastException here.
      CardView doubtCard = (CardView) rootView;

      id = R.id.doubt_image;
      ImageView doubtImage = ViewBindings.findChildViewById(rootView, id);
      if (doubtImage == null) {
        break missingId;
      }

      id = R.id.doubt_text;
      TextView doubtText = ViewBindings.findChildViewById(rootView, id);
      if (doubtText == null) {
        break missingId;
      }

      id = R.id.doubt_tile;
      LinearLayout doubtTile = ViewBindings.findChildViewById(rootView, id);
      if (doubtTile == null) {
        break missingId;
      }

      id = R.id.exam_name;
      TextView examName = ViewBindings.findChildViewById(rootView, id);
      if (examName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new DoubtItemLayoutBinding((CardView) rootView, delete, dot, doubtCard, doubtImage,
          doubtText, doubtTile, examName, time, username);
    }
    // Only reached after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
