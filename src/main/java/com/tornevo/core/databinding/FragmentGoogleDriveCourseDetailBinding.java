/*
 * Gives typed access to the views of the fragment_google_drive_course_detail layout. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds twenty-three child
 * views by id and hands them, with the root cast to ScrollView, to the private constructor.
 * Callers then read the public final fields and show getRoot(). A binding holds only the views of
 * the one tree it was bound to, so each inflated copy of the layout needs its own instance.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;
import com.tornevo.core.utils.SeeMoreTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances exist only through bind, so every field refers to a view that was present when bind
 * ran. The fields are final and are never reassigned.
 */
public final class FragmentGoogleDriveCourseDetailBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout buyCourse;

  /**
   * Declared with the project's SeeMoreTextView type, so bind throws ClassCastException if the
   * view under R.id.description is of another class.
   */
  @NonNull
  public final SeeMoreTextView description;

  @NonNull
  public final TextView feature1;

  @NonNull
  public final TextView feature2;

  @NonNull
  public final TextView feature3;

  @NonNull
  public final TextView feature4;

  @NonNull
  public final TextView feature5;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pdf;

  @NonNull
  public final LinearLayout pdfLayout;

  @NonNull
  public final ImageButton playVideo;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout requestDemo;

  @NonNull
  public final CircleImageView teacherImage;

  @NonNull
  public final LinearLayout teacherLayout;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView test;

  @NonNull
  public final LinearLayout testLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView verified;

  @NonNull
  public final TextView video;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final RelativeLayout ytView;

  /**
   * Private so that bind, which checks each view first, is the only way to build a binding; the
   * arguments are stored as given.
   */
  private FragmentGoogleDriveCourseDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout buyCourse, @NonNull SeeMoreTextView description,
      @NonNull TextView feature1, @NonNull TextView feature2, @NonNull TextView feature3,
      @NonNull TextView feature4, @NonNull TextView feature5, @NonNull TextView name,
      @NonNull TextView pdf, @NonNull LinearLayout pdfLayout, @NonNull ImageButton playVideo,
      @NonNull TextView price, @NonNull LinearLayout requestDemo,
      @NonNull CircleImageView teacherImage, @NonNull LinearLayout teacherLayout,
      @NonNull TextView teacherName, @NonNull TextView test, @NonNull LinearLayout testLayout,
      @NonNull ImageView thumbnail, @NonNull ImageView verified, @NonNull TextView video,
      @NonNull LinearLayout videoLayout, @NonNull RelativeLayout ytView) {
    this.rootView = rootView;
    this.buyCourse = buyCourse;
    this.description = description;
    this.feature1 = feature1;
    this.feature2 = feature2;
    this.feature3 = feature3;
    this.feature4 = feature4;
    this.feature5 = feature5;
    this.name = name;
    this.pdf = pdf;
    this.pdfLayout = pdfLayout;
    this.playVideo = playVideo;
    this.price = price;
    this.requestDemo = requestDemo;
    this.teacherImage = teacherImage;
    this.teacherLayout = teacherLayout;
    this.teacherName = teacherName;
    this.test = test;
    this.testLayout = testLayout;
    this.thumbnail = thumbnail;
    this.verified = verified;
    this.video = video;
    this.videoLayout = videoLayout;
    this.ytView = ytView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoogleDriveCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleDriveCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so that the inflater uses parent only to create the
    // root's LayoutParams; attaching, if asked for, happens in the next step instead.
    View root = inflater.inflate(R.layout.fragment_google_drive_course_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGoogleDriveCourseDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Falling out of this labeled block is the only path to the exception below; a successful pass
    // returns from inside it.
    missingId: {
      id = R.id.buy_course;
      // Searches the views below rootView for the id. The generic result is assigned as
      // LinearLayout, so a view of another class under buy_course throws ClassCastException
      // instead of reaching the null check.
      LinearLayout buyCourse = ViewBindings.findChildViewById(rootView, id);
      if (buyCourse == null) {
        break missingId;
      }

      id = R.id.description;
      SeeMoreTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.feature_1;
      TextView feature1 = ViewBindings.findChildViewById(rootView, id);
      if (feature1 == null) {
        break missingId;
      }

      id = R.id.feature_2;
      TextView feature2 = ViewBindings.findChildViewById(rootView, id);
      if (feature2 == null) {
        break missingId;
      }

      id = R.id.feature_3;
      TextView feature3 = ViewBindings.findChildViewById(rootView, id);
      if (feature3 == null) {
        break missingId;
      }

      id = R.id.feature_4;
      TextView feature4 = ViewBindings.findChildViewById(rootView, id);
      if (feature4 == null) {
        break missingId;
      }

      id = R.id.feature_5;
      TextView feature5 = ViewBindings.findChildViewById(rootView, id);
      if (feature5 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pdf;
      TextView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.pdf_layout;
      LinearLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.playVideo;
      ImageButton playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.request_demo;
      LinearLayout requestDemo = ViewBindings.findChildViewById(rootView, id);
      if (requestDemo == null) {
        break missingId;
      }

      id = R.id.teacher_image;
      CircleImageView teacherImage = ViewBindings.findChildViewById(rootView, id);
      if (teacherImage == null) {
        break missingId;
      }

      id = R.id.teacher_layout;
      LinearLayout teacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherLayout == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.test_layout;
      LinearLayout testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.yt_view;
      RelativeLayout ytView = ViewBindings.findChildViewById(rootView, id);
      if (ytView == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView. It runs only after all twenty-three lookups
      // succeed, so a root of a different class throws ClassCastException here.
      return new FragmentGoogleDriveCourseDetailBinding((ScrollView) rootView, buyCourse,
          description, feature1, feature2, feature3, feature4, feature5, name, pdf, pdfLayout,
          playVideo, price, requestDemo, teacherImage, teacherLayout, teacherName, test,
          testLayout, thumbnail, verified, video, videoLayout, ytView);
    }
    // id still holds the first id whose lookup returned null; for example, if both feature_2 and
    // price are absent, only feature_2 is named. getResourceName gives the full package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown as NullPointerException rather than returned as null, which is why
    // callers can treat every field as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
