/*
 * Binds the profil_coordonnees_activity form into typed fields under a CoordinatorLayout root. It
 * covers two included sections (a loader and a toolbar, each wrapped in its own binding), text
 * inputs for name, address, postal code, birth date, phone numbers, town and email, a country
 * autocomplete, a gender toggle group, a container LinearLayout and a button. Both inflate
 * overloads end in bind. bind looks up every ID in a fixed order and throws at the first one
 * missing. The private constructor is reached only after every lookup succeeded, so every field of
 * a built instance is non-null.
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

public final class ProfilCoordonneesActivityBinding implements ViewBinding {
  /**
   * The view passed to bind; bind's cast makes it a CoordinatorLayout, which getRoot returns.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A LoaderLayoutBinding over the included loader view; the raw included view itself is not kept.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * A ToolbarChevronLeftLayoutBinding over the included toolbar view, kept as a separate binding
   * object in the same way as the loader.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * Most text fields are exposed twice: this TextInputEditText and a TextInputLayout field with
   * the same name plus Layout. bind requires both IDs, so a layout that drops either one fails at
   * bind time.
   */
  @NonNull
  public final TextInputEditText profilCoordonneesAdressePostale;

  /**
   * The second address input has its own pair of fields, separate from the first address's pair.
   */
  @NonNull
  public final TextInputEditText profilCoordonneesAdressePostale2;

  @NonNull
  public final TextInputLayout profilCoordonneesAdressePostale2Layout;

  @NonNull
  public final TextInputLayout profilCoordonneesAdressePostaleLayout;

  @NonNull
  public final TextInputEditText profilCoordonneesCodePostal;

  @NonNull
  public final TextInputLayout profilCoordonneesCodePostalLayout;

  @NonNull
  public final TextInputEditText profilCoordonneesDateDeNaissance;

  @NonNull
  public final TextInputLayout profilCoordonneesDateDeNaissanceLayout;

  /**
   * Unlike most inputs here, email has no matching TextInputLayout field in this class.
   */
  @NonNull
  public final TextInputEditText profilCoordonneesEmail;

  /**
   * A Material MaterialButtonToggleGroup; bind only checks that the ID exists, not which buttons
   * it contains.
   */
  @NonNull
  public final MaterialButtonToggleGroup profilCoordonneesGenreGroup;

  /**
   * A LinearLayout looked up by its own ID, separate from the root.
   */
  @NonNull
  public final LinearLayout profilCoordonneesLayout;

  @NonNull
  public final Button profilCoordonneesModifierButton;

  @NonNull
  public final TextInputEditText profilCoordonneesNom;

  @NonNull
  public final TextInputLayout profilCoordonneesNomLayout;

  /**
   * A plain AutoCompleteTextView with no matching TextInputLayout field in this class.
   */
  @NonNull
  public final AutoCompleteTextView profilCoordonneesPaysAutocomplete;

  @NonNull
  public final TextInputEditText profilCoordonneesPrenom;

  @NonNull
  public final TextInputLayout profilCoordonneesPrenomLayout;

  @NonNull
  public final TextInputEditText profilCoordonneesTelephone;

  @NonNull
  public final TextInputLayout profilCoordonneesTelephoneLayout;

  @NonNull
  public final TextInputEditText profilCoordonneesTelephoneMobile;

  @NonNull
  public final TextInputLayout profilCoordonneesTelephoneMobileLayout;

  @NonNull
  public final TextInputEditText profilCoordonneesVille;

  @NonNull
  public final TextInputLayout profilCoordonneesVilleLayout;

  /**
   * Private; bind is the only caller, and it has null-checked all twenty-six arguments beforehand.
   * Parameter order matches the field order, including AdressePostale2Layout before
   * AdressePostaleLayout.
   */
  private ProfilCoordonneesActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull TextInputEditText profilCoordonneesAdressePostale,
      @NonNull TextInputEditText profilCoordonneesAdressePostale2,
      @NonNull TextInputLayout profilCoordonneesAdressePostale2Layout,
      @NonNull TextInputLayout profilCoordonneesAdressePostaleLayout,
      @NonNull TextInputEditText profilCoordonneesCodePostal,
      @NonNull TextInputLayout profilCoordonneesCodePostalLayout,
      @NonNull TextInputEditText profilCoordonneesDateDeNaissance,
      @NonNull TextInputLayout profilCoordonneesDateDeNaissanceLayout,
      @NonNull TextInputEditText profilCoordonneesEmail,
      @NonNull MaterialButtonToggleGroup profilCoordonneesGenreGroup,
      @NonNull LinearLayout profilCoordonneesLayout,
      @NonNull Button profilCoordonneesModifierButton,
      @NonNull TextInputEditText profilCoordonneesNom,
      @NonNull TextInputLayout profilCoordonneesNomLayout,
      @NonNull AutoCompleteTextView profilCoordonneesPaysAutocomplete,
      @NonNull TextInputEditText profilCoordonneesPrenom,
      @NonNull TextInputLayout profilCoordonneesPrenomLayout,
      @NonNull TextInputEditText profilCoordonneesTelephone,
      @NonNull TextInputLayout profilCoordonneesTelephoneLayout,
      @NonNull TextInputEditText profilCoordonneesTelephoneMobile,
      @NonNull TextInputLayout profilCoordonneesTelephoneMobileLayout,
      @NonNull TextInputEditText profilCoordonneesVille,
      @NonNull TextInputLayout profilCoordonneesVilleLayout) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.profilCoordonneesAdressePostale = profilCoordonneesAdressePostale;
    this.profilCoordonneesAdressePostale2 = profilCoordonneesAdressePostale2;
    this.profilCoordonneesAdressePostale2Layout = profilCoordonneesAdressePostale2Layout;
    this.profilCoordonneesAdressePostaleLayout = profilCoordonneesAdressePostaleLayout;
    this.profilCoordonneesCodePostal = profilCoordonneesCodePostal;
    this.profilCoordonneesCodePostalLayout = profilCoordonneesCodePostalLayout;
    this.profilCoordonneesDateDeNaissance = profilCoordonneesDateDeNaissance;
    this.profilCoordonneesDateDeNaissanceLayout = profilCoordonneesDateDeNaissanceLayout;
    this.profilCoordonneesEmail = profilCoordonneesEmail;
    this.profilCoordonneesGenreGroup = profilCoordonneesGenreGroup;
    this.profilCoordonneesLayout = profilCoordonneesLayout;
    this.profilCoordonneesModifierButton = profilCoordonneesModifierButton;
    this.profilCoordonneesNom = profilCoordonneesNom;
    this.profilCoordonneesNomLayout = profilCoordonneesNomLayout;
    this.profilCoordonneesPaysAutocomplete = profilCoordonneesPaysAutocomplete;
    this.profilCoordonneesPrenom = profilCoordonneesPrenom;
    this.profilCoordonneesPrenomLayout = profilCoordonneesPrenomLayout;
    this.profilCoordonneesTelephone = profilCoordonneesTelephone;
    this.profilCoordonneesTelephoneLayout = profilCoordonneesTelephoneLayout;
    this.profilCoordonneesTelephoneMobile = profilCoordonneesTelephoneMobile;
    this.profilCoordonneesTelephoneMobileLayout = profilCoordonneesTelephoneMobileLayout;
    this.profilCoordonneesVille = profilCoordonneesVille;
    this.profilCoordonneesVilleLayout = profilCoordonneesVilleLayout;
  }

  /**
   * Returns the CoordinatorLayout root that bind was given; this is the view to hand to
   * setContentView or similar callers.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied and nothing is
   * attached.
   */
  @NonNull
  public static ProfilCoordonneesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false. attachToParent only adds the root
   * afterwards via addView, which throws NullPointerException if parent is null.
   */
  @NonNull
  public static ProfilCoordonneesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profil_coordonnees_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilCoordonneesActivityBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it names the first view not found.
    int id;
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The loader is bound before the toolbar is even looked up, so a failure inside
      // LoaderLayoutBinding.bind is raised before a missing toolbar would be reported.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is resolved as a plain View and then wrapped; anything
      // ToolbarChevronLeftLayoutBinding.bind throws propagates from here.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // The generic lookup is cast on assignment, so a view of the wrong type under this ID throws
      // ClassCastException rather than reaching the null check.
      id = R.id.profil_coordonnees_adresse_postale;
      TextInputEditText profilCoordonneesAdressePostale = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesAdressePostale == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_adresse_postale2;
      TextInputEditText profilCoordonneesAdressePostale2 = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesAdressePostale2 == null) {
        break missingId;
      }

      // Lookups run in ASCII order of the ID names. '2' sorts before '_', so
      // profil_coordonnees_adresse_postale2_layout is checked before
      // profil_coordonnees_adresse_postale_layout. If both are missing, the 2 layout is reported.
      id = R.id.profil_coordonnees_adresse_postale2_layout;
      TextInputLayout profilCoordonneesAdressePostale2Layout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesAdressePostale2Layout == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_adresse_postale_layout;
      TextInputLayout profilCoordonneesAdressePostaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesAdressePostaleLayout == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_code_postal;
      TextInputEditText profilCoordonneesCodePostal = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesCodePostal == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_code_postal_layout;
      TextInputLayout profilCoordonneesCodePostalLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesCodePostalLayout == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_date_de_naissance;
      TextInputEditText profilCoordonneesDateDeNaissance = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesDateDeNaissance == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_date_de_naissance_layout;
      TextInputLayout profilCoordonneesDateDeNaissanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesDateDeNaissanceLayout == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_email;
      TextInputEditText profilCoordonneesEmail = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesEmail == null) {
        break missingId;
      }

      // Checked after the email field and before the container, again following the ID names' sort
      // order.
      id = R.id.profil_coordonnees_genre_group;
      MaterialButtonToggleGroup profilCoordonneesGenreGroup = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesGenreGroup == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_layout;
      LinearLayout profilCoordonneesLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesLayout == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_modifier_button;
      Button profilCoordonneesModifierButton = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesModifierButton == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_nom;
      TextInputEditText profilCoordonneesNom = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesNom == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_nom_layout;
      TextInputLayout profilCoordonneesNomLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesNomLayout == null) {
        break missingId;
      }

      // Found among the root's descendants like the other views; the absence of a matching layout
      // lookup mirrors the missing field.
      id = R.id.profil_coordonnees_pays_autocomplete;
      AutoCompleteTextView profilCoordonneesPaysAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesPaysAutocomplete == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_prenom;
      TextInputEditText profilCoordonneesPrenom = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesPrenom == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_prenom_layout;
      TextInputLayout profilCoordonneesPrenomLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesPrenomLayout == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_telephone;
      TextInputEditText profilCoordonneesTelephone = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesTelephone == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_telephone_layout;
      TextInputLayout profilCoordonneesTelephoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesTelephoneLayout == null) {
        break missingId;
      }

      // telephone_mobile comes after telephone_layout because '_l' sorts before '_m'.
      id = R.id.profil_coordonnees_telephone_mobile;
      TextInputEditText profilCoordonneesTelephoneMobile = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesTelephoneMobile == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_telephone_mobile_layout;
      TextInputLayout profilCoordonneesTelephoneMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesTelephoneMobileLayout == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_ville;
      TextInputEditText profilCoordonneesVille = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesVille == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_ville_layout;
      TextInputLayout profilCoordonneesVilleLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesVilleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a CoordinatorLayout. The
      // argument list must stay in the constructor's parameter order.
      return new ProfilCoordonneesActivityBinding((CoordinatorLayout) rootView,
          binding_includeLoaderLayout, binding_includeToolbarLayout,
          profilCoordonneesAdressePostale, profilCoordonneesAdressePostale2,
          profilCoordonneesAdressePostale2Layout, profilCoordonneesAdressePostaleLayout,
          profilCoordonneesCodePostal, profilCoordonneesCodePostalLayout,
          profilCoordonneesDateDeNaissance, profilCoordonneesDateDeNaissanceLayout,
          profilCoordonneesEmail, profilCoordonneesGenreGroup, profilCoordonneesLayout,
          profilCoordonneesModifierButton, profilCoordonneesNom, profilCoordonneesNomLayout,
          profilCoordonneesPaysAutocomplete, profilCoordonneesPrenom, profilCoordonneesPrenomLayout,
          profilCoordonneesTelephone, profilCoordonneesTelephoneLayout,
          profilCoordonneesTelephoneMobile, profilCoordonneesTelephoneMobileLayout,
          profilCoordonneesVille, profilCoordonneesVilleLayout);
    }
    // Example: if the loader and toolbar bind but profil_coordonnees_email is missing, id holds
    // that ID and the exception message ends with its full resource name. No lookup after it runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
