/*
 * Binds a card item for the map list: a CardView holding a description text, a
 * HebergementIdentiteLayout, a selected marker view, a thumbnail and a foreground RelativeLayout,
 * all under a ConstraintLayout root. Both inflate overloads lead to bind, the only caller of the
 * private constructor. bind finds the six children in a fixed order and builds the instance only
 * when all are present, so every field of a returned binding is non-null and fixed.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout;

public final class MapHotesCardsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView itemDescription;

  /**
   * A custom view class. The generic lookup in bind returns it already typed, so if the layout
   * puts another view class at this id, the assignment there throws ClassCastException.
   */
  @NonNull
  public final HebergementIdentiteLayout mapMespromosIdentiteLayout;

  @NonNull
  public final View mapMespromosItemSelectedMarker;

  @NonNull
  public final ImageView mapMespromosItemThumbnail;

  @NonNull
  public final RelativeLayout mapMespromosItemViewForeground;

  private MapHotesCardsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView itemDescription,
      @NonNull HebergementIdentiteLayout mapMespromosIdentiteLayout,
      @NonNull View mapMespromosItemSelectedMarker, @NonNull ImageView mapMespromosItemThumbnail,
      @NonNull RelativeLayout mapMespromosItemViewForeground) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemDescription = itemDescription;
    this.mapMespromosIdentiteLayout = mapMespromosIdentiteLayout;
    this.mapMespromosItemSelectedMarker = mapMespromosItemSelectedMarker;
    this.mapMespromosItemThumbnail = mapMespromosItemThumbnail;
    this.mapMespromosItemViewForeground = mapMespromosItemViewForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapHotesCardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapHotesCardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout params; attaching is always done here rather than by the
    // inflater, so attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.map_hotes_cards_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapHotesCardsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and left unchanged on a miss. Leaving the block therefore
    // carries the first missing view's id to the exception below.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.map_mespromos_identite_layout;
      HebergementIdentiteLayout mapMespromosIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapMespromosIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.map_mespromos_item_selected_marker;
      View mapMespromosItemSelectedMarker = ViewBindings.findChildViewById(rootView, id);
      if (mapMespromosItemSelectedMarker == null) {
        break missingId;
      }

      id = R.id.map_mespromos_item_thumbnail;
      ImageView mapMespromosItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (mapMespromosItemThumbnail == null) {
        break missingId;
      }

      id = R.id.map_mespromos_item_view_foreground;
      RelativeLayout mapMespromosItemViewForeground = ViewBindings.findChildViewById(rootView, id);
      if (mapMespromosItemViewForeground == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root of another class throws ClassCastException even
      // after every child was found.
      return new MapHotesCardsItemBinding((ConstraintLayout) rootView, cardView, itemDescription,
          mapMespromosIdentiteLayout, mapMespromosItemSelectedMarker, mapMespromosItemThumbnail,
          mapMespromosItemViewForeground);
    }
    // The message uses the full resource name, e.g. "com.solvevan.coolncamp:id/item_description".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
