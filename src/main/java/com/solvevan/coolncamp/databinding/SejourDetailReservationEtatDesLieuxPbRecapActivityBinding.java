/*
 * Binds the views of layout sejour_detail_reservation_etat_des_lieux_pb_recap_activity to typed
 * final fields. inflate inflates that layout and passes its root to bind, and bind also accepts a
 * tree that is already inflated. bind resolves every required child by ID in a fixed order,
 * wrapping the loader and toolbar includes in nested binding objects, and throws at the first one
 * it cannot find. The views fall into two parallel groups, incident and proprete, each made of a
 * message, a layout, a photos layout, two images and an "aucun" text. There is also an absence
 * text, a scroll view and a validate button. The content field is the root view itself, so it and
 * getRoot return the same object.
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

import com.solvevan.coolncamp.R;

/**
 * Instances come only from bind because the constructor is private; once built, the fields never
 * change.
 */
public final class SejourDetailReservationEtatDesLieuxPbRecapActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView absenceTextview;

  /**
   * Nested binding for the view with ID include_loader_layout; its children are reached through it
   * rather than through fields here.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Nested binding for the view with ID include_toolbar_layout, built in bind the same way as the
   * loader one.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final TextView pbRecapEtatDesLieuxAucunIncidentDeclare;

  @NonNull
  public final TextView pbRecapEtatDesLieuxAucunPbPropreteDeclare;

  /**
   * First of the two image views of the incident group; the group has exactly two, Image1 and
   * Image2, each looked up by its own ID.
   */
  @NonNull
  public final ImageView pbRecapEtatDesLieuxIncidentDeclareImage1;

  @NonNull
  public final ImageView pbRecapEtatDesLieuxIncidentDeclareImage2;

  @NonNull
  public final LinearLayout pbRecapEtatDesLieuxIncidentDeclareLayout;

  @NonNull
  public final TextView pbRecapEtatDesLieuxIncidentDeclareMessage;

  @NonNull
  public final LinearLayout pbRecapEtatDesLieuxIncidentDeclarePhotosLayout;

  /**
   * First of the two image views of the proprete group, mirroring the incident group field for
   * field.
   */
  @NonNull
  public final ImageView pbRecapEtatDesLieuxPbPropreteDeclareImage1;

  @NonNull
  public final ImageView pbRecapEtatDesLieuxPbPropreteDeclareImage2;

  @NonNull
  public final LinearLayout pbRecapEtatDesLieuxPbPropreteDeclareLayout;

  @NonNull
  public final TextView pbRecapEtatDesLieuxPbPropreteDeclareMessage;

  @NonNull
  public final LinearLayout pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout;

  @NonNull
  public final NestedScrollView pbRecapEtatDesLieuxScrollviewLayout;

  @NonNull
  public final Button pbRecapEtatDesLieuxValiderButton;

  /**
   * Not looked up by ID: bind fills it by casting rootView, so it is the same object as the
   * private rootView field.
   */
  @NonNull
  public final CoordinatorLayout sejourDetailReservationPbRecapEtatDesLieuxContent;

  /**
   * Only stores references; bind has already checked every view for null, so none of these
   * arguments is null.
   */
  private SejourDetailReservationEtatDesLieuxPbRecapActivityBinding(
      @NonNull CoordinatorLayout rootView, @NonNull TextView absenceTextview,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull TextView pbRecapEtatDesLieuxAucunIncidentDeclare,
      @NonNull TextView pbRecapEtatDesLieuxAucunPbPropreteDeclare,
      @NonNull ImageView pbRecapEtatDesLieuxIncidentDeclareImage1,
      @NonNull ImageView pbRecapEtatDesLieuxIncidentDeclareImage2,
      @NonNull LinearLayout pbRecapEtatDesLieuxIncidentDeclareLayout,
      @NonNull TextView pbRecapEtatDesLieuxIncidentDeclareMessage,
      @NonNull LinearLayout pbRecapEtatDesLieuxIncidentDeclarePhotosLayout,
      @NonNull ImageView pbRecapEtatDesLieuxPbPropreteDeclareImage1,
      @NonNull ImageView pbRecapEtatDesLieuxPbPropreteDeclareImage2,
      @NonNull LinearLayout pbRecapEtatDesLieuxPbPropreteDeclareLayout,
      @NonNull TextView pbRecapEtatDesLieuxPbPropreteDeclareMessage,
      @NonNull LinearLayout pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout,
      @NonNull NestedScrollView pbRecapEtatDesLieuxScrollviewLayout,
      @NonNull Button pbRecapEtatDesLieuxValiderButton,
      @NonNull CoordinatorLayout sejourDetailReservationPbRecapEtatDesLieuxContent) {
    this.rootView = rootView;
    this.absenceTextview = absenceTextview;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.pbRecapEtatDesLieuxAucunIncidentDeclare = pbRecapEtatDesLieuxAucunIncidentDeclare;
    this.pbRecapEtatDesLieuxAucunPbPropreteDeclare = pbRecapEtatDesLieuxAucunPbPropreteDeclare;
    this.pbRecapEtatDesLieuxIncidentDeclareImage1 = pbRecapEtatDesLieuxIncidentDeclareImage1;
    this.pbRecapEtatDesLieuxIncidentDeclareImage2 = pbRecapEtatDesLieuxIncidentDeclareImage2;
    this.pbRecapEtatDesLieuxIncidentDeclareLayout = pbRecapEtatDesLieuxIncidentDeclareLayout;
    this.pbRecapEtatDesLieuxIncidentDeclareMessage = pbRecapEtatDesLieuxIncidentDeclareMessage;
    this.pbRecapEtatDesLieuxIncidentDeclarePhotosLayout = pbRecapEtatDesLieuxIncidentDeclarePhotosLayout;
    this.pbRecapEtatDesLieuxPbPropreteDeclareImage1 = pbRecapEtatDesLieuxPbPropreteDeclareImage1;
    this.pbRecapEtatDesLieuxPbPropreteDeclareImage2 = pbRecapEtatDesLieuxPbPropreteDeclareImage2;
    this.pbRecapEtatDesLieuxPbPropreteDeclareLayout = pbRecapEtatDesLieuxPbPropreteDeclareLayout;
    this.pbRecapEtatDesLieuxPbPropreteDeclareMessage = pbRecapEtatDesLieuxPbPropreteDeclareMessage;
    this.pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout = pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout;
    this.pbRecapEtatDesLieuxScrollviewLayout = pbRecapEtatDesLieuxScrollviewLayout;
    this.pbRecapEtatDesLieuxValiderButton = pbRecapEtatDesLieuxValiderButton;
    this.sejourDetailReservationPbRecapEtatDesLieuxContent = sejourDetailReservationPbRecapEtatDesLieuxContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxPbRecapActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params;
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxPbRecapActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, since with true inflate would return the parent
    // and bind must receive the inflated root; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_etat_des_lieux_pb_recap_activity, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxPbRecapActivityBinding bind(
      @NonNull View rootView) {
    // Holds the ID currently being resolved, so a failed lookup leaves it naming the missing view
    // for the message below.
    int id;
    // Any failed lookup breaks to the throw that follows this block; falling through to the return
    // means all required views were found.
    missingId: {
      id = R.id.absence_textview;
      // findChildViewById searches only below rootView, and its result is cast to the declared
      // type, so a view with this ID but another class throws ClassCastException rather than
      // breaking out.
      TextView absenceTextview = ViewBindings.findChildViewById(rootView, id);
      if (absenceTextview == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The included root is handed to LoaderLayoutBinding.bind right after its null check, so the
      // nested binding exists before the later lookups run.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is bound here, in the middle of the order, so a missing toolbar is
      // reported before any of the pb_recap views are checked.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.pb_recap_etat_des_lieux_aucun_incident_declare;
      TextView pbRecapEtatDesLieuxAucunIncidentDeclare = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxAucunIncidentDeclare == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_aucun_pb_proprete_declare;
      TextView pbRecapEtatDesLieuxAucunPbPropreteDeclare = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxAucunPbPropreteDeclare == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_incident_declare_image1;
      ImageView pbRecapEtatDesLieuxIncidentDeclareImage1 = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxIncidentDeclareImage1 == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_incident_declare_image2;
      ImageView pbRecapEtatDesLieuxIncidentDeclareImage2 = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxIncidentDeclareImage2 == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_incident_declare_layout;
      LinearLayout pbRecapEtatDesLieuxIncidentDeclareLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxIncidentDeclareLayout == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_incident_declare_message;
      TextView pbRecapEtatDesLieuxIncidentDeclareMessage = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxIncidentDeclareMessage == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_incident_declare_photos_layout;
      LinearLayout pbRecapEtatDesLieuxIncidentDeclarePhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxIncidentDeclarePhotosLayout == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_pb_proprete_declare_image1;
      ImageView pbRecapEtatDesLieuxPbPropreteDeclareImage1 = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxPbPropreteDeclareImage1 == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_pb_proprete_declare_image2;
      ImageView pbRecapEtatDesLieuxPbPropreteDeclareImage2 = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxPbPropreteDeclareImage2 == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_pb_proprete_declare_layout;
      LinearLayout pbRecapEtatDesLieuxPbPropreteDeclareLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxPbPropreteDeclareLayout == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_pb_proprete_declare_message;
      TextView pbRecapEtatDesLieuxPbPropreteDeclareMessage = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxPbPropreteDeclareMessage == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_pb_proprete_declare_photos_layout;
      LinearLayout pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_scrollview_layout;
      NestedScrollView pbRecapEtatDesLieuxScrollviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxScrollviewLayout == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_valider_button;
      Button pbRecapEtatDesLieuxValiderButton = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxValiderButton == null) {
        break missingId;
      }

      // Taken from rootView by cast instead of findChildViewById because that lookup searches only
      // descendants and would not return the root itself; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      CoordinatorLayout sejourDetailReservationPbRecapEtatDesLieuxContent = (CoordinatorLayout) rootView;

      // rootView is passed twice, once as the root and once as the content view, so both fields
      // hold the same CoordinatorLayout.
      return new SejourDetailReservationEtatDesLieuxPbRecapActivityBinding(
          (CoordinatorLayout) rootView, absenceTextview, binding_includeLoaderLayout,
          binding_includeToolbarLayout, pbRecapEtatDesLieuxAucunIncidentDeclare,
          pbRecapEtatDesLieuxAucunPbPropreteDeclare, pbRecapEtatDesLieuxIncidentDeclareImage1,
          pbRecapEtatDesLieuxIncidentDeclareImage2, pbRecapEtatDesLieuxIncidentDeclareLayout,
          pbRecapEtatDesLieuxIncidentDeclareMessage, pbRecapEtatDesLieuxIncidentDeclarePhotosLayout,
          pbRecapEtatDesLieuxPbPropreteDeclareImage1, pbRecapEtatDesLieuxPbPropreteDeclareImage2,
          pbRecapEtatDesLieuxPbPropreteDeclareLayout, pbRecapEtatDesLieuxPbPropreteDeclareMessage,
          pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout, pbRecapEtatDesLieuxScrollviewLayout,
          pbRecapEtatDesLieuxValiderButton, sejourDetailReservationPbRecapEtatDesLieuxContent);
    }
    // Only reached through a break. For example, if absence_textview is missing, id still holds
    // R.id.absence_textview and getResourceName yields a name ending in id/absence_textview.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, because lookups stop at the first failure and never
    // reach the later IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
