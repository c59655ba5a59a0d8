/*
 * Gives typed access to the views of the allrecordsrow layout. The inflate overloads inflate the
 * layout and pass its root to bind, which finds each required child by id and hands them all to
 * the private constructor. bind fails with a NullPointerException naming the first id it cannot
 * find, so a binding only ever exists with every field set.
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
 * Typed references for allrecordsrow: a recorded video's thumbnail, title, play and PDF buttons and its lock.
 */
public final class AllrecordsrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView viewpdfbutton;

  @NonNull
  public final TextView youtubeliveTitle;

  @NonNull
  public final LinearLayout youtubevideobutton;

  private AllrecordsrowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dataLayout, @NonNull ImageView icon, @NonNull LinearLayout layout, @NonNull ImageView lock, @NonNull TextView viewpdfbutton, @NonNull TextView youtubeliveTitle, @NonNull LinearLayout youtubevideobutton) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.icon = icon;
    this.layout = layout;
    this.lock = lock;
    this.viewpdfbutton = viewpdfbutton;
    this.youtubeliveTitle = youtubeliveTitle;
    this.youtubevideobutton = youtubevideobutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllrecordsrowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the row is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllrecordsrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind always receives the layout's own root.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.allrecordsrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllrecordsrowBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      // The lookup searches only under rootView.
      id = R.id.data_layout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      id = R.id.viewpdfbutton;
      TextView viewpdfbutton = ViewBindings.findChildViewById(rootView, id);
      if (viewpdfbutton == null) {
        break missingId;
      }

      id = R.id.youtubelive_title;
      TextView youtubeliveTitle = ViewBindings.findChildViewById(rootView, id);
      if (youtubeliveTitle == null) {
        break missingId;
      }

      id = R.id.youtubevideobutton;
      LinearLayout youtubevideobutton = ViewBindings.findChildViewById(rootView, id);
      if (youtubevideobutton == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new AllrecordsrowBinding((LinearLayout) rootView, dataLayout, icon, layout, lock, viewpdfbutton, youtubeliveTitle, youtubevideobutton);
    }
    // getResourceName turns the numeric id into its full resource name for the message. An id with
    // no resource name makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
