/*
 * Wraps a layout made of a single TextView, so the root and its only field are the same view.
 * Inflate builds the view from its layout resource and passes it to bind, which only checks for
 * null and casts. There are no child lookups and no missing-id error.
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

public final class HebergementIdentiteAmbianceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView hebergementIdentiteAmbiance;

  private HebergementIdentiteAmbianceBinding(@NonNull TextView rootView,
      @NonNull TextView hebergementIdentiteAmbiance) {
    this.rootView = rootView;
    this.hebergementIdentiteAmbiance = hebergementIdentiteAmbiance;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HebergementIdentiteAmbianceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HebergementIdentiteAmbianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the TextView itself; adding it to parent
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.hebergement_identite_ambiance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HebergementIdentiteAmbianceBinding bind(@NonNull View rootView) {
    // Explicit check, because the annotation alone does not stop a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    TextView hebergementIdentiteAmbiance = (TextView) rootView;

    return new HebergementIdentiteAmbianceBinding((TextView) rootView,
        hebergementIdentiteAmbiance);
  }
}
