/*
 * Gives typed access to the course_live_interactive_fragment_layout views: ask question, select
 * image and take image buttons, and a preview image. The inflate overloads funnel into bind, which
 * looks up the four views by id inside the root in that order. It throws a NullPointerException
 * naming the first id it cannot find; otherwise the private constructor stores them in final
 * fields.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Binding for the course_live_interactive_fragment_layout layout.
 */
public final class CourseLiveInteractiveFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button askQuestion;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final Button selectImage;

  @NonNull
  public final Button takeImage;

  private CourseLiveInteractiveFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button askQuestion, @NonNull ImageView preview, @NonNull Button selectImage,
      @NonNull Button takeImage) {
    this.rootView = rootView;
    this.askQuestion = askQuestion;
    this.preview = preview;
    this.selectImage = selectImage;
    this.takeImage = takeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseLiveInteractiveFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back free, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLiveInteractiveFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects.
    // Attaching happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.course_live_interactive_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLiveInteractiveFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in declaration order, so with both preview and take_image missing, the error names
      // preview.
      id = R.id.ask_question;
      Button askQuestion = ViewBindings.findChildViewById(rootView, id);
      if (askQuestion == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.select_image;
      Button selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.take_image;
      Button takeImage = ViewBindings.findChildViewById(rootView, id);
      if (takeImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CourseLiveInteractiveFragmentLayoutBinding((LinearLayout) rootView, askQuestion,
          preview, selectImage, takeImage);
    }
    // Turns the numeric id into its resource name for a readable message; this step only runs
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
