/*
 * Binds the comfort-item detail layout. Under a CoordinatorLayout root it holds an included
 * toolbar, an order button, a comment field with its wrapping layout, four text views and an
 * image. inflate inflates the layout and passes the root to bind. bind casts the root into the
 * content field, then looks up each remaining child by id in a fixed order. It constructs the
 * instance only when every lookup succeeds; the first null lookup ends the search with an
 * exception naming that id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

/**
 * Every field is final and non-null once constructed, so callers may use any reference straight
 * after inflate or bind without null checks.
 */
public final class SejourDetailReservationConfortDetailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Assigned from the root itself in bind, so this and getRoot() return the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  /**
   * A nested binding for the included toolbar, so the toolbar's own views are reached through it
   * rather than through this class.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final Button sejourDetailReservationConfortDetailCommanderButton;

  /**
   * The edit text and its TextInputLayout are looked up independently from the root, so both are
   * required and each is reported separately if absent.
   */
  @NonNull
  public final TextInputEditText sejourDetailReservationConfortDetailCommentaireEdittext;

  @NonNull
  public final TextInputLayout sejourDetailReservationConfortDetailCommentaireEdittextLayout;

  @NonNull
  public final TextView sejourDetailReservationConfortDetailDateText;

  @NonNull
  public final TextView sejourDetailReservationConfortDetailDescriptionText;

  @NonNull
  public final ImageView sejourDetailReservationConfortDetailImage;

  @NonNull
  public final TextView sejourDetailReservationConfortDetailNonCommandableText;

  @NonNull
  public final TextView sejourDetailReservationConfortDetailTarifText;

  /**
   * Parameters follow the order bind passes them. Several share the TextView type, so a swapped
   * pair would still compile and silently mix up fields.
   */
  private SejourDetailReservationConfortDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull Button sejourDetailReservationConfortDetailCommanderButton,
      @NonNull TextInputEditText sejourDetailReservationConfortDetailCommentaireEdittext,
      @NonNull TextInputLayout sejourDetailReservationConfortDetailCommentaireEdittextLayout,
      @NonNull TextView sejourDetailReservationConfortDetailDateText,
      @NonNull TextView sejourDetailReservationConfortDetailDescriptionText,
      @NonNull ImageView sejourDetailReservationConfortDetailImage,
      @NonNull TextView sejourDetailReservationConfortDetailNonCommandableText,
      @NonNull TextView sejourDetailReservationConfortDetailTarifText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailReservationConfortDetailCommanderButton = sejourDetailReservationConfortDetailCommanderButton;
    this.sejourDetailReservationConfortDetailCommentaireEdittext = sejourDetailReservationConfortDetailCommentaireEdittext;
    this.sejourDetailReservationConfortDetailCommentaireEdittextLayout = sejourDetailReservationConfortDetailCommentaireEdittextLayout;
    this.sejourDetailReservationConfortDetailDateText = sejourDetailReservationConfortDetailDateText;
    this.sejourDetailReservationConfortDetailDescriptionText = sejourDetailReservationConfortDetailDescriptionText;
    this.sejourDetailReservationConfortDetailImage = sejourDetailReservationConfortDetailImage;
    this.sejourDetailReservationConfortDetailNonCommandableText = sejourDetailReservationConfortDetailNonCommandableText;
    this.sejourDetailReservationConfortDetailTarifText = sejourDetailReservationConfortDetailTarifText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationConfortDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must place the returned
    // root itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationConfortDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Actual attachment is done by
    // addView below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_confort_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every lookup, so inflate fails in the same way bind does when a view is
    // absent.
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationConfortDetailActivityBinding bind(@NonNull View rootView) {
    // Holds the id being searched. After a break it is the id of the view that was not found.
    int id;
    missingId: {
      // The cast comes before any id is set. This is allowed because no break can happen before
      // the first lookup assigns id. A root that is not a CoordinatorLayout throws
      // ClassCastException here, not the missing-view error.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.include_toolbar_layout;
      // findChildViewById searches the descendants of the root, so a view nested at any depth is
      // found from here.
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // Runs only after the include's view was confirmed present, then keeps the resulting binding
      // instead of the bare view.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.sejour_detail_reservation_confort_detail_commander_button;
      Button sejourDetailReservationConfortDetailCommanderButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortDetailCommanderButton == null) {
        break missingId;
      }

      // The lookup order follows the id names alphabetically: commander, commentaire, commentaire
      // layout, date, description, image, non commandable, tarif. This order decides which id is
      // reported when several are missing.
      id = R.id.sejour_detail_reservation_confort_detail_commentaire_edittext;
      TextInputEditText sejourDetailReservationConfortDetailCommentaireEdittext = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortDetailCommentaireEdittext == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_confort_detail_commentaire_edittext_layout;
      TextInputLayout sejourDetailReservationConfortDetailCommentaireEdittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortDetailCommentaireEdittextLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_confort_detail_date_text;
      TextView sejourDetailReservationConfortDetailDateText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortDetailDateText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_confort_detail_description_text;
      TextView sejourDetailReservationConfortDetailDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortDetailDescriptionText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_confort_detail_image;
      ImageView sejourDetailReservationConfortDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortDetailImage == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_confort_detail_non_commandable_text;
      TextView sejourDetailReservationConfortDetailNonCommandableText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortDetailNonCommandableText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_confort_detail_tarif_text;
      TextView sejourDetailReservationConfortDetailTarifText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortDetailTarifText == null) {
        break missingId;
      }

      // Reached only with every reference non-null. The root is cast once more for the private
      // root field, giving the same object as contentLayout.
      return new SejourDetailReservationConfortDetailActivityBinding((CoordinatorLayout) rootView,
          contentLayout, binding_includeToolbarLayout,
          sejourDetailReservationConfortDetailCommanderButton,
          sejourDetailReservationConfortDetailCommentaireEdittext,
          sejourDetailReservationConfortDetailCommentaireEdittextLayout,
          sejourDetailReservationConfortDetailDateText,
          sejourDetailReservationConfortDetailDescriptionText,
          sejourDetailReservationConfortDetailImage,
          sejourDetailReservationConfortDetailNonCommandableText,
          sejourDetailReservationConfortDetailTarifText);
    }
    // For example, if only the tarif text is absent, every earlier lookup succeeds and the message
    // names the tarif text's id in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
