/*
 * Binds the views of layout sejour_detail_reservation_etat_des_lieux_pb_activity to typed final
 * fields, so callers reach each widget without their own lookups. Callers start with inflate,
 * which inflates the layout and hands its root to bind, or they call bind on a tree that is
 * already inflated. bind looks up each required child by ID in a fixed order and wraps the two
 * included layouts in their own binding objects. It throws at the first missing view, so a
 * returned instance always has every field set. No state is kept beyond these view references.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.PhotoLayout;

/**
 * Instances come only from bind, because the constructor is private; every field points into the
 * tree returned by getRoot.
 */
public final class SejourDetailReservationEtatDesLieuxPbActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout etatLieuxPbAbsenceLayout;

  @NonNull
  public final SwitchMaterial etatLieuxPbAbsenceSwitch;

  @NonNull
  public final Button etatLieuxPbDeclarerButton;

  @NonNull
  public final CheckBox etatLieuxPbIncidentCheckbox;

  @NonNull
  public final TextView etatLieuxPbIncidentDescription;

  @NonNull
  public final PhotoLayout etatLieuxPbIncidentPhotoLayout;

  @NonNull
  public final CheckBox etatLieuxPbPropreteCheckbox;

  @NonNull
  public final TextView etatLieuxPbPropreteDescription;

  @NonNull
  public final PhotoLayout etatLieuxPbPropretePhotoLayout;

  /**
   * Holds a nested binding built in bind from the view with ID include_loader_layout, not the raw
   * View, so the included layout's children are reached through it.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Nested binding for the view with ID include_toolbar_layout, built the same way as the loader
   * binding.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final NestedScrollView sejourDetailReservationEtatDesLieuxPbContent;

  /**
   * Only stores references: bind does every lookup and null check before calling this, so no
   * argument arrives null.
   */
  private SejourDetailReservationEtatDesLieuxPbActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout etatLieuxPbAbsenceLayout,
      @NonNull SwitchMaterial etatLieuxPbAbsenceSwitch, @NonNull Button etatLieuxPbDeclarerButton,
      @NonNull CheckBox etatLieuxPbIncidentCheckbox,
      @NonNull TextView etatLieuxPbIncidentDescription,
      @NonNull PhotoLayout etatLieuxPbIncidentPhotoLayout,
      @NonNull CheckBox etatLieuxPbPropreteCheckbox,
      @NonNull TextView etatLieuxPbPropreteDescription,
      @NonNull PhotoLayout etatLieuxPbPropretePhotoLayout,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull NestedScrollView sejourDetailReservationEtatDesLieuxPbContent) {
    this.rootView = rootView;
    this.etatLieuxPbAbsenceLayout = etatLieuxPbAbsenceLayout;
    this.etatLieuxPbAbsenceSwitch = etatLieuxPbAbsenceSwitch;
    this.etatLieuxPbDeclarerButton = etatLieuxPbDeclarerButton;
    this.etatLieuxPbIncidentCheckbox = etatLieuxPbIncidentCheckbox;
    this.etatLieuxPbIncidentDescription = etatLieuxPbIncidentDescription;
    this.etatLieuxPbIncidentPhotoLayout = etatLieuxPbIncidentPhotoLayout;
    this.etatLieuxPbPropreteCheckbox = etatLieuxPbPropreteCheckbox;
    this.etatLieuxPbPropreteDescription = etatLieuxPbPropreteDescription;
    this.etatLieuxPbPropretePhotoLayout = etatLieuxPbPropretePhotoLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailReservationEtatDesLieuxPbContent = sejourDetailReservationEtatDesLieuxPbContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxPbActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxPbActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, with true, LayoutInflater.inflate would return
    // the parent rather than the inflated root, and bind needs the root; parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_etat_des_lieux_pb_activity, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxPbActivityBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a failed lookup it still names the missing
    // view for the exception below.
    int id;
    // Labeled block: a failed lookup breaks out of it to the throw after it, and reaching the
    // return inside means every view was found.
    missingId: {
      id = R.id.etat_lieux_pb_absence_layout;
      // findChildViewById searches only below rootView, and its generic result is cast to the
      // declared type, so a view with this ID but another class throws ClassCastException instead
      // of returning null.
      LinearLayout etatLieuxPbAbsenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbAbsenceLayout == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_absence_switch;
      SwitchMaterial etatLieuxPbAbsenceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbAbsenceSwitch == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_declarer_button;
      Button etatLieuxPbDeclarerButton = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbDeclarerButton == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_incident_checkbox;
      CheckBox etatLieuxPbIncidentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbIncidentCheckbox == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_incident_description;
      TextView etatLieuxPbIncidentDescription = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbIncidentDescription == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_incident_photo_layout;
      PhotoLayout etatLieuxPbIncidentPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbIncidentPhotoLayout == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_proprete_checkbox;
      CheckBox etatLieuxPbPropreteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbPropreteCheckbox == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_proprete_description;
      TextView etatLieuxPbPropreteDescription = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbPropreteDescription == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_proprete_photo_layout;
      PhotoLayout etatLieuxPbPropretePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbPropretePhotoLayout == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // An include is looked up as a plain View first, then passed to its own binding class, which
      // binds the children of that included layout.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.sejour_detail_reservation_etat_des_lieux_pb_content;
      NestedScrollView sejourDetailReservationEtatDesLieuxPbContent = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationEtatDesLieuxPbContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new SejourDetailReservationEtatDesLieuxPbActivityBinding((CoordinatorLayout) rootView,
          etatLieuxPbAbsenceLayout, etatLieuxPbAbsenceSwitch, etatLieuxPbDeclarerButton,
          etatLieuxPbIncidentCheckbox, etatLieuxPbIncidentDescription,
          etatLieuxPbIncidentPhotoLayout, etatLieuxPbPropreteCheckbox,
          etatLieuxPbPropreteDescription, etatLieuxPbPropretePhotoLayout,
          binding_includeLoaderLayout, binding_includeToolbarLayout,
          sejourDetailReservationEtatDesLieuxPbContent);
    }
    // Only reached through a break. getResourceName turns the numeric id into its full resource
    // name; for example, if the toolbar include is absent, id still holds
    // R.id.include_toolbar_layout and the name ends in id/include_toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first failure, so the message names only that one view even if later
    // ones are also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
