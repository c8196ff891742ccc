/*
 * Wraps a layout holding just one ImageView, which serves as both the root and the single public
 * field. Inflate builds it from its layout resource and hands it to bind. Bind only rejects null
 * and casts, so no ids are searched and no missing-view error can arise.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;

public final class HebergementIdentiteQualiteLogoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView hebergementIdentiteQualiteLogo;

  private HebergementIdentiteQualiteLogoBinding(@NonNull ImageView rootView,
      @NonNull ImageView hebergementIdentiteQualiteLogo) {
    this.rootView = rootView;
    this.hebergementIdentiteQualiteLogo = hebergementIdentiteQualiteLogo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HebergementIdentiteQualiteLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HebergementIdentiteQualiteLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the ImageView itself is returned; the add below requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.hebergement_identite_qualite_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HebergementIdentiteQualiteLogoBinding bind(@NonNull View rootView) {
    // Runtime null guard, since the NonNull annotation is not enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is some other view type.
    ImageView hebergementIdentiteQualiteLogo = (ImageView) rootView;

    return new HebergementIdentiteQualiteLogoBinding((ImageView) rootView,
        hebergementIdentiteQualiteLogo);
  }
}
