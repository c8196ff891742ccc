/*
 * Wraps a spinner dropdown row whose whole layout is a single CheckedTextView, so bind exposes
 * that root both as rootView and as text1. No child lookup happens, so bind fails only on a null
 * root or a root of another type.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;

public final class LoginSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * The same object as rootView, since the layout has no children to look up.
   */
  @NonNull
  public final CheckedTextView text1;

  private LoginSpinnerDropdownItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this check is the only thing that stops a null root from
    // producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextView throws ClassCastException here, and text1 and the root
    // then refer to the same view.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new LoginSpinnerDropdownItemBinding((CheckedTextView) rootView, text1);
  }
}
