/*
 * Binds the views of one inflated activity layout to typed final fields, so callers reach each
 * view without repeating lookups. Both inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind looks up every required child by id in alphabetical
 * order of the id names, wraps the two included sub-layouts in their own binding objects, and
 * calls the private constructor only after every lookup has succeeded. The first child that is not
 * found stops binding with an exception naming its resource. Because of this, an instance never
 * holds a null view.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.solvevan.coolncamp.R;

public final class SejourDetailSurplaceActivitesActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. The public field
   * sejourDetailSurplaceActivitesActivity holds the same object, because bind passes the one cast
   * root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButtonToggleGroup filtreAnimationsGroup;

  @NonNull
  public final Button filtreMesAnimations;

  @NonNull
  public final Button filtreProgramme;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the nested binding that bind built from the view found at include_loader_layout, not
   * that raw view itself.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final ImageView mesReservationsAucuneActiviteImageView;

  @NonNull
  public final ConstraintLayout mesReservationsAucuneActiviteLayout;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActivity;

  @NonNull
  public final ConstraintLayout sejourDetailSurplaceActivitesAucuneActiviteLayout;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesLayout;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesListeLayout;

  @NonNull
  public final RecyclerView sejourDetailSurplaceActivitesRecyclerview;

  private SejourDetailSurplaceActivitesActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButtonToggleGroup filtreAnimationsGroup, @NonNull Button filtreMesAnimations,
      @NonNull Button filtreProgramme, @NonNull ImageView imageView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull ImageView mesReservationsAucuneActiviteImageView,
      @NonNull ConstraintLayout mesReservationsAucuneActiviteLayout,
      @NonNull LinearLayout sejourDetailSurplaceActivitesActivity,
      @NonNull ConstraintLayout sejourDetailSurplaceActivitesAucuneActiviteLayout,
      @NonNull LinearLayout sejourDetailSurplaceActivitesLayout,
      @NonNull LinearLayout sejourDetailSurplaceActivitesListeLayout,
      @NonNull RecyclerView sejourDetailSurplaceActivitesRecyclerview) {
    this.rootView = rootView;
    this.filtreAnimationsGroup = filtreAnimationsGroup;
    this.filtreMesAnimations = filtreMesAnimations;
    this.filtreProgramme = filtreProgramme;
    this.imageView = imageView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.mesReservationsAucuneActiviteImageView = mesReservationsAucuneActiviteImageView;
    this.mesReservationsAucuneActiviteLayout = mesReservationsAucuneActiviteLayout;
    this.sejourDetailSurplaceActivitesActivity = sejourDetailSurplaceActivitesActivity;
    this.sejourDetailSurplaceActivitesAucuneActiviteLayout = sejourDetailSurplaceActivitesAucuneActiviteLayout;
    this.sejourDetailSurplaceActivitesLayout = sejourDetailSurplaceActivitesLayout;
    this.sejourDetailSurplaceActivitesListeLayout = sejourDetailSurplaceActivitesListeLayout;
    this.sejourDetailSurplaceActivitesRecyclerview = sejourDetailSurplaceActivitesRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment. The root then gets no layout params from a
    // parent, so the caller must place it, for example as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets it create layout params for the
    // root that suit the parent. Adding the root is then done separately, only when requested.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_activity, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported below.
    int id;
    // id is set just before each lookup, so after a break it still holds the id of the view that
    // was not found. For example, if filtre_programme is absent, the toggle group and
    // filtre_mes_animations are found, id is left at R.id.filtre_programme, and the message names
    // that resource. The views already found are dropped. Only the first missing view in this
    // order is ever reported.
    missingId: {
      id = R.id.filtre_animations_group;
      MaterialButtonToggleGroup filtreAnimationsGroup = ViewBindings.findChildViewById(rootView, id);
      if (filtreAnimationsGroup == null) {
        break missingId;
      }

      id = R.id.filtre_mes_animations;
      Button filtreMesAnimations = ViewBindings.findChildViewById(rootView, id);
      if (filtreMesAnimations == null) {
        break missingId;
      }

      id = R.id.filtre_programme;
      Button filtreProgramme = ViewBindings.findChildViewById(rootView, id);
      if (filtreProgramme == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The include is found as a plain View and only then converted. Any exception thrown by the
      // nested bind propagates as is, without this method's missing-id message.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.mes_reservations_aucune_activite_imageView;
      ImageView mesReservationsAucuneActiviteImageView = ViewBindings.findChildViewById(rootView, id);
      if (mesReservationsAucuneActiviteImageView == null) {
        break missingId;
      }

      id = R.id.mes_reservations_aucune_activite_layout;
      ConstraintLayout mesReservationsAucuneActiviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (mesReservationsAucuneActiviteLayout == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly. The inflated root must therefore be a
      // LinearLayout, or the cast throws ClassCastException before binding finishes.
      LinearLayout sejourDetailSurplaceActivitesActivity = (LinearLayout) rootView;

      id = R.id.sejour_detail_surplace_activites_aucune_activite_layout;
      ConstraintLayout sejourDetailSurplaceActivitesAucuneActiviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAucuneActiviteLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_layout;
      LinearLayout sejourDetailSurplaceActivitesLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_liste_layout;
      LinearLayout sejourDetailSurplaceActivitesListeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesListeLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_recyclerview;
      RecyclerView sejourDetailSurplaceActivitesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesRecyclerview == null) {
        break missingId;
      }

      // Reached only when no check broke out of the labelled block, so every argument here is
      // non-null.
      return new SejourDetailSurplaceActivitesActivityBinding((LinearLayout) rootView,
          filtreAnimationsGroup, filtreMesAnimations, filtreProgramme, imageView,
          binding_includeLoaderLayout, binding_includeToolbarLayout,
          mesReservationsAucuneActiviteImageView, mesReservationsAucuneActiviteLayout,
          sejourDetailSurplaceActivitesActivity, sejourDetailSurplaceActivitesAucuneActiviteLayout,
          sejourDetailSurplaceActivitesLayout, sejourDetailSurplaceActivitesListeLayout,
          sejourDetailSurplaceActivitesRecyclerview);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full package, type
    // and entry name, which makes the message readable. The failure then surfaces as a
    // NullPointerException rather than as a null field found later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
