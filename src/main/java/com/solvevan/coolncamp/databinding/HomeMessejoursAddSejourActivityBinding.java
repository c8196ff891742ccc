/*
 * Builds a typed holder for the add-a-stay form: an add button, two text entries each exposed both
 * as its TextInputEditText and as its TextInputLayout, a container layout, an included loader and
 * a chevron-left toolbar. Either inflate overload inflates the form layout and passes its root to
 * bind. bind looks up each child by id in a fixed order, wrapping the two includes in their own
 * bindings as it meets them. The first missing id ends bind with an exception naming it; on
 * success every field is non-null and final.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

public final class HomeMessejoursAddSejourActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button homeMessejoursAddSejourAddButton;

  /**
   * The edit field that holds the typed text, bound apart from its TextInputLayout so callers can
   * read text here and use the layout's hint and error methods on the field below.
   */
  @NonNull
  public final TextInputEditText homeMessejoursAddSejourDossierTextinput;

  /**
   * The material TextInputLayout for the dossier entry, which is where error and hint display is
   * set.
   */
  @NonNull
  public final TextInputLayout homeMessejoursAddSejourDossierTextinputLayout;

  @NonNull
  public final LinearLayout homeMessejoursAddSejourLayout;

  /**
   * The edit field for the name entry, paired like the dossier entry with its own TextInputLayout.
   */
  @NonNull
  public final TextInputEditText homeMessejoursAddSejourNomTextinput;

  @NonNull
  public final TextInputLayout homeMessejoursAddSejourNomTextinputLayout;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * Several parameters share a type, two TextInputEditText and two TextInputLayout, so swapping
   * them here or in bind's call would still compile and would attach the dossier and name views to
   * the wrong fields.
   */
  private HomeMessejoursAddSejourActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button homeMessejoursAddSejourAddButton,
      @NonNull TextInputEditText homeMessejoursAddSejourDossierTextinput,
      @NonNull TextInputLayout homeMessejoursAddSejourDossierTextinputLayout,
      @NonNull LinearLayout homeMessejoursAddSejourLayout,
      @NonNull TextInputEditText homeMessejoursAddSejourNomTextinput,
      @NonNull TextInputLayout homeMessejoursAddSejourNomTextinputLayout,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout) {
    this.rootView = rootView;
    this.homeMessejoursAddSejourAddButton = homeMessejoursAddSejourAddButton;
    this.homeMessejoursAddSejourDossierTextinput = homeMessejoursAddSejourDossierTextinput;
    this.homeMessejoursAddSejourDossierTextinputLayout = homeMessejoursAddSejourDossierTextinputLayout;
    this.homeMessejoursAddSejourLayout = homeMessejoursAddSejourLayout;
    this.homeMessejoursAddSejourNomTextinput = homeMessejoursAddSejourNomTextinput;
    this.homeMessejoursAddSejourNomTextinputLayout = homeMessejoursAddSejourNomTextinputLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Narrowed to CoordinatorLayout so callers can use it as that type without casting.
    return rootView;
  }

  @NonNull
  public static HomeMessejoursAddSejourActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessejoursAddSejourActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; parent only supplies layout params, and the attach step
    // below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_messejours_add_sejour_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessejoursAddSejourActivityBinding bind(@NonNull View rootView) {
    // Assigned before each lookup and left as it is on a break, so the error names the exact id
    // that failed.
    int id;
    missingId: {
      // The lookups run in the order of the id names, so for example a missing add button is
      // reported before a missing dossier field.
      id = R.id.home_messejours_add_sejour_add_button;
      Button homeMessejoursAddSejourAddButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourAddButton == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_dossier_textinput;
      TextInputEditText homeMessejoursAddSejourDossierTextinput = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourDossierTextinput == null) {
        break missingId;
      }

      // The TextInputLayout is a separate required lookup; finding the edit field does not stand
      // in for it, and a layout missing either one fails.
      id = R.id.home_messejours_add_sejour_dossier_textinput_layout;
      TextInputLayout homeMessejoursAddSejourDossierTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourDossierTextinputLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_layout;
      LinearLayout homeMessejoursAddSejourLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_nom_textinput;
      TextInputEditText homeMessejoursAddSejourNomTextinput = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourNomTextinput == null) {
        break missingId;
      }

      // The last plain-view lookup before the two includes, which are found and wrapped after all
      // the form fields.
      id = R.id.home_messejours_add_sejour_nom_textinput_layout;
      TextInputLayout homeMessejoursAddSejourNomTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourNomTextinputLayout == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The loader root found above is handed to its own binding, which types its children; that
      // happens before the toolbar is looked up.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // Uses the same chevron-left toolbar binding as the stays list screen, wrapped right after
      // its lookup.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // Reached only when every lookup and wrapping step has succeeded; the cast here requires a
      // CoordinatorLayout root.
      return new HomeMessejoursAddSejourActivityBinding((CoordinatorLayout) rootView,
          homeMessejoursAddSejourAddButton, homeMessejoursAddSejourDossierTextinput,
          homeMessejoursAddSejourDossierTextinputLayout, homeMessejoursAddSejourLayout,
          homeMessejoursAddSejourNomTextinput, homeMessejoursAddSejourNomTextinputLayout,
          binding_includeLoaderLayout, binding_includeToolbarLayout);
    }
    // getResourceName turns the last assigned id into its package:type/entry name, for example
    // ending in id/home_messejours_add_sejour_nom_textinput.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception comes out of both inflate overloads as well, since each of them calls bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
