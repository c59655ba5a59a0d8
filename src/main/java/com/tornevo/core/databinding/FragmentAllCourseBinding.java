/*
 * Gives typed, non-null access to the fragment_all_course screen: a RecyclerView of courses, its
 * SwipeRefreshLayout, a title and two message text views. The inflate overloads inflate the layout
 * and pass its root to bind. bind finds each view by id in order and builds the binding over a
 * LinearLayout root. On the first absent view it throws a NullPointerException naming that id.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Typed references for fragment_all_course: a course list under pull-to-refresh, its title, and the no-course and no-network messages.
 */
public final class FragmentAllCourseBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final SwipeRefreshLayout courseSwipeRefresh;

  @NonNull
  public final TextView noCourseLayout;

  @NonNull
  public final TextView noNetworkLayout;

  @NonNull
  public final TextView title;

  /**
   * Private; bind invokes it only once all five views were found.
   */
  private FragmentAllCourseBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView courseList, @NonNull SwipeRefreshLayout courseSwipeRefresh, @NonNull TextView noCourseLayout, @NonNull TextView noNetworkLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.courseList = courseList;
    this.courseSwipeRefresh = courseSwipeRefresh;
    this.noCourseLayout = noCourseLayout;
    this.noNetworkLayout = noNetworkLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the screen root for bind. addView
    // attaches it when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing id; id then holds that id for the error message below.
    int id;
    missingId: {
      // The list is looked up before its refresh container; if both are missing, course_list is
      // reported.
      id = R.id.course_list;
      RecyclerView courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.course_swipe_refresh;
      SwipeRefreshLayout courseSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (courseSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.no_course_layout;
      TextView noCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCourseLayout == null) {
        break missingId;
      }

      id = R.id.no_network_layout;
      TextView noNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of any other type than LinearLayout makes this cast throw ClassCastException.
      return new FragmentAllCourseBinding((LinearLayout) rootView, courseList, courseSwipeRefresh, noCourseLayout, noNetworkLayout, title);
    }
    // Example: if no_network_layout is missing, the three earlier views were found, id equals
    // R.id.no_network_layout, and the message ends with package:id/no_network_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
