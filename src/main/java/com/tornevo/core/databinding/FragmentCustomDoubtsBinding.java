/*
 * Resolves the custom-doubts layout into seventeen typed child references plus its LinearLayout
 * root. These are two RecyclerViews, two Spinners, an EditText, a Button, three TextViews, three
 * ImageViews, four LinearLayouts and a RelativeLayout. inflate builds the tree and hands it to
 * bind, which finds each child by id in a fixed order. bind constructs the binding only when all
 * children are present; otherwise it throws, naming the first missing id.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class FragmentCustomDoubtsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText askQuestion;

  @NonNull
  public final RecyclerView doubtRecycler;

  @NonNull
  public final TextView doubtsHeading;

  @NonNull
  public final RecyclerView examFilterRecycler;

  @NonNull
  public final TextView examLabel;

  @NonNull
  public final LinearLayout examLayout;

  @NonNull
  public final Spinner examSpinner;

  @NonNull
  public final LinearLayout filterByExam;

  /**
   * The no_data_layout id is bound here as a plain RelativeLayout, not as a nested binding as in
   * the quiz layout, so its inner views are not exposed through this class.
   */
  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final ImageView noLiveCourseImage;

  @NonNull
  public final Button postDoubt;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final TextView teacherLabel;

  @NonNull
  public final LinearLayout teacherLayout;

  @NonNull
  public final Spinner teacherSpinner;

  @NonNull
  public final ImageView uploadImage;

  @NonNull
  public final ImageView uploadedImage;

  private FragmentCustomDoubtsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText askQuestion, @NonNull RecyclerView doubtRecycler,
      @NonNull TextView doubtsHeading, @NonNull RecyclerView examFilterRecycler,
      @NonNull TextView examLabel, @NonNull LinearLayout examLayout, @NonNull Spinner examSpinner,
      @NonNull LinearLayout filterByExam, @NonNull RelativeLayout noDataLayout,
      @NonNull ImageView noLiveCourseImage, @NonNull Button postDoubt,
      @NonNull LinearLayout questionLayout, @NonNull TextView teacherLabel,
      @NonNull LinearLayout teacherLayout, @NonNull Spinner teacherSpinner,
      @NonNull ImageView uploadImage, @NonNull ImageView uploadedImage) {
    this.rootView = rootView;
    this.askQuestion = askQuestion;
    this.doubtRecycler = doubtRecycler;
    this.doubtsHeading = doubtsHeading;
    this.examFilterRecycler = examFilterRecycler;
    this.examLabel = examLabel;
    this.examLayout = examLayout;
    this.examSpinner = examSpinner;
    this.filterByExam = filterByExam;
    this.noDataLayout = noDataLayout;
    this.noLiveCourseImage = noLiveCourseImage;
    this.postDoubt = postDoubt;
    this.questionLayout = questionLayout;
    this.teacherLabel = teacherLabel;
    this.teacherLayout = teacherLayout;
    this.teacherSpinner = teacherSpinner;
    this.uploadImage = uploadImage;
    this.uploadedImage = uploadedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomDoubtsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomDoubtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, while parent still
    // shapes its layout params. Attaching is done afterwards and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_custom_doubts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomDoubtsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before every lookup, so a break leaves it naming the view that was null.
    // Checks stop at the first gap: with both exam_spinner and teacher_spinner missing, only
    // exam_spinner is reported.
    missingId: {
      id = R.id.ask_question;
      EditText askQuestion = ViewBindings.findChildViewById(rootView, id);
      if (askQuestion == null) {
        break missingId;
      }

      id = R.id.doubt_recycler;
      RecyclerView doubtRecycler = ViewBindings.findChildViewById(rootView, id);
      if (doubtRecycler == null) {
        break missingId;
      }

      id = R.id.doubts_heading;
      TextView doubtsHeading = ViewBindings.findChildViewById(rootView, id);
      if (doubtsHeading == null) {
        break missingId;
      }

      id = R.id.exam_filter_recycler;
      RecyclerView examFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (examFilterRecycler == null) {
        break missingId;
      }

      id = R.id.exam_label;
      TextView examLabel = ViewBindings.findChildViewById(rootView, id);
      if (examLabel == null) {
        break missingId;
      }

      id = R.id.exam_layout;
      LinearLayout examLayout = ViewBindings.findChildViewById(rootView, id);
      if (examLayout == null) {
        break missingId;
      }

      id = R.id.exam_spinner;
      Spinner examSpinner = ViewBindings.findChildViewById(rootView, id);
      if (examSpinner == null) {
        break missingId;
      }

      id = R.id.filter_by_exam;
      LinearLayout filterByExam = ViewBindings.findChildViewById(rootView, id);
      if (filterByExam == null) {
        break missingId;
      }

      // Ids such as this one, question_layout, upload_image and uploaded_image also appear in
      // other layouts. The lookup only searches views under rootView, so a match from another
      // screen's tree cannot be picked up.
      id = R.id.no_data_layout;
      RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.no_live_course_image;
      ImageView noLiveCourseImage = ViewBindings.findChildViewById(rootView, id);
      if (noLiveCourseImage == null) {
        break missingId;
      }

      id = R.id.post_doubt;
      Button postDoubt = ViewBindings.findChildViewById(rootView, id);
      if (postDoubt == null) {
        break missingId;
      }

      id = R.id.question_layout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.teacher_label;
      TextView teacherLabel = ViewBindings.findChildViewById(rootView, id);
      if (teacherLabel == null) {
        break missingId;
      }

      id = R.id.teacher_layout;
      LinearLayout teacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherLayout == null) {
        break missingId;
      }

      id = R.id.teacher_spinner;
      // The two Spinners share a type, so a misnamed id here would still resolve to a Spinner and
      // bind the wrong one without any error.
      Spinner teacherSpinner = ViewBindings.findChildViewById(rootView, id);
      if (teacherSpinner == null) {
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

      // Arguments must match the constructor's parameter order. Same-typed pairs and groups, such
      // as the two RecyclerViews, two Spinners, three TextViews, three ImageViews and four
      // LinearLayouts, would compile if swapped but wire the wrong views.
      return new FragmentCustomDoubtsBinding((LinearLayout) rootView, askQuestion, doubtRecycler,
          doubtsHeading, examFilterRecycler, examLabel, examLayout, examSpinner, filterByExam,
          noDataLayout, noLiveCourseImage, postDoubt, questionLayout, teacherLabel, teacherLayout,
          teacherSpinner, uploadImage, uploadedImage);
    }
    // getResourceName gives the package:type/entry form of the id left by the failed lookup, so
    // the thrown message reads as a named resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
