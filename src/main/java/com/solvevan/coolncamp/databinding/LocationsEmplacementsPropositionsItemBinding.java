/*
 * Binds one proposition row of the locations-emplacements list to typed references to its views,
 * so callers read fields instead of searching the tree themselves. Both inflate overloads load
 * R.layout.locations_emplacements_propositions_item and pass the new root to bind. bind looks up
 * each required child by id and builds a binding only when all five lookups succeed; otherwise it
 * throws, naming the first id that was not found. All fields are final and set once in the private
 * constructor, so a binding keeps pointing at the tree it was built from.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * Instances come only from bind, since the constructor is private; inflate reaches it through bind
 * as well.
 */
public final class LocationsEmplacementsPropositionsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as locationsEmplacementsNoslocationsItemCardView
   * because bind casts the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the row root itself, not a child, so no id lookup backs it.
   */
  @NonNull
  public final LinearLayout locationsEmplacementsNoslocationsItemCardView;

  @NonNull
  public final TextView locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview;

  @NonNull
  public final TextView locationsEmplacementsPropositionsItemPropositionLibelleTextview;

  @NonNull
  public final TextView locationsEmplacementsPropositionsItemPropositionNbNuitsTextview;

  @NonNull
  public final TextView locationsEmplacementsPropositionsItemPropositionTarifTextview;

  @NonNull
  public final Button locationsEmplacementsPropositionsItemReserverButton;

  /**
   * Stores its arguments without checking them; bind is what guarantees that none is null.
   */
  private LocationsEmplacementsPropositionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout locationsEmplacementsNoslocationsItemCardView,
      @NonNull TextView locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview,
      @NonNull TextView locationsEmplacementsPropositionsItemPropositionLibelleTextview,
      @NonNull TextView locationsEmplacementsPropositionsItemPropositionNbNuitsTextview,
      @NonNull TextView locationsEmplacementsPropositionsItemPropositionTarifTextview,
      @NonNull Button locationsEmplacementsPropositionsItemReserverButton) {
    this.rootView = rootView;
    this.locationsEmplacementsNoslocationsItemCardView = locationsEmplacementsNoslocationsItemCardView;
    this.locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview = locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview;
    this.locationsEmplacementsPropositionsItemPropositionLibelleTextview = locationsEmplacementsPropositionsItemPropositionLibelleTextview;
    this.locationsEmplacementsPropositionsItemPropositionNbNuitsTextview = locationsEmplacementsPropositionsItemPropositionNbNuitsTextview;
    this.locationsEmplacementsPropositionsItemPropositionTarifTextview = locationsEmplacementsPropositionsItemPropositionTarifTextview;
    this.locationsEmplacementsPropositionsItemReserverButton = locationsEmplacementsPropositionsItemReserverButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LocationsEmplacementsPropositionsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsPropositionsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout params for
    // the root from it without adding it yet; attaching happens below, and bind receives the row
    // root either way.
    View root = inflater.inflate(R.layout.locations_emplacements_propositions_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout inflated from this row layout or an equivalent one; the cast
   * below fails with ClassCastException otherwise.
   */
  @NonNull
  public static LocationsEmplacementsPropositionsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root needs no lookup or null check, but the cast runs before any child search, so a
      // root of the wrong type fails here first.
      LinearLayout locationsEmplacementsNoslocationsItemCardView = (LinearLayout) rootView;

      id = R.id.locations_emplacements_propositions_item_proposition_disponibilite_textview;
      // findChildViewById searches the root's descendants for the id, and null means the tree
      // lacks it; lookups run in field order, so if both the tarif id and the button id are
      // absent, the tarif id is reported.
      TextView locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_propositions_item_proposition_libelle_textview;
      TextView locationsEmplacementsPropositionsItemPropositionLibelleTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemPropositionLibelleTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_propositions_item_proposition_nb_nuits_textview;
      TextView locationsEmplacementsPropositionsItemPropositionNbNuitsTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemPropositionNbNuitsTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_propositions_item_proposition_tarif_textview;
      TextView locationsEmplacementsPropositionsItemPropositionTarifTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemPropositionTarifTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_propositions_item_reserver_button;
      Button locationsEmplacementsPropositionsItemReserverButton = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemReserverButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting the root again makes rootView and the
      // card view field the same object.
      return new LocationsEmplacementsPropositionsItemBinding((LinearLayout) rootView,
          locationsEmplacementsNoslocationsItemCardView,
          locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview,
          locationsEmplacementsPropositionsItemPropositionLibelleTextview,
          locationsEmplacementsPropositionsItemPropositionNbNuitsTextview,
          locationsEmplacementsPropositionsItemPropositionTarifTextview,
          locationsEmplacementsPropositionsItemReserverButton);
    }
    // Only reached through a break, so id still holds the id whose lookup failed; getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means no caller ever gets a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
