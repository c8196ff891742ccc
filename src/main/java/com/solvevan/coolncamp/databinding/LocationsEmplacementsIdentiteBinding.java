/*
 * Binds the locations_emplacements_identite layout, whose only bound view is its FlowLayout root.
 * inflate builds the tree and hands the root to bind. bind checks for null and casts, with no
 * child lookups that could fail.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.util.FlowLayout;

public final class LocationsEmplacementsIdentiteBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  /**
   * The same object as rootView, exposed under the layout's view name.
   */
  @NonNull
  public final FlowLayout locationsEmplacementsIdentiteLayout;

  private LocationsEmplacementsIdentiteBinding(@NonNull FlowLayout rootView,
      @NonNull FlowLayout locationsEmplacementsIdentiteLayout) {
    this.rootView = rootView;
    this.locationsEmplacementsIdentiteLayout = locationsEmplacementsIdentiteLayout;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsIdentiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsIdentiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the FlowLayout root itself, which bind
    // needs. parent only supplies layout params.
    View root = inflater.inflate(R.layout.locations_emplacements_identite, parent, false);
    if (attachToParent) {
      // Manual attach; this needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsIdentiteBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not a FlowLayout.
    FlowLayout locationsEmplacementsIdentiteLayout = (FlowLayout) rootView;

    return new LocationsEmplacementsIdentiteBinding((FlowLayout) rootView,
        locationsEmplacementsIdentiteLayout);
  }
}
