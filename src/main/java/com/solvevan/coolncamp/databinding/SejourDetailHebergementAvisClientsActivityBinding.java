/*
 * Provides direct references for the layout sejour_detail_hebergement_avis_clients_activity:
 * seventeen views plus bindings for the loader and toolbar includes. inflate builds the tree from
 * that layout resource and gives its root to bind. bind searches for each ID in alphabetical
 * order, wraps the two includes as it meets them, and builds the object only after all nineteen
 * references are found. A single absent view aborts the whole bind with a NullPointerException
 * naming that view, so a caller never receives a partly filled instance. All fields are final, so
 * each reference stays fixed for the life of the binding.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailHebergementAvisClientsActivityBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to that class; getRoot returns this
   * same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * These two fields hold binding objects built from the included views, not the views themselves;
   * each is produced by that include's own bind call during this class's bind.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * This field and the three TextView fields named NbNotes, NoteGlobale and NoteMax are plain
   * references. bind reads and writes no text on them, so they show whatever the layout resource
   * defines until a caller changes them.
   */
  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsAucunSejourTextview;

  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsCommentairesLayout;

  /**
   * This begins eight ImageView fields named with the Filtre prefix. Each is looked up separately
   * in bind, so a layout that lacks any one of them fails the whole bind even when the other seven
   * are present.
   */
  @NonNull
  public final ImageView sejourDetailHerbergementAvisClientsFiltreDe;

  @NonNull
  public final ImageView sejourDetailHerbergementAvisClientsFiltreEmplacement;

  @NonNull
  public final ImageView sejourDetailHerbergementAvisClientsFiltreEn;

  @NonNull
  public final ImageView sejourDetailHerbergementAvisClientsFiltreEs;

  @NonNull
  public final ImageView sejourDetailHerbergementAvisClientsFiltreFr;

  @NonNull
  public final ImageView sejourDetailHerbergementAvisClientsFiltreIt;

  @NonNull
  public final ImageView sejourDetailHerbergementAvisClientsFiltreLocation;

  @NonNull
  public final ImageView sejourDetailHerbergementAvisClientsFiltreNl;

  /**
   * This and the three other LinearLayout fields are containers found by ID like the rest; bind
   * does not inspect or change their children.
   */
  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsFiltresLayout;

  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsLayout;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsNbNotes;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsNoteGlobale;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsNoteMax;

  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsNotesLayout;

  /**
   * bind only locates the RecyclerView and sets no adapter or layout manager on it; a RecyclerView
   * displays no items until an adapter is attached.
   */
  @NonNull
  public final RecyclerView sejourDetailHerbergementAvisClientsRecyclerview;

  /**
   * Stores the nineteen references unchanged and performs no checks of its own. It relies on bind
   * having rejected every null, and being private, it cannot be reached any other way.
   */
  private SejourDetailHebergementAvisClientsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull TextView sejourDetailHerbergementAvisClientsAucunSejourTextview,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsCommentairesLayout,
      @NonNull ImageView sejourDetailHerbergementAvisClientsFiltreDe,
      @NonNull ImageView sejourDetailHerbergementAvisClientsFiltreEmplacement,
      @NonNull ImageView sejourDetailHerbergementAvisClientsFiltreEn,
      @NonNull ImageView sejourDetailHerbergementAvisClientsFiltreEs,
      @NonNull ImageView sejourDetailHerbergementAvisClientsFiltreFr,
      @NonNull ImageView sejourDetailHerbergementAvisClientsFiltreIt,
      @NonNull ImageView sejourDetailHerbergementAvisClientsFiltreLocation,
      @NonNull ImageView sejourDetailHerbergementAvisClientsFiltreNl,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsFiltresLayout,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsLayout,
      @NonNull TextView sejourDetailHerbergementAvisClientsNbNotes,
      @NonNull TextView sejourDetailHerbergementAvisClientsNoteGlobale,
      @NonNull TextView sejourDetailHerbergementAvisClientsNoteMax,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsNotesLayout,
      @NonNull RecyclerView sejourDetailHerbergementAvisClientsRecyclerview) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailHerbergementAvisClientsAucunSejourTextview = sejourDetailHerbergementAvisClientsAucunSejourTextview;
    this.sejourDetailHerbergementAvisClientsCommentairesLayout = sejourDetailHerbergementAvisClientsCommentairesLayout;
    this.sejourDetailHerbergementAvisClientsFiltreDe = sejourDetailHerbergementAvisClientsFiltreDe;
    this.sejourDetailHerbergementAvisClientsFiltreEmplacement = sejourDetailHerbergementAvisClientsFiltreEmplacement;
    this.sejourDetailHerbergementAvisClientsFiltreEn = sejourDetailHerbergementAvisClientsFiltreEn;
    this.sejourDetailHerbergementAvisClientsFiltreEs = sejourDetailHerbergementAvisClientsFiltreEs;
    this.sejourDetailHerbergementAvisClientsFiltreFr = sejourDetailHerbergementAvisClientsFiltreFr;
    this.sejourDetailHerbergementAvisClientsFiltreIt = sejourDetailHerbergementAvisClientsFiltreIt;
    this.sejourDetailHerbergementAvisClientsFiltreLocation = sejourDetailHerbergementAvisClientsFiltreLocation;
    this.sejourDetailHerbergementAvisClientsFiltreNl = sejourDetailHerbergementAvisClientsFiltreNl;
    this.sejourDetailHerbergementAvisClientsFiltresLayout = sejourDetailHerbergementAvisClientsFiltresLayout;
    this.sejourDetailHerbergementAvisClientsLayout = sejourDetailHerbergementAvisClientsLayout;
    this.sejourDetailHerbergementAvisClientsNbNotes = sejourDetailHerbergementAvisClientsNbNotes;
    this.sejourDetailHerbergementAvisClientsNoteGlobale = sejourDetailHerbergementAvisClientsNoteGlobale;
    this.sejourDetailHerbergementAvisClientsNoteMax = sejourDetailHerbergementAvisClientsNoteMax;
    this.sejourDetailHerbergementAvisClientsNotesLayout = sejourDetailHerbergementAvisClientsNotesLayout;
    this.sejourDetailHerbergementAvisClientsRecyclerview = sejourDetailHerbergementAvisClientsRecyclerview;
  }

  /**
   * Returns the root passed to bind, so the views held in the fields are descendants of this
   * object.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailHebergementAvisClientsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller then places getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailHebergementAvisClientsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's LayoutParams because attachToRoot is
    // fixed at false; attaching is a separate step just below.
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_avis_clients_activity, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and parent must then be non-null,
      // otherwise the call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailHebergementAvisClientsActivityBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so at the moment of any break it holds exactly the ID that
    // was just searched for and not found.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path below, and the return inside the block is the only way out on success.
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The loader include is bound before the toolbar include is searched for, so a problem
      // inside the loader layout surfaces first.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // The seventeen view lookups below all follow one pattern: set id, search under rootView,
      // break on null. Their order is alphabetical by ID name, which decides which view the error
      // message names when several are missing.
      id = R.id.sejour_detail_herbergement_avis_clients_aucun_sejour_textview;
      TextView sejourDetailHerbergementAvisClientsAucunSejourTextview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsAucunSejourTextview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_commentaires_layout;
      LinearLayout sejourDetailHerbergementAvisClientsCommentairesLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsCommentairesLayout == null) {
        break missingId;
      }

      // Filtre lookups run de, emplacement, en, es, fr, it, location, nl. Because _ sorts before
      // s, filtres_layout comes after all of them.
      id = R.id.sejour_detail_herbergement_avis_clients_filtre_de;
      ImageView sejourDetailHerbergementAvisClientsFiltreDe = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreDe == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_filtre_emplacement;
      ImageView sejourDetailHerbergementAvisClientsFiltreEmplacement = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreEmplacement == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_filtre_en;
      ImageView sejourDetailHerbergementAvisClientsFiltreEn = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreEn == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_filtre_es;
      ImageView sejourDetailHerbergementAvisClientsFiltreEs = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreEs == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_filtre_fr;
      ImageView sejourDetailHerbergementAvisClientsFiltreFr = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreFr == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_filtre_it;
      ImageView sejourDetailHerbergementAvisClientsFiltreIt = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreIt == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_filtre_location;
      ImageView sejourDetailHerbergementAvisClientsFiltreLocation = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreLocation == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_filtre_nl;
      ImageView sejourDetailHerbergementAvisClientsFiltreNl = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreNl == null) {
        break missingId;
      }

      // This lookup runs only after all eight single Filtre views have been found.
      id = R.id.sejour_detail_herbergement_avis_clients_filtres_layout;
      LinearLayout sejourDetailHerbergementAvisClientsFiltresLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltresLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_layout;
      LinearLayout sejourDetailHerbergementAvisClientsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_nb_notes;
      TextView sejourDetailHerbergementAvisClientsNbNotes = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsNbNotes == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_note_globale;
      TextView sejourDetailHerbergementAvisClientsNoteGlobale = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsNoteGlobale == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_note_max;
      TextView sejourDetailHerbergementAvisClientsNoteMax = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsNoteMax == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_notes_layout;
      LinearLayout sejourDetailHerbergementAvisClientsNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsNotesLayout == null) {
        break missingId;
      }

      // The last lookup: if it succeeds, every reference is non-null and the constructor call
      // below is reached.
      id = R.id.sejour_detail_herbergement_avis_clients_recyclerview;
      RecyclerView sejourDetailHerbergementAvisClientsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsRecyclerview == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two of the same type, for example two ImageViews, would still compile but would
      // put views in the wrong fields.
      return new SejourDetailHebergementAvisClientsActivityBinding((CoordinatorLayout) rootView,
          binding_includeLoaderLayout, binding_includeToolbarLayout,
          sejourDetailHerbergementAvisClientsAucunSejourTextview,
          sejourDetailHerbergementAvisClientsCommentairesLayout,
          sejourDetailHerbergementAvisClientsFiltreDe,
          sejourDetailHerbergementAvisClientsFiltreEmplacement,
          sejourDetailHerbergementAvisClientsFiltreEn, sejourDetailHerbergementAvisClientsFiltreEs,
          sejourDetailHerbergementAvisClientsFiltreFr, sejourDetailHerbergementAvisClientsFiltreIt,
          sejourDetailHerbergementAvisClientsFiltreLocation,
          sejourDetailHerbergementAvisClientsFiltreNl,
          sejourDetailHerbergementAvisClientsFiltresLayout,
          sejourDetailHerbergementAvisClientsLayout, sejourDetailHerbergementAvisClientsNbNotes,
          sejourDetailHerbergementAvisClientsNoteGlobale,
          sejourDetailHerbergementAvisClientsNoteMax,
          sejourDetailHerbergementAvisClientsNotesLayout,
          sejourDetailHerbergementAvisClientsRecyclerview);
    }
    // Example: with every view present except filtre_it and filtre_nl, the lookups pass filtre_fr,
    // break at filtre_it with id set to it, and never check filtre_nl, so the message names only
    // filtre_it.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose, so a caller of bind or inflate sees a layout
    // mismatch as an NPE carrying the missing ID's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
