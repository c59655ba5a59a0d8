/*
 * Resolves the expanded-doubt layout into eighteen typed child references plus its RelativeLayout
 * root. These cover text views, image views, containers, a comments RecyclerView, an EditText and
 * a button. inflate builds the view tree and passes it to bind, which looks each child up by id in
 * a fixed order. bind calls the private constructor only when every lookup succeeded, so an
 * instance never holds a null view. All fields are final and set once, so a binding stays tied to
 * the single tree it was made from.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class FragmentCustomDoubtExpandedBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot as a RelativeLayout, the same type bind casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout answerLayout;

  @NonNull
  public final EditText comment;

  @NonNull
  public final FrameLayout commentLayout;

  @NonNull
  public final RecyclerView commentsRecycler;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final ImageView doubtImage;

  @NonNull
  public final LinearLayout doubtLayout;

  @NonNull
  public final TextView doubtText;

  @NonNull
  public final LinearLayout doubtTile;

  @NonNull
  public final TextView examName;

  @NonNull
  public final Button postReply;

  @NonNull
  public final LinearLayout questionLayout;

  /**
   * Typed as plain View, so whatever widget class carries this id in the layout is accepted.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView totalAnswers;

  @NonNull
  public final ImageView uploadImage;

  @NonNull
  public final ImageView uploadedImage;

  @NonNull
  public final TextView username;

  private FragmentCustomDoubtExpandedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout answerLayout, @NonNull EditText comment,
      @NonNull FrameLayout commentLayout, @NonNull RecyclerView commentsRecycler,
      @NonNull ImageView dot, @NonNull ImageView doubtImage, @NonNull LinearLayout doubtLayout,
      @NonNull TextView doubtText, @NonNull LinearLayout doubtTile, @NonNull TextView examName,
      @NonNull Button postReply, @NonNull LinearLayout questionLayout, @NonNull View shadow,
      @NonNull TextView time, @NonNull TextView totalAnswers, @NonNull ImageView uploadImage,
      @NonNull ImageView uploadedImage, @NonNull TextView username) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.commentsRecycler = commentsRecycler;
    this.dot = dot;
    this.doubtImage = doubtImage;
    this.doubtLayout = doubtLayout;
    this.doubtText = doubtText;
    this.doubtTile = doubtTile;
    this.examName = examName;
    this.postReply = postReply;
    this.questionLayout = questionLayout;
    this.shadow = shadow;
    this.time = time;
    this.totalAnswers = totalAnswers;
    this.uploadImage = uploadImage;
    this.uploadedImage = uploadedImage;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomDoubtExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomDoubtExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but attachToRoot false, so it returns the layout
    // root that bind expects. A true attachToParent then attaches it by hand and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_doubt_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomDoubtExpandedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order and id is updated before each one. The first null therefore
    // leaves id naming exactly that view, and later views are never searched. For example, if dot
    // and time are both missing, only dot is reported.
    missingId: {
      id = R.id.answer_layout;
      RelativeLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      FrameLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comments_recycler;
      RecyclerView commentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecycler == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.doubt_image;
      ImageView doubtImage = ViewBindings.findChildViewById(rootView, id);
      if (doubtImage == null) {
        break missingId;
      }

      id = R.id.doubt_layout;
      LinearLayout doubtLayout = ViewBindings.findChildViewById(rootView, id);
      if (doubtLayout == null) {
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

      id = R.id.post_reply;
      Button postReply = ViewBindings.findChildViewById(rootView, id);
      if (postReply == null) {
        break missingId;
      }

      id = R.id.question_layout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.shadow;
      // Unlike the typed lookups around it, this one succeeds for any view class. A typed lookup
      // that finds a view of another class fails with ClassCastException at the assignment, not
      // with the missing-view exception.
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.total_answers;
      TextView totalAnswers = ViewBindings.findChildViewById(rootView, id);
      if (totalAnswers == null) {
        break missingId;
      }

      id = R.id.upload_image;
      ImageView uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      id = R.id.uploaded_image;
      ImageView uploadedImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadedImage == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several share a type,
      // including five TextViews, four ImageViews and three LinearLayouts, so a swap within a type
      // would still compile but bind the wrong views.
      return new FragmentCustomDoubtExpandedBinding((RelativeLayout) rootView, answerLayout,
          comment, commentLayout, commentsRecycler, dot, doubtImage, doubtLayout, doubtText,
          doubtTile, examName, postReply, questionLayout, shadow, time, totalAnswers, uploadImage,
          uploadedImage, username);
    }
    // Reached only through a break; the id left from the failed lookup is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
