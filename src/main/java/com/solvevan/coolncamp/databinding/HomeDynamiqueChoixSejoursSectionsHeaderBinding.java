/*
 * Wraps a section-header layout whose root is itself the title TextView, so bind needs no child
 * lookup and both fields refer to the same view object. inflate creates the view and hands it to
 * bind, which checks for null and casts.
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

public final class HomeDynamiqueChoixSejoursSectionsHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView choixSejoursTitre;

  private HomeDynamiqueChoixSejoursSectionsHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView choixSejoursTitre) {
    this.rootView = rootView;
    this.choixSejoursTitre = choixSejoursTitre;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDynamiqueChoixSejoursSectionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDynamiqueChoixSejoursSectionsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_dynamique_choix_sejours_sections_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDynamiqueChoixSejoursSectionsHeaderBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass straight through the casts and yield a holder full
    // of nulls, because no lookup touches the view first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself, so a layout whose root is not a TextView throws
    // ClassCastException here.
    TextView choixSejoursTitre = (TextView) rootView;

    return new HomeDynamiqueChoixSejoursSectionsHeaderBinding((TextView) rootView,
        choixSejoursTitre);
  }
}
