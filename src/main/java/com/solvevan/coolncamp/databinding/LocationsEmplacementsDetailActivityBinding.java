/*
 * Wraps the view tree of locations_emplacements_detail_activity, whose root is a
 * CoordinatorLayout, in one object with a typed public field for each named view and a nested
 * binding for the included toolbar. Callers either inflate the layout through inflate, which
 * always ends in bind, or pass an already inflated root to bind directly. bind looks up every id
 * under the root in a fixed order and stops at the first one it cannot find. Only when all lookups
 * succeed does it call the private constructor, so every returned instance has all nineteen public
 * fields set.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.LocationsEmplacementsIdentiteLayout;

public final class LocationsEmplacementsDetailActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as locationsEmplacementsDetailContent, because bind
   * passes the one cast root to both constructor parameters.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built by ToolbarChevronLeftLayoutBinding.bind on the view with id include_toolbar_layout, so
   * the toolbar's own children are reached through this object rather than through fields of this
   * class.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final RecyclerView locationsEmplacementsDetailCaracRecyclerview;

  /**
   * Filled from the root itself rather than from a child lookup, so it aliases rootView.
   */
  @NonNull
  public final CoordinatorLayout locationsEmplacementsDetailContent;

  @NonNull
  public final TextView locationsEmplacementsDetailGroupe;

  @NonNull
  public final GridLayout locationsEmplacementsDetailIconsLayout;

  @NonNull
  public final LocationsEmplacementsIdentiteLayout locationsEmplacementsDetailIdentiteLayout;

  @NonNull
  public final ImageView locationsEmplacementsDetailImage;

  @NonNull
  public final NestedScrollView locationsEmplacementsDetailNestedScrollview;

  @NonNull
  public final TextView locationsEmplacementsDetailNouveaute;

  @NonNull
  public final TextView locationsEmplacementsDetailPhotosNonContractuelles;

  @NonNull
  public final TextView locationsEmplacementsDetailPresentation;

  @NonNull
  public final LinearLayout locationsEmplacementsDetailPrixLayout;

  @NonNull
  public final TextView locationsEmplacementsDetailPrixStatutTextview;

  @NonNull
  public final TextInputEditText locationsEmplacementsDetailSearchEngineFiltersWhenEdittext;

  @NonNull
  public final SliderLayout locationsEmplacementsDetailSlider;

  @NonNull
  public final TextView locationsEmplacementsDetailSurface;

  @NonNull
  public final LinearLayout locationsEmplacementsDetailTarifsLayout;

  @NonNull
  public final LinearLayout stickyButtonLayout;

  @NonNull
  public final Button stickyButtonTarif;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded. Arguments are stored as passed, with no further checks.
   */
  private LocationsEmplacementsDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull RecyclerView locationsEmplacementsDetailCaracRecyclerview,
      @NonNull CoordinatorLayout locationsEmplacementsDetailContent,
      @NonNull TextView locationsEmplacementsDetailGroupe,
      @NonNull GridLayout locationsEmplacementsDetailIconsLayout,
      @NonNull LocationsEmplacementsIdentiteLayout locationsEmplacementsDetailIdentiteLayout,
      @NonNull ImageView locationsEmplacementsDetailImage,
      @NonNull NestedScrollView locationsEmplacementsDetailNestedScrollview,
      @NonNull TextView locationsEmplacementsDetailNouveaute,
      @NonNull TextView locationsEmplacementsDetailPhotosNonContractuelles,
      @NonNull TextView locationsEmplacementsDetailPresentation,
      @NonNull LinearLayout locationsEmplacementsDetailPrixLayout,
      @NonNull TextView locationsEmplacementsDetailPrixStatutTextview,
      @NonNull TextInputEditText locationsEmplacementsDetailSearchEngineFiltersWhenEdittext,
      @NonNull SliderLayout locationsEmplacementsDetailSlider,
      @NonNull TextView locationsEmplacementsDetailSurface,
      @NonNull LinearLayout locationsEmplacementsDetailTarifsLayout,
      @NonNull LinearLayout stickyButtonLayout, @NonNull Button stickyButtonTarif) {
    this.rootView = rootView;
    this.includeToolbarLayout = includeToolbarLayout;
    this.locationsEmplacementsDetailCaracRecyclerview = locationsEmplacementsDetailCaracRecyclerview;
    this.locationsEmplacementsDetailContent = locationsEmplacementsDetailContent;
    this.locationsEmplacementsDetailGroupe = locationsEmplacementsDetailGroupe;
    this.locationsEmplacementsDetailIconsLayout = locationsEmplacementsDetailIconsLayout;
    this.locationsEmplacementsDetailIdentiteLayout = locationsEmplacementsDetailIdentiteLayout;
    this.locationsEmplacementsDetailImage = locationsEmplacementsDetailImage;
    this.locationsEmplacementsDetailNestedScrollview = locationsEmplacementsDetailNestedScrollview;
    this.locationsEmplacementsDetailNouveaute = locationsEmplacementsDetailNouveaute;
    this.locationsEmplacementsDetailPhotosNonContractuelles = locationsEmplacementsDetailPhotosNonContractuelles;
    this.locationsEmplacementsDetailPresentation = locationsEmplacementsDetailPresentation;
    this.locationsEmplacementsDetailPrixLayout = locationsEmplacementsDetailPrixLayout;
    this.locationsEmplacementsDetailPrixStatutTextview = locationsEmplacementsDetailPrixStatutTextview;
    this.locationsEmplacementsDetailSearchEngineFiltersWhenEdittext = locationsEmplacementsDetailSearchEngineFiltersWhenEdittext;
    this.locationsEmplacementsDetailSlider = locationsEmplacementsDetailSlider;
    this.locationsEmplacementsDetailSurface = locationsEmplacementsDetailSurface;
    this.locationsEmplacementsDetailTarifsLayout = locationsEmplacementsDetailTarifsLayout;
    this.stickyButtonLayout = stickyButtonLayout;
    this.stickyButtonTarif = stickyButtonTarif;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent LayoutParams and is not attached; the caller must
   * place getRoot() in a window or container itself.
   */
  @NonNull
  public static LocationsEmplacementsDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true parent.addView is
   * called on it.
   */
  @NonNull
  public static LocationsEmplacementsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater returns the parent instead of the
    // inflated view, and bind would then search the wrong tree. A non-null parent still supplies
    // LayoutParams for the root's layout attributes.
    View root = inflater.inflate(R.layout.locations_emplacements_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws when the layout lacks any expected id, so a mismatch between this class and the
    // XML surfaces as soon as the layout is inflated.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries the expected ids, but rootView itself must be a
   * CoordinatorLayout, or the casts at the end throw ClassCastException.
   */
  @NonNull
  public static LocationsEmplacementsDetailActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the id of the view that was not found.
    int id;
    // Every failed lookup breaks out of this block to the error path below. The block ends in a
    // return, so the error path runs only after a break.
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported. For example,
      // if include_toolbar_layout and sticky_button_tarif are both absent, the message names only
      // include_toolbar_layout.
      id = R.id.include_toolbar_layout;
      // Taken as a plain View, because the included layout is wrapped in its own binding on the
      // next step.
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before any of the remaining
      // ids are checked.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.locations_emplacements_detail_carac_recyclerview;
      // The result type comes from the assigned variable. A view that has this id but a different
      // class throws ClassCastException here instead of taking the missing-id path.
      RecyclerView locationsEmplacementsDetailCaracRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailCaracRecyclerview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_groupe;
      TextView locationsEmplacementsDetailGroupe = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailGroupe == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_icons_layout;
      GridLayout locationsEmplacementsDetailIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailIconsLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_identite_layout;
      LocationsEmplacementsIdentiteLayout locationsEmplacementsDetailIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_image;
      ImageView locationsEmplacementsDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailImage == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_nested_scrollview;
      NestedScrollView locationsEmplacementsDetailNestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailNestedScrollview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_nouveaute;
      TextView locationsEmplacementsDetailNouveaute = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailNouveaute == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_photos_non_contractuelles;
      TextView locationsEmplacementsDetailPhotosNonContractuelles = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailPhotosNonContractuelles == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_presentation;
      TextView locationsEmplacementsDetailPresentation = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailPresentation == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_prix_layout;
      LinearLayout locationsEmplacementsDetailPrixLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailPrixLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_prix_statut_textview;
      TextView locationsEmplacementsDetailPrixStatutTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailPrixStatutTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_search_engine_filters_when_edittext;
      TextInputEditText locationsEmplacementsDetailSearchEngineFiltersWhenEdittext = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailSearchEngineFiltersWhenEdittext == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_slider;
      SliderLayout locationsEmplacementsDetailSlider = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailSlider == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_surface;
      TextView locationsEmplacementsDetailSurface = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailSurface == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_tarifs_layout;
      LinearLayout locationsEmplacementsDetailTarifsLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailTarifsLayout == null) {
        break missingId;
      }

      id = R.id.sticky_button_layout;
      LinearLayout stickyButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonLayout == null) {
        break missingId;
      }

      id = R.id.sticky_button_tarif;
      Button stickyButtonTarif = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonTarif == null) {
        break missingId;
      }

      // No lookup for this field, because the root is this view; the root is cast and reused.
      CoordinatorLayout locationsEmplacementsDetailContent = (CoordinatorLayout) rootView;

      // The root goes in twice, as rootView and as locationsEmplacementsDetailContent, followed by
      // the remaining views in constructor parameter order.
      return new LocationsEmplacementsDetailActivityBinding((CoordinatorLayout) rootView,
          binding_includeToolbarLayout, locationsEmplacementsDetailCaracRecyclerview,
          locationsEmplacementsDetailContent, locationsEmplacementsDetailGroupe,
          locationsEmplacementsDetailIconsLayout, locationsEmplacementsDetailIdentiteLayout,
          locationsEmplacementsDetailImage, locationsEmplacementsDetailNestedScrollview,
          locationsEmplacementsDetailNouveaute, locationsEmplacementsDetailPhotosNonContractuelles,
          locationsEmplacementsDetailPresentation, locationsEmplacementsDetailPrixLayout,
          locationsEmplacementsDetailPrixStatutTextview,
          locationsEmplacementsDetailSearchEngineFiltersWhenEdittext,
          locationsEmplacementsDetailSlider, locationsEmplacementsDetailSurface,
          locationsEmplacementsDetailTarifsLayout, stickyButtonLayout, stickyButtonTarif);
    }
    // Reached only through a break. It turns the numeric id into its full resource name in
    // package:type/entry form; for example, when only the tariff button is absent, the name ends
    // in id/sticky_button_tarif.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller that wants to handle a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
