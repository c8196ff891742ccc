/*
 * Wraps a layout whose single LinearLayout is both the root and the exposed field. The inflate
 * methods create it from its layout resource and pass it on to bind. Bind checks for null and
 * casts, with no child lookups, so any children of the LinearLayout must be found by callers
 * themselves.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;

public final class HebergementIdentiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout herbergementIdentiteLayout;

  private HebergementIdentiteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout herbergementIdentiteLayout) {
    this.rootView = rootView;
    this.herbergementIdentiteLayout = herbergementIdentiteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HebergementIdentiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HebergementIdentiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the LinearLayout itself because attachToRoot is false; when attachToParent is set,
    // parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.hebergement_identite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HebergementIdentiteBinding bind(@NonNull View rootView) {
    // Null is rejected here, since the annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    LinearLayout herbergementIdentiteLayout = (LinearLayout) rootView;

    return new HebergementIdentiteBinding((LinearLayout) rootView, herbergementIdentiteLayout);
  }
}
