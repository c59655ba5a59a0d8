/*
 * Binds the activity_search layout, whose root is a RelativeLayout, to fifteen typed child views.
 * Both inflate overloads build the tree from R.layout.activity_search and pass its root to bind.
 * bind looks up each child by ID in a fixed order and stops at the first one that is absent,
 * reporting its resource name in a NullPointerException. Only bind reaches the private
 * constructor, so every public field of an instance refers to a view from the tree that bind was
 * given.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final RecyclerView freeRecordList;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RecyclerView paidRecordList;

  @NonNull
  public final FrameLayout search;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final LinearLayout storeLayout;

  @NonNull
  public final RecyclerView storeList;

  @NonNull
  public final LinearLayout testSeriesLayout;

  @NonNull
  public final RecyclerView testSeriesList;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references and checks nothing itself.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout back,
      @NonNull LinearLayout courseLayout, @NonNull RecyclerView courseList,
      @NonNull RecyclerView freeRecordList, @NonNull LinearLayout mainLayout,
      @NonNull ImageView noDataImage, @NonNull LinearLayout noDataLayout,
      @NonNull TextView noDataText, @NonNull RecyclerView paidRecordList,
      @NonNull FrameLayout search, @NonNull EditText searchText, @NonNull LinearLayout storeLayout,
      @NonNull RecyclerView storeList, @NonNull LinearLayout testSeriesLayout,
      @NonNull RecyclerView testSeriesList) {
    this.rootView = rootView;
    this.back = back;
    this.courseLayout = courseLayout;
    this.courseList = courseList;
    this.freeRecordList = freeRecordList;
    this.mainLayout = mainLayout;
    this.noDataImage = noDataImage;
    this.noDataLayout = noDataLayout;
    this.noDataText = noDataText;
    this.paidRecordList = paidRecordList;
    this.search = search;
    this.searchText = searchText;
    this.storeLayout = storeLayout;
    this.storeList = storeList;
    this.testSeriesLayout = testSeriesLayout;
    this.testSeriesList = testSeriesList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() to the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false is passed even when attachToParent is true. Passing parent still lets the
    // inflater create layout params for the root from its layout attributes, and attaching here
    // would make inflate return the parent instead of the root, so the root is added by hand
    // below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the ID that failed.
    // Because lookups run in the order below, if both course_list and store_list are absent, only
    // course_list is reported.
    missingId: {
      id = R.id.back;
      // The result is cast to the local's declared type. A view that exists under this ID but is
      // not a FrameLayout therefore throws ClassCastException here rather than the missing-view
      // error.
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.course_layout;
      LinearLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.course_list;
      RecyclerView courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.free_record_list;
      RecyclerView freeRecordList = ViewBindings.findChildViewById(rootView, id);
      if (freeRecordList == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.no_data_image;
      ImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.paid_record_list;
      RecyclerView paidRecordList = ViewBindings.findChildViewById(rootView, id);
      if (paidRecordList == null) {
        break missingId;
      }

      id = R.id.search;
      FrameLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.store_layout;
      LinearLayout storeLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeLayout == null) {
        break missingId;
      }

      id = R.id.store_list;
      RecyclerView storeList = ViewBindings.findChildViewById(rootView, id);
      if (storeList == null) {
        break missingId;
      }

      id = R.id.test_series_layout;
      LinearLayout testSeriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (testSeriesLayout == null) {
        break missingId;
      }

      id = R.id.test_series_list;
      RecyclerView testSeriesList = ViewBindings.findChildViewById(rootView, id);
      if (testSeriesList == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other root type
      // throws ClassCastException even after all children were found.
      return new ActivitySearchBinding((RelativeLayout) rootView, back, courseLayout, courseList,
          freeRecordList, mainLayout, noDataImage, noDataLayout, noDataText, paidRecordList, search,
          searchText, storeLayout, storeList, testSeriesLayout, testSeriesList);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, for
    // example one ending in id/course_list, and throws Resources.NotFoundException for an ID these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
