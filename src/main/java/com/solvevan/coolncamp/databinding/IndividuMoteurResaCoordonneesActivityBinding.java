/*
 * Gives typed access to the individu_moteur_resa_coordonnees_activity layout. It covers a loader
 * include, a close-style toolbar include, text inputs named DateDeNaissance, Nom and Prenom each
 * paired with its TextInputLayout, an enregistrer button and a LinearLayout container. inflate
 * builds the view tree and passes its root to bind. bind resolves the ids in alphabetical order,
 * so both includes come before the form fields, and it throws a NullPointerException naming the
 * first id it cannot find. The fields are final and set once, so one binding always refers to one
 * tree.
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

public final class IndividuMoteurResaCoordonneesActivityBinding implements ViewBinding {
  /**
   * Must be a CoordinatorLayout, because bind casts the root to that type when it builds the
   * object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Resolved first in bind, so a loader layout missing its loader_text fails before any form field
   * is checked.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Typed as ToolbarCloseLayoutBinding, not the chevron-left binding used by other screens in this
   * package. The view under include_toolbar_layout must therefore satisfy that class's bind.
   */
  @NonNull
  public final ToolbarCloseLayoutBinding includeToolbarLayout;

  /**
   * Each text input and the TextInputLayout after it come from separate ids, so the editable field
   * and its wrapper are both required and checked on their own.
   */
  @NonNull
  public final TextInputEditText individuCoordonneesDateDeNaissance;

  @NonNull
  public final TextInputLayout individuCoordonneesDateDeNaissanceLayout;

  /**
   * Required like every other field here; the binding holds the button but attaches no click
   * handling.
   */
  @NonNull
  public final Button individuCoordonneesEnregistrerButton;

  @NonNull
  public final LinearLayout individuCoordonneesLayout;

  @NonNull
  public final TextInputEditText individuCoordonneesNom;

  @NonNull
  public final TextInputLayout individuCoordonneesNomLayout;

  @NonNull
  public final TextInputEditText individuCoordonneesPrenom;

  @NonNull
  public final TextInputLayout individuCoordonneesPrenomLayout;

  /**
   * Several parameters share a type: three TextInputEditText and three TextInputLayout. An
   * argument swapped in bind's constructor call would still compile and leave fields pointing at
   * the wrong views.
   */
  private IndividuMoteurResaCoordonneesActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarCloseLayoutBinding includeToolbarLayout,
      @NonNull TextInputEditText individuCoordonneesDateDeNaissance,
      @NonNull TextInputLayout individuCoordonneesDateDeNaissanceLayout,
      @NonNull Button individuCoordonneesEnregistrerButton,
      @NonNull LinearLayout individuCoordonneesLayout,
      @NonNull TextInputEditText individuCoordonneesNom,
      @NonNull TextInputLayout individuCoordonneesNomLayout,
      @NonNull TextInputEditText individuCoordonneesPrenom,
      @NonNull TextInputLayout individuCoordonneesPrenomLayout) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.individuCoordonneesDateDeNaissance = individuCoordonneesDateDeNaissance;
    this.individuCoordonneesDateDeNaissanceLayout = individuCoordonneesDateDeNaissanceLayout;
    this.individuCoordonneesEnregistrerButton = individuCoordonneesEnregistrerButton;
    this.individuCoordonneesLayout = individuCoordonneesLayout;
    this.individuCoordonneesNom = individuCoordonneesNom;
    this.individuCoordonneesNomLayout = individuCoordonneesNomLayout;
    this.individuCoordonneesPrenom = individuCoordonneesPrenom;
    this.individuCoordonneesPrenomLayout = individuCoordonneesPrenomLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndividuMoteurResaCoordonneesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndividuMoteurResaCoordonneesActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.individu_moteur_resa_coordonnees_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndividuMoteurResaCoordonneesActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the throw below reports exactly the
    // view that was not found.
    int id;
    missingId: {
      // With the loader view found but the toolbar absent, the break leaves id at
      // include_toolbar_layout, and that name is the one the error shows.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar is even looked up, so its own missing-view error
      // can be thrown first.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // Binds the close-style toolbar include; the chevron-left binding class is not used for this
      // layout.
      ToolbarCloseLayoutBinding binding_includeToolbarLayout = ToolbarCloseLayoutBinding.bind(includeToolbarLayout);

      // The remaining lookups follow id order. For example, a missing nom field with its layout
      // present makes the error name individu_coordonnees_nom.
      id = R.id.individu_coordonnees_date_de_naissance;
      TextInputEditText individuCoordonneesDateDeNaissance = ViewBindings.findChildViewById(rootView, id);
      if (individuCoordonneesDateDeNaissance == null) {
        break missingId;
      }

      id = R.id.individu_coordonnees_date_de_naissance_layout;
      TextInputLayout individuCoordonneesDateDeNaissanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (individuCoordonneesDateDeNaissanceLayout == null) {
        break missingId;
      }

      id = R.id.individu_coordonnees_enregistrer_button;
      Button individuCoordonneesEnregistrerButton = ViewBindings.findChildViewById(rootView, id);
      if (individuCoordonneesEnregistrerButton == null) {
        break missingId;
      }

      id = R.id.individu_coordonnees_layout;
      LinearLayout individuCoordonneesLayout = ViewBindings.findChildViewById(rootView, id);
      if (individuCoordonneesLayout == null) {
        break missingId;
      }

      id = R.id.individu_coordonnees_nom;
      TextInputEditText individuCoordonneesNom = ViewBindings.findChildViewById(rootView, id);
      if (individuCoordonneesNom == null) {
        break missingId;
      }

      id = R.id.individu_coordonnees_nom_layout;
      TextInputLayout individuCoordonneesNomLayout = ViewBindings.findChildViewById(rootView, id);
      if (individuCoordonneesNomLayout == null) {
        break missingId;
      }

      id = R.id.individu_coordonnees_prenom;
      TextInputEditText individuCoordonneesPrenom = ViewBindings.findChildViewById(rootView, id);
      if (individuCoordonneesPrenom == null) {
        break missingId;
      }

      id = R.id.individu_coordonnees_prenom_layout;
      TextInputLayout individuCoordonneesPrenomLayout = ViewBindings.findChildViewById(rootView, id);
      if (individuCoordonneesPrenomLayout == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after every lookup has succeeded. The
      // argument order matches the constructor's parameter list one for one.
      return new IndividuMoteurResaCoordonneesActivityBinding((CoordinatorLayout) rootView,
          binding_includeLoaderLayout, binding_includeToolbarLayout,
          individuCoordonneesDateDeNaissance, individuCoordonneesDateDeNaissanceLayout,
          individuCoordonneesEnregistrerButton, individuCoordonneesLayout, individuCoordonneesNom,
          individuCoordonneesNomLayout, individuCoordonneesPrenom, individuCoordonneesPrenomLayout);
    }
    // Turns the numeric id into its full resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
