/*
 * Gives typed access to fifteen views of the fragment_new_test_overview layout, rooted at a
 * RelativeLayout. Either inflate overload builds the tree and passes its root to bind. bind looks
 * up the fifteen views in field order and calls the private constructor only when all are found.
 * Callers read the public final fields and display getRoot().
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Every field is final and non-null once the binding is built, since bind throws rather than
 * construct an instance with a view missing.
 */
public final class FragmentNewTestOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accuracy;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView percentile;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView score;

  /**
   * Typed as RecyclerView, so the view under sections_recycler must be a RecyclerView or a
   * subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView sectionsRecycler;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView totalAccuracy;

  @NonNull
  public final TextView totalRight;

  @NonNull
  public final TextView totalScore;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView totalWrong;

  @NonNull
  public final LinearLayout viewSolutions;

  /**
   * Reachable only from bind, which has already checked each argument for null.
   */
  private FragmentNewTestOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accuracy, @NonNull LinearLayout bottomLayout,
      @NonNull TextView percentile, @NonNull TextView rank, @NonNull TextView right,
      @NonNull TextView score, @NonNull RecyclerView sectionsRecycler,
      @NonNull LinearLayout share, @NonNull TextView time, @NonNull TextView totalAccuracy,
      @NonNull TextView totalRight, @NonNull TextView totalScore, @NonNull TextView totalTime,
      @NonNull TextView totalWrong, @NonNull LinearLayout viewSolutions) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.bottomLayout = bottomLayout;
    this.percentile = percentile;
    this.rank = rank;
    this.right = right;
    this.score = score;
    this.sectionsRecycler = sectionsRecycler;
    this.share = share;
    this.time = time;
    this.totalAccuracy = totalAccuracy;
    this.totalRight = totalRight;
    this.totalScore = totalScore;
    this.totalTime = totalTime;
    this.totalWrong = totalWrong;
    this.viewSolutions = viewSolutions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTestOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTestOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used only to build the root's LayoutParams here; the attach flag is
    // handled separately below.
    View root = inflater.inflate(R.layout.fragment_new_test_overview, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    // Because bind runs after addView, a failed bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewTestOverviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The lookups run in field order. A normal pass returns from inside the block, and only a
    // break reaches the throw after it.
    missingId: {
      id = R.id.accuracy;
      TextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.percentile;
      TextView percentile = ViewBindings.findChildViewById(rootView, id);
      if (percentile == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sections_recycler;
      // Assigned to a RecyclerView local, so a view of another class under this id throws
      // ClassCastException rather than being reported as missing.
      RecyclerView sectionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRecycler == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.total_accuracy;
      TextView totalAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (totalAccuracy == null) {
        break missingId;
      }

      id = R.id.total_right;
      TextView totalRight = ViewBindings.findChildViewById(rootView, id);
      if (totalRight == null) {
        break missingId;
      }

      id = R.id.total_score;
      TextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.total_wrong;
      TextView totalWrong = ViewBindings.findChildViewById(rootView, id);
      if (totalWrong == null) {
        break missingId;
      }

      id = R.id.view_solutions;
      LinearLayout viewSolutions = ViewBindings.findChildViewById(rootView, id);
      if (viewSolutions == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs last, after all fifteen lookups pass.
      return new FragmentNewTestOverviewBinding((RelativeLayout) rootView, accuracy, bottomLayout,
          percentile, rank, right, score, sectionsRecycler, share, time, totalAccuracy, totalRight,
          totalScore, totalTime, totalWrong, viewSolutions);
    }
    // id names the first absent view in lookup order; if, say, rank and total_time are both
    // missing, the message reports rank alone.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown, not returned, so no caller gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
