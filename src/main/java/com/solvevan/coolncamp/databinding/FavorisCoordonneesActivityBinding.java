/*
 * Holds the views of a favoris_coordonnees_activity tree, whose root is a CoordinatorLayout. It
 * exposes fourteen views directly: text fields with their TextInputLayout wrappers, an
 * autocomplete field, a toggle group, three genre Buttons, a save Button and an inner
 * LinearLayout. It also holds two nested bindings for the included loader and toolbar layouts.
 * bind resolves sixteen ids in a fixed order. For each include, it finds the included root and
 * hands it to that layout's own bind, then stores the result. Any missing id stops the process and
 * throws with that id's resource name.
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

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

public final class FavorisCoordonneesActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each text field and its TextInputLayout wrapper are separate fields, and each is looked up by
   * its own id. A tree that has the wrapper but lacks the inner edit text still fails to bind.
   */
  @NonNull
  public final TextInputEditText favorisCoordonneesDateDeNaissance;

  @NonNull
  public final TextInputLayout favorisCoordonneesDateDeNaissanceLayout;

  @NonNull
  public final Button favorisCoordonneesEnregistrerButton;

  /**
   * The group and the three genre Buttons are separate fields, each resolved independently from
   * the root. Callers can therefore act on the group or on a single button without searching for
   * it.
   */
  @NonNull
  public final MaterialButtonToggleGroup favorisCoordonneesGenreGroup;

  @NonNull
  public final AutoCompleteTextView favorisCoordonneesLangueAutocomplete;

  @NonNull
  public final TextInputLayout favorisCoordonneesLangueAutocompleteLayout;

  @NonNull
  public final LinearLayout favorisCoordonneesLayout;

  @NonNull
  public final TextInputEditText favorisCoordonneesNom;

  @NonNull
  public final TextInputLayout favorisCoordonneesNomLayout;

  @NonNull
  public final TextInputEditText favorisCoordonneesPrenom;

  @NonNull
  public final TextInputLayout favorisCoordonneesPrenomLayout;

  @NonNull
  public final Button genreFemme;

  @NonNull
  public final Button genreHomme;

  @NonNull
  public final Button genreNeutre;

  /**
   * This field holds a binding, not a View. bind finds the included root by include_loader_layout
   * and wraps it with LoaderLayoutBinding.bind.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarCloseLayoutBinding includeToolbarLayout;

  /**
   * Takes seventeen non-null arguments in the same order as the fields. bind passes them by
   * position, so reordering parameters of the same type, such as the three Buttons, would silently
   * swap the fields they fill.
   */
  private FavorisCoordonneesActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText favorisCoordonneesDateDeNaissance,
      @NonNull TextInputLayout favorisCoordonneesDateDeNaissanceLayout,
      @NonNull Button favorisCoordonneesEnregistrerButton,
      @NonNull MaterialButtonToggleGroup favorisCoordonneesGenreGroup,
      @NonNull AutoCompleteTextView favorisCoordonneesLangueAutocomplete,
      @NonNull TextInputLayout favorisCoordonneesLangueAutocompleteLayout,
      @NonNull LinearLayout favorisCoordonneesLayout,
      @NonNull TextInputEditText favorisCoordonneesNom,
      @NonNull TextInputLayout favorisCoordonneesNomLayout,
      @NonNull TextInputEditText favorisCoordonneesPrenom,
      @NonNull TextInputLayout favorisCoordonneesPrenomLayout, @NonNull Button genreFemme,
      @NonNull Button genreHomme, @NonNull Button genreNeutre,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarCloseLayoutBinding includeToolbarLayout) {
    this.rootView = rootView;
    this.favorisCoordonneesDateDeNaissance = favorisCoordonneesDateDeNaissance;
    this.favorisCoordonneesDateDeNaissanceLayout = favorisCoordonneesDateDeNaissanceLayout;
    this.favorisCoordonneesEnregistrerButton = favorisCoordonneesEnregistrerButton;
    this.favorisCoordonneesGenreGroup = favorisCoordonneesGenreGroup;
    this.favorisCoordonneesLangueAutocomplete = favorisCoordonneesLangueAutocomplete;
    this.favorisCoordonneesLangueAutocompleteLayout = favorisCoordonneesLangueAutocompleteLayout;
    this.favorisCoordonneesLayout = favorisCoordonneesLayout;
    this.favorisCoordonneesNom = favorisCoordonneesNom;
    this.favorisCoordonneesNomLayout = favorisCoordonneesNomLayout;
    this.favorisCoordonneesPrenom = favorisCoordonneesPrenom;
    this.favorisCoordonneesPrenomLayout = favorisCoordonneesPrenomLayout;
    this.genreFemme = genreFemme;
    this.genreHomme = genreHomme;
    this.genreNeutre = genreNeutre;
    // The nested bindings are kept whole, so callers reach the loader and toolbar views through
    // includeLoaderLayout and includeToolbarLayout, not through this class.
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavorisCoordonneesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavorisCoordonneesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params here. The explicit addView below does
    // the attaching, and it throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.favoris_coordonnees_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavorisCoordonneesActivityBinding bind(@NonNull View rootView) {
    // The id of the last lookup is reported if a required view is missing.
    int id;
    // Lookups follow field order, and the first null jumps past the return. For example, a missing
    // favoris_coordonnees_nom leaves id at that value, and the later prenom and genre ids are
    // never searched.
    missingId: {
      id = R.id.favoris_coordonnees_date_de_naissance;
      TextInputEditText favorisCoordonneesDateDeNaissance = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesDateDeNaissance == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_date_de_naissance_layout;
      TextInputLayout favorisCoordonneesDateDeNaissanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesDateDeNaissanceLayout == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_enregistrer_button;
      Button favorisCoordonneesEnregistrerButton = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesEnregistrerButton == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_genre_group;
      MaterialButtonToggleGroup favorisCoordonneesGenreGroup = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesGenreGroup == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_langue_autocomplete;
      AutoCompleteTextView favorisCoordonneesLangueAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesLangueAutocomplete == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_langue_autocomplete_layout;
      TextInputLayout favorisCoordonneesLangueAutocompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesLangueAutocompleteLayout == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_layout;
      LinearLayout favorisCoordonneesLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesLayout == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_nom;
      TextInputEditText favorisCoordonneesNom = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesNom == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_nom_layout;
      TextInputLayout favorisCoordonneesNomLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesNomLayout == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_prenom;
      TextInputEditText favorisCoordonneesPrenom = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesPrenom == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_prenom_layout;
      TextInputLayout favorisCoordonneesPrenomLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesPrenomLayout == null) {
        break missingId;
      }

      id = R.id.genre_femme;
      Button genreFemme = ViewBindings.findChildViewById(rootView, id);
      if (genreFemme == null) {
        break missingId;
      }

      id = R.id.genre_homme;
      Button genreHomme = ViewBindings.findChildViewById(rootView, id);
      if (genreHomme == null) {
        break missingId;
      }

      id = R.id.genre_neutre;
      Button genreNeutre = ViewBindings.findChildViewById(rootView, id);
      if (genreNeutre == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Typed as a plain View because only the included root is needed here. It is handed to
      // LoaderLayoutBinding.bind, and the result of that call is stored instead of the view.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // This runs before the toolbar lookup. Any exception from the nested bind leaves this method
      // before include_toolbar_layout is searched.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // This follows the same pattern as the loader include. The stored field is the
      // ToolbarCloseLayoutBinding, and the include's root view is not kept.
      ToolbarCloseLayoutBinding binding_includeToolbarLayout = ToolbarCloseLayoutBinding.bind(includeToolbarLayout);

      // Reached only when all sixteen lookups succeed. The cast requires the layout root to be a
      // CoordinatorLayout.
      return new FavorisCoordonneesActivityBinding((CoordinatorLayout) rootView,
          favorisCoordonneesDateDeNaissance, favorisCoordonneesDateDeNaissanceLayout,
          favorisCoordonneesEnregistrerButton, favorisCoordonneesGenreGroup,
          favorisCoordonneesLangueAutocomplete, favorisCoordonneesLangueAutocompleteLayout,
          favorisCoordonneesLayout, favorisCoordonneesNom, favorisCoordonneesNomLayout,
          favorisCoordonneesPrenom, favorisCoordonneesPrenomLayout, genreFemme, genreHomme,
          genreNeutre, binding_includeLoaderLayout, binding_includeToolbarLayout);
    }
    // This point is reached only after a failed id lookup in this method. The message uses the
    // package:type/entry resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
