/*
 * Wraps a one-view layout whose TextView is both root and field. The inflate methods build it from
 * its layout resource and forward it to bind. Bind throws for null and casts, doing no id lookups,
 * so it cannot report a missing view.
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

public final class HebergementIdentiteNomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView hebergementIdentiteNom;

  private HebergementIdentiteNomBinding(@NonNull TextView rootView,
      @NonNull TextView hebergementIdentiteNom) {
    this.rootView = rootView;
    this.hebergementIdentiteNom = hebergementIdentiteNom;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HebergementIdentiteNomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HebergementIdentiteNomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The TextView itself is returned since attachToRoot is false; attaching is done afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.hebergement_identite_nom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HebergementIdentiteNomBinding bind(@NonNull View rootView) {
    // Checked explicitly, because the annotation does not block a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root is not a TextView.
    TextView hebergementIdentiteNom = (TextView) rootView;

    return new HebergementIdentiteNomBinding((TextView) rootView, hebergementIdentiteNom);
  }
}
