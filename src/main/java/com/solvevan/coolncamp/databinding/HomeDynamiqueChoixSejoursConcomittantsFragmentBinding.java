/*
 * Builds a typed holder for a layout with a list of stays and one button, either by inflating that
 * layout or by wrapping a view that is already inflated. Both inflate overloads end in bind, which
 * looks up each required child by id in a fixed order. It then either returns a fully filled
 * holder or throws, naming the first id it could not find. Every field is final, so a holder never
 * changes once bind returns.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class HomeDynamiqueChoixSejoursConcomittantsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button choixSejoursMesResertionsButton;

  @NonNull
  public final RecyclerView choixSejoursRecyclerView;

  /**
   * Private, so instances come only from bind, which has already turned away a null for every view
   * it passes in.
   */
  private HomeDynamiqueChoixSejoursConcomittantsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button choixSejoursMesResertionsButton,
      @NonNull RecyclerView choixSejoursRecyclerView) {
    this.rootView = rootView;
    this.choixSejoursMesResertionsButton = choixSejoursMesResertionsButton;
    this.choixSejoursRecyclerView = choixSejoursRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDynamiqueChoixSejoursConcomittantsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDynamiqueChoixSejoursConcomittantsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, while parent still supplies
    // the root's layout params; attaching, when asked for, happens just below.
    View root = inflater.inflate(R.layout.home_dynamique_choix_sejours_concomittants_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDynamiqueChoixSejoursConcomittantsFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup and never reset, so after a break it still holds the id that
    // failed; for example, a missing button leaves it at choix_sejours_mes_resertions_button.
    int id;
    missingId: {
      id = R.id.choix_sejours_mes_resertions_button;
      Button choixSejoursMesResertionsButton = ViewBindings.findChildViewById(rootView, id);
      if (choixSejoursMesResertionsButton == null) {
        break missingId;
      }

      id = R.id.choix_sejours_recycler_view;
      RecyclerView choixSejoursRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (choixSejoursRecyclerView == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HomeDynamiqueChoixSejoursConcomittantsFragmentBinding((LinearLayout) rootView,
          choixSejoursMesResertionsButton, choixSejoursRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
