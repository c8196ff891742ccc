/*
 * Binds the views of layout sejour_detail_reservation_heure_arrivee_activity to typed fields: a
 * toolbar include, a description text, a send button and a RecyclerView. inflate inflates the
 * layout and hands its root to bind. bind resolves each child by ID in order and throws at the
 * first missing one. The content field is the root itself, taken by cast, so it and getRoot return
 * the same CoordinatorLayout.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * Built only through bind because the constructor is private; each field is final and set once.
 */
public final class SejourDetailReservationHeureArriveeActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * Same object as rootView: bind fills it by casting the root instead of by a lookup.
   */
  @NonNull
  public final CoordinatorLayout sejourDetailReservationHeureArriveeContent;

  @NonNull
  public final TextView sejourDetailReservationHeureArriveeDescription;

  @NonNull
  public final Button sejourDetailReservationHeureArriveeEnvoyerButton;

  /**
   * Only the RecyclerView itself is bound here; its adapter and layout manager are not set by this
   * binding.
   */
  @NonNull
  public final RecyclerView sejourDetailReservationHeureArriveeRecyclerview;

  private SejourDetailReservationHeureArriveeActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull CoordinatorLayout sejourDetailReservationHeureArriveeContent,
      @NonNull TextView sejourDetailReservationHeureArriveeDescription,
      @NonNull Button sejourDetailReservationHeureArriveeEnvoyerButton,
      @NonNull RecyclerView sejourDetailReservationHeureArriveeRecyclerview) {
    this.rootView = rootView;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailReservationHeureArriveeContent = sejourDetailReservationHeureArriveeContent;
    this.sejourDetailReservationHeureArriveeDescription = sejourDetailReservationHeureArriveeDescription;
    this.sejourDetailReservationHeureArriveeEnvoyerButton = sejourDetailReservationHeureArriveeEnvoyerButton;
    this.sejourDetailReservationHeureArriveeRecyclerview = sejourDetailReservationHeureArriveeRecyclerview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationHeureArriveeActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached with no container layout params, and the
    // caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationHeureArriveeActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs, rather than
    // the parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_heure_arrivee_activity, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationHeureArriveeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below, with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the remaining lookups.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // findChildViewById searches only descendants, so the root is taken by cast; a
      // non-CoordinatorLayout root throws ClassCastException here.
      CoordinatorLayout sejourDetailReservationHeureArriveeContent = (CoordinatorLayout) rootView;

      id = R.id.sejour_detail_reservation_heure_arrivee_description;
      TextView sejourDetailReservationHeureArriveeDescription = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationHeureArriveeDescription == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_heure_arrivee_envoyer_button;
      Button sejourDetailReservationHeureArriveeEnvoyerButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationHeureArriveeEnvoyerButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_heure_arrivee_recyclerview;
      RecyclerView sejourDetailReservationHeureArriveeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationHeureArriveeRecyclerview == null) {
        break missingId;
      }

      return new SejourDetailReservationHeureArriveeActivityBinding((CoordinatorLayout) rootView,
          binding_includeToolbarLayout, sejourDetailReservationHeureArriveeContent,
          sejourDetailReservationHeureArriveeDescription,
          sejourDetailReservationHeureArriveeEnvoyerButton,
          sejourDetailReservationHeureArriveeRecyclerview);
    }
    // For example, a missing RecyclerView leaves id at
    // R.id.sejour_detail_reservation_heure_arrivee_recyclerview, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
