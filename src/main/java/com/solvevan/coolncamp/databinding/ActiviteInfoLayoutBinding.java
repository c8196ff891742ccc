/*
 * Wraps an inflated activite_info_layout view tree and exposes its LinearLayout root and four
 * TextViews as final fields, so callers skip repeated id lookups. Both inflate overloads lead into
 * bind. bind looks up each required child by id in a fixed order. It then builds the holder, or it
 * throws an error that names the first id it could not find.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class ActiviteInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avisText;

  @NonNull
  public final TextView encoursText;

  @NonNull
  public final TextView reservationInscriptionText;

  @NonNull
  public final TextView reservationPlaceText;

  /**
   * Private so that every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private ActiviteInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView avisText,
      @NonNull TextView encoursText, @NonNull TextView reservationInscriptionText,
      @NonNull TextView reservationPlaceText) {
    this.rootView = rootView;
    this.avisText = avisText;
    this.encoursText = encoursText;
    this.reservationInscriptionText = reservationInscriptionText;
    this.reservationPlaceText = reservationPlaceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiviteInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiviteInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from it,
    // while the step below does the attaching. If attachToParent is true, parent must not be null
    // or addView fails.
    View root = inflater.inflate(R.layout.activite_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiviteInfoLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is reported if a required view is missing.
    int id;
    missingId: {
      id = R.id.avis_text;
      TextView avisText = ViewBindings.findChildViewById(rootView, id);
      if (avisText == null) {
        break missingId;
      }

      id = R.id.encours_text;
      TextView encoursText = ViewBindings.findChildViewById(rootView, id);
      if (encoursText == null) {
        break missingId;
      }

      id = R.id.reservation_inscription_text;
      TextView reservationInscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (reservationInscriptionText == null) {
        break missingId;
      }

      id = R.id.reservation_place_text;
      TextView reservationPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (reservationPlaceText == null) {
        break missingId;
      }

      return new ActiviteInfoLayoutBinding((LinearLayout) rootView, avisText, encoursText,
          reservationInscriptionText, reservationPlaceText);
    }
    // Reached only by a break. For example, if avis_text is found but encours_text is not, id
    // holds encours_text and the message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
