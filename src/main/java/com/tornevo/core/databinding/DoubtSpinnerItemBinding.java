/*
 * Wraps a layout whose only bound view is a TextView root, exposing it both through getRoot() and
 * as text1. bind does no child lookups, only a null check and a cast.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tornevo.core.R;

import java.util.Objects;

public final class DoubtSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as the root view, since bind assigns the cast root to both.
   */
  @NonNull
  public final TextView text1;

  private DoubtSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubtSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubtSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.doubt_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubtSpinnerItemBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is rootView, before the
    // cast can run.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a TextView throws ClassCastException here; no missing-id path exists in
    // this binding.
    TextView text1 = (TextView) rootView;

    return new DoubtSpinnerItemBinding((TextView) rootView, text1);
  }
}
