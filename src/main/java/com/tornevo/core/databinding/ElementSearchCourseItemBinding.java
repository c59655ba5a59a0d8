/*
 * Gives typed, non-null access to the card, date, image, title and view-details views of one
 * element_search_course_item row. Either inflate overload inflates the layout and passes its root
 * to bind. bind finds each child by id in order and builds the binding only when all five exist.
 * Otherwise it throws, naming the first missing id. The root must be a FrameLayout, since bind
 * casts it.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Typed references for element_search_course_item: one course search result.
 */
public final class ElementSearchCourseItemBinding implements ViewBinding {
  /**
   * The inflated or bound root, kept as a FrameLayout and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewDetails;

  private ElementSearchCourseItemBinding(@NonNull FrameLayout rootView, @NonNull CardView card, @NonNull TextView date, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView viewDetails) {
    this.rootView = rootView;
    this.card = card;
    this.date = date;
    this.image = image;
    this.title = title;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementSearchCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementSearchCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the row root for bind; addView below attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.element_search_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementSearchCourseItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing id; id then holds that id for the error message below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: card is checked first,
      // view_details last.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_details;
      TextView viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException rather than the NullPointerException below if the root
      // is not a FrameLayout.
      return new ElementSearchCourseItemBinding((FrameLayout) rootView, card, date, image, title, viewDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
