/*
 * Binds the 37 required views of the fragment_course_detail layout, found below a LinearLayout
 * root, to public final fields. They include a ScrollView, an ExoPlayer PlayerView, a
 * RecyclerView, several TextViews and many LinearLayouts. inflate builds the layout and passes its
 * root on to bind, and bind may also be called on a root created elsewhere. bind searches for each
 * id in turn, stops at the first absent one and throws a NullPointerException that names it, so an
 * instance exists only when all 37 views were found. Nothing in the class changes after
 * construction.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;
import com.tornevo.core.utils.SeeMoreTextView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Implements ViewBinding, so code written against that interface can reach the root through
 * getRoot without knowing this concrete layout.
 */
public final class FragmentCourseDetailBinding implements ViewBinding {
  /**
   * Not public like the view fields; it is read through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView bottomLayout;

  @NonNull
  public final LinearLayout buyCourse;

  @NonNull
  public final LinearLayout courseInstallment;

  @NonNull
  public final LinearLayout demoVideos;

  /**
   * Typed as the app's own SeeMoreTextView, so the layout must declare that class under this id; a
   * plain TextView there would fail the cast in bind.
   */
  @NonNull
  public final SeeMoreTextView description;

  @NonNull
  public final TextView discountRange;

  @NonNull
  public final LinearLayout facultyLayout;

  @NonNull
  public final RecyclerView facultyRecycler;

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
  public final LinearLayout free;

  @NonNull
  public final FrameLayout imageOutline;

  @NonNull
  public final TextView mrp;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pdf;

  @NonNull
  public final LinearLayout pdfLayout;

  @NonNull
  public final ImageButton playVideo;

  @NonNull
  public final RelativeLayout playerLayout;

  /**
   * An ExoPlayer UI PlayerView; the binding only holds the reference and does nothing to connect a
   * player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView priceIc;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final LinearLayout requestDemo;

  @NonNull
  public final LinearLayout requestEmi;

  @NonNull
  public final TextView rupee;

  @NonNull
  public final TextView rupeeMrp;

  @NonNull
  public final LinearLayout showDemoPdf;

  @NonNull
  public final TextView test;

  @NonNull
  public final LinearLayout testLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView video;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final LinearLayout viewCourse;

  @NonNull
  public final RelativeLayout webViewlayout;

  private FragmentCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView bottomLayout, @NonNull LinearLayout buyCourse,
      @NonNull LinearLayout courseInstallment, @NonNull LinearLayout demoVideos,
      @NonNull SeeMoreTextView description, @NonNull TextView discountRange,
      @NonNull LinearLayout facultyLayout, @NonNull RecyclerView facultyRecycler,
      @NonNull TextView feature1, @NonNull TextView feature2, @NonNull TextView feature3,
      @NonNull TextView feature4, @NonNull TextView feature5, @NonNull LinearLayout free,
      @NonNull FrameLayout imageOutline, @NonNull TextView mrp, @NonNull TextView name,
      @NonNull TextView pdf, @NonNull LinearLayout pdfLayout, @NonNull ImageButton playVideo,
      @NonNull RelativeLayout playerLayout, @NonNull PlayerView playerView, @NonNull TextView price,
      @NonNull ImageView priceIc, @NonNull ConstraintLayout priceLayout,
      @NonNull LinearLayout requestDemo, @NonNull LinearLayout requestEmi, @NonNull TextView rupee,
      @NonNull TextView rupeeMrp, @NonNull LinearLayout showDemoPdf, @NonNull TextView test,
      @NonNull LinearLayout testLayout, @NonNull ImageView thumbnail, @NonNull TextView video,
      @NonNull LinearLayout videoLayout, @NonNull LinearLayout viewCourse,
      @NonNull RelativeLayout webViewlayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buyCourse = buyCourse;
    this.courseInstallment = courseInstallment;
    this.demoVideos = demoVideos;
    this.description = description;
    this.discountRange = discountRange;
    this.facultyLayout = facultyLayout;
    this.facultyRecycler = facultyRecycler;
    this.feature1 = feature1;
    this.feature2 = feature2;
    this.feature3 = feature3;
    this.feature4 = feature4;
    this.feature5 = feature5;
    this.free = free;
    this.imageOutline = imageOutline;
    this.mrp = mrp;
    this.name = name;
    this.pdf = pdf;
    this.pdfLayout = pdfLayout;
    this.playVideo = playVideo;
    this.playerLayout = playerLayout;
    this.playerView = playerView;
    this.price = price;
    this.priceIc = priceIc;
    this.priceLayout = priceLayout;
    this.requestDemo = requestDemo;
    this.requestEmi = requestEmi;
    this.rupee = rupee;
    this.rupeeMrp = rupeeMrp;
    this.showDemoPdf = showDemoPdf;
    this.test = test;
    this.testLayout = testLayout;
    this.thumbnail = thumbnail;
    this.video = video;
    this.videoLayout = videoLayout;
    this.viewCourse = viewCourse;
    this.webViewlayout = webViewlayout;
  }

  /**
   * Covariant override of ViewBinding.getRoot; returning LinearLayout lets callers use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's own layout_ attributes then have no
   * parent to build layout params from, so the caller supplies them when adding the view.
   */
  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here whatever the flag says, so the inflater returns the LinearLayout root.
    // Passing true would make it return parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.fragment_course_detail, parent, false);
    // Attaching by hand after inflation keeps the layout params built from parent on the root.
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has these ids below rootView, and rootView itself must be a
   * LinearLayout. No view is changed; each one is only looked up.
   */
  @NonNull
  public static FragmentCourseDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      // Lookups go in field-name order. For example, if both bottom_layout and web_viewlayout are
      // absent, the break happens at this first check and only bottom_layout is reported, so
      // supplying one missing id can reveal the next.
      id = R.id.bottom_layout;
      ScrollView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buy_course;
      LinearLayout buyCourse = ViewBindings.findChildViewById(rootView, id);
      if (buyCourse == null) {
        break missingId;
      }

