/*
 * Binds the views of the home_mespromos_item layout, whose root is a FrameLayout, to typed final
 * fields. The inflate overloads build the tree and pass its root to bind. bind looks up eleven
 * required views, including one custom HebergementIdentiteLayout, in a fixed order. It builds an
 * instance only if all are found; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout;

/**
 * All fields are final and assigned once by the private constructor. bind calls it only after
 * every lookup succeeds, so an instance never holds a null view.
 */
public final class HomeMespromosItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * A custom view type is fetched like the framework widgets; the lookup only requires it to be a
   * View subclass.
   */
  @NonNull
  public final HebergementIdentiteLayout homeMespromosIdentiteLayout;

  @NonNull
  public final TextView homeMespromosItemLieu;

  @NonNull
  public final ImageView homeMespromosItemThumbnail;

  /**
   * The background and foreground are separate RelativeLayouts, held so callers can address each
   * one independently.
   */
  @NonNull
  public final RelativeLayout homeMespromosItemViewBackground;

  @NonNull
  public final RelativeLayout homeMespromosItemViewForeground;

  @NonNull
  public final TextView homeMespromosPropositionDisponibiliteTextview;

  @NonNull
  public final LinearLayout homeMespromosPropositionLayout;

  @NonNull
  public final TextView homeMespromosPropositionNbNuitsTextview;

  @NonNull
  public final TextView homeMespromosPropositionTarifTextview;

  /**
   * Stores the references only; null checking is done beforehand in bind.
   */
  private HomeMespromosItemBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView deleteIcon,
      @NonNull HebergementIdentiteLayout homeMespromosIdentiteLayout,
      @NonNull TextView homeMespromosItemLieu, @NonNull ImageView homeMespromosItemThumbnail,
      @NonNull RelativeLayout homeMespromosItemViewBackground,
      @NonNull RelativeLayout homeMespromosItemViewForeground,
      @NonNull TextView homeMespromosPropositionDisponibiliteTextview,
      @NonNull LinearLayout homeMespromosPropositionLayout,
      @NonNull TextView homeMespromosPropositionNbNuitsTextview,
      @NonNull TextView homeMespromosPropositionTarifTextview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.deleteIcon = deleteIcon;
    this.homeMespromosIdentiteLayout = homeMespromosIdentiteLayout;
    this.homeMespromosItemLieu = homeMespromosItemLieu;
    this.homeMespromosItemThumbnail = homeMespromosItemThumbnail;
    this.homeMespromosItemViewBackground = homeMespromosItemViewBackground;
    this.homeMespromosItemViewForeground = homeMespromosItemViewForeground;
    this.homeMespromosPropositionDisponibiliteTextview = homeMespromosPropositionDisponibiliteTextview;
    this.homeMespromosPropositionLayout = homeMespromosPropositionLayout;
    this.homeMespromosPropositionNbNuitsTextview = homeMespromosPropositionNbNuitsTextview;
    this.homeMespromosPropositionTarifTextview = homeMespromosPropositionTarifTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMespromosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMespromosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply LayoutParams for the root while the
    // call still returns the root itself.
    View root = inflater.inflate(R.layout.home_mespromos_item, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMespromosItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // A failed lookup breaks out of this block, skipping the return, and id is left holding the ID
    // to report.
    missingId: {
      // card_view is the first lookup, so its absence is reported ahead of any other missing view.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.home_mespromos_identite_layout;
      // If the view at this ID is not a HebergementIdentiteLayout, the generic result's assignment
      // throws ClassCastException rather than reaching the missing-view throw.
      HebergementIdentiteLayout homeMespromosIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_item_lieu;
      TextView homeMespromosItemLieu = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosItemLieu == null) {
        break missingId;
      }

      id = R.id.home_mespromos_item_thumbnail;
      ImageView homeMespromosItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosItemThumbnail == null) {
        break missingId;
      }

      id = R.id.home_mespromos_item_view_background;
      RelativeLayout homeMespromosItemViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosItemViewBackground == null) {
        break missingId;
      }

      id = R.id.home_mespromos_item_view_foreground;
      RelativeLayout homeMespromosItemViewForeground = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosItemViewForeground == null) {
        break missingId;
      }

      id = R.id.home_mespromos_proposition_disponibilite_textview;
      TextView homeMespromosPropositionDisponibiliteTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosPropositionDisponibiliteTextview == null) {
        break missingId;
      }

      id = R.id.home_mespromos_proposition_layout;
      LinearLayout homeMespromosPropositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosPropositionLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_proposition_nb_nuits_textview;
      TextView homeMespromosPropositionNbNuitsTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosPropositionNbNuitsTextview == null) {
        break missingId;
      }

      id = R.id.home_mespromos_proposition_tarif_textview;
      TextView homeMespromosPropositionTarifTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosPropositionTarifTextview == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; all eleven child
      // references are non-null at this point.
      return new HomeMespromosItemBinding((FrameLayout) rootView, cardView, deleteIcon,
          homeMespromosIdentiteLayout, homeMespromosItemLieu, homeMespromosItemThumbnail,
          homeMespromosItemViewBackground, homeMespromosItemViewForeground,
          homeMespromosPropositionDisponibiliteTextview, homeMespromosPropositionLayout,
          homeMespromosPropositionNbNuitsTextview, homeMespromosPropositionTarifTextview);
    }
    // Reached only through a break. getResourceName gives the readable package:type/entry form,
    // for example ending in id/delete_icon, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
