/*
 * Wraps the views of the R.layout.sejour_detail_reservation_inviter_sejournant_activity layout in
 * one object with typed, non-null fields. Either inflate overload inflates the layout and passes
 * its root to bind. bind looks up each required child by ID and binds the included toolbar through
 * its own binding class, and only then calls the private constructor. A missing ID ends bind with
 * a NullPointerException that names the resource, so a returned instance always holds every view.
 * Beyond these references, fixed at construction, the instance keeps no state.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

/**
 * Implements ViewBinding, so callers reach the inflated tree through getRoot. Instances come only
 * from bind, directly or through inflate, because the constructor is private.
 */
public final class SejourDetailReservationInviterSejournantActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding built from the view with ID include_toolbar_layout, not that view itself, so
   * the toolbar's views are reached through that binding rather than by another lookup here.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * Refers to the same object as rootView. bind sets it by casting the root rather than by a
   * lookup, so any change made through this field also shows on getRoot().
   */
  @NonNull
  public final CoordinatorLayout sejourDetailReservationInviterSejournantContent;

  @NonNull
  public final TextInputEditText sejourDetailReservationInviterSejournantEmailTextinput;

  @NonNull
  public final TextInputLayout sejourDetailReservationInviterSejournantEmailTextinputLayout;

  @NonNull
  public final TextView sejourDetailReservationInviterSejournantEmptyMessage;

  @NonNull
  public final Button sejourDetailReservationInviterSejournantInviterButton;

  @NonNull
  public final RecyclerView sejourDetailReservationInviterSejournantRecyclerview;

  /**
   * Takes views that are already resolved and checks none of them, so it is reached only from
   * bind, after every lookup has succeeded.
   */
  private SejourDetailReservationInviterSejournantActivityBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull CoordinatorLayout sejourDetailReservationInviterSejournantContent,
      @NonNull TextInputEditText sejourDetailReservationInviterSejournantEmailTextinput,
      @NonNull TextInputLayout sejourDetailReservationInviterSejournantEmailTextinputLayout,
      @NonNull TextView sejourDetailReservationInviterSejournantEmptyMessage,
      @NonNull Button sejourDetailReservationInviterSejournantInviterButton,
      @NonNull RecyclerView sejourDetailReservationInviterSejournantRecyclerview) {
    this.rootView = rootView;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailReservationInviterSejournantContent = sejourDetailReservationInviterSejournantContent;
    this.sejourDetailReservationInviterSejournantEmailTextinput = sejourDetailReservationInviterSejournantEmailTextinput;
    this.sejourDetailReservationInviterSejournantEmailTextinputLayout = sejourDetailReservationInviterSejournantEmailTextinputLayout;
    this.sejourDetailReservationInviterSejournantEmptyMessage = sejourDetailReservationInviterSejournantEmptyMessage;
    this.sejourDetailReservationInviterSejournantInviterButton = sejourDetailReservationInviterSejournantInviterButton;
    this.sejourDetailReservationInviterSejournantRecyclerview = sejourDetailReservationInviterSejournantRecyclerview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationInviterSejournantActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes have no parent to
    // build layout params from. The caller must put getRoot() on screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationInviterSejournantActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that the root gets layout params suited to it.
    // The false flag stops the inflater from attaching the root, and the next step decides whether
    // to add it.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_inviter_sejournant_activity, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws, the root stays attached to parent. When
      // attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationInviterSejournantActivityBinding bind(
      @NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump straight to the error code after the block with
    // break, while id still holds the ID that failed. Otherwise the block is left only through its
    // return.
    missingId: {
      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // No lookup happens here, because this field is the root itself. A root that is not a
      // CoordinatorLayout fails at this cast with a ClassCastException before the later IDs are
      // checked.
      CoordinatorLayout sejourDetailReservationInviterSejournantContent = (CoordinatorLayout) rootView;

      // Checks run in alphabetical order of the field names, so when several views are missing the
      // error names the first one in that order. For example, with both the email_textinput and
      // the recyclerview IDs missing, only the email_textinput ID is reported.
      id = R.id.sejour_detail_reservation_inviter_sejournant_email_textinput;
      TextInputEditText sejourDetailReservationInviterSejournantEmailTextinput = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationInviterSejournantEmailTextinput == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_inviter_sejournant_email_textinput_layout;
      TextInputLayout sejourDetailReservationInviterSejournantEmailTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationInviterSejournantEmailTextinputLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_inviter_sejournant_empty_message;
      TextView sejourDetailReservationInviterSejournantEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationInviterSejournantEmptyMessage == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_inviter_sejournant_inviter_button;
      Button sejourDetailReservationInviterSejournantInviterButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationInviterSejournantInviterButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_inviter_sejournant_recyclerview;
      RecyclerView sejourDetailReservationInviterSejournantRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationInviterSejournantRecyclerview == null) {
        break missingId;
      }

      return new SejourDetailReservationInviterSejournantActivityBinding(
          (CoordinatorLayout) rootView, binding_includeToolbarLayout,
          sejourDetailReservationInviterSejournantContent,
          sejourDetailReservationInviterSejournantEmailTextinput,
          sejourDetailReservationInviterSejournantEmailTextinputLayout,
          sejourDetailReservationInviterSejournantEmptyMessage,
          sejourDetailReservationInviterSejournantInviterButton,
          sejourDetailReservationInviterSejournantRecyclerview);
    }
    // Turns the numeric ID left in id into its full resource name, of the form package:id/entry.
    // When the RecyclerView is the absent view, the message then ends with
    // id/sejour_detail_reservation_inviter_sejournant_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
