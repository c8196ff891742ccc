/*
 * Wraps the views of R.layout.sejour_detail_surplace_activites_activite_activity in typed,
 * non-null fields. inflate inflates the layout and passes its root to bind. bind looks up each
 * child by ID in alphabetical order of the field names and binds the loader and toolbar includes
 * through their own binding classes. It takes the root itself as the
 * sejourDetailSurplaceActivitesActiviteActivity field. Only when every lookup succeeds does it
 * call the private constructor; the first absent ID stops it with a NullPointerException carrying
 * that ID's resource name.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solvevan.coolncamp.R;

public final class SejourDetailSurplaceActivitesActiviteActivityBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CoordinatorLayout. getRoot returns it with that type, which is
   * narrower than the View that ViewBinding declares.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The bottomSheet fields are found by IDs starting with bottom_sheet_ and come first in bind's
   * checks. A layout lacking any of them fails before the includes are looked up.
   */
  @NonNull
  public final Button bottomSheetAnnulerInscriptionButton;

  /**
   * Looked up on its own, like every field. bind does not check that the bottom-sheet Buttons
   * actually sit inside this LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomSheetButtonsLayout;

  /**
   * One of three bottom-sheet Buttons (annuler, inscription, modifier), each of them required.
   * Nothing in this class chooses which one is shown.
   */
  @NonNull
  public final Button bottomSheetInscriptionButton;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final Button bottomSheetModifierInscriptionButton;

  @NonNull
  public final LinearLayout bottomSheetPills;

  /**
   * The binding made from the include_loader_layout view, not the view itself; callers reach the
   * loader's views through it.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Built the same way from the include_toolbar_layout view, using
   * ToolbarChevronLeftLayoutBinding.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * A TextView, whatever its field name says. The lookup casts to TextView, so the ID
   * label_notification_layout must name a TextView or bind throws a ClassCastException.
   */
  @NonNull
  public final TextView labelNotificationLayout;

  /**
   * A SwitchMaterial stored as it is; its checked state and listeners are left to callers.
   */
  @NonNull
  public final SwitchMaterial notificationSwitch;

  /**
   * The regsitration fields are LinearLayouts found by IDs beginning with regsitration_. Each one
   * is looked up and required on its own, and bind neither checks that they share a parent nor
   * sets their visibility.
   */
  @NonNull
  public final LinearLayout regsitrationClosedLayout;

  @NonNull
  public final LinearLayout regsitrationCompleteLayout;

  @NonNull
  public final LinearLayout regsitrationDoneLayout;

  /**
   * Its name is the camelCase form of the ID regsitration_not_yet_open_or_no_regsitration_layout,
   * the same mapping every lookup in bind follows.
   */
  @NonNull
  public final LinearLayout regsitrationNotYetOpenOrNoRegsitrationLayout;

  @NonNull
  public final LinearLayout regsitrationOpenLayout;

  /**
   * The same object as rootView. bind sets it by casting the root rather than by a lookup, because
   * findChildViewById only searches below the root and could not return it.
   */
  @NonNull
  public final CoordinatorLayout sejourDetailSurplaceActivitesActiviteActivity;

  /**
   * First of the fields whose IDs start with sejour_detail_surplace_activites_activite_; it is
   * checked right after the root cast.
   */
  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteAnimateursText;

  /**
   * This field and the AvisLayout one below are LinearLayouts under separate IDs, ending _avis and
   * _avis_layout. bind checks _avis first, as the alphabetical order puts it first.
   */
  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteAvis;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteAvisLayout;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteCapaciteText;

  /**
   * A Material Chip, required like every other field; nothing here sets its text or checked state.
   */
  @NonNull
  public final Chip sejourDetailSurplaceActivitesActiviteCategorieChip;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteDateText;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteDescriptionText;

  /**
   * Each ImageView field maps to one ID, ending in _document_icon, _icon, _photo, _url_icon or
   * _video_icon. This class loads no images, so their contents come from the layout or from
   * callers.
   */
  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteDocumentIcon;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteHeureText;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteIcon;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteInscriptionText;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteLieuText;

  /**
   * A Button whose clicks this class does not handle; that holds for every Button here, since bind
   * only locates views.
   */
  @NonNull
  public final Button sejourDetailSurplaceActivitesActiviteMonAvisButton;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteMonAvisCommentaire;

  /**
   * The MonAvis fields are checked one after another in bind (button, commentaire, layout, note).
   * If all four are missing, the error names the ID ending _mon_avis_button.
   */
  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisLayout;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisNote;

  /**
   * Both this field and MonAvisNote are LinearLayouts under different IDs, ending _note and
   * _mon_avis_note; nothing in bind relates the two.
   */
  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteNote;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActivitePhoto;

  /**
   * The three reservation TextViews are looked up in a row (inscription text, label, nb places
   * label), so a layout missing one of them reports it before the scroll view is checked.
   */
  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteReservationInscriptionText;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteReservationLabel;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteReservationNbPlacesLabel;

  /**
   * A NestedScrollView found by ID like the other views; bind does not check which views sit
   * inside it.
   */
  @NonNull
  public final NestedScrollView sejourDetailSurplaceActivitesActiviteScrollview;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteTarifText;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteTotalAvis;

  /**
   * The url and video icon lookups are the last two in bind, so only a layout that has every
   * earlier view gets this far.
   */
  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteUrlIcon;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteVideoIcon;

  /**
   * Stores each argument without checking it. The parameter order must match the argument list in
   * bind exactly, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private SejourDetailSurplaceActivitesActiviteActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button bottomSheetAnnulerInscriptionButton,
      @NonNull LinearLayout bottomSheetButtonsLayout, @NonNull Button bottomSheetInscriptionButton,
      @NonNull LinearLayout bottomSheetLayout, @NonNull Button bottomSheetModifierInscriptionButton,
      @NonNull LinearLayout bottomSheetPills, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull TextView labelNotificationLayout, @NonNull SwitchMaterial notificationSwitch,
      @NonNull LinearLayout regsitrationClosedLayout,
      @NonNull LinearLayout regsitrationCompleteLayout,
      @NonNull LinearLayout regsitrationDoneLayout,
      @NonNull LinearLayout regsitrationNotYetOpenOrNoRegsitrationLayout,
      @NonNull LinearLayout regsitrationOpenLayout,
      @NonNull CoordinatorLayout sejourDetailSurplaceActivitesActiviteActivity,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteAnimateursText,
      @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteAvis,
      @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteAvisLayout,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteCapaciteText,
      @NonNull Chip sejourDetailSurplaceActivitesActiviteCategorieChip,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteDateText,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteDescriptionText,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteDocumentIcon,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteHeureText,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteIcon,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteInscriptionText,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteLieuText,
      @NonNull Button sejourDetailSurplaceActivitesActiviteMonAvisButton,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteMonAvisCommentaire,
      @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisLayout,
      @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisNote,
      @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteNote,
      @NonNull ImageView sejourDetailSurplaceActivitesActivitePhoto,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteReservationInscriptionText,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteReservationLabel,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteReservationNbPlacesLabel,
      @NonNull NestedScrollView sejourDetailSurplaceActivitesActiviteScrollview,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteTarifText,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteTotalAvis,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteUrlIcon,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteVideoIcon) {
    // Assignments only; the fields are final, so the references never change after construction.
    this.rootView = rootView;
    this.bottomSheetAnnulerInscriptionButton = bottomSheetAnnulerInscriptionButton;
    this.bottomSheetButtonsLayout = bottomSheetButtonsLayout;
    this.bottomSheetInscriptionButton = bottomSheetInscriptionButton;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetModifierInscriptionButton = bottomSheetModifierInscriptionButton;
    this.bottomSheetPills = bottomSheetPills;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.labelNotificationLayout = labelNotificationLayout;
    this.notificationSwitch = notificationSwitch;
    this.regsitrationClosedLayout = regsitrationClosedLayout;
    this.regsitrationCompleteLayout = regsitrationCompleteLayout;
    this.regsitrationDoneLayout = regsitrationDoneLayout;
    this.regsitrationNotYetOpenOrNoRegsitrationLayout = regsitrationNotYetOpenOrNoRegsitrationLayout;
    this.regsitrationOpenLayout = regsitrationOpenLayout;
    this.sejourDetailSurplaceActivitesActiviteActivity = sejourDetailSurplaceActivitesActiviteActivity;
    this.sejourDetailSurplaceActivitesActiviteAnimateursText = sejourDetailSurplaceActivitesActiviteAnimateursText;
    this.sejourDetailSurplaceActivitesActiviteAvis = sejourDetailSurplaceActivitesActiviteAvis;
    this.sejourDetailSurplaceActivitesActiviteAvisLayout = sejourDetailSurplaceActivitesActiviteAvisLayout;
    this.sejourDetailSurplaceActivitesActiviteCapaciteText = sejourDetailSurplaceActivitesActiviteCapaciteText;
    this.sejourDetailSurplaceActivitesActiviteCategorieChip = sejourDetailSurplaceActivitesActiviteCategorieChip;
    this.sejourDetailSurplaceActivitesActiviteDateText = sejourDetailSurplaceActivitesActiviteDateText;
    this.sejourDetailSurplaceActivitesActiviteDescriptionText = sejourDetailSurplaceActivitesActiviteDescriptionText;
    this.sejourDetailSurplaceActivitesActiviteDocumentIcon = sejourDetailSurplaceActivitesActiviteDocumentIcon;
    this.sejourDetailSurplaceActivitesActiviteHeureText = sejourDetailSurplaceActivitesActiviteHeureText;
    this.sejourDetailSurplaceActivitesActiviteIcon = sejourDetailSurplaceActivitesActiviteIcon;
    this.sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel = sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel;
    this.sejourDetailSurplaceActivitesActiviteInscriptionText = sejourDetailSurplaceActivitesActiviteInscriptionText;
    this.sejourDetailSurplaceActivitesActiviteLieuText = sejourDetailSurplaceActivitesActiviteLieuText;
    this.sejourDetailSurplaceActivitesActiviteMonAvisButton = sejourDetailSurplaceActivitesActiviteMonAvisButton;
    this.sejourDetailSurplaceActivitesActiviteMonAvisCommentaire = sejourDetailSurplaceActivitesActiviteMonAvisCommentaire;
    this.sejourDetailSurplaceActivitesActiviteMonAvisLayout = sejourDetailSurplaceActivitesActiviteMonAvisLayout;
    this.sejourDetailSurplaceActivitesActiviteMonAvisNote = sejourDetailSurplaceActivitesActiviteMonAvisNote;
    this.sejourDetailSurplaceActivitesActiviteNote = sejourDetailSurplaceActivitesActiviteNote;
    this.sejourDetailSurplaceActivitesActivitePhoto = sejourDetailSurplaceActivitesActivitePhoto;
    this.sejourDetailSurplaceActivitesActiviteReservationInscriptionText = sejourDetailSurplaceActivitesActiviteReservationInscriptionText;
    this.sejourDetailSurplaceActivitesActiviteReservationLabel = sejourDetailSurplaceActivitesActiviteReservationLabel;
    this.sejourDetailSurplaceActivitesActiviteReservationNbPlacesLabel = sejourDetailSurplaceActivitesActiviteReservationNbPlacesLabel;
    this.sejourDetailSurplaceActivitesActiviteScrollview = sejourDetailSurplaceActivitesActiviteScrollview;
    this.sejourDetailSurplaceActivitesActiviteTarifText = sejourDetailSurplaceActivitesActiviteTarifText;
    this.sejourDetailSurplaceActivitesActiviteTotalAvis = sejourDetailSurplaceActivitesActiviteTotalAvis;
    this.sejourDetailSurplaceActivitesActiviteUrlIcon = sejourDetailSurplaceActivitesActiviteUrlIcon;
    this.sejourDetailSurplaceActivitesActiviteVideoIcon = sejourDetailSurplaceActivitesActiviteVideoIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The root then has no parent to build layout
    // params from, and putting getRoot() on screen is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attachment is
    // refused here and left to the next step.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_activite_activity, parent, false);
    if (attachToParent) {
      // Happens before bind, so if bind throws, the root stays in parent. A null parent with
      // attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteActivityBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed check leave the block by break, with id holding the ID that was
    // just tried. Otherwise the block is left only by its return.
    missingId: {
      // bottom_sheet_annuler_inscription_button is the first ID checked. A root from a layout that
      // has none of these IDs is therefore reported under this name.
      id = R.id.bottom_sheet_annuler_inscription_button;
      Button bottomSheetAnnulerInscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAnnulerInscriptionButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_buttons_layout;
      LinearLayout bottomSheetButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetButtonsLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_inscription_button;
      Button bottomSheetInscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInscriptionButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_modifier_inscription_button;
      Button bottomSheetModifierInscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetModifierInscriptionButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_pills;
      LinearLayout bottomSheetPills = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPills == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // findChildViewById returns the include's root view, searching only below rootView. A null
      // result sends bind to the error path with id equal to include_loader_layout.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Any exception from LoaderLayoutBinding.bind leaves this method directly and skips the
      // missing-ID message built below.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is bound only after the loader include, so the loader's problems are
      // reported first.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.label_notification_layout;
      TextView labelNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelNotificationLayout == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      SwitchMaterial notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      // The five regsitration_ lookups run in alphabetical order: closed, complete, done,
      // not_yet_open, open. With done and open both absent, the message names
      // regsitration_done_layout.
      id = R.id.regsitration_closed_layout;
      LinearLayout regsitrationClosedLayout = ViewBindings.findChildViewById(rootView, id);
      if (regsitrationClosedLayout == null) {
        break missingId;
      }

      id = R.id.regsitration_complete_layout;
      LinearLayout regsitrationCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (regsitrationCompleteLayout == null) {
        break missingId;
      }

      id = R.id.regsitration_done_layout;
      LinearLayout regsitrationDoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (regsitrationDoneLayout == null) {
        break missingId;
      }

      id = R.id.regsitration_not_yet_open_or_no_regsitration_layout;
      LinearLayout regsitrationNotYetOpenOrNoRegsitrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (regsitrationNotYetOpenOrNoRegsitrationLayout == null) {
        break missingId;
      }

      id = R.id.regsitration_open_layout;
      LinearLayout regsitrationOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (regsitrationOpenLayout == null) {
        break missingId;
      }

      // The root is cast here, between lookups. If the root is not a CoordinatorLayout, missing
      // IDs checked earlier are reported first; otherwise this line throws a ClassCastException
      // before any later ID is checked.
      CoordinatorLayout sejourDetailSurplaceActivitesActiviteActivity = (CoordinatorLayout) rootView;

      // From here on every ID starts with sejour_detail_surplace_activites_activite_, and the
      // checks are sorted by the rest of the name.
      id = R.id.sejour_detail_surplace_activites_activite_animateurs_text;
      TextView sejourDetailSurplaceActivitesActiviteAnimateursText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteAnimateursText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_avis;
      LinearLayout sejourDetailSurplaceActivitesActiviteAvis = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteAvis == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_avis_layout;
      LinearLayout sejourDetailSurplaceActivitesActiviteAvisLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteAvisLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_capacite_text;
      TextView sejourDetailSurplaceActivitesActiviteCapaciteText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteCapaciteText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_categorie_chip;
      // The lookup result is cast to Chip on assignment. A view of another type under this ID
      // throws a ClassCastException here, not the NullPointerException below.
      Chip sejourDetailSurplaceActivitesActiviteCategorieChip = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteCategorieChip == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_date_text;
      TextView sejourDetailSurplaceActivitesActiviteDateText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteDateText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_description_text;
      TextView sejourDetailSurplaceActivitesActiviteDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteDescriptionText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_document_icon;
      ImageView sejourDetailSurplaceActivitesActiviteDocumentIcon = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteDocumentIcon == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_heure_text;
      TextView sejourDetailSurplaceActivitesActiviteHeureText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteHeureText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_icon;
      ImageView sejourDetailSurplaceActivitesActiviteIcon = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteIcon == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_inscription_fermee_label;
      TextView sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_inscription_text;
      TextView sejourDetailSurplaceActivitesActiviteInscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteInscriptionText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_lieu_text;
      TextView sejourDetailSurplaceActivitesActiviteLieuText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteLieuText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_button;
      Button sejourDetailSurplaceActivitesActiviteMonAvisButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_commentaire;
      TextView sejourDetailSurplaceActivitesActiviteMonAvisCommentaire = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisCommentaire == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_layout;
      LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_note;
      LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisNote = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisNote == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_note;
      LinearLayout sejourDetailSurplaceActivitesActiviteNote = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteNote == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_photo;
      ImageView sejourDetailSurplaceActivitesActivitePhoto = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActivitePhoto == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_reservation_inscription_text;
      TextView sejourDetailSurplaceActivitesActiviteReservationInscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteReservationInscriptionText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_reservation_label;
      TextView sejourDetailSurplaceActivitesActiviteReservationLabel = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteReservationLabel == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_reservation_nb_places_label;
      TextView sejourDetailSurplaceActivitesActiviteReservationNbPlacesLabel = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteReservationNbPlacesLabel == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_scrollview;
      NestedScrollView sejourDetailSurplaceActivitesActiviteScrollview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteScrollview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_tarif_text;
      TextView sejourDetailSurplaceActivitesActiviteTarifText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteTarifText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_total_avis;
      TextView sejourDetailSurplaceActivitesActiviteTotalAvis = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteTotalAvis == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_url_icon;
      ImageView sejourDetailSurplaceActivitesActiviteUrlIcon = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteUrlIcon == null) {
        break missingId;
      }

      // The last lookup; reaching the return after it means every required view exists and has the
      // expected type.
      id = R.id.sejour_detail_surplace_activites_activite_video_icon;
      ImageView sejourDetailSurplaceActivitesActiviteVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteVideoIcon == null) {
        break missingId;
      }

      // The root is cast a second time here. It is the same object as
      // sejourDetailSurplaceActivitesActiviteActivity, so both constructor arguments refer to one
      // view.
      return new SejourDetailSurplaceActivitesActiviteActivityBinding((CoordinatorLayout) rootView,
          bottomSheetAnnulerInscriptionButton, bottomSheetButtonsLayout,
          bottomSheetInscriptionButton, bottomSheetLayout, bottomSheetModifierInscriptionButton,
          bottomSheetPills, binding_includeLoaderLayout, binding_includeToolbarLayout,
          labelNotificationLayout, notificationSwitch, regsitrationClosedLayout,
          regsitrationCompleteLayout, regsitrationDoneLayout,
          regsitrationNotYetOpenOrNoRegsitrationLayout, regsitrationOpenLayout,
          sejourDetailSurplaceActivitesActiviteActivity,
          sejourDetailSurplaceActivitesActiviteAnimateursText,
          sejourDetailSurplaceActivitesActiviteAvis,
          sejourDetailSurplaceActivitesActiviteAvisLayout,
          sejourDetailSurplaceActivitesActiviteCapaciteText,
          sejourDetailSurplaceActivitesActiviteCategorieChip,
          sejourDetailSurplaceActivitesActiviteDateText,
          sejourDetailSurplaceActivitesActiviteDescriptionText,
          sejourDetailSurplaceActivitesActiviteDocumentIcon,
          sejourDetailSurplaceActivitesActiviteHeureText, sejourDetailSurplaceActivitesActiviteIcon,
          sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel,
          sejourDetailSurplaceActivitesActiviteInscriptionText,
          sejourDetailSurplaceActivitesActiviteLieuText,
          sejourDetailSurplaceActivitesActiviteMonAvisButton,
          sejourDetailSurplaceActivitesActiviteMonAvisCommentaire,
          sejourDetailSurplaceActivitesActiviteMonAvisLayout,
          sejourDetailSurplaceActivitesActiviteMonAvisNote,
          sejourDetailSurplaceActivitesActiviteNote, sejourDetailSurplaceActivitesActivitePhoto,
          sejourDetailSurplaceActivitesActiviteReservationInscriptionText,
          sejourDetailSurplaceActivitesActiviteReservationLabel,
          sejourDetailSurplaceActivitesActiviteReservationNbPlacesLabel,
          sejourDetailSurplaceActivitesActiviteScrollview,
          sejourDetailSurplaceActivitesActiviteTarifText,
          sejourDetailSurplaceActivitesActiviteTotalAvis,
          sejourDetailSurplaceActivitesActiviteUrlIcon,
          sejourDetailSurplaceActivitesActiviteVideoIcon);
    }
    // id holds the ID whose lookup failed, and getResourceName turns it into package:id/entry. For
    // example, when the LinearLayout under regsitration_open_layout is absent, the message is
    // "Missing required view with ID: " followed by a name ending id/regsitration_open_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind or inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
