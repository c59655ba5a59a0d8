/*
 * Gives typed, final references to the views of the fragment_security layout so a fragment can
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up twelve required descendants by ID in a fixed order and constructs
 * the binding only when every one is found; the first absent view stops the search with an
 * exception naming its ID. The root LinearLayout stays private and is reached through getRoot.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentSecurityBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the view it receives to LinearLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout currentPasswordLayout;

  @NonNull
  public final TextView formPassword;

  @NonNull
  public final TextView formPassword2;

  @NonNull
  public final TextView formPassword3;

  @NonNull
  public final ImageView passIcon;

  @NonNull
  public final ImageView passIcon2;

  @NonNull
  public final ImageView passIcon3;

  @NonNull
  public final TextView pf;

  @NonNull
  public final Button securityChangeBtn;

  @NonNull
  public final TextInputEditText securityConfirmPassword;

  @NonNull
  public final TextInputEditText securityCurrentPassword;

  @NonNull
  public final TextInputEditText securityNewPassword;

  /**
   * Private so that instances come only from bind, which calls this only after every lookup
   * succeeded; that is what lets each field carry NonNull.
   */
  private FragmentSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout currentPasswordLayout, @NonNull TextView formPassword,
      @NonNull TextView formPassword2, @NonNull TextView formPassword3, @NonNull ImageView passIcon,
      @NonNull ImageView passIcon2, @NonNull ImageView passIcon3, @NonNull TextView pf,
      @NonNull Button securityChangeBtn, @NonNull TextInputEditText securityConfirmPassword,
      @NonNull TextInputEditText securityCurrentPassword,
      @NonNull TextInputEditText securityNewPassword) {
    this.rootView = rootView;
    this.currentPasswordLayout = currentPasswordLayout;
    this.formPassword = formPassword;
    this.formPassword2 = formPassword2;
    this.formPassword3 = formPassword3;
    this.passIcon = passIcon;
    this.passIcon2 = passIcon2;
    this.passIcon3 = passIcon3;
    this.pf = pf;
    this.securityChangeBtn = securityChangeBtn;
    this.securityConfirmPassword = securityConfirmPassword;
    this.securityCurrentPassword = securityCurrentPassword;
    this.securityNewPassword = securityNewPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params here, and
    // attaching is done separately below. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    // Each step writes its ID first, then breaks out of this block on null; only a run in which
    // every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.current_password_layout;
      // findChildViewById searches the views below rootView, so an ID set on rootView itself would
      // not match.
      RelativeLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.formPassword;
      TextView formPassword = ViewBindings.findChildViewById(rootView, id);
      if (formPassword == null) {
        break missingId;
      }

      id = R.id.formPassword2;
      TextView formPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (formPassword2 == null) {
        break missingId;
      }

      id = R.id.formPassword3;
      TextView formPassword3 = ViewBindings.findChildViewById(rootView, id);
      if (formPassword3 == null) {
        break missingId;
      }

      id = R.id.passIcon;
      ImageView passIcon = ViewBindings.findChildViewById(rootView, id);
      if (passIcon == null) {
        break missingId;
      }

      id = R.id.passIcon2;
      ImageView passIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (passIcon2 == null) {
        break missingId;
      }

      id = R.id.passIcon3;
      ImageView passIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (passIcon3 == null) {
        break missingId;
      }

      id = R.id.pf;
      TextView pf = ViewBindings.findChildViewById(rootView, id);
      if (pf == null) {
        break missingId;
      }

      id = R.id.security_change_btn;
      Button securityChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (securityChangeBtn == null) {
        break missingId;
      }

      id = R.id.security_confirm_password;
      TextInputEditText securityConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (securityConfirmPassword == null) {
        break missingId;
      }

      id = R.id.security_current_password;
      TextInputEditText securityCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (securityCurrentPassword == null) {
        break missingId;
      }

      id = R.id.security_new_password;
      TextInputEditText securityNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (securityNewPassword == null) {
        break missingId;
      }

      return new FragmentSecurityBinding((LinearLayout) rootView, currentPasswordLayout,
          formPassword, formPassword2, formPassword3, passIcon, passIcon2, passIcon3, pf,
          securityChangeBtn, securityConfirmPassword, securityCurrentPassword, securityNewPassword);
    }
    // For example, if security_change_btn is absent, id still holds R.id.security_change_btn and
    // the message carries its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time rather than on
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
