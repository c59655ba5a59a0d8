/*
 * Wraps an inflated profile_with_image_fragment_layout view tree and gives typed, non-null access
 * to its RelativeLayout root and 41 child views. Callers either inflate the layout through one of
 * the two inflate methods or pass an already-inflated tree to bind. Both paths end in bind, which
 * looks up every child id in a fixed order and stops at the first one that is missing. The
 * resulting object holds only final references that are set once. It keeps no other state, so a
 * new instance is needed whenever the layout is inflated again.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileWithImageFragmentLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout; bind
   * casts whatever root it is given to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView developerAccess;

  @NonNull
  public final TextView dob;

  @NonNull
  public final ImageView dobIcon;

  @NonNull
  public final RelativeLayout dobLayout;

  @NonNull
  public final TextView formDob;

  @NonNull
  public final TextView formGender;

  @NonNull
  public final TextView formHeight;

  @NonNull
  public final TextView formUser;

  @NonNull
  public final TextView formUser2;

  @NonNull
  public final TextView formUser3;

  @NonNull
  public final TextView formUser4;

  @NonNull
  public final TextView formUser5;

  @NonNull
  public final TextView formWeight;

  @NonNull
  public final TextView gender;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final RelativeLayout genderLayout;

  @NonNull
  public final TextView generalEmailId;

  @NonNull
  public final TextView generalMobileNo;

  @NonNull
  public final TextView generalName;

  @NonNull
  public final RelativeLayout generalNoInternet;

  /**
   * The lookup in bind assigns the found view to a TextInputEditText local, so a view with this id
   * of a plainer class fails there with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final TextInputEditText generalPassword;

  @NonNull
  public final Button generalSave;

  @NonNull
  public final TextView generalUserName;

  @NonNull
  public final TextView height;

  @NonNull
  public final ImageView heightIcon;

  @NonNull
  public final RelativeLayout heightLayout;

  @NonNull
  public final RelativeLayout passwordLayout;

  /**
   * The same typed-assignment rule applies here: the layout must declare this id as a
   * CircleImageView or a subclass of it.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * Held like any other child; this class attaches no refresh listener and sets up nothing else on
   * it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView updatePassword;

  @NonNull
  public final TextView updateProfile;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final ImageView userIcon2;

  @NonNull
  public final ImageView userIcon3;

  @NonNull
  public final ImageView userIcon4;

  @NonNull
  public final ImageView userIcon5;

  @NonNull
  public final RelativeLayout usernameLayout;

  @NonNull
  public final TextView weight;

  @NonNull
  public final ImageView weightIcon;

  @NonNull
  public final RelativeLayout weightLayout;

  /**
   * Many parameters share the same type, such as TextView and ImageView, so swapping two arguments
   * in the call from bind would still compile but wire the wrong views to the fields; keep the
   * call's order matched to this list.
   */
  private ProfileWithImageFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView developerAccess,
      @NonNull TextView dob, @NonNull ImageView dobIcon, @NonNull RelativeLayout dobLayout,
      @NonNull TextView formDob, @NonNull TextView formGender, @NonNull TextView formHeight,
      @NonNull TextView formUser, @NonNull TextView formUser2, @NonNull TextView formUser3,
      @NonNull TextView formUser4, @NonNull TextView formUser5, @NonNull TextView formWeight,
      @NonNull TextView gender, @NonNull ImageView genderIcon, @NonNull RelativeLayout genderLayout,
      @NonNull TextView generalEmailId, @NonNull TextView generalMobileNo,
      @NonNull TextView generalName, @NonNull RelativeLayout generalNoInternet,
      @NonNull TextInputEditText generalPassword, @NonNull Button generalSave,
      @NonNull TextView generalUserName, @NonNull TextView height, @NonNull ImageView heightIcon,
      @NonNull RelativeLayout heightLayout, @NonNull RelativeLayout passwordLayout,
      @NonNull CircleImageView profileImage, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView updatePassword, @NonNull TextView updateProfile,
      @NonNull ImageView userIcon, @NonNull ImageView userIcon2, @NonNull ImageView userIcon3,
      @NonNull ImageView userIcon4, @NonNull ImageView userIcon5,
      @NonNull RelativeLayout usernameLayout, @NonNull TextView weight,
      @NonNull ImageView weightIcon, @NonNull RelativeLayout weightLayout) {
    // The constructor only assigns and does no checks; the non-null guarantee comes entirely from
    // bind having rejected every missing view before it gets here.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.developerAccess = developerAccess;
    this.dob = dob;
    this.dobIcon = dobIcon;
    this.dobLayout = dobLayout;
    this.formDob = formDob;
    this.formGender = formGender;
    this.formHeight = formHeight;
    this.formUser = formUser;
    this.formUser2 = formUser2;
    this.formUser3 = formUser3;
    this.formUser4 = formUser4;
    this.formUser5 = formUser5;
    this.formWeight = formWeight;
    this.gender = gender;
    this.genderIcon = genderIcon;
    this.genderLayout = genderLayout;
    this.generalEmailId = generalEmailId;
    this.generalMobileNo = generalMobileNo;
    this.generalName = generalName;
    this.generalNoInternet = generalNoInternet;
    this.generalPassword = generalPassword;
    this.generalSave = generalSave;
    this.generalUserName = generalUserName;
    this.height = height;
    this.heightIcon = heightIcon;
    this.heightLayout = heightLayout;
    this.passwordLayout = passwordLayout;
    this.profileImage = profileImage;
    this.swipeRefresh = swipeRefresh;
    this.updatePassword = updatePassword;
    this.updateProfile = updateProfile;
    this.userIcon = userIcon;
    this.userIcon2 = userIcon2;
    this.userIcon3 = userIcon3;
    this.userIcon4 = userIcon4;
    this.userIcon5 = userIcon5;
    this.usernameLayout = usernameLayout;
    this.weight = weight;
    this.weightIcon = weightIcon;
    this.weightLayout = weightLayout;
  }

  /**
   * Returns the same view object that was handed to bind, typed as RelativeLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout
   * attributes from the XML are not applied until it is added to some parent later.
   */
  @NonNull
  public static ProfileWithImageFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView
   * below.
   */
  @NonNull
  public static ProfileWithImageFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. The inflater then uses parent only to build layout params for the
    // root, and attaching is done by hand below, so the returned View is the layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.profile_with_image_fragment_layout, parent, false);
    // The view is added to parent before bind runs, so if bind throws, the root is already in the
    // parent's hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs 41 lookups in a fixed order, each assigned to a local of the field's type. It returns
   * a binding only when all of them are found, and otherwise throws for the first id that is
   * missing.
   */
  @NonNull
  public static ProfileWithImageFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break jumps to the statements after this labeled block and skips the return inside it,
    // so the error path below is reached only through a break, with id still holding the id that
    // failed.
    missingId: {
      // Order decides which id is reported: if both content_layout and developer_access are
      // absent, the break happens here while id is still content_layout, so only that name appears
      // in the message.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.developer_access;
      TextView developerAccess = ViewBindings.findChildViewById(rootView, id);
      if (developerAccess == null) {
        break missingId;
      }

      id = R.id.dob;
      TextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.dobIcon;
      ImageView dobIcon = ViewBindings.findChildViewById(rootView, id);
      if (dobIcon == null) {
        break missingId;
      }

      id = R.id.dob_layout;
      RelativeLayout dobLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobLayout == null) {
        break missingId;
      }

      id = R.id.formDob;
      TextView formDob = ViewBindings.findChildViewById(rootView, id);
      if (formDob == null) {
        break missingId;
      }

      id = R.id.formGender;
      TextView formGender = ViewBindings.findChildViewById(rootView, id);
      if (formGender == null) {
        break missingId;
      }

      id = R.id.formHeight;
      TextView formHeight = ViewBindings.findChildViewById(rootView, id);
      if (formHeight == null) {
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

      id = R.id.formUser3;
      TextView formUser3 = ViewBindings.findChildViewById(rootView, id);
      if (formUser3 == null) {
        break missingId;
      }

      id = R.id.formUser4;
      TextView formUser4 = ViewBindings.findChildViewById(rootView, id);
      if (formUser4 == null) {
        break missingId;
      }

      id = R.id.formUser5;
      TextView formUser5 = ViewBindings.findChildViewById(rootView, id);
      if (formUser5 == null) {
        break missingId;
      }

      id = R.id.formWeight;
      TextView formWeight = ViewBindings.findChildViewById(rootView, id);
      if (formWeight == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderIcon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      RelativeLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.general_email_id;
      TextView generalEmailId = ViewBindings.findChildViewById(rootView, id);
      if (generalEmailId == null) {
        break missingId;
      }

      id = R.id.general_mobile_no;
      TextView generalMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (generalMobileNo == null) {
        break missingId;
      }

      id = R.id.general_name;
      TextView generalName = ViewBindings.findChildViewById(rootView, id);
      if (generalName == null) {
        break missingId;
      }

      id = R.id.general_no_internet;
      RelativeLayout generalNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (generalNoInternet == null) {
        break missingId;
      }

      id = R.id.general_password;
      TextInputEditText generalPassword = ViewBindings.findChildViewById(rootView, id);
      if (generalPassword == null) {
        break missingId;
      }

      id = R.id.general_save;
      Button generalSave = ViewBindings.findChildViewById(rootView, id);
      if (generalSave == null) {
        break missingId;
      }

      id = R.id.general_user_name;
      TextView generalUserName = ViewBindings.findChildViewById(rootView, id);
      if (generalUserName == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.heightIcon;
      ImageView heightIcon = ViewBindings.findChildViewById(rootView, id);
      if (heightIcon == null) {
        break missingId;
      }

      id = R.id.height_layout;
      RelativeLayout heightLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.updatePassword;
      TextView updatePassword = ViewBindings.findChildViewById(rootView, id);
      if (updatePassword == null) {
        break missingId;
      }

      id = R.id.update_profile;
      TextView updateProfile = ViewBindings.findChildViewById(rootView, id);
      if (updateProfile == null) {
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

      id = R.id.userIcon3;
      ImageView userIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (userIcon3 == null) {
        break missingId;
      }

      id = R.id.userIcon4;
      ImageView userIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (userIcon4 == null) {
        break missingId;
      }

      id = R.id.userIcon5;
      ImageView userIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (userIcon5 == null) {
        break missingId;
      }

      id = R.id.username_layout;
      RelativeLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weightIcon;
      ImageView weightIcon = ViewBindings.findChildViewById(rootView, id);
      if (weightIcon == null) {
        break missingId;
      }

      id = R.id.weight_layout;
      RelativeLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup has succeeded, so a root of
      // another type passes all the lookups and then fails here with a ClassCastException.
      return new ProfileWithImageFragmentLayoutBinding((RelativeLayout) rootView, contentLayout,
          developerAccess, dob, dobIcon, dobLayout, formDob, formGender, formHeight, formUser,
          formUser2, formUser3, formUser4, formUser5, formWeight, gender, genderIcon, genderLayout,
          generalEmailId, generalMobileNo, generalName, generalNoInternet, generalPassword,
          generalSave, generalUserName, height, heightIcon, heightLayout, passwordLayout,
          profileImage, swipeRefresh, updatePassword, updateProfile, userIcon, userIcon2, userIcon3,
          userIcon4, userIcon5, usernameLayout, weight, weightIcon, weightLayout);
    }
    // The id is resolved back to its full resource name, which has the form package:type/entry, so
    // the message names the view rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the method's
    // @NonNull contract; the message is the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
