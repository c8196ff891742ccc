/*
 * Wraps a spinner item whose layout is a single TextView, exposing that root both as rootView and
 * as text1. bind does no child lookups, so it rejects only a null root or one that is not a
 * TextView.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;

public final class LoginSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Identical to rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final TextView text1;

  private LoginSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSpinnerItemBinding bind(@NonNull View rootView) {
    // This explicit check keeps a null root out, because casting null would succeed and no lookup
    // exists to catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any TextView subclass passes this cast, including a CheckedTextView root; other view types
    // throw ClassCastException.
    TextView text1 = (TextView) rootView;

    return new LoginSpinnerItemBinding((TextView) rootView, text1);
  }
}
