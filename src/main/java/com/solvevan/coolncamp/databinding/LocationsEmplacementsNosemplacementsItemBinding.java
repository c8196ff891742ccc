/*
 * Binds the locations_emplacements_nosemplacements_item layout, whose root is a CardView, to typed
 * fields. The fields are a LocationsEmplacementsIdentiteLayout, a FlowLayout of icons, two text
 * views, a thumbnail, a RelativeLayout foreground and a FrameLayout. inflate creates the tree and
 * passes its root to bind. bind looks up six children by ID in a fixed order and throws, naming
 * the first one missing. The card field needs no lookup because it is the root itself.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.LocationsEmplacementsIdentiteLayout;
import com.solvevan.coolncamp.views.util.FlowLayout;

public final class LocationsEmplacementsNosemplacementsItemBinding implements ViewBinding {
  /**
   * The layout's CardView root. locationsEmplacementsNosemplacementsItemCardView holds this same
   * object.
   */
  @NonNull
  private final CardView rootView;

  /**
   * An app-defined view that is located by ID in bind; nothing in this class configures it.
   */
  @NonNull
  public final LocationsEmplacementsIdentiteLayout locationsEmplacementsNosemplacementsIdentiteLayout;

  /**
   * Set by casting the root, not by an ID lookup, so it is identical to what getRoot returns.
   */
  @NonNull
  public final CardView locationsEmplacementsNosemplacementsItemCardView;

  @NonNull
  public final FlowLayout locationsEmplacementsNosemplacementsItemIconsLayout;

  @NonNull
  public final TextView locationsEmplacementsNosemplacementsItemNouveaute;

  @NonNull
  public final TextView locationsEmplacementsNosemplacementsItemSurface;

  @NonNull
  public final ImageView locationsEmplacementsNosemplacementsItemThumbnail;

  @NonNull
  public final RelativeLayout locationsEmplacementsNosemplacementsItemViewForeground;

  /**
   * Its ID, sejour_detail_surplace_activite_line_top, is also looked up by the noslocations item
   * binding.
   */
  @NonNull
  public final FrameLayout sejourDetailSurplaceActiviteLineTop;

  /**
   * Stores the references only; bind has already rejected any missing child.
   */
  private LocationsEmplacementsNosemplacementsItemBinding(@NonNull CardView rootView,
      @NonNull LocationsEmplacementsIdentiteLayout locationsEmplacementsNosemplacementsIdentiteLayout,
      @NonNull CardView locationsEmplacementsNosemplacementsItemCardView,
      @NonNull FlowLayout locationsEmplacementsNosemplacementsItemIconsLayout,
      @NonNull TextView locationsEmplacementsNosemplacementsItemNouveaute,
      @NonNull TextView locationsEmplacementsNosemplacementsItemSurface,
      @NonNull ImageView locationsEmplacementsNosemplacementsItemThumbnail,
      @NonNull RelativeLayout locationsEmplacementsNosemplacementsItemViewForeground,
      @NonNull FrameLayout sejourDetailSurplaceActiviteLineTop) {
    this.rootView = rootView;
    this.locationsEmplacementsNosemplacementsIdentiteLayout = locationsEmplacementsNosemplacementsIdentiteLayout;
    this.locationsEmplacementsNosemplacementsItemCardView = locationsEmplacementsNosemplacementsItemCardView;
    this.locationsEmplacementsNosemplacementsItemIconsLayout = locationsEmplacementsNosemplacementsItemIconsLayout;
    this.locationsEmplacementsNosemplacementsItemNouveaute = locationsEmplacementsNosemplacementsItemNouveaute;
    this.locationsEmplacementsNosemplacementsItemSurface = locationsEmplacementsNosemplacementsItemSurface;
    this.locationsEmplacementsNosemplacementsItemThumbnail = locationsEmplacementsNosemplacementsItemThumbnail;
    this.locationsEmplacementsNosemplacementsItemViewForeground = locationsEmplacementsNosemplacementsItemViewForeground;
    this.sejourDetailSurplaceActiviteLineTop = sejourDetailSurplaceActiviteLineTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same view that bind was given, typed as CardView.
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsNosemplacementsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsNosemplacementsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the CardView root rather than parent, which
    // is what bind expects. A non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.locations_emplacements_nosemplacements_item, parent, false);
    // Attaching by hand afterwards requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsNosemplacementsItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; its ID goes into the exception.
    int id;
    // A failed lookup breaks out of this labeled block with id left at the ID that was not found,
    // which skips the return.
    missingId: {
      id = R.id.locations_emplacements_nosemplacements_identite_layout;
      LocationsEmplacementsIdentiteLayout locationsEmplacementsNosemplacementsIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNosemplacementsIdentiteLayout == null) {
        break missingId;
      }

      // No ID is assigned for this step because the card is the root. A root of the wrong type
      // throws ClassCastException here, not the missing-view exception.
      CardView locationsEmplacementsNosemplacementsItemCardView = (CardView) rootView;

      // Because id is reassigned before every lookup, a failure here reports the icons layout ID
      // and not the previous one.
      id = R.id.locations_emplacements_nosemplacements_item_icons_layout;
      FlowLayout locationsEmplacementsNosemplacementsItemIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNosemplacementsItemIconsLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_nosemplacements_item_nouveaute;
      TextView locationsEmplacementsNosemplacementsItemNouveaute = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNosemplacementsItemNouveaute == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_nosemplacements_item_surface;
      TextView locationsEmplacementsNosemplacementsItemSurface = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNosemplacementsItemSurface == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_nosemplacements_item_thumbnail;
      ImageView locationsEmplacementsNosemplacementsItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNosemplacementsItemThumbnail == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_nosemplacements_item_view_foreground;
      RelativeLayout locationsEmplacementsNosemplacementsItemViewForeground = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNosemplacementsItemViewForeground == null) {
        break missingId;
      }

      // The last lookup. If only this view were absent, id would still hold
      // sejour_detail_surplace_activite_line_top at the break, and the message would name it.
      id = R.id.sejour_detail_surplace_activite_line_top;
      FrameLayout sejourDetailSurplaceActiviteLineTop = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActiviteLineTop == null) {
        break missingId;
      }

      // Reached only after all six lookups found their views.
      return new LocationsEmplacementsNosemplacementsItemBinding((CardView) rootView,
          locationsEmplacementsNosemplacementsIdentiteLayout,
          locationsEmplacementsNosemplacementsItemCardView,
          locationsEmplacementsNosemplacementsItemIconsLayout,
          locationsEmplacementsNosemplacementsItemNouveaute,
          locationsEmplacementsNosemplacementsItemSurface,
          locationsEmplacementsNosemplacementsItemThumbnail,
          locationsEmplacementsNosemplacementsItemViewForeground,
          sejourDetailSurplaceActiviteLineTop);
    }
    // getResourceName expands the integer into its full package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
