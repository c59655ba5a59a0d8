/*
 * Binds a top scorer list row, a LinearLayout with name, photo, sNo and score views, to typed
 * fields. The photo is a CircleImageView from the hdodenhof library. inflate creates the row and
 * passes it to bind. bind checks the four children in order and throws, naming the first ID it did
 * not find.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TopScorerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * If the view with the photo ID is of a class other than CircleImageView, the assignment in bind
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final TextView sNo;

  @NonNull
  public final TextView score;

  private TopScorerListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull CircleImageView photo, @NonNull TextView sNo, @NonNull TextView score) {
    this.rootView = rootView;
    this.name = name;
    this.photo = photo;
    this.sNo = sNo;
    this.score = score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopScorerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopScorerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. When attachToParent is true, parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.top_scorer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopScorerListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.s_no;
      TextView sNo = ViewBindings.findChildViewById(rootView, id);
      if (sNo == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast throws ClassCastException if
      // the row root is not a LinearLayout.
      return new TopScorerListItemBinding((LinearLayout) rootView, name, photo, sNo, score);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
