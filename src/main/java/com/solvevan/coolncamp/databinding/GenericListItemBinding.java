/*
 * Wraps a list-row layout whose root is a CardView, giving typed access to its title, subtitle,
 * thumbnail and foreground container. The inflate methods build the row from its layout resource
 * and pass it to bind. Bind looks up each required child by id and throws for the first one
 * missing. The cardView field and the root are the same object.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class GenericListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView genericListItemSoustitre;

  @NonNull
  public final ImageView genericListItemThumbnail;

  @NonNull
  public final TextView genericListItemTitre;

  @NonNull
  public final ConstraintLayout genericListItemViewForeground;

  private GenericListItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView genericListItemSoustitre, @NonNull ImageView genericListItemThumbnail,
      @NonNull TextView genericListItemTitre,
      @NonNull ConstraintLayout genericListItemViewForeground) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.genericListItemSoustitre = genericListItemSoustitre;
    this.genericListItemThumbnail = genericListItemThumbnail;
    this.genericListItemTitre = genericListItemTitre;
    this.genericListItemViewForeground = genericListItemViewForeground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Passing a parent with false lets the row
   * take that parent's layout parameters without being added to it.
   */
  @NonNull
  public static GenericListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card itself; any attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.generic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the id just searched for, and the code after the block turns it
    // into the error message. The four child lookups run in the order written.
    missingId: {
      // The card is the root itself, so it needs no lookup; a root of another type throws
      // ClassCastException here, before any child is searched.
      CardView cardView = (CardView) rootView;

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
      ConstraintLayout genericListItemViewForeground = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemViewForeground == null) {
        break missingId;
      }

      // Reached only after all four children were found; the root is passed both as rootView and
      // as cardView.
      return new GenericListItemBinding((CardView) rootView, cardView, genericListItemSoustitre,
          genericListItemThumbnail, genericListItemTitre, genericListItemViewForeground);
    }
    // Converts the numeric id to its full resource name, so the message names the view, for
    // example the thumbnail's id when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