      id = R.id.course_installment;
      LinearLayout courseInstallment = ViewBindings.findChildViewById(rootView, id);
      if (courseInstallment == null) {
        break missingId;
      }

      id = R.id.demo_videos;
      LinearLayout demoVideos = ViewBindings.findChildViewById(rootView, id);
      if (demoVideos == null) {
        break missingId;
      }

      id = R.id.description;
      SeeMoreTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount_range;
      TextView discountRange = ViewBindings.findChildViewById(rootView, id);
      if (discountRange == null) {
        break missingId;
      }

      id = R.id.faculty_layout;
      LinearLayout facultyLayout = ViewBindings.findChildViewById(rootView, id);
      if (facultyLayout == null) {
        break missingId;
      }

      id = R.id.faculty_recycler;
      RecyclerView facultyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (facultyRecycler == null) {
        break missingId;
      }

      // The five feature TextViews each have their own id. A layout with fewer than five fails at
      // the first one it lacks, for example at feature_4 when only three exist.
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

      id = R.id.free;
      LinearLayout free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = R.id.image_outline;
      FrameLayout imageOutline = ViewBindings.findChildViewById(rootView, id);
      if (imageOutline == null) {
        break missingId;
      }

      id = R.id.mrp;
      TextView mrp = ViewBindings.findChildViewById(rootView, id);
      if (mrp == null) {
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

      id = R.id.player_layout;
      RelativeLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The generic lookup result is cast to PlayerView at this assignment, so a view of another
      // class under player_view throws ClassCastException rather than returning null.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_ic;
      ImageView priceIc = ViewBindings.findChildViewById(rootView, id);
      if (priceIc == null) {
        break missingId;
      }

      id = R.id.price_layout;
      // Only a null result breaks out to the missing-id message. If another ViewGroup sits under
      // price_layout, this assignment throws ClassCastException, which bypasses that message.
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.request_demo;
      LinearLayout requestDemo = ViewBindings.findChildViewById(rootView, id);
      if (requestDemo == null) {
        break missingId;
      }

      id = R.id.request_emi;
      LinearLayout requestEmi = ViewBindings.findChildViewById(rootView, id);
      if (requestEmi == null) {
        break missingId;
      }

      id = R.id.rupee;
      TextView rupee = ViewBindings.findChildViewById(rootView, id);
      if (rupee == null) {
        break missingId;
      }

      id = R.id.rupee_mrp;
      TextView rupeeMrp = ViewBindings.findChildViewById(rootView, id);
      if (rupeeMrp == null) {
        break missingId;
      }

      id = R.id.showDemoPdf;
      LinearLayout showDemoPdf = ViewBindings.findChildViewById(rootView, id);
      if (showDemoPdf == null) {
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

      id = R.id.view_course;
      LinearLayout viewCourse = ViewBindings.findChildViewById(rootView, id);
      if (viewCourse == null) {
        break missingId;
      }

      id = R.id.web_viewlayout;
      RelativeLayout webViewlayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewlayout == null) {
        break missingId;
      }

      // Runs only when all 37 checks have passed. The arguments follow the constructor's parameter
      // order, and views of the same type such as feature1 and feature2 are told apart only by
      // their position here.
      return new FragmentCourseDetailBinding((LinearLayout) rootView, bottomLayout, buyCourse,
          courseInstallment, demoVideos, description, discountRange, facultyLayout, facultyRecycler,
          feature1, feature2, feature3, feature4, feature5, free, imageOutline, mrp, name, pdf,
          pdfLayout, playVideo, playerLayout, playerView, price, priceIc, priceLayout, requestDemo,
          requestEmi, rupee, rupeeMrp, showDemoPdf, test, testLayout, thumbnail, video, videoLayout,
          viewCourse, webViewlayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is readable in
    // a crash log where the raw number is not.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, a layout variant that lacks any one of these 37 views makes bind and
    // both inflate overloads fail outright instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
