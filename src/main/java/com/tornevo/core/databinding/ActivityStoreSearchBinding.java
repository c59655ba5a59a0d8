/*
 * Binds the store search screen's layout to typed fields. inflate builds the view tree from the
 * layout resource and passes it to bind, which finds each required child by id and hands all of
 * them to the private constructor in one step. Callers get either a binding whose seven child
 * fields are all non-null, or a NullPointerException naming the first child that could not be
 * found. The root view is kept privately and is returned through getRoot.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class ActivityStoreSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final FrameLayout search;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final RecyclerView storeList;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is set once and
   * is never null.
   */
  private ActivityStoreSearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout back,
      @NonNull ImageView noDataImage, @NonNull LinearLayout noDataLayout,
      @NonNull TextView noDataText, @NonNull FrameLayout search, @NonNull EditText searchText,
      @NonNull RecyclerView storeList) {
    this.rootView = rootView;
    this.back = back;
    this.noDataImage = noDataImage;
    this.noDataLayout = noDataLayout;
    this.noDataText = noDataText;
    this.search = search;
    this.searchText = searchText;
    this.storeList = storeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can give the root layout parameters that suit it,
    // but attaching is done separately through addView.
    View root = inflater.inflate(R.layout.activity_store_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break carries out the id that failed. For
    // example, if back is found but no_data_image is not, id holds R.id.no_data_image and the
    // message names that resource. Lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.store_list;
      RecyclerView storeList = ViewBindings.findChildViewById(rootView, id);
      if (storeList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityStoreSearchBinding((LinearLayout) rootView, back, noDataImage, noDataLayout,
          noDataText, search, searchText, storeList);
    }
    // This is reached only through a break, when id names a missing view, and its resource name
    // makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
