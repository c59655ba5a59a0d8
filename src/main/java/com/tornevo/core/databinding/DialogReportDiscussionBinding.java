/*
 * Gives typed access to dialog_report_discussion: two report option texts and a submit button
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind checks
 * report_post, report_user and submit in that order and throws on the first one it cannot find.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Binds dialog_report_discussion: the two report options and the submit button.
 */
public final class DialogReportDiscussionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportPost;

  @NonNull
  public final TextView reportUser;

  @NonNull
  public final Button submit;

  private DialogReportDiscussionBinding(@NonNull LinearLayout rootView, @NonNull TextView reportPost,
      @NonNull TextView reportUser, @NonNull Button submit) {
    this.rootView = rootView;
    this.reportPost = reportPost;
    this.reportUser = reportUser;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root even when attachToParent
    // asks for the addView below.
    View root = inflater.inflate(R.layout.dialog_report_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportDiscussionBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so once a lookup fails and the block is left, id names that
    // view.
    int id;
    missingId: {
      id = R.id.report_post;
      TextView reportPost = ViewBindings.findChildViewById(rootView, id);
      if (reportPost == null) {
        break missingId;
      }

      id = R.id.report_user;
      TextView reportUser = ViewBindings.findChildViewById(rootView, id);
      if (reportUser == null) {
        break missingId;
      }

      // Reached only when both report options were found, so a missing submit is the only failure
      // left to report here.
      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogReportDiscussionBinding((LinearLayout) rootView, reportPost, reportUser, submit);
    }
    // For example, if report_user is missing, the message ends with "id/report_user"; submit is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
