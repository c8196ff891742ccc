/*
 * Holds typed references to the views of the home_messejours_item layout. That layout has a
 * FrameLayout root holding a card, five text views, two images and a FlexboxLayout. Both inflate
 * methods build the view tree from the layout resource and pass its root to bind. bind looks up
 * ten required children by ID, in a fixed order, before calling the private constructor. If a
 * child is missing, no binding is created and a NullPointerException names the first ID not found.
 * Callers then read the views from final public fields instead of searching the tree again.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.solvevan.coolncamp.R;

/**
 * Instances come only from bind, because the constructor is private, so each public field has
 * already passed a non-null lookup.
 */
public final class HomeMessejoursItemBinding implements ViewBinding {
  /**
   * The root of the inflated layout, which getRoot returns. bind casts the incoming view to
   * FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by ID under the root. In the two location item bindings, by contrast, the card is the
   * root itself.
   */
  @NonNull
  public final CardView homeMessejoursItemCardView;

  @NonNull
  public final TextView homeMessejoursItemDates;

  @NonNull
  public final FlexboxLayout homeMessejoursItemHebergementFlexbox;

  @NonNull
  public final TextView homeMessejoursItemHebergementNom;

  @NonNull
  public final ImageView homeMessejoursItemHebergementQualiteLogo;

  @NonNull
  public final TextView homeMessejoursItemHoteEtoiles;

  @NonNull
  public final TextView homeMessejoursItemHoteLieu;

  @NonNull
  public final TextView homeMessejoursItemHoteNom;

  @NonNull
  public final TextView homeMessejoursItemNumeroDossier;

  @NonNull
  public final ImageView homeMessejoursItemThumbnail;

  /**
   * Only stores the references; every null check has already happened in bind.
   */
  private HomeMessejoursItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView homeMessejoursItemCardView, @NonNull TextView homeMessejoursItemDates,
      @NonNull FlexboxLayout homeMessejoursItemHebergementFlexbox,
      @NonNull TextView homeMessejoursItemHebergementNom,
      @NonNull ImageView homeMessejoursItemHebergementQualiteLogo,
      @NonNull TextView homeMessejoursItemHoteEtoiles, @NonNull TextView homeMessejoursItemHoteLieu,
      @NonNull TextView homeMessejoursItemHoteNom,
      @NonNull TextView homeMessejoursItemNumeroDossier,
      @NonNull ImageView homeMessejoursItemThumbnail) {
    this.rootView = rootView;
    this.homeMessejoursItemCardView = homeMessejoursItemCardView;
    this.homeMessejoursItemDates = homeMessejoursItemDates;
    this.homeMessejoursItemHebergementFlexbox = homeMessejoursItemHebergementFlexbox;
    this.homeMessejoursItemHebergementNom = homeMessejoursItemHebergementNom;
    this.homeMessejoursItemHebergementQualiteLogo = homeMessejoursItemHebergementQualiteLogo;
    this.homeMessejoursItemHoteEtoiles = homeMessejoursItemHoteEtoiles;
    this.homeMessejoursItemHoteLieu = homeMessejoursItemHoteLieu;
    this.homeMessejoursItemHoteNom = homeMessejoursItemHoteNom;
    this.homeMessejoursItemNumeroDossier = homeMessejoursItemNumeroDossier;
    this.homeMessejoursItemThumbnail = homeMessejoursItemThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view object that bind received, typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static HomeMessejoursItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater has no parent to build layout params for the
    // root, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessejoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than parent, which is the view bind must receive. A non-null parent only supplies matching
    // layout params.
    View root = inflater.inflate(R.layout.home_messejours_item, parent, false);
    // Attaching by hand afterwards still gives bind the inflated root. A true attachToParent
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessejoursItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; its ID goes into the exception.
    int id;
    // This is a labeled block. A failed lookup breaks out of it with id still holding the ID that
    // was not found, which skips the return below.
    missingId: {
      // The lookups run in field order. For example, if the card is present but
      // home_messejours_item_dates is absent, id holds the dates ID at the break, and the
      // exception names that view.
      id = R.id.home_messejours_item_card_view;
      CardView homeMessejoursItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemCardView == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_dates;
      TextView homeMessejoursItemDates = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemDates == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_hebergement_flexbox;
      FlexboxLayout homeMessejoursItemHebergementFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemHebergementFlexbox == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_hebergement_nom;
      TextView homeMessejoursItemHebergementNom = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemHebergementNom == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_hebergement_qualite_logo;
      ImageView homeMessejoursItemHebergementQualiteLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemHebergementQualiteLogo == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_hote_etoiles;
      TextView homeMessejoursItemHoteEtoiles = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemHoteEtoiles == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_hote_lieu;
      TextView homeMessejoursItemHoteLieu = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemHoteLieu == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_hote_nom;
      TextView homeMessejoursItemHoteNom = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemHoteNom == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_numero_dossier;
      TextView homeMessejoursItemNumeroDossier = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemNumeroDossier == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_thumbnail;
      ImageView homeMessejoursItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemThumbnail == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new HomeMessejoursItemBinding((FrameLayout) rootView, homeMessejoursItemCardView,
          homeMessejoursItemDates, homeMessejoursItemHebergementFlexbox,
          homeMessejoursItemHebergementNom, homeMessejoursItemHebergementQualiteLogo,
          homeMessejoursItemHoteEtoiles, homeMessejoursItemHoteLieu, homeMessejoursItemHoteNom,
          homeMessejoursItemNumeroDossier, homeMessejoursItemThumbnail);
    }
    // getResourceName returns the full package:id/name string, so the message names the missing
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
