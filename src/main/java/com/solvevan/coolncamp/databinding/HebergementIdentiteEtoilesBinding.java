/*
 * Wraps a layout consisting of one TextView, exposed both through getRoot and through its one
 * public field. Inflate creates the view from its layout resource and gives it to bind. Bind
 * performs only a null check and a cast, so no id is searched and no missing-view error is
 * possible.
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

public final class HebergementIdentiteEtoilesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView hebergementIdentiteEtoiles;

  private HebergementIdentiteEtoilesBinding(@NonNull TextView rootView,
      @NonNull TextView hebergementIdentiteEtoiles) {
    this.rootView = rootView;
    this.hebergementIdentiteEtoiles = hebergementIdentiteEtoiles;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HebergementIdentiteEtoilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HebergementIdentiteEtoilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false yields the TextView itself; the optional add needs parent to be non-null.
    View root = inflater.inflate(R.layout.hebergement_identite_etoiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HebergementIdentiteEtoilesBinding bind(@NonNull View rootView) {
    // Guards against null at run time, which the annotation alone does not do.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException if the view is of another type.
    TextView hebergementIdentiteEtoiles = (TextView) rootView;

    return new HebergementIdentiteEtoilesBinding((TextView) rootView, hebergementIdentiteEtoiles);
  }
}
