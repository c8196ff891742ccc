/*
 * Wraps one inflated card list item, holding typed references to its card, a selection marker
 * view, title and subtitle text views, a thumbnail and a foreground layout. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, so every instance has all
 * six child views found and non-null. A caller either inflates the layout through this class or
 * passes an already inflated root to bind. After that, getRoot returns the top ConstraintLayout,
 * which the caller places in a parent or list.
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

public final class MapGenericListCardsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View genericListItemSelectedMarker;

  @NonNull
  public final TextView genericListItemSoustitre;

  @NonNull
  public final ImageView genericListItemThumbnail;

  @NonNull
  public final TextView genericListItemTitre;

  @NonNull
  public final RelativeLayout genericListItemViewForeground;

  private MapGenericListCardsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull View genericListItemSelectedMarker,
      @NonNull TextView genericListItemSoustitre, @NonNull ImageView genericListItemThumbnail,
      @NonNull TextView genericListItemTitre,
      @NonNull RelativeLayout genericListItemViewForeground) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.genericListItemSelectedMarker = genericListItemSelectedMarker;
    this.genericListItemSoustitre = genericListItemSoustitre;
    this.genericListItemThumbnail = genericListItemThumbnail;
    this.genericListItemTitre = genericListItemTitre;
    this.genericListItemViewForeground = genericListItemViewForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapGenericListCardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and whoever adds
    // it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapGenericListCardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is never
    // left to the inflater but done by hand below, so attachToParent true with a null parent fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.map_generic_list_cards_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapGenericListCardsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a view is absent and the block is left
    // early, id still holds that view's id and the exception below names the first missing view in
    // this order.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.generic_list_item_selected_marker;
      View genericListItemSelectedMarker = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemSelectedMarker == null) {
        break missingId;
      }

      id = R.id.generic_list_item_soustitre;
      TextView genericListItemSoustitre = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemSoustitre == null) {
        break missingId;
      }

      id = R.id.generic_list_item_thumbnail;
      ImageView genericListItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemThumbnail == null) {
        break missingId;
      }

      id = R.id.generic_list_item_titre;
      TextView genericListItemTitre = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemTitre == null) {
        break missingId;
      }

      id = R.id.generic_list_item_view_foreground;
      RelativeLayout genericListItemViewForeground = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemViewForeground == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here even when every child was found.
      return new MapGenericListCardsItemBinding((ConstraintLayout) rootView, cardView,
          genericListItemSelectedMarker, genericListItemSoustitre, genericListItemThumbnail,
          genericListItemTitre, genericListItemViewForeground);
    }
    // The message carries the full resource name, e.g. "com.solvevan.coolncamp:id/card_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
