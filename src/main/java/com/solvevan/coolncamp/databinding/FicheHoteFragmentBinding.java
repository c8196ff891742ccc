/*
 * Holds direct references to the views of the fiche_hote_fragment layout so that callers can reach
 * them without repeated id lookups. An instance can only come from the static inflate or bind
 * methods, because the constructor is private. Both inflate overloads create the view tree and
 * then pass its root to bind. bind resolves every required id under that root, stops at the first
 * one it cannot find, and otherwise builds the binding in one constructor call. Every field is
 * final and set once, so the object is an immutable snapshot of the tree it was bound to. It holds
 * no other state.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout;
import com.solvevan.coolncamp.views.custom.NamedPictoView;
import com.solvevan.coolncamp.views.util.FlowLayout;

public final class FicheHoteFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed LinearLayout because bind casts the
   * root view to that type before constructing, so a layout whose root is any other class fails at
   * bind time.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, matching the View type bind uses for its lookup. Callers get only
   * base View methods on it unless they cast.
   */
  @NonNull
  public final View anchorStickyButton;

  @NonNull
  public final LinearLayout ficheHoteAccessRapideButtonsLayout;

  @NonNull
  public final FlexboxLayout ficheHoteAccessRapideIconesFlexbox;

  @NonNull
  public final LinearLayout ficheHoteAccessRapideLayout;

  @NonNull
  public final TextView ficheHoteAccroche;

  @NonNull
  public final Button ficheHoteAvisClientsButton;

  @NonNull
  public final TextView ficheHoteAvisClientsNbNotes;

  @NonNull
  public final TextView ficheHoteAvisClientsNoteGlobale;

  @NonNull
  public final TextView ficheHoteAvisClientsNoteMax;

  @NonNull
  public final LinearLayout ficheHoteAvisLayout;

  @NonNull
  public final CoordinatorLayout ficheHoteContent;

  @NonNull
  public final TextView ficheHoteDatesOuvertures;

  @NonNull
  public final TextView ficheHoteDescription;

  @NonNull
  public final TextView ficheHoteHoteEmail;

  @NonNull
  public final TextView ficheHoteHoteTel;

  @NonNull
  public final TextView ficheHoteHoteWeb;

  @NonNull
  public final HebergementIdentiteLayout ficheHoteIdentiteLayout;

  @NonNull
  public final ImageView ficheHoteImage;

  @NonNull
  public final SliderLayout ficheHoteImageSlider;

  @NonNull
  public final Button ficheHoteInfosPratiquesButton;

  @NonNull
  public final TextView ficheHoteLieu;

  @NonNull
  public final FlexboxLayout ficheHoteLocationEmplacementFlexbox;

  @NonNull
  public final LinearLayout ficheHoteMenuLayout;

  @NonNull
  public final NamedPictoView ficheHoteNavigationImageButton;

  @NonNull
  public final TextView ficheHoteNbEmplacements;

  @NonNull
  public final TextView ficheHoteNbLocations;

  @NonNull
  public final LinearLayout ficheHoteNousSuivreLayout;

  @NonNull
  public final Button ficheHoteOffresButton;

  @NonNull
  public final Button ficheHotePasProgrammeActivitesButton;

  @NonNull
  public final Button ficheHoteProgrammeActivitesButton;

  @NonNull
  public final FlowLayout ficheHoteReseauxSociauxFlowlayout;

  @NonNull
  public final Button ficheHoteRestaurationButton;

  @NonNull
  public final NestedScrollView ficheHoteScrollView;

  @NonNull
  public final Button ficheHoteServicesButton;

  @NonNull
  public final Button ficheHoteTourismeButton;

  /**
   * Holds the included layout's own binding object rather than the raw included View. Its child
   * views are reached through that nested binding, which bind creates once the include's root has
   * been found.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final FlowLayout stickyButtonFlowlayout;

  @NonNull
  public final Button stickyButtonHebergement;

  @NonNull
  public final LinearLayout stickyButtonLayout;

  @NonNull
  public final TextView stickyButtonNbNuitsTextview;

  @NonNull
  public final TextView stickyButtonTarifTextview;

  /**
   * Private, so the only way in is bind, which calls this after every lookup has succeeded. The
   * arguments are therefore never null here, and their order must match the call in bind exactly.
   */
  private FicheHoteFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View anchorStickyButton, @NonNull LinearLayout ficheHoteAccessRapideButtonsLayout,
      @NonNull FlexboxLayout ficheHoteAccessRapideIconesFlexbox,
      @NonNull LinearLayout ficheHoteAccessRapideLayout, @NonNull TextView ficheHoteAccroche,
      @NonNull Button ficheHoteAvisClientsButton, @NonNull TextView ficheHoteAvisClientsNbNotes,
      @NonNull TextView ficheHoteAvisClientsNoteGlobale, @NonNull TextView ficheHoteAvisClientsNoteMax,
      @NonNull LinearLayout ficheHoteAvisLayout, @NonNull CoordinatorLayout ficheHoteContent,
      @NonNull TextView ficheHoteDatesOuvertures, @NonNull TextView ficheHoteDescription,
      @NonNull TextView ficheHoteHoteEmail, @NonNull TextView ficheHoteHoteTel,
      @NonNull TextView ficheHoteHoteWeb, @NonNull HebergementIdentiteLayout ficheHoteIdentiteLayout,
      @NonNull ImageView ficheHoteImage, @NonNull SliderLayout ficheHoteImageSlider,
      @NonNull Button ficheHoteInfosPratiquesButton, @NonNull TextView ficheHoteLieu,
      @NonNull FlexboxLayout ficheHoteLocationEmplacementFlexbox,
      @NonNull LinearLayout ficheHoteMenuLayout, @NonNull NamedPictoView ficheHoteNavigationImageButton,
      @NonNull TextView ficheHoteNbEmplacements, @NonNull TextView ficheHoteNbLocations,
      @NonNull LinearLayout ficheHoteNousSuivreLayout, @NonNull Button ficheHoteOffresButton,
      @NonNull Button ficheHotePasProgrammeActivitesButton,
      @NonNull Button ficheHoteProgrammeActivitesButton,
      @NonNull FlowLayout ficheHoteReseauxSociauxFlowlayout,
      @NonNull Button ficheHoteRestaurationButton, @NonNull NestedScrollView ficheHoteScrollView,
      @NonNull Button ficheHoteServicesButton, @NonNull Button ficheHoteTourismeButton,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull FlowLayout stickyButtonFlowlayout, @NonNull Button stickyButtonHebergement,
      @NonNull LinearLayout stickyButtonLayout, @NonNull TextView stickyButtonNbNuitsTextview,
      @NonNull TextView stickyButtonTarifTextview) {
    // Plain one-to-one assignments with no copying or checks. Every field refers to the very view
    // instances found in the tree passed to bind.
    this.rootView = rootView;
    this.anchorStickyButton = anchorStickyButton;
    this.ficheHoteAccessRapideButtonsLayout = ficheHoteAccessRapideButtonsLayout;
    this.ficheHoteAccessRapideIconesFlexbox = ficheHoteAccessRapideIconesFlexbox;
    this.ficheHoteAccessRapideLayout = ficheHoteAccessRapideLayout;
    this.ficheHoteAccroche = ficheHoteAccroche;
    this.ficheHoteAvisClientsButton = ficheHoteAvisClientsButton;
    this.ficheHoteAvisClientsNbNotes = ficheHoteAvisClientsNbNotes;
    this.ficheHoteAvisClientsNoteGlobale = ficheHoteAvisClientsNoteGlobale;
    this.ficheHoteAvisClientsNoteMax = ficheHoteAvisClientsNoteMax;
    this.ficheHoteAvisLayout = ficheHoteAvisLayout;
    this.ficheHoteContent = ficheHoteContent;
    this.ficheHoteDatesOuvertures = ficheHoteDatesOuvertures;
    this.ficheHoteDescription = ficheHoteDescription;
    this.ficheHoteHoteEmail = ficheHoteHoteEmail;
    this.ficheHoteHoteTel = ficheHoteHoteTel;
    this.ficheHoteHoteWeb = ficheHoteHoteWeb;
    this.ficheHoteIdentiteLayout = ficheHoteIdentiteLayout;
    this.ficheHoteImage = ficheHoteImage;
    this.ficheHoteImageSlider = ficheHoteImageSlider;
    this.ficheHoteInfosPratiquesButton = ficheHoteInfosPratiquesButton;
    this.ficheHoteLieu = ficheHoteLieu;
    this.ficheHoteLocationEmplacementFlexbox = ficheHoteLocationEmplacementFlexbox;
    this.ficheHoteMenuLayout = ficheHoteMenuLayout;
    this.ficheHoteNavigationImageButton = ficheHoteNavigationImageButton;
    this.ficheHoteNbEmplacements = ficheHoteNbEmplacements;
    this.ficheHoteNbLocations = ficheHoteNbLocations;
    this.ficheHoteNousSuivreLayout = ficheHoteNousSuivreLayout;
    this.ficheHoteOffresButton = ficheHoteOffresButton;
    this.ficheHotePasProgrammeActivitesButton = ficheHotePasProgrammeActivitesButton;
    this.ficheHoteProgrammeActivitesButton = ficheHoteProgrammeActivitesButton;
    this.ficheHoteReseauxSociauxFlowlayout = ficheHoteReseauxSociauxFlowlayout;
    this.ficheHoteRestaurationButton = ficheHoteRestaurationButton;
    this.ficheHoteScrollView = ficheHoteScrollView;
    this.ficheHoteServicesButton = ficheHoteServicesButton;
    this.ficheHoteTourismeButton = ficheHoteTourismeButton;
    this.includeLoaderLayout = includeLoaderLayout;
    this.stickyButtonFlowlayout = stickyButtonFlowlayout;
    this.stickyButtonHebergement = stickyButtonHebergement;
    this.stickyButtonLayout = stickyButtonLayout;
    this.stickyButtonNbNuitsTextview = stickyButtonNbNuitsTextview;
    this.stickyButtonTarifTextview = stickyButtonTarifTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, cast to LinearLayout. This is the view a fragment
    // or activity displays.
    return rootView;
  }

  @NonNull
  public static FicheHoteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false. The inflated root therefore gets no layout parameters from a
    // container and is not attached anywhere, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent has to be non-null, because the method calls addView on it
   * directly.
   */
  @NonNull
  public static FicheHoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when attachment is wanted. With false,
    // LayoutInflater returns the layout's own root, which bind needs for its LinearLayout cast,
    // rather than the parent. A non-null parent is still passed so the root receives layout
    // parameters suited to that parent.
    View root = inflater.inflate(R.layout.fiche_hote_fragment, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation. The root is then already in the parent when
      // bind runs, and the returned binding still refers to the layout's root, not the container.
      parent.addView(root);
    }
    // All view resolution is left to bind, so inflation and binding of an existing view share one
    // code path and one failure behaviour.
    return bind(root);
  }

  /**
   * Accepts a view that has already been inflated, for example one handed over by a fragment.
   * Either a fully populated binding is returned, or a NullPointerException is thrown. No
   * partially filled instance is ever produced.
   */
  @NonNull
  public static FicheHoteFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // Any break out of this labelled block skips the constructor call and falls through to the
    // throw below. The label and the later local String share the name missingId without conflict,
    // because Java keeps labels in a separate namespace from variables.
    missingId: {
      id = R.id.anchor_sticky_button;
      // findChildViewById is generic, so its result is assigned to the declared type without an
      // explicit cast. A view that exists under the id but has an incompatible class would fail
      // with a ClassCastException at such an assignment, not take the null branch.
      View anchorStickyButton = ViewBindings.findChildViewById(rootView, id);
      // Only a null result counts as missing. A view that is present but hidden or empty passes
      // this check.
      if (anchorStickyButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_access_rapide_buttons_layout;
      LinearLayout ficheHoteAccessRapideButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteAccessRapideButtonsLayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_access_rapide_icones_flexbox;
      FlexboxLayout ficheHoteAccessRapideIconesFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteAccessRapideIconesFlexbox == null) {
        break missingId;
      }

      id = R.id.fiche_hote_access_rapide_layout;
      LinearLayout ficheHoteAccessRapideLayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteAccessRapideLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order, one after another. For example, if both fiche_hote_accroche
      // and fiche_hote_lieu were absent, the break here would fire first, and only the accroche id
      // would appear in the exception message.
      id = R.id.fiche_hote_accroche;
      TextView ficheHoteAccroche = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteAccroche == null) {
        break missingId;
      }

      id = R.id.fiche_hote_avis_clients_button;
      Button ficheHoteAvisClientsButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteAvisClientsButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_avis_clients_nb_notes;
      TextView ficheHoteAvisClientsNbNotes = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteAvisClientsNbNotes == null) {
        break missingId;
      }

      id = R.id.fiche_hote_avis_clients_note_globale;
      TextView ficheHoteAvisClientsNoteGlobale = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteAvisClientsNoteGlobale == null) {
        break missingId;
      }

      id = R.id.fiche_hote_avis_clients_note_max;
      TextView ficheHoteAvisClientsNoteMax = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteAvisClientsNoteMax == null) {
        break missingId;
      }

      id = R.id.fiche_hote_avis_layout;
      LinearLayout ficheHoteAvisLayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteAvisLayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_content;
      CoordinatorLayout ficheHoteContent = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteContent == null) {
        break missingId;
      }

      id = R.id.fiche_hote_dates_ouvertures;
      TextView ficheHoteDatesOuvertures = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteDatesOuvertures == null) {
        break missingId;
      }

      id = R.id.fiche_hote_description;
      TextView ficheHoteDescription = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteDescription == null) {
        break missingId;
      }

      id = R.id.fiche_hote_hote_email;
      TextView ficheHoteHoteEmail = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteHoteEmail == null) {
        break missingId;
      }

      id = R.id.fiche_hote_hote_tel;
      TextView ficheHoteHoteTel = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteHoteTel == null) {
        break missingId;
      }

      id = R.id.fiche_hote_hote_web;
      TextView ficheHoteHoteWeb = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteHoteWeb == null) {
        break missingId;
      }

      id = R.id.fiche_hote_identiteLayout;
      HebergementIdentiteLayout ficheHoteIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_image;
      ImageView ficheHoteImage = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteImage == null) {
        break missingId;
      }

      id = R.id.fiche_hote_image_slider;
      SliderLayout ficheHoteImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteImageSlider == null) {
        break missingId;
      }

      id = R.id.fiche_hote_infos_pratiques_button;
      Button ficheHoteInfosPratiquesButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteInfosPratiquesButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_lieu;
      TextView ficheHoteLieu = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteLieu == null) {
        break missingId;
      }

      id = R.id.fiche_hote_location_emplacement_flexbox;
      FlexboxLayout ficheHoteLocationEmplacementFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteLocationEmplacementFlexbox == null) {
        break missingId;
      }

      id = R.id.fiche_hote_menu_layout;
      LinearLayout ficheHoteMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteMenuLayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_navigation_image_button;
      NamedPictoView ficheHoteNavigationImageButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteNavigationImageButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_nb_emplacements;
      TextView ficheHoteNbEmplacements = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteNbEmplacements == null) {
        break missingId;
      }

      id = R.id.fiche_hote_nb_locations;
      TextView ficheHoteNbLocations = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteNbLocations == null) {
        break missingId;
      }

      id = R.id.fiche_hote_nous_suivre_layout;
      LinearLayout ficheHoteNousSuivreLayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteNousSuivreLayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_offres_button;
      Button ficheHoteOffresButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteOffresButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_pas_programme_activites_button;
      Button ficheHotePasProgrammeActivitesButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHotePasProgrammeActivitesButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_programme_activites_button;
      Button ficheHoteProgrammeActivitesButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteProgrammeActivitesButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_reseaux_sociaux_flowlayout;
      FlowLayout ficheHoteReseauxSociauxFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteReseauxSociauxFlowlayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_restauration_button;
      Button ficheHoteRestaurationButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteRestaurationButton == null) {
        break missingId;
      }

      // The scroll view is looked up like any other child. Nothing here checks how it nests with
      // the CoordinatorLayout found earlier; each id only has to exist somewhere the lookup can
      // reach.
      id = R.id.fiche_hote_scrollView;
      NestedScrollView ficheHoteScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteScrollView == null) {
        break missingId;
      }

      id = R.id.fiche_hote_services_button;
      Button ficheHoteServicesButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteServicesButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_tourisme_button;
      Button ficheHoteTourismeButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteTourismeButton == null) {
        break missingId;
      }

      // The include is first fetched as a plain View by its include id, with the same null check
      // as the others. Its nested binding is built only after that check passes.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The included root is handed to LoaderLayoutBinding's own bind, which resolves that
      // layout's children. The stored field is this nested binding, not the View fetched above.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.sticky_button_flowlayout;
      FlowLayout stickyButtonFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonFlowlayout == null) {
        break missingId;
      }

      id = R.id.sticky_button_hebergement;
      Button stickyButtonHebergement = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonHebergement == null) {
        break missingId;
      }

      id = R.id.sticky_button_layout;
      LinearLayout stickyButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonLayout == null) {
        break missingId;
      }

      id = R.id.sticky_button_nb_nuits_textview;
      TextView stickyButtonNbNuitsTextview = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonNbNuitsTextview == null) {
        break missingId;
      }

      // This is the last required id. If the lookup succeeds, every local holds a non-null view
      // and the constructor call below can run.
      id = R.id.sticky_button_tarif_textview;
      TextView stickyButtonTarifTextview = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonTarifTextview == null) {
        break missingId;
      }

      // The root cast happens only here, after all child lookups have passed. A wrong root class
      // therefore shows up as a ClassCastException rather than a missing-id error.
      return new FicheHoteFragmentBinding((LinearLayout) rootView, anchorStickyButton,
          ficheHoteAccessRapideButtonsLayout, ficheHoteAccessRapideIconesFlexbox,
          ficheHoteAccessRapideLayout, ficheHoteAccroche, ficheHoteAvisClientsButton,
          ficheHoteAvisClientsNbNotes, ficheHoteAvisClientsNoteGlobale, ficheHoteAvisClientsNoteMax,
          ficheHoteAvisLayout, ficheHoteContent, ficheHoteDatesOuvertures, ficheHoteDescription,
          ficheHoteHoteEmail, ficheHoteHoteTel, ficheHoteHoteWeb, ficheHoteIdentiteLayout,
          ficheHoteImage, ficheHoteImageSlider, ficheHoteInfosPratiquesButton, ficheHoteLieu,
          ficheHoteLocationEmplacementFlexbox, ficheHoteMenuLayout, ficheHoteNavigationImageButton,
          ficheHoteNbEmplacements, ficheHoteNbLocations, ficheHoteNousSuivreLayout,
          ficheHoteOffresButton, ficheHotePasProgrammeActivitesButton, ficheHoteProgrammeActivitesButton,
          ficheHoteReseauxSociauxFlowlayout, ficheHoteRestaurationButton, ficheHoteScrollView,
          ficheHoteServicesButton, ficheHoteTourismeButton, binding_includeLoaderLayout,
          stickyButtonFlowlayout, stickyButtonHebergement, stickyButtonLayout,
          stickyButtonNbNuitsTextview, stickyButtonTarifTextview);
    }
    // Reached only through a break, so id still holds the last id tried, which is the missing one.
    // getResourceName turns it into the full resource name, in the form package:id/entry, for
    // example ending in id/fiche_hote_lieu.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as a NullPointerException that names the id. Callers that want to
    // recover from a layout mismatch have to catch this exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
