/*
 * Wraps the home_messejours_aide_sejour_activity layout in an object that holds typed references
 * to its views, so callers reach them as fields instead of calling findViewById. Callers either
 * inflate the layout through one of the two inflate methods or hand an existing view tree to bind.
 * Both paths end in bind, which looks up every required view in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The two included sub-layouts are bound
 * by LoaderLayoutBinding.bind and ToolbarChevronLeftLayoutBinding.bind, so their own checks run
 * inside this one. Every field is final and set once in the private constructor, so the object
 * never changes after bind returns it.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

/**
 * The constructor is private and only bind calls it, so an instance exists only after every view
 * field has been found in the tree.
 */
public final class HomeMessejoursAideSejourActivityBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot. Bind casts the given view to CoordinatorLayout, so a
   * layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The AutoCompleteTextView and the TextInputLayout that follows are looked up by separate ids.
   * Each pair therefore gives both the editable field and its Material wrapper, which carries the
   * hint and error display.
   */
  @NonNull
  public final AutoCompleteTextView homeMessejoursAideSejourCampingAutocomplete;

  @NonNull
  public final TextInputLayout homeMessejoursAideSejourCampingAutocompleteLayout;

  @NonNull
  public final TextInputEditText homeMessejoursAideSejourDatesTextinput;

  @NonNull
  public final TextInputLayout homeMessejoursAideSejourDatesTextinputLayout;

  @NonNull
  public final TextInputEditText homeMessejoursAideSejourEmailTextinput;

  @NonNull
  public final TextInputLayout homeMessejoursAideSejourEmailTextinputLayout;

  @NonNull
  public final LinearLayout homeMessejoursAideSejourLayout;

  @NonNull
  public final TextInputEditText homeMessejoursAideSejourNomTextinput;

  @NonNull
  public final TextInputLayout homeMessejoursAideSejourNomTextinputLayout;

  @NonNull
  public final TextInputEditText homeMessejoursAideSejourPrenomTextinput;

  @NonNull
  public final TextInputLayout homeMessejoursAideSejourPrenomTextinputLayout;

  @NonNull
  public final Button homeMessejoursAideSejourSendButton;

  /**
   * This is not a view but the nested binding for the included loader. Its children are reached as
   * includeLoaderLayout.loaderText, and the loader root as includeLoaderLayout.getRoot().
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Nested binding for the included toolbar, built by its own bind on the view found under
   * include_toolbar_layout.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * Only stores what bind has already found and checked; it does no lookups of its own, so the
   * non-null promise of every field rests on bind.
   */
  private HomeMessejoursAideSejourActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AutoCompleteTextView homeMessejoursAideSejourCampingAutocomplete,
      @NonNull TextInputLayout homeMessejoursAideSejourCampingAutocompleteLayout,
      @NonNull TextInputEditText homeMessejoursAideSejourDatesTextinput,
      @NonNull TextInputLayout homeMessejoursAideSejourDatesTextinputLayout,
      @NonNull TextInputEditText homeMessejoursAideSejourEmailTextinput,
      @NonNull TextInputLayout homeMessejoursAideSejourEmailTextinputLayout,
      @NonNull LinearLayout homeMessejoursAideSejourLayout,
      @NonNull TextInputEditText homeMessejoursAideSejourNomTextinput,
      @NonNull TextInputLayout homeMessejoursAideSejourNomTextinputLayout,
      @NonNull TextInputEditText homeMessejoursAideSejourPrenomTextinput,
      @NonNull TextInputLayout homeMessejoursAideSejourPrenomTextinputLayout,
      @NonNull Button homeMessejoursAideSejourSendButton,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout) {
    this.rootView = rootView;
    this.homeMessejoursAideSejourCampingAutocomplete = homeMessejoursAideSejourCampingAutocomplete;
    this.homeMessejoursAideSejourCampingAutocompleteLayout = homeMessejoursAideSejourCampingAutocompleteLayout;
    this.homeMessejoursAideSejourDatesTextinput = homeMessejoursAideSejourDatesTextinput;
    this.homeMessejoursAideSejourDatesTextinputLayout = homeMessejoursAideSejourDatesTextinputLayout;
    this.homeMessejoursAideSejourEmailTextinput = homeMessejoursAideSejourEmailTextinput;
    this.homeMessejoursAideSejourEmailTextinputLayout = homeMessejoursAideSejourEmailTextinputLayout;
    this.homeMessejoursAideSejourLayout = homeMessejoursAideSejourLayout;
    this.homeMessejoursAideSejourNomTextinput = homeMessejoursAideSejourNomTextinput;
    this.homeMessejoursAideSejourNomTextinputLayout = homeMessejoursAideSejourNomTextinputLayout;
    this.homeMessejoursAideSejourPrenomTextinput = homeMessejoursAideSejourPrenomTextinput;
    this.homeMessejoursAideSejourPrenomTextinputLayout = homeMessejoursAideSejourPrenomTextinputLayout;
    this.homeMessejoursAideSejourSendButton = homeMessejoursAideSejourSendButton;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessejoursAideSejourActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessejoursAideSejourActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only to build layout params. If the
    // inflater attached the view itself it would return the parent, and bind would then receive
    // the wrong view.
    View root = inflater.inflate(R.layout.home_messejours_aide_sejour_activity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessejoursAideSejourActivityBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when a lookup breaks out of the block, id still holds
    // the id that failed and the code after the block can report it.
    int id;
    // A break jumps past the return straight to the throw. The block cannot fall through because
    // it ends in a return.
    missingId: {
      // Lookups run in alphabetical id order, and the error names only the first missing view.
      // Example: if the camping and dates views are present but both email views are absent, the
      // message names home_messejours_aide_sejour_email_textinput.
      id = R.id.home_messejours_aide_sejour_camping_autocomplete;
      // findChildViewById returns null when no view below the root has the id. The result is
      // assigned to the declared type without any check, so a view of another class under this id
      // would fail with a ClassCastException.
      AutoCompleteTextView homeMessejoursAideSejourCampingAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourCampingAutocomplete == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_camping_autocomplete_layout;
      TextInputLayout homeMessejoursAideSejourCampingAutocompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourCampingAutocompleteLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_dates_textinput;
      TextInputEditText homeMessejoursAideSejourDatesTextinput = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourDatesTextinput == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_dates_textinput_layout;
      TextInputLayout homeMessejoursAideSejourDatesTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourDatesTextinputLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_email_textinput;
      TextInputEditText homeMessejoursAideSejourEmailTextinput = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourEmailTextinput == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_email_textinput_layout;
      TextInputLayout homeMessejoursAideSejourEmailTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourEmailTextinputLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_layout;
      LinearLayout homeMessejoursAideSejourLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_nom_textinput;
      TextInputEditText homeMessejoursAideSejourNomTextinput = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourNomTextinput == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_nom_textinput_layout;
      TextInputLayout homeMessejoursAideSejourNomTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourNomTextinputLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_prenom_textinput;
      TextInputEditText homeMessejoursAideSejourPrenomTextinput = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourPrenomTextinput == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_prenom_textinput_layout;
      TextInputLayout homeMessejoursAideSejourPrenomTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourPrenomTextinputLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_send_button;
      Button homeMessejoursAideSejourSendButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourSendButton == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Kept as a plain View because LoaderLayoutBinding.bind casts it to ConstraintLayout itself.
      // That bind also looks for loader_text inside and throws its own NullPointerException if it
      // is missing.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is bound last, just before the outer object is built.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // All lookups have succeeded at this point, and the cast of rootView to CoordinatorLayout
      // happens only now.
      return new HomeMessejoursAideSejourActivityBinding((CoordinatorLayout) rootView,
          homeMessejoursAideSejourCampingAutocomplete,
          homeMessejoursAideSejourCampingAutocompleteLayout, homeMessejoursAideSejourDatesTextinput,
          homeMessejoursAideSejourDatesTextinputLayout, homeMessejoursAideSejourEmailTextinput,
          homeMessejoursAideSejourEmailTextinputLayout, homeMessejoursAideSejourLayout,
          homeMessejoursAideSejourNomTextinput, homeMessejoursAideSejourNomTextinputLayout,
          homeMessejoursAideSejourPrenomTextinput, homeMessejoursAideSejourPrenomTextinputLayout,
          homeMessejoursAideSejourSendButton, binding_includeLoaderLayout,
          binding_includeToolbarLayout);
    }
    // getResourceName gives the full package:type/entry name, so the message names the absent
    // layout id instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
