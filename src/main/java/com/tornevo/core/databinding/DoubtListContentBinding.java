/*
 * Binds a doubt list entry whose root is a LinearLayout. It exposes the doubt card and its text
 * and image, a top-answer area, and the controls for writing an answer (input field, attach-image
 * and submit buttons, report and delete icons). Callers obtain an instance through inflate, which
 * always ends in bind, or through bind on an existing view. bind performs sixteen id lookups in a
 * fixed order and either returns an object with every field set or throws naming the first id that
 * was not found.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class DoubtListContentBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; unlike the card-rooted bindings, it is a different
   * view from doubtCard.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerContentHolder;

  @NonNull
  public final ImageView answerImage;

  @NonNull
  public final Button attachImageButton;

  @NonNull
  public final ImageView delete;

  /**
   * Found by id beneath the root rather than cast from it, so it is a descendant of getRoot(), not
   * the root itself.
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
  public final ImageView imageToUpload;

  @NonNull
  public final LinearLayout optionalView;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView seeAllAnswer;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView topAnswer;

  @NonNull
  public final TextView username;

  /**
   * The only editable field here; answer text typed by the user is read through this reference.
   */
  @NonNull
  public final EditText yourAnswer;

  private DoubtListContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerContentHolder, @NonNull ImageView answerImage,
      @NonNull Button attachImageButton, @NonNull ImageView delete, @NonNull CardView doubtCard,
      @NonNull ImageView doubtImage, @NonNull TextView doubtText, @NonNull LinearLayout doubtTile,
      @NonNull ImageView imageToUpload, @NonNull LinearLayout optionalView,
      @NonNull ImageView report, @NonNull TextView seeAllAnswer, @NonNull Button submit,
      @NonNull TextView topAnswer, @NonNull TextView username, @NonNull EditText yourAnswer) {
    this.rootView = rootView;
    this.answerContentHolder = answerContentHolder;
    this.answerImage = answerImage;
    this.attachImageButton = attachImageButton;
    this.delete = delete;
    this.doubtCard = doubtCard;
    this.doubtImage = doubtImage;
    this.doubtText = doubtText;
    this.doubtTile = doubtTile;
    this.imageToUpload = imageToUpload;
    this.optionalView = optionalView;
    this.report = report;
    this.seeAllAnswer = seeAllAnswer;
    this.submit = submit;
    this.topAnswer = topAnswer;
    this.username = username;
    this.yourAnswer = yourAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubtListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so layout params from a container are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubtListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root itself rather than the
    // parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.doubt_list_content, parent, false);
    // When true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubtListContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below. Because id
    // is assigned before each lookup, the error names the first missing view in this order. For
    // example, with answer_image absent, the lookups stop there and attach_image_button onward are
    // never searched.
    missingId: {
      // Ids here mix camelCase (answerContentHolder, seeAllAnswer) and snake_case, and each must
      // match the layout exactly as written.
      id = R.id.answerContentHolder;
      LinearLayout answerContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (answerContentHolder == null) {
        break missingId;
      }

      id = R.id.answer_image;
      ImageView answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.attach_image_button;
      // findChildViewById returns whatever type is assigned to, so a view with this id that is not
      // a Button fails with ClassCastException here rather than with the missing-id message.
      Button attachImageButton = ViewBindings.findChildViewById(rootView, id);
      if (attachImageButton == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.doubt_card;
      // Unlike the card-rooted layouts, the card is a child here and is required like any other
      // view.
      CardView doubtCard = ViewBindings.findChildViewById(rootView, id);
      if (doubtCard == null) {
        break missingId;
      }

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

      id = R.id.image_to_upload;
      ImageView imageToUpload = ViewBindings.findChildViewById(rootView, id);
      if (imageToUpload == null) {
        break missingId;
      }

      id = R.id.optional_view;
      LinearLayout optionalView = ViewBindings.findChildViewById(rootView, id);
      if (optionalView == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.seeAllAnswer;
      TextView seeAllAnswer = ViewBindings.findChildViewById(rootView, id);
      if (seeAllAnswer == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.top_answer;
      TextView topAnswer = ViewBindings.findChildViewById(rootView, id);
      if (topAnswer == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.your_answer;
      // Last of the sixteen lookups; reaching the return below means every field is non-null.
      EditText yourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (yourAnswer == null) {
        break missingId;
      }

      // Root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new DoubtListContentBinding((LinearLayout) rootView, answerContentHolder, answerImage,
          attachImageButton, delete, doubtCard, doubtImage, doubtText, doubtTile, imageToUpload,
          optionalView, report, seeAllAnswer, submit, topAnswer, username, yourAnswer);
    }
    // id still holds the lookup that returned null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
