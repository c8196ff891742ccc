/*
 * Wraps the views of R.layout.sejour_detail_reservation_signaler_pb_activity. inflate inflates the
 * layout and passes its root to bind. bind binds two included layouts through their own binding
 * classes and looks up the remaining children by ID, among them a PhotoLayout, a SwitchMaterial,
 * an EditText and a RecyclerView. bind calls the private constructor only when every lookup
 * returns a view; the first missing ID ends it with a NullPointerException naming that ID. No
 * field here aliases the root, so the root is reached only through getRoot.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.PhotoLayout;

public final class SejourDetailReservationSignalerPbActivityBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to CoordinatorLayout in the constructor call. That cast
   * is the only check of the root's type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The binding of the view found under include_loader_layout, built before any other lookup; the
   * loader's views are reached through it.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * A view of the app's PhotoLayout type. The lookup result is cast to that type, so a different
   * kind of view under photo_layout would fail with a ClassCastException rather than the
   * missing-ID error.
   */
  @NonNull
  public final PhotoLayout photoLayout;

  /**
   * A LinearLayout kept apart from the SwitchMaterial below. Both are required, so a layout that
   * drops either one cannot be bound.
   */
  @NonNull
  public final LinearLayout sejourDetailReservationSignalerPbAbsenceLayout;

  @NonNull
  public final SwitchMaterial sejourDetailReservationSignalerPbAbsenceSwitch;

  @NonNull
  public final TextView sejourDetailReservationSignalerPbAucunMessageTextview;

  @NonNull
  public final TextView sejourDetailReservationSignalerPbDescription;

  @NonNull
  public final Button sejourDetailReservationSignalerPbEnvoyerButton;

  @NonNull
  public final LinearLayout sejourDetailReservationSignalerPbInputLayout;

  @NonNull
  public final LinearLayout sejourDetailReservationSignalerPbLayout;

  /**
   * An EditText whose text this class never reads; it only holds the reference.
   */
  @NonNull
  public final EditText sejourDetailReservationSignalerPbMessageTextArea;

  @NonNull
  public final RecyclerView sejourDetailReservationSignalerPbRecyclerview;

  /**
   * Receives every resolved view and stores it. It validates nothing, and bind calls it only after
   * all checks have passed.
   */
  private SejourDetailReservationSignalerPbActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull PhotoLayout photoLayout,
      @NonNull LinearLayout sejourDetailReservationSignalerPbAbsenceLayout,
      @NonNull SwitchMaterial sejourDetailReservationSignalerPbAbsenceSwitch,
      @NonNull TextView sejourDetailReservationSignalerPbAucunMessageTextview,
      @NonNull TextView sejourDetailReservationSignalerPbDescription,
      @NonNull Button sejourDetailReservationSignalerPbEnvoyerButton,
      @NonNull LinearLayout sejourDetailReservationSignalerPbInputLayout,
      @NonNull LinearLayout sejourDetailReservationSignalerPbLayout,
      @NonNull EditText sejourDetailReservationSignalerPbMessageTextArea,
      @NonNull RecyclerView sejourDetailReservationSignalerPbRecyclerview) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.photoLayout = photoLayout;
    this.sejourDetailReservationSignalerPbAbsenceLayout = sejourDetailReservationSignalerPbAbsenceLayout;
    this.sejourDetailReservationSignalerPbAbsenceSwitch = sejourDetailReservationSignalerPbAbsenceSwitch;
    this.sejourDetailReservationSignalerPbAucunMessageTextview = sejourDetailReservationSignalerPbAucunMessageTextview;
    this.sejourDetailReservationSignalerPbDescription = sejourDetailReservationSignalerPbDescription;
    this.sejourDetailReservationSignalerPbEnvoyerButton = sejourDetailReservationSignalerPbEnvoyerButton;
    this.sejourDetailReservationSignalerPbInputLayout = sejourDetailReservationSignalerPbInputLayout;
    this.sejourDetailReservationSignalerPbLayout = sejourDetailReservationSignalerPbLayout;
    this.sejourDetailReservationSignalerPbMessageTextArea = sejourDetailReservationSignalerPbMessageTextArea;
    this.sejourDetailReservationSignalerPbRecyclerview = sejourDetailReservationSignalerPbRecyclerview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationSignalerPbActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent for layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationSignalerPbActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToParent false builds layout params for that
    // parent without adding the root. Adding it is left to the next step.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_signaler_pb_activity, parent, false);
    if (attachToParent) {
      // Done before bind, so the root is already in parent when a missing view makes bind throw. A
      // null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationSignalerPbActivityBinding bind(@NonNull View rootView) {
    int id;
    // break missingId leaves the block with id set to the ID just tried. That is the only way to
    // fall out of the block, since it otherwise ends in return.
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Because the loader include is bound first, its missing ID, or a failure inside its own
      // bind, surfaces before any later view is checked.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // Lookups follow the alphabetical order of the field names. With photo_layout and the
      // recyclerview ID both missing, only photo_layout is reported; once that view exists,
      // binding again reports the next one.
      id = R.id.photo_layout;
      PhotoLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_absence_layout;
      LinearLayout sejourDetailReservationSignalerPbAbsenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbAbsenceLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_absence_switch;
      SwitchMaterial sejourDetailReservationSignalerPbAbsenceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbAbsenceSwitch == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_aucun_message_textview;
      TextView sejourDetailReservationSignalerPbAucunMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbAucunMessageTextview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_description;
      TextView sejourDetailReservationSignalerPbDescription = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbDescription == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_envoyer_button;
      Button sejourDetailReservationSignalerPbEnvoyerButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbEnvoyerButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_input_layout;
      LinearLayout sejourDetailReservationSignalerPbInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbInputLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_layout;
      LinearLayout sejourDetailReservationSignalerPbLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_message_text_area;
      EditText sejourDetailReservationSignalerPbMessageTextArea = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbMessageTextArea == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_recyclerview;
      RecyclerView sejourDetailReservationSignalerPbRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbRecyclerview == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a CoordinatorLayout
      // therefore gets a ClassCastException only when all children are present, and the missing-ID
      // error otherwise.
      return new SejourDetailReservationSignalerPbActivityBinding((CoordinatorLayout) rootView,
          binding_includeLoaderLayout, binding_includeToolbarLayout, photoLayout,
          sejourDetailReservationSignalerPbAbsenceLayout,
          sejourDetailReservationSignalerPbAbsenceSwitch,
          sejourDetailReservationSignalerPbAucunMessageTextview,
          sejourDetailReservationSignalerPbDescription,
          sejourDetailReservationSignalerPbEnvoyerButton,
          sejourDetailReservationSignalerPbInputLayout, sejourDetailReservationSignalerPbLayout,
          sejourDetailReservationSignalerPbMessageTextArea,
          sejourDetailReservationSignalerPbRecyclerview);
    }
    // getResourceName gives package:id/entry. For example, the message ends with
    // id/sejour_detail_reservation_signaler_pb_envoyer_button when the Button under that ID was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
