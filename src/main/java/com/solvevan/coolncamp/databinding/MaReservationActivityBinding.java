/*
 * Wraps an inflated reservation screen whose root is a CoordinatorLayout, keeping a typed
 * reference to each required child view so callers never look them up by id. The inflate overloads
 * build the view tree from R.layout.ma_reservation_activity and pass its root to bind, the only
 * place instances are created. bind looks up every id in a fixed order and wraps the two included
 * sub-layouts in their own binding objects. It calls the private constructor only once every
 * lookup has succeeded, so a returned binding has no null fields. A missing id stops the lookups
 * and is reported by its resource name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout;
import com.solvevan.coolncamp.views.util.FlowLayout;

/**
 * Each public field is final and assigned once by the constructor, so a binding never changes
 * after bind returns; field names follow the layout ids as they stand, with SejournantsLabel
 * coming from the id _sejournants_label.
 */
public final class MaReservationActivityBinding implements ViewBinding {
  /**
   * The inflated root; the same object is also exposed as maReservationContent, since bind fills
   * both from rootView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView SejournantsLabel;

  /**
   * Holds a nested binding for an included sub-layout rather than the raw include view, so the
   * included children are reached through that object's own fields.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Like includeLoaderLayout, a nested binding built from the view found under
   * include_toolbar_layout.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final Button maReservationAjouterSupplementsButton;

  @NonNull
  public final TextView maReservationAutresSupplementsLabel;

  /**
   * Only the view is bound here: no adapter or layout manager is set, so this list, like the other
   * RecyclerView fields, shows nothing until its owner supplies them.
   */
  @NonNull
  public final RecyclerView maReservationAutresSupplementsRecyclerView;

  @NonNull
  public final LinearLayout maReservationCompagnonsLayout;

  /**
   * Not looked up by id: bind casts rootView itself into this field, so it is always the same
   * instance that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout maReservationContent;

  @NonNull
  public final TextView maReservationDateLabel;

  @NonNull
  public final TextView maReservationDateTextview;

  @NonNull
  public final Button maReservationFicheCampingLink;

  @NonNull
  public final TextView maReservationHebergementLabel;

  /**
   * Typed as the app's custom view, so the view with this id in the layout XML must be that class;
   * bind assigns the lookup result to this type.
   */
  @NonNull
  public final HebergementIdentiteLayout maReservationIdentiteLayout;

  @NonNull
  public final ImageView maReservationImage;

  /**
   * SliderLayout comes from the com.glide.slider library; bind only locates it and adds no slides.
   */
  @NonNull
  public final SliderLayout maReservationImageSlider;

  @NonNull
  public final TextView maReservationImmatriculationLabel;

  @NonNull
  public final TextView maReservationImmatriculationTextview;

  @NonNull
  public final TextView maReservationLieu;

  @NonNull
  public final FlowLayout maReservationMonHebergementIdentiteLayout;

  @NonNull
  public final TextView maReservationMonHebergementIdentiteNomTextview;

  @NonNull
  public final ImageView maReservationMonHebergementIdentiteQualiteLogo;

  @NonNull
  public final ImageView maReservationMonHebergementImage;

  @NonNull
  public final LinearLayout maReservationMonHebergementLayout;

  @NonNull
  public final Button maReservationMonHebergementLink;

  @NonNull
  public final TextView maReservationMonSejourLabel;

  @NonNull
  public final LinearLayout maReservationMonSejourLayout;

  @NonNull
  public final TextView maReservationNuitsPlusLabel;

  @NonNull
  public final TextView maReservationNumeroDossierLabel;

  @NonNull
  public final TextView maReservationNumeroDossierTextview;

  @NonNull
  public final NestedScrollView maReservationScrollView;

  @NonNull
  public final RecyclerView maReservationSejournantsRecyclerView;

  @NonNull
  public final TextView maReservationStatutLabel;

  @NonNull
  public final TextView maReservationStatutTextview;

