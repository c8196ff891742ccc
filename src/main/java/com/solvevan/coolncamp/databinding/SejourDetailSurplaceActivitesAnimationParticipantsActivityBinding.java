/*
 * Gives typed access to the views of the participants activity layout: a content container, two
 * included sub-layouts, two buttons, a list and a status text. An inflate overload creates the
 * tree, and bind resolves each required child by id. Included sub-layouts are converted into their
 * own nested bindings. Lookups run in alphabetical order of the id names, and the first missing
 * one aborts with an exception naming it. An instance therefore exists only when all eight bound
 * views are present.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailSurplaceActivitesAnimationParticipantsActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. It is the same object as
   * sejourDetailSurplaceActivitesAnimationParticipantsActivity, since bind casts the one root view
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Nested binding created by bind from the include_loader_layout view, not the view itself.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesAnimationParticipantsActivity;

  @NonNull
  public final Button sejourDetailSurplaceActivitesAnimationParticipantsAjouterButton;

  @NonNull
  public final Button sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton;

  @NonNull
  public final RecyclerView sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus;

  private SejourDetailSurplaceActivitesAnimationParticipantsActivityBinding(
      @NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull LinearLayout sejourDetailSurplaceActivitesAnimationParticipantsActivity,
      @NonNull Button sejourDetailSurplaceActivitesAnimationParticipantsAjouterButton,
      @NonNull Button sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton,
      @NonNull RecyclerView sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView,
      @NonNull TextView sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailSurplaceActivitesAnimationParticipantsActivity = sejourDetailSurplaceActivitesAnimationParticipantsActivity;
    this.sejourDetailSurplaceActivitesAnimationParticipantsAjouterButton = sejourDetailSurplaceActivitesAnimationParticipantsAjouterButton;
    this.sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton = sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton;
    this.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView = sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView;
    this.sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus = sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailSurplaceActivitesAnimationParticipantsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent-specific layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesAnimationParticipantsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. Attaching is
    // decided by the flag below instead of by the inflater.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_animation_participants_activity, parent, false);
    // A null parent is not allowed when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesAnimationParticipantsActivityBinding bind(
      @NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported below.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id pointing at the view
    // that was not found. For example, with the inscription button absent, contentLayout, both
    // includes and the ajouter button are already resolved. The two nested bindings have even been
    // built at that point. Then the break reports
    // R.id.sejour_detail_surplace_activites_animation_participants_inscription_button and discards
    // all of them.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Conversion happens right after the null check. An exception raised inside the nested bind
      // escapes directly rather than through the missing-id report below.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // The root is taken by cast, not by id lookup, so the layout's root element has to be a
      // LinearLayout or a ClassCastException is thrown here.
      LinearLayout sejourDetailSurplaceActivitesAnimationParticipantsActivity = (LinearLayout) rootView;

      id = R.id.sejour_detail_surplace_activites_animation_participants_ajouter_button;
      Button sejourDetailSurplaceActivitesAnimationParticipantsAjouterButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAnimationParticipantsAjouterButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_animation_participants_inscription_button;
      Button sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_animation_participants_recyclerView;
      RecyclerView sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_animation_participants_validite_status;
      TextView sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus == null) {
        break missingId;
      }

      // Only reachable when every check passed, so each of the eight views is non-null.
      return new SejourDetailSurplaceActivitesAnimationParticipantsActivityBinding((LinearLayout) rootView,
          contentLayout, binding_includeLoaderLayout, binding_includeToolbarLayout,
          sejourDetailSurplaceActivitesAnimationParticipantsActivity,
          sejourDetailSurplaceActivitesAnimationParticipantsAjouterButton,
          sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton,
          sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView,
          sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus);
    }
    // Executed only after a break out of the block. The numeric id is resolved to its full
    // resource name for the message, and a NullPointerException is thrown instead of returning a
    // partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
