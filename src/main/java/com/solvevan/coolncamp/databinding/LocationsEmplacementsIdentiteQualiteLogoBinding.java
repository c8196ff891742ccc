/*
 * Binds the locations_emplacements_identite_qualite_logo layout, which is one ImageView used as
 * both root and bound field. inflate creates the view from the resource and passes it to bind.
 * bind only checks for null and casts, so there is no child lookup to fail.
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

public final class LocationsEmplacementsIdentiteQualiteLogoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same ImageView instance as rootView.
   */
  @NonNull
  public final ImageView locationsEmplacementsIdentiteQualiteLogo;

  private LocationsEmplacementsIdentiteQualiteLogoBinding(@NonNull ImageView rootView,
      @NonNull ImageView locationsEmplacementsIdentiteQualiteLogo) {
    this.rootView = rootView;
    this.locationsEmplacementsIdentiteQualiteLogo = locationsEmplacementsIdentiteQualiteLogo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsIdentiteQualiteLogoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsIdentiteQualiteLogoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ImageView itself, not parent. parent, if
    // given, only provides layout params.
    View root = inflater.inflate(R.layout.locations_emplacements_identite_qualite_logo, parent, false);
    // Adding the view by hand means attachToParent true must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsIdentiteQualiteLogoBinding bind(@NonNull View rootView) {
    // A null view throws with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is anything other than an ImageView.
    ImageView locationsEmplacementsIdentiteQualiteLogo = (ImageView) rootView;

    return new LocationsEmplacementsIdentiteQualiteLogoBinding((ImageView) rootView,
        locationsEmplacementsIdentiteQualiteLogo);
  }
}
