/*
 * Binds the locations_emplacements_identite_complement layout, which is a single TextView acting
 * as both root and bound view. inflate creates it from the resource and calls bind. bind only
 * rejects null and casts, so no missing-ID error can occur.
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

public final class LocationsEmplacementsIdentiteComplementBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView.
   */
  @NonNull
  public final TextView locationsEmplacementsIdentiteComplement;

  private LocationsEmplacementsIdentiteComplementBinding(@NonNull TextView rootView,
      @NonNull TextView locationsEmplacementsIdentiteComplement) {
    this.rootView = rootView;
    this.locationsEmplacementsIdentiteComplement = locationsEmplacementsIdentiteComplement;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsIdentiteComplementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsIdentiteComplementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated TextView rather than parent. A given
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.locations_emplacements_identite_complement, parent, false);
    // Attaching afterwards requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsIdentiteComplementBinding bind(@NonNull View rootView) {
    // A null argument throws here, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView causes a ClassCastException here.
    TextView locationsEmplacementsIdentiteComplement = (TextView) rootView;

    return new LocationsEmplacementsIdentiteComplementBinding((TextView) rootView,
        locationsEmplacementsIdentiteComplement);
  }
}
