/*
 * Binds the locations_emplacements_noslocations_item layout, a CardView root with the same set of
 * child views as the nosemplacements item, under IDs of its own. inflate builds the tree from the
 * resource and passes its root to bind. bind finds six children by ID in declaration order, reuses
 * the root as the card field, and throws a NullPointerException naming the first ID not found. The
 * constructor only runs once every lookup has succeeded, so every field is non-null.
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

public final class LocationsEmplacementsNoslocationsItemBinding implements ViewBinding {
  /**
   * The CardView at the top of the layout. It is the same object as
   * locationsEmplacementsNoslocationsItemCardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * An app-defined view found by ID in bind; this class does nothing else with it.
   */
  @NonNull
  public final LocationsEmplacementsIdentiteLayout locationsEmplacementsNoslocationsIdentiteLayout;

  /**
   * Assigned by casting the root, so it is the same view that getRoot returns.
   */
  @NonNull
  public final CardView locationsEmplacementsNoslocationsItemCardView;

  @NonNull
  public final FlowLayout locationsEmplacementsNoslocationsItemIconsLayout;

  @NonNull
  public final TextView locationsEmplacementsNoslocationsItemNouveaute;

  @NonNull
  public final TextView locationsEmplacementsNoslocationsItemSurface;

  @NonNull
  public final ImageView locationsEmplacementsNoslocationsItemThumbnail;

  @NonNull
  public final RelativeLayout locationsEmplacementsNoslocationsItemViewForeground;

  /**
   * Looked up with the same ID, sejour_detail_surplace_activite_line_top, as the matching field of
   * the nosemplacements item binding.
   */
  @NonNull
  public final FrameLayout sejourDetailSurplaceActiviteLineTop;

  /**
   * Assigns fields only; all missing-view checks happen earlier, in bind.
   */
  private LocationsEmplacementsNoslocationsItemBinding(@NonNull CardView rootView,
      @NonNull LocationsEmplacementsIdentiteLayout locationsEmplacementsNoslocationsIdentiteLayout,
      @NonNull CardView locationsEmplacementsNoslocationsItemCardView,
      @NonNull FlowLayout locationsEmplacementsNoslocationsItemIconsLayout,
      @NonNull TextView locationsEmplacementsNoslocationsItemNouveaute,
      @NonNull TextView locationsEmplacementsNoslocationsItemSurface,
      @NonNull ImageView locationsEmplacementsNoslocationsItemThumbnail,
      @NonNull RelativeLayout locationsEmplacementsNoslocationsItemViewForeground,
      @NonNull FrameLayout sejourDetailSurplaceActiviteLineTop) {
    this.rootView = rootView;
    this.locationsEmplacementsNoslocationsIdentiteLayout = locationsEmplacementsNoslocationsIdentiteLayout;
    this.locationsEmplacementsNoslocationsItemCardView = locationsEmplacementsNoslocationsItemCardView;
    this.locationsEmplacementsNoslocationsItemIconsLayout = locationsEmplacementsNoslocationsItemIconsLayout;
    this.locationsEmplacementsNoslocationsItemNouveaute = locationsEmplacementsNoslocationsItemNouveaute;
    this.locationsEmplacementsNoslocationsItemSurface = locationsEmplacementsNoslocationsItemSurface;
    this.locationsEmplacementsNoslocationsItemThumbnail = locationsEmplacementsNoslocationsItemThumbnail;
    this.locationsEmplacementsNoslocationsItemViewForeground = locationsEmplacementsNoslocationsItemViewForeground;
    this.sejourDetailSurplaceActiviteLineTop = sejourDetailSurplaceActiviteLineTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the view bind was given, narrowed to CardView.
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsNoslocationsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are generated and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsNoslocationsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the returned view the CardView root instead of parent.
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.locations_emplacements_noslocations_item, parent, false);
    // A true attachToParent needs a non-null parent for this manual add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsNoslocationsItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; its ID goes into the exception.
    int id;
    // A break leaves this labeled block with id set to the ID whose lookup returned null, which
    // skips the constructor call.
    missingId: {
      id = R.id.locations_emplacements_noslocations_identite_layout;
      LocationsEmplacementsIdentiteLayout locationsEmplacementsNoslocationsIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNoslocationsIdentiteLayout == null) {
        break missingId;
      }

      // No lookup and no id update here. If the root is not a CardView, the cast throws
      // ClassCastException instead of the missing-view exception.
      CardView locationsEmplacementsNoslocationsItemCardView = (CardView) rootView;

      // Each step sets id before searching. For example, if the identity layout is found but the
      // icons layout is absent, the exception names
      // locations_emplacements_noslocations_item_icons_layout.
      id = R.id.locations_emplacements_noslocations_item_icons_layout;
      FlowLayout locationsEmplacementsNoslocationsItemIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNoslocationsItemIconsLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_noslocations_item_nouveaute;
      TextView locationsEmplacementsNoslocationsItemNouveaute = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNoslocationsItemNouveaute == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_noslocations_item_surface;
      TextView locationsEmplacementsNoslocationsItemSurface = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNoslocationsItemSurface == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_noslocations_item_thumbnail;
      ImageView locationsEmplacementsNoslocationsItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNoslocationsItemThumbnail == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_noslocations_item_view_foreground;
      RelativeLayout locationsEmplacementsNoslocationsItemViewForeground = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNoslocationsItemViewForeground == null) {
        break missingId;
      }

      // The final lookup; a miss here leaves id holding sejour_detail_surplace_activite_line_top
      // for the message.
      id = R.id.sejour_detail_surplace_activite_line_top;
      FrameLayout sejourDetailSurplaceActiviteLineTop = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActiviteLineTop == null) {
        break missingId;
      }

      // Runs only when all six lookups returned views.
      return new LocationsEmplacementsNoslocationsItemBinding((CardView) rootView,
          locationsEmplacementsNoslocationsIdentiteLayout,
          locationsEmplacementsNoslocationsItemCardView,
          locationsEmplacementsNoslocationsItemIconsLayout,
          locationsEmplacementsNoslocationsItemNouveaute,
          locationsEmplacementsNoslocationsItemSurface,
          locationsEmplacementsNoslocationsItemThumbnail,
          locationsEmplacementsNoslocationsItemViewForeground,
          sejourDetailSurplaceActiviteLineTop);
    }
    // Converts the integer ID into its package:id/name string so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
