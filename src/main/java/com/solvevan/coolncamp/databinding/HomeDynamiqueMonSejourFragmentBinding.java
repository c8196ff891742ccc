/*
 * Builds a typed holder for the scrolling stay-detail layout, exposing every required child as a
 * final public field: text views, buttons, an image and image slider, quick-access containers and
 * a social-links flow layout. Callers get a holder from either inflate overload or from bind on an
 * already inflated view. bind looks up each child by id in a fixed order and stops at the first
 * missing one, throwing with that id's resource name. On success it passes all views to the
 * private constructor, so a returned holder never has a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.NamedPictoView;
import com.solvevan.coolncamp.views.util.FlowLayout;

public final class HomeDynamiqueMonSejourFragmentBinding implements ViewBinding {
  /**
   * Backing field for getRoot; bind's cast means the layout's root must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout monSejourAccessRapideButtonsLayout;

  /**
   * A flexbox-library container; bind's assignment to this type throws ClassCastException if the
   * view at this id is of another type.
   */
  @NonNull
  public final FlexboxLayout monSejourAccessRapideIconesFlexbox;

  @NonNull
  public final LinearLayout monSejourAccessRapideLayout;

  @NonNull
  public final TextView monSejourDatesPersonnes;

  @NonNull
  public final TextView monSejourHoteEmail;

  @NonNull
  public final TextView monSejourHoteTel;

  @NonNull
  public final TextView monSejourHoteWeb;

  @NonNull
  public final ImageView monSejourImage;

  /**
   * A SliderLayout from the glide slider library. It is required like every other field, so a
   * layout without it fails bind even if only the plain monSejourImage is used.
   */
  @NonNull
  public final SliderLayout monSejourImageSlider;

  @NonNull
  public final Button monSejourInfosPratiquesButton;

  @NonNull
  public final TextView monSejourLieu;

  @NonNull
  public final Button monSejourMaReservationButton;

  @NonNull
  public final Button monSejourMesResertionsButton;

  @NonNull
  public final TextView monSejourMessageBienvenue;

  @NonNull
  public final TextView monSejourMessageBienvenueCamping;

  /**
   * Typed as the app's NamedPictoView whatever the field name suggests, so callers use that
   * class's API, and bind fails with ClassCastException if the view at this id is not one.
   */
  @NonNull
  public final NamedPictoView monSejourNavigationImageButton;

  @NonNull
  public final TextView monSejourNomCamping;

  @NonNull
  public final Button monSejourNotifactionButton;

  @NonNull
  public final LinearLayout monSejourNousSuivreLayout;

  @NonNull
  public final Button monSejourOffresButton;

  @NonNull
  public final Button monSejourPasProgrammeActivitesButton;

  @NonNull
  public final Button monSejourProgrammeActivitesButton;

  /**
   * The app's own FlowLayout from its views.util package, not a platform layout; the same cast
   * rule applies in bind.
   */
  @NonNull
  public final FlowLayout monSejourReseauxSociauxFlowlayout;

  @NonNull
  public final Button monSejourRestaurationButton;

  @NonNull
  public final Button monSejourServicesButton;

  @NonNull
  public final Button monSejourTourismeButton;

  @NonNull
  public final Button monSejourVoirCampingButton;

  /**
   * The parameters follow the field order, and several share a type (many Buttons and TextViews).
   * Swapping two of them here or in bind's call would still compile and would silently bind views
   * to the wrong fields, so both lists must stay in step.
   */
  private HomeDynamiqueMonSejourFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout monSejourAccessRapideButtonsLayout,
      @NonNull FlexboxLayout monSejourAccessRapideIconesFlexbox,
      @NonNull LinearLayout monSejourAccessRapideLayout, @NonNull TextView monSejourDatesPersonnes,
      @NonNull TextView monSejourHoteEmail, @NonNull TextView monSejourHoteTel,
      @NonNull TextView monSejourHoteWeb, @NonNull ImageView monSejourImage,
      @NonNull SliderLayout monSejourImageSlider, @NonNull Button monSejourInfosPratiquesButton,
      @NonNull TextView monSejourLieu, @NonNull Button monSejourMaReservationButton,
      @NonNull Button monSejourMesResertionsButton, @NonNull TextView monSejourMessageBienvenue,
      @NonNull TextView monSejourMessageBienvenueCamping,
      @NonNull NamedPictoView monSejourNavigationImageButton, @NonNull TextView monSejourNomCamping,
      @NonNull Button monSejourNotifactionButton, @NonNull LinearLayout monSejourNousSuivreLayout,
      @NonNull Button monSejourOffresButton, @NonNull Button monSejourPasProgrammeActivitesButton,
      @NonNull Button monSejourProgrammeActivitesButton,
      @NonNull FlowLayout monSejourReseauxSociauxFlowlayout,
      @NonNull Button monSejourRestaurationButton, @NonNull Button monSejourServicesButton,
      @NonNull Button monSejourTourismeButton, @NonNull Button monSejourVoirCampingButton) {
    this.rootView = rootView;
    this.monSejourAccessRapideButtonsLayout = monSejourAccessRapideButtonsLayout;
    this.monSejourAccessRapideIconesFlexbox = monSejourAccessRapideIconesFlexbox;
    this.monSejourAccessRapideLayout = monSejourAccessRapideLayout;
    this.monSejourDatesPersonnes = monSejourDatesPersonnes;
    this.monSejourHoteEmail = monSejourHoteEmail;
    this.monSejourHoteTel = monSejourHoteTel;
    this.monSejourHoteWeb = monSejourHoteWeb;
    this.monSejourImage = monSejourImage;
    this.monSejourImageSlider = monSejourImageSlider;
    this.monSejourInfosPratiquesButton = monSejourInfosPratiquesButton;
    this.monSejourLieu = monSejourLieu;
    this.monSejourMaReservationButton = monSejourMaReservationButton;
    this.monSejourMesResertionsButton = monSejourMesResertionsButton;
    this.monSejourMessageBienvenue = monSejourMessageBienvenue;
    this.monSejourMessageBienvenueCamping = monSejourMessageBienvenueCamping;
    this.monSejourNavigationImageButton = monSejourNavigationImageButton;
    this.monSejourNomCamping = monSejourNomCamping;
    this.monSejourNotifactionButton = monSejourNotifactionButton;
    this.monSejourNousSuivreLayout = monSejourNousSuivreLayout;
    this.monSejourOffresButton = monSejourOffresButton;
    this.monSejourPasProgrammeActivitesButton = monSejourPasProgrammeActivitesButton;
    this.monSejourProgrammeActivitesButton = monSejourProgrammeActivitesButton;
    this.monSejourReseauxSociauxFlowlayout = monSejourReseauxSociauxFlowlayout;
    this.monSejourRestaurationButton = monSejourRestaurationButton;
    this.monSejourServicesButton = monSejourServicesButton;
    this.monSejourTourismeButton = monSejourTourismeButton;
    this.monSejourVoirCampingButton = monSejourVoirCampingButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDynamiqueMonSejourFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once the root is added to a parent with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDynamiqueMonSejourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never adds the view; parent only supplies the root's
    // layout params, and adding it happens in the branch below so that bind always gets the layout
    // root.
    View root = inflater.inflate(R.layout.home_dynamique_mon_sejour_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDynamiqueMonSejourFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is assigned before each lookup, so after a break out of the
    // labelled block it names exactly the child that was missing.
    int id;
    missingId: {
      // Lookups run in the order of their id names. If several views are missing, only the first
      // in this order is reported; for example, with both mon_sejour_hote_tel and
      // mon_sejour_voir_camping_button absent, the error names hote_tel.
      id = R.id.mon_sejour_access_rapide_buttons_layout;
      LinearLayout monSejourAccessRapideButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (monSejourAccessRapideButtonsLayout == null) {
        break missingId;
      }

      id = R.id.mon_sejour_access_rapide_icones_flexbox;
      FlexboxLayout monSejourAccessRapideIconesFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (monSejourAccessRapideIconesFlexbox == null) {
        break missingId;
      }

      id = R.id.mon_sejour_access_rapide_layout;
      LinearLayout monSejourAccessRapideLayout = ViewBindings.findChildViewById(rootView, id);
      if (monSejourAccessRapideLayout == null) {
        break missingId;
      }

      id = R.id.mon_sejour_dates_personnes;
      TextView monSejourDatesPersonnes = ViewBindings.findChildViewById(rootView, id);
      if (monSejourDatesPersonnes == null) {
        break missingId;
      }

      id = R.id.mon_sejour_hote_email;
      TextView monSejourHoteEmail = ViewBindings.findChildViewById(rootView, id);
      if (monSejourHoteEmail == null) {
        break missingId;
      }

      id = R.id.mon_sejour_hote_tel;
      TextView monSejourHoteTel = ViewBindings.findChildViewById(rootView, id);
      if (monSejourHoteTel == null) {
        break missingId;
      }

      id = R.id.mon_sejour_hote_web;
      TextView monSejourHoteWeb = ViewBindings.findChildViewById(rootView, id);
      if (monSejourHoteWeb == null) {
        break missingId;
      }

      // The image and the slider below are looked up separately and both must exist; neither
      // lookup depends on the other.
      id = R.id.mon_sejour_image;
      ImageView monSejourImage = ViewBindings.findChildViewById(rootView, id);
      if (monSejourImage == null) {
        break missingId;
      }

      id = R.id.mon_sejour_image_slider;
      SliderLayout monSejourImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (monSejourImageSlider == null) {
        break missingId;
      }

      id = R.id.mon_sejour_infos_pratiques_button;
      Button monSejourInfosPratiquesButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourInfosPratiquesButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_lieu;
      TextView monSejourLieu = ViewBindings.findChildViewById(rootView, id);
      if (monSejourLieu == null) {
        break missingId;
      }

      id = R.id.mon_sejour_ma_reservation_button;
      Button monSejourMaReservationButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourMaReservationButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_mes_resertions_button;
      Button monSejourMesResertionsButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourMesResertionsButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_message_bienvenue;
      TextView monSejourMessageBienvenue = ViewBindings.findChildViewById(rootView, id);
      if (monSejourMessageBienvenue == null) {
        break missingId;
      }

      id = R.id.mon_sejour_message_bienvenue_camping;
      TextView monSejourMessageBienvenueCamping = ViewBindings.findChildViewById(rootView, id);
      if (monSejourMessageBienvenueCamping == null) {
        break missingId;
      }

      // The result is assigned to a NamedPictoView, so a view of another class at this id throws
      // ClassCastException rather than breaking out to the missing-id path.
      id = R.id.mon_sejour_navigation_image_button;
      NamedPictoView monSejourNavigationImageButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourNavigationImageButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_nom_camping;
      TextView monSejourNomCamping = ViewBindings.findChildViewById(rootView, id);
      if (monSejourNomCamping == null) {
        break missingId;
      }

      id = R.id.mon_sejour_notifaction_button;
      Button monSejourNotifactionButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourNotifactionButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_nous_suivre_layout;
      LinearLayout monSejourNousSuivreLayout = ViewBindings.findChildViewById(rootView, id);
      if (monSejourNousSuivreLayout == null) {
        break missingId;
      }

      id = R.id.mon_sejour_offres_button;
      Button monSejourOffresButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourOffresButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_pas_programme_activites_button;
      Button monSejourPasProgrammeActivitesButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourPasProgrammeActivitesButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_programme_activites_button;
      Button monSejourProgrammeActivitesButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourProgrammeActivitesButton == null) {
        break missingId;
      }

      // The same cast rule holds for the FlowLayout: a wrong type throws, and only an absent view
      // leads to the missing-id message.
      id = R.id.mon_sejour_reseaux_sociaux_flowlayout;
      FlowLayout monSejourReseauxSociauxFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (monSejourReseauxSociauxFlowlayout == null) {
        break missingId;
      }

      id = R.id.mon_sejour_restauration_button;
      Button monSejourRestaurationButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourRestaurationButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_services_button;
      Button monSejourServicesButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourServicesButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_tourisme_button;
      Button monSejourTourismeButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourTourismeButton == null) {
        break missingId;
      }

      // This last lookup runs only when every earlier lookup found its view, so reaching the
      // return below means that no argument is null.
      id = R.id.mon_sejour_voir_camping_button;
      Button monSejourVoirCampingButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourVoirCampingButton == null) {
        break missingId;
      }

      // The cast on rootView comes here, after all lookups, so a wrong root type with a missing
      // child reports the missing id first.
      return new HomeDynamiqueMonSejourFragmentBinding((NestedScrollView) rootView,
          monSejourAccessRapideButtonsLayout, monSejourAccessRapideIconesFlexbox,
          monSejourAccessRapideLayout, monSejourDatesPersonnes, monSejourHoteEmail,
          monSejourHoteTel, monSejourHoteWeb, monSejourImage, monSejourImageSlider,
          monSejourInfosPratiquesButton, monSejourLieu, monSejourMaReservationButton,
          monSejourMesResertionsButton, monSejourMessageBienvenue, monSejourMessageBienvenueCamping,
          monSejourNavigationImageButton, monSejourNomCamping, monSejourNotifactionButton,
          monSejourNousSuivreLayout, monSejourOffresButton, monSejourPasProgrammeActivitesButton,
          monSejourProgrammeActivitesButton, monSejourReseauxSociauxFlowlayout,
          monSejourRestaurationButton, monSejourServicesButton, monSejourTourismeButton,
          monSejourVoirCampingButton);
    }
    // getResourceName gives the package:type/entry form, so a missing mon_sejour_lieu gives a
    // message ending in id/mon_sejour_lieu.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException; it comes out of inflate too, because inflate calls bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
