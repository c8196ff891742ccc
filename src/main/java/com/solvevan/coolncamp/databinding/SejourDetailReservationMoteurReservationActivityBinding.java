/*
 * Wraps the views of R.layout.sejour_detail_reservation_moteur_reservation_activity. inflate
 * inflates the layout and passes its root to bind. bind resolves the included toolbar through its
 * own binding class and finds the two buttons, the image, the title and the WebView by ID. It
 * builds the instance only when all of them were found, and a missing ID makes it throw a
 * NullPointerException naming that ID.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailReservationMoteurReservationActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final Button moteurReservationActionTelephone;

  @NonNull
  public final Button moteurReservationActionWeb;

  @NonNull
  public final ImageView moteurReservationImage;

  @NonNull
  public final TextView moteurReservationTitle;

  /**
   * A WebView found like the other children; this class only holds the reference and configures
   * nothing on it.
   */
  @NonNull
  public final WebView moteurReservationWebview;

  /**
   * The same object as rootView, set from a cast of the root rather than from a lookup.
   */
  @NonNull
  public final CoordinatorLayout sejourDetailReservationMoteurReservationContent;

  private SejourDetailReservationMoteurReservationActivityBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull Button moteurReservationActionTelephone, @NonNull Button moteurReservationActionWeb,
      @NonNull ImageView moteurReservationImage, @NonNull TextView moteurReservationTitle,
      @NonNull WebView moteurReservationWebview,
      @NonNull CoordinatorLayout sejourDetailReservationMoteurReservationContent) {
    this.rootView = rootView;
    this.includeToolbarLayout = includeToolbarLayout;
    this.moteurReservationActionTelephone = moteurReservationActionTelephone;
    this.moteurReservationActionWeb = moteurReservationActionWeb;
    this.moteurReservationImage = moteurReservationImage;
    this.moteurReservationTitle = moteurReservationTitle;
    this.moteurReservationWebview = moteurReservationWebview;
    this.sejourDetailReservationMoteurReservationContent = sejourDetailReservationMoteurReservationContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationMoteurReservationActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationMoteurReservationActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to that
    // parent. The step after this one decides whether to add the root.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_moteur_reservation_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationMoteurReservationActivityBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_toolbar_layout;
      // findChildViewById searches only below the given view, never the view itself, and returns
      // null when no descendant has the ID. The check below turns that null into the error path.
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is replaced by its own binding, which gives callers typed access to
      // its contents. Any exception from that nested bind leaves this method directly.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.moteur_reservation_action_telephone;
      Button moteurReservationActionTelephone = ViewBindings.findChildViewById(rootView, id);
      if (moteurReservationActionTelephone == null) {
        break missingId;
      }

      id = R.id.moteur_reservation_action_web;
      Button moteurReservationActionWeb = ViewBindings.findChildViewById(rootView, id);
      if (moteurReservationActionWeb == null) {
        break missingId;
      }

      id = R.id.moteur_reservation_image;
      ImageView moteurReservationImage = ViewBindings.findChildViewById(rootView, id);
      if (moteurReservationImage == null) {
        break missingId;
      }

      id = R.id.moteur_reservation_title;
      TextView moteurReservationTitle = ViewBindings.findChildViewById(rootView, id);
      if (moteurReservationTitle == null) {
        break missingId;
      }

      id = R.id.moteur_reservation_webview;
      WebView moteurReservationWebview = ViewBindings.findChildViewById(rootView, id);
      if (moteurReservationWebview == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root of the wrong type therefore
      // still reports missing IDs first, and it fails with a ClassCastException only when all the
      // views exist.
      CoordinatorLayout sejourDetailReservationMoteurReservationContent = (CoordinatorLayout) rootView;

      return new SejourDetailReservationMoteurReservationActivityBinding(
          (CoordinatorLayout) rootView, binding_includeToolbarLayout,
          moteurReservationActionTelephone, moteurReservationActionWeb, moteurReservationImage,
          moteurReservationTitle, moteurReservationWebview,
          sejourDetailReservationMoteurReservationContent);
    }
    // id still holds the value whose lookup returned null. For example, it holds
    // R.id.moteur_reservation_webview when the WebView is absent, and getResourceName turns that
    // into package:id/moteur_reservation_webview for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
