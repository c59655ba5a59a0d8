/*
 * Holds typed references to the views of the profile layout, whose root is a SwipeRefreshLayout.
 * inflate creates the layout and passes its root to bind. bind looks up 14 children by ID, uses
 * the root itself for the refresh field, and builds the instance through the private constructor.
 * The first absent ID stops bind with a NullPointerException naming it. After a successful bind,
 * rootView and generalRefresh point at the same object.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The same object as generalRefresh, so getRoot and generalRefresh can be used interchangeably.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView emailIcon;

  /**
   * Bound from R.id.email_layout; underscored IDs become camelCase fields (general_mobile_no
   * becomes generalMobileNo), so search the layout by the underscored name.
   */
  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final TextView formEmail;

  @NonNull
  public final TextView formUser;

  /**
   * formUser2 and userIcon2 have their own IDs, separate from formUser and userIcon, and bind
   * requires each of the four independently.
   */
  @NonNull
  public final TextView formUser2;

  @NonNull
  public final EditText generalMobileNo;

  @NonNull
  public final EditText generalName;

  /**
   * bind checks only that this view exists, not whether it is visible, so the layout must always
   * contain it.
   */
  @NonNull
  public final RelativeLayout generalNoInternet;

  @NonNull
  public final SwipeRefreshLayout generalRefresh;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout nameLayout;

  /**
   * Typed Button here, while FragmentQuizBinding types its own R.id.submit as a TextView; the
   * shared ID name takes the type each layout declares.
   */
  @NonNull
  public final Button submit;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final ImageView userIcon2;

  /**
   * Private, so every instance comes from bind with all 15 views and the root present.
   */
  private FragmentProfileBinding(@NonNull SwipeRefreshLayout rootView, @NonNull EditText email,
      @NonNull ImageView emailIcon, @NonNull RelativeLayout emailLayout,
      @NonNull TextView formEmail, @NonNull TextView formUser, @NonNull TextView formUser2,
      @NonNull EditText generalMobileNo, @NonNull EditText generalName,
      @NonNull RelativeLayout generalNoInternet, @NonNull SwipeRefreshLayout generalRefresh,
      @NonNull LinearLayout layout, @NonNull RelativeLayout nameLayout, @NonNull Button submit,
      @NonNull ImageView userIcon, @NonNull ImageView userIcon2) {
    this.rootView = rootView;
    this.email = email;
    this.emailIcon = emailIcon;
    this.emailLayout = emailLayout;
    this.formEmail = formEmail;
    this.formUser = formUser;
    this.formUser2 = formUser2;
    this.generalMobileNo = generalMobileNo;
    this.generalName = generalName;
    this.generalNoInternet = generalNoInternet;
    this.generalRefresh = generalRefresh;
    this.layout = layout;
    this.nameLayout = nameLayout;
    this.submit = submit;
    this.userIcon = userIcon;
    this.userIcon2 = userIcon2;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams until the
    // caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies LayoutParams, so bind receives the
    // SwipeRefreshLayout root and not parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break sends control to the error path with id set to the ID that just failed; lookups run
    // top to bottom, so only the first absent view is reported.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailIcon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.email_layout;
      RelativeLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.formEmail;
      TextView formEmail = ViewBindings.findChildViewById(rootView, id);
      if (formEmail == null) {
        break missingId;
      }

      id = R.id.formUser;
      TextView formUser = ViewBindings.findChildViewById(rootView, id);
      if (formUser == null) {
        break missingId;
      }

      id = R.id.formUser2;
      TextView formUser2 = ViewBindings.findChildViewById(rootView, id);
      if (formUser2 == null) {
        break missingId;
      }

      id = R.id.general_mobile_no;
      EditText generalMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (generalMobileNo == null) {
        break missingId;
      }

      id = R.id.general_name;
      EditText generalName = ViewBindings.findChildViewById(rootView, id);
      if (generalName == null) {
        break missingId;
      }

      id = R.id.general_no_internet;
      RelativeLayout generalNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (generalNoInternet == null) {
        break missingId;
      }

      // Not looked up: the root itself is the refresh view, so id is left unchanged, and a root of
      // another class fails here with ClassCastException after the nine lookups above it have
      // succeeded.
      SwipeRefreshLayout generalRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userIcon2;
      ImageView userIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (userIcon2 == null) {
        break missingId;
      }

      // Casts the same root a second time for rootView, so both fields hold one object.
      return new FragmentProfileBinding((SwipeRefreshLayout) rootView, email, emailIcon,
          emailLayout, formEmail, formUser, formUser2, generalMobileNo, generalName,
          generalNoInternet, generalRefresh, layout, nameLayout, submit, userIcon, userIcon2);
    }
    // For example, an absent name_layout gives a message ending in ":id/name_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
