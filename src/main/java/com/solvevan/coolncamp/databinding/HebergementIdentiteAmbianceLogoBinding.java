/*
 * Wraps a layout whose only view is an ImageView, used as both the root and the single public
 * field. Both inflate forms build that view from its layout resource and hand it to bind. Bind
 * rejects null and casts, with no id lookups, so it never reports a missing view.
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

public final class HebergementIdentiteAmbianceLogoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView hebergementIdentiteAmbianceLogo;

  private HebergementIdentiteAmbianceLogoBinding(@NonNull ImageView rootView,
      @NonNull ImageView hebergementIdentiteAmbianceLogo) {
    this.rootView = rootView;
    this.hebergementIdentiteAmbianceLogo = hebergementIdentiteAmbianceLogo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HebergementIdentiteAmbianceLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the image gets no layout parameters from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HebergementIdentiteAmbianceLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the ImageView itself comes back; attaching is a separate step that
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.hebergement_identite_ambiance_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HebergementIdentiteAmbianceLogoBinding bind(@NonNull View rootView) {
    // Runtime guard: the NonNull annotation does not itself reject null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView makes this cast throw ClassCastException.
    ImageView hebergementIdentiteAmbianceLogo = (ImageView) rootView;

    return new HebergementIdentiteAmbianceLogoBinding((ImageView) rootView,
        hebergementIdentiteAmbianceLogo);
  }
}
