/*
 * Connects the views of the activity_test layout to typed, final fields so callers can reach them
 * without their own id lookups. The two inflate methods build the view tree from
 * R.layout.activity_test, attach it to a parent if asked, and hand the root to bind. bind looks up
 * each required id under the root in a fixed order and stops at the first one that is absent. In
 * that case it throws a NullPointerException naming that id's resource; only when every lookup
 * succeeds does it call the private constructor, which stores the views in the fields. getRoot
 * then returns the bound root as a RelativeLayout.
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
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

/**
 * Instances come only from bind, because the constructor is private. Each instance holds
 * references to the views of one tree and inflates nothing itself.
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to
   * RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once in the constructor. bind reaches the constructor
   * only after every lookup returned non-null, so none of these fields is null on a constructed
   * binding.
   */
  @NonNull
  public final Button centerSubmitSection;

  @NonNull
  public final Button centerSubmitTest;

  @NonNull
  public final TextView clearResponse;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Declared as plain View, like testNavView1, view1 and view3, so bind accepts any view class
   * under this id. Fields with a narrower type make bind throw ClassCastException when the view
   * found under their id is of another class.
   */
  @NonNull
  public final View lowerDivider;

  @NonNull
  public final TextView markAndNext;

  @NonNull
  public final TextView markedForReview;

  @NonNull
  public final ImageView markedForReviewIcon;

  @NonNull
  public final FrameLayout navigationLayout;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final Button saveAndNext;

  @NonNull
  public final LinearLayout showQuestion;

  @NonNull
  public final RelativeLayout testActivityLayout;

  @NonNull
  public final RelativeLayout testActivityNav;

  @NonNull
  public final FrameLayout testFragmentContainer;

  @NonNull
  public final ImageView testImage1;

  @NonNull
  public final ImageView testImage2;

  @NonNull
  public final ImageView testImage3;

  @NonNull
  public final TextView testNavGridView;

  @NonNull
  public final ImageView testNavImage;

  @NonNull
  public final TextView testNavListView;

  @NonNull
  public final RecyclerView testNavRecyclerView;

  @NonNull
  public final LinearLayout testNavTabs;

  @NonNull
  public final View testNavView1;

  @NonNull
  public final TextView testNegativeMarks;

  @NonNull
  public final RelativeLayout testNoConnectionLayout;

  @NonNull
  public final Button testNoInternetRetry;

  @NonNull
  public final RecyclerView testOptionList;

  @NonNull
  public final ImageView testPauseImage;

  @NonNull
  public final TextView testPositiveMarks;

  /**
   * Typed with the CircularProgressBar library class, so the view under test_progress must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final CircularProgressBar testProgress;

  @NonNull
  public final RelativeLayout testProgressLayout;

  /**
   * Typed as AdvancedWebView, so a plain WebView under test_question fails bind's typed
   * assignment.
   */
  @NonNull
  public final AdvancedWebView testQuestion;

  /**
   * Typed as MathView from its library; the same typed-assignment rule applies in bind.
   */
  @NonNull
  public final MathView testQuestionMaths;

  @NonNull
  public final TextView testQuestionNo;

  @NonNull
  public final TextView testQuestionTimer;

  @NonNull
  public final ImageView testReport;

  @NonNull
  public final LinearLayout testShade;

  @NonNull
  public final Button testSubmitBtn;

  @NonNull
  public final Button testSubmitSection;

  /**
   * A Material Components TabLayout, distinct from the testNavTabs LinearLayout above, which is
   * only a plain container.
   */
  @NonNull
  public final TabLayout testTabs;

  @NonNull
  public final TextView testTimer;

  @NonNull
  public final TextView testTitle;

  @NonNull
  public final ImageView translate;

  @NonNull
  public final View view1;

  @NonNull
  public final RelativeLayout view2;

  @NonNull
  public final View view3;

  /**
   * Parameters are positional and many share a type. Swapping two of the same type in the call
   * from bind, for example testImage1 and testImage2, would still compile but bind each field to
   * the other view, so this order must match that call exactly.
   */
  private ActivityTestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button centerSubmitSection, @NonNull Button centerSubmitTest,
      @NonNull TextView clearResponse, @NonNull EditText etAnswer, @NonNull RelativeLayout layout,
      @NonNull View lowerDivider, @NonNull TextView markAndNext, @NonNull TextView markedForReview,
      @NonNull ImageView markedForReviewIcon, @NonNull FrameLayout navigationLayout,
      @NonNull ImageView next, @NonNull ImageView previous, @NonNull Button saveAndNext,
      @NonNull LinearLayout showQuestion, @NonNull RelativeLayout testActivityLayout,
      @NonNull RelativeLayout testActivityNav, @NonNull FrameLayout testFragmentContainer,
      @NonNull ImageView testImage1, @NonNull ImageView testImage2, @NonNull ImageView testImage3,
      @NonNull TextView testNavGridView, @NonNull ImageView testNavImage,
      @NonNull TextView testNavListView, @NonNull RecyclerView testNavRecyclerView,
      @NonNull LinearLayout testNavTabs, @NonNull View testNavView1,
      @NonNull TextView testNegativeMarks, @NonNull RelativeLayout testNoConnectionLayout,
      @NonNull Button testNoInternetRetry, @NonNull RecyclerView testOptionList,
      @NonNull ImageView testPauseImage, @NonNull TextView testPositiveMarks,
      @NonNull CircularProgressBar testProgress, @NonNull RelativeLayout testProgressLayout,
      @NonNull AdvancedWebView testQuestion, @NonNull MathView testQuestionMaths,
      @NonNull TextView testQuestionNo, @NonNull TextView testQuestionTimer,
      @NonNull ImageView testReport, @NonNull LinearLayout testShade,
      @NonNull Button testSubmitBtn, @NonNull Button testSubmitSection, @NonNull TabLayout testTabs,
      @NonNull TextView testTimer, @NonNull TextView testTitle, @NonNull ImageView translate,
      @NonNull View view1, @NonNull RelativeLayout view2, @NonNull View view3) {
    // The constructor only stores references and reads or changes no view property.
    this.rootView = rootView;
    this.centerSubmitSection = centerSubmitSection;
    this.centerSubmitTest = centerSubmitTest;
    this.clearResponse = clearResponse;
    this.etAnswer = etAnswer;
    this.layout = layout;
    this.lowerDivider = lowerDivider;
    this.markAndNext = markAndNext;
    this.markedForReview = markedForReview;
    this.markedForReviewIcon = markedForReviewIcon;
    this.navigationLayout = navigationLayout;
    this.next = next;
    this.previous = previous;
    this.saveAndNext = saveAndNext;
    this.showQuestion = showQuestion;
    this.testActivityLayout = testActivityLayout;
    this.testActivityNav = testActivityNav;
    this.testFragmentContainer = testFragmentContainer;
    this.testImage1 = testImage1;
    this.testImage2 = testImage2;
    this.testImage3 = testImage3;
    this.testNavGridView = testNavGridView;
    this.testNavImage = testNavImage;
    this.testNavListView = testNavListView;
    this.testNavRecyclerView = testNavRecyclerView;
    this.testNavTabs = testNavTabs;
    this.testNavView1 = testNavView1;
    this.testNegativeMarks = testNegativeMarks;
    this.testNoConnectionLayout = testNoConnectionLayout;
    this.testNoInternetRetry = testNoInternetRetry;
    this.testOptionList = testOptionList;
    this.testPauseImage = testPauseImage;
    this.testPositiveMarks = testPositiveMarks;
    this.testProgress = testProgress;
    this.testProgressLayout = testProgressLayout;
    this.testQuestion = testQuestion;
    this.testQuestionMaths = testQuestionMaths;
    this.testQuestionNo = testQuestionNo;
    this.testQuestionTimer = testQuestionTimer;
    this.testReport = testReport;
    this.testShade = testShade;
    this.testSubmitBtn = testSubmitBtn;
    this.testSubmitSection = testSubmitSection;
    this.testTabs = testTabs;
    this.testTimer = testTimer;
    this.testTitle = testTitle;
    this.translate = translate;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams until the
    // caller adds the root to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching; attaching is done below with addView instead.
    // A non-null parent still supplies the LayoutParams for the root here.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is then
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any root, not only one from inflate, but the root must be a RelativeLayout and must
   * contain every required id among its descendants, or this throws.
   */
  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump with break straight to the throw after the
    // block. The return inside the block is reached only when every lookup succeeds.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent id, so when several ids are
      // missing only the earliest is reported. For example, if center_submit_section is found but
      // center_submit_test is not, id still holds R.id.center_submit_test at the break, and the
      // message names that resource.
      id = R.id.center_submit_section;
      // findChildViewById searches the root's descendants, not the root itself. Its result goes
      // into a typed local, and that assignment throws ClassCastException if the view found is of
      // a different class.
      Button centerSubmitSection = ViewBindings.findChildViewById(rootView, id);
      if (centerSubmitSection == null) {
        break missingId;
      }

      id = R.id.center_submit_test;
      Button centerSubmitTest = ViewBindings.findChildViewById(rootView, id);
      if (centerSubmitTest == null) {
        break missingId;
      }

      id = R.id.clearResponse;
      TextView clearResponse = ViewBindings.findChildViewById(rootView, id);
      if (clearResponse == null) {
        break missingId;
      }

      id = R.id.et_answer;
      // Typed as EditText, so a plain TextView under et_answer would fail here even though the
      // neighbouring text fields accept TextView.
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.lower_divider;
      View lowerDivider = ViewBindings.findChildViewById(rootView, id);
      if (lowerDivider == null) {
        break missingId;
      }

      id = R.id.markAndNext;
      TextView markAndNext = ViewBindings.findChildViewById(rootView, id);
      if (markAndNext == null) {
        break missingId;
      }

      id = R.id.marked_for_review;
      TextView markedForReview = ViewBindings.findChildViewById(rootView, id);
      if (markedForReview == null) {
        break missingId;
      }

      id = R.id.marked_for_review_icon;
      ImageView markedForReviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (markedForReviewIcon == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      FrameLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.saveAndNext;
      Button saveAndNext = ViewBindings.findChildViewById(rootView, id);
      if (saveAndNext == null) {
        break missingId;
      }

      id = R.id.show_question;
      LinearLayout showQuestion = ViewBindings.findChildViewById(rootView, id);
      if (showQuestion == null) {
        break missingId;
      }

      id = R.id.test_activity_layout;
      RelativeLayout testActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (testActivityLayout == null) {
        break missingId;
      }

      id = R.id.test_activity_nav;
      RelativeLayout testActivityNav = ViewBindings.findChildViewById(rootView, id);
      if (testActivityNav == null) {
        break missingId;
      }

      id = R.id.test_fragment_container;
      FrameLayout testFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (testFragmentContainer == null) {
        break missingId;
      }

      id = R.id.test_image1;
      ImageView testImage1 = ViewBindings.findChildViewById(rootView, id);
      if (testImage1 == null) {
        break missingId;
      }

      id = R.id.test_image2;
      ImageView testImage2 = ViewBindings.findChildViewById(rootView, id);
      if (testImage2 == null) {
        break missingId;
      }

      id = R.id.test_image3;
      ImageView testImage3 = ViewBindings.findChildViewById(rootView, id);
      if (testImage3 == null) {
        break missingId;
      }

      id = R.id.test_nav_grid_view;
      TextView testNavGridView = ViewBindings.findChildViewById(rootView, id);
      if (testNavGridView == null) {
        break missingId;
      }

      id = R.id.test_nav_image;
      ImageView testNavImage = ViewBindings.findChildViewById(rootView, id);
      if (testNavImage == null) {
        break missingId;
      }

      id = R.id.test_nav_list_view;
      TextView testNavListView = ViewBindings.findChildViewById(rootView, id);
      if (testNavListView == null) {
        break missingId;
      }

      id = R.id.test_nav_recyclerView;
      RecyclerView testNavRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (testNavRecyclerView == null) {
        break missingId;
      }

      id = R.id.test_nav_tabs;
      LinearLayout testNavTabs = ViewBindings.findChildViewById(rootView, id);
      if (testNavTabs == null) {
        break missingId;
      }

      id = R.id.test_nav_view1;
      // Plain View like lowerDivider, so only presence is checked for this id.
      View testNavView1 = ViewBindings.findChildViewById(rootView, id);
      if (testNavView1 == null) {
        break missingId;
      }

      id = R.id.test_negative_marks;
      TextView testNegativeMarks = ViewBindings.findChildViewById(rootView, id);
      if (testNegativeMarks == null) {
        break missingId;
      }

      id = R.id.test_no_connection_layout;
      RelativeLayout testNoConnectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (testNoConnectionLayout == null) {
        break missingId;
      }

      id = R.id.testNoInternetRetry;
      Button testNoInternetRetry = ViewBindings.findChildViewById(rootView, id);
      if (testNoInternetRetry == null) {
        break missingId;
      }

      id = R.id.test_option_list;
      RecyclerView testOptionList = ViewBindings.findChildViewById(rootView, id);
      if (testOptionList == null) {
        break missingId;
      }

      id = R.id.test_pause_image;
      ImageView testPauseImage = ViewBindings.findChildViewById(rootView, id);
      if (testPauseImage == null) {
        break missingId;
      }

      id = R.id.test_positive_marks;
      TextView testPositiveMarks = ViewBindings.findChildViewById(rootView, id);
      if (testPositiveMarks == null) {
        break missingId;
      }

      id = R.id.test_progress;
      // The lookup must find the CircularProgressBar library class; a platform ProgressBar under
      // this id fails the typed assignment.
      CircularProgressBar testProgress = ViewBindings.findChildViewById(rootView, id);
      if (testProgress == null) {
        break missingId;
      }

      id = R.id.test_progress_layout;
      RelativeLayout testProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (testProgressLayout == null) {
        break missingId;
      }

      id = R.id.test_question;
      AdvancedWebView testQuestion = ViewBindings.findChildViewById(rootView, id);
      if (testQuestion == null) {
        break missingId;
      }

      id = R.id.test_question_maths;
      MathView testQuestionMaths = ViewBindings.findChildViewById(rootView, id);
      if (testQuestionMaths == null) {
        break missingId;
      }

      id = R.id.test_question_no;
      TextView testQuestionNo = ViewBindings.findChildViewById(rootView, id);
      if (testQuestionNo == null) {
        break missingId;
      }

      id = R.id.test_question_timer;
      TextView testQuestionTimer = ViewBindings.findChildViewById(rootView, id);
      if (testQuestionTimer == null) {
        break missingId;
      }

      id = R.id.test_report;
      ImageView testReport = ViewBindings.findChildViewById(rootView, id);
      if (testReport == null) {
        break missingId;
      }

      id = R.id.test_shade;
      LinearLayout testShade = ViewBindings.findChildViewById(rootView, id);
      if (testShade == null) {
        break missingId;
      }

      id = R.id.test_submit_btn;
      Button testSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (testSubmitBtn == null) {
        break missingId;
      }

      id = R.id.test_submit_section;
      Button testSubmitSection = ViewBindings.findChildViewById(rootView, id);
      if (testSubmitSection == null) {
        break missingId;
      }

      id = R.id.test_tabs;
      TabLayout testTabs = ViewBindings.findChildViewById(rootView, id);
      if (testTabs == null) {
        break missingId;
      }

      id = R.id.test_timer;
      TextView testTimer = ViewBindings.findChildViewById(rootView, id);
      if (testTimer == null) {
        break missingId;
      }

      id = R.id.test_title;
      TextView testTitle = ViewBindings.findChildViewById(rootView, id);
      if (testTitle == null) {
        break missingId;
      }

      id = R.id.translate;
      ImageView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // view1 and view3 are plain Views, while view2 between them must be a RelativeLayout.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      RelativeLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's root is not a
      // RelativeLayout. It runs only after all lookups, so a missing child is reported before a
      // wrong root type.
      return new ActivityTestBinding((RelativeLayout) rootView, centerSubmitSection,
          centerSubmitTest, clearResponse, etAnswer, layout, lowerDivider, markAndNext,
          markedForReview, markedForReviewIcon, navigationLayout, next, previous, saveAndNext,
          showQuestion, testActivityLayout, testActivityNav, testFragmentContainer, testImage1,
          testImage2, testImage3, testNavGridView, testNavImage, testNavListView, testNavRecyclerView,
          testNavTabs, testNavView1, testNegativeMarks, testNoConnectionLayout, testNoInternetRetry,
          testOptionList, testPauseImage, testPositiveMarks, testProgress, testProgressLayout,
          testQuestion, testQuestionMaths, testQuestionNo, testQuestionTimer, testReport, testShade,
          testSubmitBtn, testSubmitSection, testTabs, testTimer, testTitle, translate, view1, view2,
          view3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding escapes, because the constructor is never called on this path. The
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