  @NonNull
  public final TextView maReservationSupplementsLabel;

  @NonNull
  public final LinearLayout maReservationSupplementsLayout;

  @NonNull
  public final RecyclerView maReservationSupplementsRecyclerView;

  @NonNull
  public final TextView maReservationVehiculesLabel;

  @NonNull
  public final LinearLayout maReservationVehiculesLayout;

  /**
   * Private so instances come only from bind, which has null-checked every argument first. The
   * parameter order must match the call at the end of bind, and because many parameters share a
   * type (TextView, LinearLayout, RecyclerView), swapping two of them would still compile.
   */
  private MaReservationActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView SejournantsLabel, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull Button maReservationAjouterSupplementsButton,
      @NonNull TextView maReservationAutresSupplementsLabel,
      @NonNull RecyclerView maReservationAutresSupplementsRecyclerView,
      @NonNull LinearLayout maReservationCompagnonsLayout,
      @NonNull CoordinatorLayout maReservationContent,
      @NonNull TextView maReservationDateLabel, @NonNull TextView maReservationDateTextview,
      @NonNull Button maReservationFicheCampingLink,
      @NonNull TextView maReservationHebergementLabel,
      @NonNull HebergementIdentiteLayout maReservationIdentiteLayout,
      @NonNull ImageView maReservationImage, @NonNull SliderLayout maReservationImageSlider,
      @NonNull TextView maReservationImmatriculationLabel,
      @NonNull TextView maReservationImmatriculationTextview, @NonNull TextView maReservationLieu,
      @NonNull FlowLayout maReservationMonHebergementIdentiteLayout,
      @NonNull TextView maReservationMonHebergementIdentiteNomTextview,
      @NonNull ImageView maReservationMonHebergementIdentiteQualiteLogo,
      @NonNull ImageView maReservationMonHebergementImage,
      @NonNull LinearLayout maReservationMonHebergementLayout,
      @NonNull Button maReservationMonHebergementLink,
      @NonNull TextView maReservationMonSejourLabel,
      @NonNull LinearLayout maReservationMonSejourLayout,
      @NonNull TextView maReservationNuitsPlusLabel,
      @NonNull TextView maReservationNumeroDossierLabel,
      @NonNull TextView maReservationNumeroDossierTextview,
      @NonNull NestedScrollView maReservationScrollView,
      @NonNull RecyclerView maReservationSejournantsRecyclerView,
      @NonNull TextView maReservationStatutLabel, @NonNull TextView maReservationStatutTextview,
      @NonNull TextView maReservationSupplementsLabel,
      @NonNull LinearLayout maReservationSupplementsLayout,
      @NonNull RecyclerView maReservationSupplementsRecyclerView,
      @NonNull TextView maReservationVehiculesLabel,
      @NonNull LinearLayout maReservationVehiculesLayout) {
    // Plain assignments with no checks; the @NonNull contract on each field rests on bind having
    // tested each view before calling here.
    this.rootView = rootView;
    this.SejournantsLabel = SejournantsLabel;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.maReservationAjouterSupplementsButton = maReservationAjouterSupplementsButton;
    this.maReservationAutresSupplementsLabel = maReservationAutresSupplementsLabel;
    this.maReservationAutresSupplementsRecyclerView = maReservationAutresSupplementsRecyclerView;
    this.maReservationCompagnonsLayout = maReservationCompagnonsLayout;
    this.maReservationContent = maReservationContent;
    this.maReservationDateLabel = maReservationDateLabel;
    this.maReservationDateTextview = maReservationDateTextview;
    this.maReservationFicheCampingLink = maReservationFicheCampingLink;
    this.maReservationHebergementLabel = maReservationHebergementLabel;
    this.maReservationIdentiteLayout = maReservationIdentiteLayout;
    this.maReservationImage = maReservationImage;
    this.maReservationImageSlider = maReservationImageSlider;
    this.maReservationImmatriculationLabel = maReservationImmatriculationLabel;
    this.maReservationImmatriculationTextview = maReservationImmatriculationTextview;
    this.maReservationLieu = maReservationLieu;
    this.maReservationMonHebergementIdentiteLayout = maReservationMonHebergementIdentiteLayout;
    this.maReservationMonHebergementIdentiteNomTextview = maReservationMonHebergementIdentiteNomTextview;
    this.maReservationMonHebergementIdentiteQualiteLogo = maReservationMonHebergementIdentiteQualiteLogo;
    this.maReservationMonHebergementImage = maReservationMonHebergementImage;
    this.maReservationMonHebergementLayout = maReservationMonHebergementLayout;
    this.maReservationMonHebergementLink = maReservationMonHebergementLink;
    this.maReservationMonSejourLabel = maReservationMonSejourLabel;
    this.maReservationMonSejourLayout = maReservationMonSejourLayout;
    this.maReservationNuitsPlusLabel = maReservationNuitsPlusLabel;
    this.maReservationNumeroDossierLabel = maReservationNumeroDossierLabel;
    this.maReservationNumeroDossierTextview = maReservationNumeroDossierTextview;
    this.maReservationScrollView = maReservationScrollView;
    this.maReservationSejournantsRecyclerView = maReservationSejournantsRecyclerView;
    this.maReservationStatutLabel = maReservationStatutLabel;
    this.maReservationStatutTextview = maReservationStatutTextview;
    this.maReservationSupplementsLabel = maReservationSupplementsLabel;
    this.maReservationSupplementsLayout = maReservationSupplementsLayout;
    this.maReservationSupplementsRecyclerView = maReservationSupplementsRecyclerView;
    this.maReservationVehiculesLabel = maReservationVehiculesLabel;
    this.maReservationVehiculesLayout = maReservationVehiculesLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received, the view a caller uses as the screen's
    // content.
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root element's layout params are
   * not resolved against a container and nothing is attached.
   */
  @NonNull
  public static MaReservationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; when attachToParent is true, parent must be non-null because
   * it is dereferenced to add the view.
   */
  @NonNull
  public static MaReservationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent, which is what bind expects; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.ma_reservation_activity, parent, false);
    // Attaching is done by hand after inflation, so the binding wraps the new root whether or not
    // it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so if bind throws for a missing child, the new root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Builds a binding over an existing view tree; rootView must be a CoordinatorLayout, or the
   * casts near the end fail with ClassCastException.
   */
  @NonNull
  public static MaReservationActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // Labeled block used as a jump target. Each failed lookup breaks out to the error lines after
    // the block, skipping the return, while success leaves through the return inside, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id._sejournants_label;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id; the generic result is cast to the declared type on assignment.
      TextView SejournantsLabel = ViewBindings.findChildViewById(rootView, id);
      if (SejournantsLabel == null) {
        break missingId;
      }

      // An included layout is found as a plain View by its include id, null-checked like any other
      // view, and then handed to that sub-layout's binding class.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view; it
      // resolves the included layout's own children.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // Built in lookup order, before the remaining ids are checked, so anything this nested bind
      // raises surfaces ahead of a later missing id.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // Lookup order decides which id is reported. If both this button and
      // ma_reservation_date_label are absent, the break here fires first with id still holding
      // ma_reservation_ajouter_supplements_button, so only that one is named.
      id = R.id.ma_reservation_ajouter_supplements_button;
      Button maReservationAjouterSupplementsButton = ViewBindings.findChildViewById(rootView, id);
      if (maReservationAjouterSupplementsButton == null) {
        break missingId;
      }

      id = R.id.ma_reservation_autres_supplements_label;
      TextView maReservationAutresSupplementsLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationAutresSupplementsLabel == null) {
        break missingId;
      }

      id = R.id.ma_reservation_autres_supplements_recycler_view;
      RecyclerView maReservationAutresSupplementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (maReservationAutresSupplementsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ma_reservation_compagnons_layout;
      LinearLayout maReservationCompagnonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (maReservationCompagnonsLayout == null) {
        break missingId;
      }

      // No lookup or null check is needed: the content view is the root itself, taken by casting
      // rootView, which is non-null by contract.
      CoordinatorLayout maReservationContent = (CoordinatorLayout) rootView;

      id = R.id.ma_reservation_date_label;
      TextView maReservationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationDateLabel == null) {
        break missingId;
      }

      id = R.id.ma_reservation_date_textview;
      TextView maReservationDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (maReservationDateTextview == null) {
        break missingId;
      }

      id = R.id.ma_reservation_fiche_camping_link;
      Button maReservationFicheCampingLink = ViewBindings.findChildViewById(rootView, id);
      if (maReservationFicheCampingLink == null) {
        break missingId;
      }

      id = R.id.ma_reservation_hebergement_label;
      TextView maReservationHebergementLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationHebergementLabel == null) {
        break missingId;
      }

      // A view with this id but a different class passes the null check and then fails on
      // assignment with ClassCastException, so the layout XML and this declared type must stay in
      // step.
      id = R.id.ma_reservation_identiteLayout;
      HebergementIdentiteLayout maReservationIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (maReservationIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.ma_reservation_image;
      ImageView maReservationImage = ViewBindings.findChildViewById(rootView, id);
      if (maReservationImage == null) {
        break missingId;
      }

      id = R.id.ma_reservation_image_slider;
      SliderLayout maReservationImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (maReservationImageSlider == null) {
        break missingId;
      }

      id = R.id.ma_reservation_immatriculation_label;
      TextView maReservationImmatriculationLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationImmatriculationLabel == null) {
        break missingId;
      }

      id = R.id.ma_reservation_immatriculation_textview;
      TextView maReservationImmatriculationTextview = ViewBindings.findChildViewById(rootView, id);
      if (maReservationImmatriculationTextview == null) {
        break missingId;
      }

      id = R.id.ma_reservation_lieu;
      TextView maReservationLieu = ViewBindings.findChildViewById(rootView, id);
      if (maReservationLieu == null) {
        break missingId;
      }

      id = R.id.ma_reservation_mon_hebergement_identite_layout;
      FlowLayout maReservationMonHebergementIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (maReservationMonHebergementIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.ma_reservation_mon_hebergement_identite_nom_textview;
      TextView maReservationMonHebergementIdentiteNomTextview = ViewBindings.findChildViewById(rootView, id);
      if (maReservationMonHebergementIdentiteNomTextview == null) {
        break missingId;
      }

      id = R.id.ma_reservation_mon_hebergement_identite_qualite_logo;
      ImageView maReservationMonHebergementIdentiteQualiteLogo = ViewBindings.findChildViewById(rootView, id);
      if (maReservationMonHebergementIdentiteQualiteLogo == null) {
        break missingId;
      }

      id = R.id.ma_reservation_mon_hebergement_image;
      ImageView maReservationMonHebergementImage = ViewBindings.findChildViewById(rootView, id);
      if (maReservationMonHebergementImage == null) {
        break missingId;
      }

      id = R.id.ma_reservation_mon_hebergement_layout;
      LinearLayout maReservationMonHebergementLayout = ViewBindings.findChildViewById(rootView, id);
      if (maReservationMonHebergementLayout == null) {
        break missingId;
      }

      id = R.id.ma_reservation_mon_hebergement_link;
      Button maReservationMonHebergementLink = ViewBindings.findChildViewById(rootView, id);
      if (maReservationMonHebergementLink == null) {
        break missingId;
      }

      id = R.id.ma_reservation_mon_sejour_label;
      TextView maReservationMonSejourLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationMonSejourLabel == null) {
        break missingId;
      }

      id = R.id.ma_reservation_mon_sejour_layout;
      LinearLayout maReservationMonSejourLayout = ViewBindings.findChildViewById(rootView, id);
      if (maReservationMonSejourLayout == null) {
        break missingId;
      }

      id = R.id.ma_reservation_nuits_plus_label;
      TextView maReservationNuitsPlusLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationNuitsPlusLabel == null) {
        break missingId;
      }

      id = R.id.ma_reservation_numero_dossier_label;
      TextView maReservationNumeroDossierLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationNumeroDossierLabel == null) {
        break missingId;
      }

      id = R.id.ma_reservation_numero_dossier_textview;
      TextView maReservationNumeroDossierTextview = ViewBindings.findChildViewById(rootView, id);
      if (maReservationNumeroDossierTextview == null) {
        break missingId;
      }

      // Only presence is checked; since findChildViewById searches the whole tree, it does not
      // matter which container the other views sit in relative to this scroll view.
      id = R.id.ma_reservation_scrollView;
      NestedScrollView maReservationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (maReservationScrollView == null) {
        break missingId;
      }

      id = R.id.ma_reservation_sejournants_recycler_view;
      RecyclerView maReservationSejournantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (maReservationSejournantsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ma_reservation_statut_label;
      TextView maReservationStatutLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationStatutLabel == null) {
        break missingId;
      }

      id = R.id.ma_reservation_statut_textview;
      TextView maReservationStatutTextview = ViewBindings.findChildViewById(rootView, id);
      if (maReservationStatutTextview == null) {
        break missingId;
      }

      id = R.id.ma_reservation_supplements_label;
      TextView maReservationSupplementsLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationSupplementsLabel == null) {
        break missingId;
      }

      id = R.id.ma_reservation_supplements_layout;
      LinearLayout maReservationSupplementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (maReservationSupplementsLayout == null) {
        break missingId;
      }

      id = R.id.ma_reservation_supplements_recycler_view;
      RecyclerView maReservationSupplementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (maReservationSupplementsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ma_reservation_vehicules_label;
      TextView maReservationVehiculesLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationVehiculesLabel == null) {
        break missingId;
      }

      // Last required id; control reaches the constructor call only when this lookup also
      // succeeds.
      id = R.id.ma_reservation_vehicules_layout;
      LinearLayout maReservationVehiculesLayout = ViewBindings.findChildViewById(rootView, id);
      if (maReservationVehiculesLayout == null) {
        break missingId;
      }

      // This cast repeats the one that produced maReservationContent, so the root and that field
      // are the same instance; the arguments follow the constructor's parameter order exactly.
      return new MaReservationActivityBinding((CoordinatorLayout) rootView, SejournantsLabel,
          binding_includeLoaderLayout, binding_includeToolbarLayout,
          maReservationAjouterSupplementsButton, maReservationAutresSupplementsLabel,
          maReservationAutresSupplementsRecyclerView, maReservationCompagnonsLayout,
          maReservationContent, maReservationDateLabel, maReservationDateTextview,
          maReservationFicheCampingLink, maReservationHebergementLabel, maReservationIdentiteLayout,
          maReservationImage, maReservationImageSlider, maReservationImmatriculationLabel,
          maReservationImmatriculationTextview, maReservationLieu,
          maReservationMonHebergementIdentiteLayout, maReservationMonHebergementIdentiteNomTextview,
          maReservationMonHebergementIdentiteQualiteLogo, maReservationMonHebergementImage,
          maReservationMonHebergementLayout, maReservationMonHebergementLink,
          maReservationMonSejourLabel, maReservationMonSejourLayout, maReservationNuitsPlusLabel,
          maReservationNumeroDossierLabel, maReservationNumeroDossierTextview,
          maReservationScrollView, maReservationSejournantsRecyclerView, maReservationStatutLabel,
          maReservationStatutTextview, maReservationSupplementsLabel, maReservationSupplementsLayout,
          maReservationSupplementsRecyclerView, maReservationVehiculesLabel,
          maReservationVehiculesLayout);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null;
    // getResourceName turns it back into a name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a partial binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
