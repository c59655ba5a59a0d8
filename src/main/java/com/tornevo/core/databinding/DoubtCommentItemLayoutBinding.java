/*
 * Wraps an inflated comment card whose root is a CardView and exposes each required child view as
 * a final field. Both inflate overloads end in bind, and bind can also be called on a view
 * inflated elsewhere. bind resolves the expected ids in a fixed order. It either builds the object
 * from all of them or throws for the first id it cannot find, so later field reads do no lookups.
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

public final class DoubtCommentItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind stores the same view in doubtCard, so the two
   * always refer to one object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView dot;

  /**
   * Not found by id: bind casts the root view into this field, so it is identical to getRoot().
   */
  @NonNull
  public final CardView doubtCard;

  @NonNull
  public final LinearLayout doubtTile;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView username;

  private DoubtCommentItemLayoutBinding(@NonNull CardView rootView, @NonNull TextView comment,
      @NonNull ImageView commentImage, @NonNull ImageView delete, @NonNull ImageView dot,
      @NonNull CardView doubtCard, @NonNull LinearLayout doubtTile, @NonNull TextView time,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentImage = commentImage;
    this.delete = delete;
    this.dot = dot;
    this.doubtCard = doubtCard;
    this.doubtTile = doubtTile;
    this.time = time;
    this.username = username;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubtCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubtCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // always left to the next step, so passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.doubt_comment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubtCommentItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // one. For example, if comment is present but comment_image is absent, the exception names
    // comment_image and the later ids are never checked.
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_image;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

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

      // The root must itself be a CardView; otherwise this cast throws ClassCastException instead
      // of the missing-id exception below.
      CardView doubtCard = (CardView) rootView;

      id = R.id.doubt_tile;
      LinearLayout doubtTile = ViewBindings.findChildViewById(rootView, id);
      if (doubtTile == null) {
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

      return new DoubtCommentItemLayoutBinding((CardView) rootView, comment, commentImage, delete,
          dot, doubtCard, doubtTile, time, username);
    }
    // Reached only through a break; getResourceName turns the numeric id into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
