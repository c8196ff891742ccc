/*
 * Binds one participant entry layout to typed fields, so code filling the entry reads its views
 * directly. The layout has a FrameLayout root holding two RelativeLayout backgrounds and a
 * foreground, plus a card with name and birth-date texts, delete and update icons, and three
 * LinearLayout rows. Each row pairs a switch with a text. inflate creates the tree and bind
 * resolves 19 children by id in alphabetical order of their id names, casting the root rather than
 * looking it up. If any child is missing, binding stops at the first one and throws with its
 * resource name. So an instance always carries all 20 views.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solvevan.coolncamp.R;

public final class SejourDetailSurplaceActivitesAnimationParticipantsItemBinding implements ViewBinding {
  /**
   * Root of the entry, returned by getRoot. The public field
   * sejourDetailSurplaceActivitesAnimationParticipantsItem refers to the same FrameLayout, because
   * bind passes the one cast root into both constructor slots.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout allergiesLayout;

  /**
   * allergiesSwitch, leaveSwitch and swimSwitch share a type and are told apart only by the id
   * each was bound from.
   */
  @NonNull
  public final SwitchMaterial allergiesSwitch;

  @NonNull
  public final TextView allergiesText;

  @NonNull
  public final LinearLayout infosLayout;

  @NonNull
  public final LinearLayout leaveLayout;

  @NonNull
  public final SwitchMaterial leaveSwitch;

  @NonNull
  public final TextView leaveText;

  @NonNull
  public final TextView participantDateNaissanceAgeText;

  @NonNull
  public final TextView participantNomText;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemUpdateIcon;

  /**
   * Same object as rootView, exposed publicly under the root element's own id name.
   */
  @NonNull
  public final FrameLayout sejourDetailSurplaceActivitesAnimationParticipantsItem;

  @NonNull
  public final RelativeLayout sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundDelete;

  @NonNull
  public final RelativeLayout sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundUpdate;

  @NonNull
  public final MaterialCardView sejourDetailSurplaceActivitesAnimationParticipantsItemCardView;

  @NonNull
  public final RelativeLayout sejourDetailSurplaceActivitesAnimationParticipantsItemForeground;

  @NonNull
  public final LinearLayout swimLayout;

  @NonNull
  public final SwitchMaterial swimSwitch;

  @NonNull
  public final TextView swimText;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * All arguments are positional and several share a type: three SwitchMaterial, five TextView,
   * five LinearLayout, three RelativeLayout and two ImageView. Swapping two of the same type in
   * the call from bind would still compile but store views under the wrong field names. The
   * argument order must therefore stay matched to the parameter list.
   */
  private SejourDetailSurplaceActivitesAnimationParticipantsItemBinding(
      @NonNull FrameLayout rootView, @NonNull LinearLayout allergiesLayout,
      @NonNull SwitchMaterial allergiesSwitch, @NonNull TextView allergiesText,
      @NonNull LinearLayout infosLayout, @NonNull LinearLayout leaveLayout,
      @NonNull SwitchMaterial leaveSwitch, @NonNull TextView leaveText,
      @NonNull TextView participantDateNaissanceAgeText, @NonNull TextView participantNomText,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemUpdateIcon,
      @NonNull FrameLayout sejourDetailSurplaceActivitesAnimationParticipantsItem,
      @NonNull RelativeLayout sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundDelete,
      @NonNull RelativeLayout sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundUpdate,
      @NonNull MaterialCardView sejourDetailSurplaceActivitesAnimationParticipantsItemCardView,
      @NonNull RelativeLayout sejourDetailSurplaceActivitesAnimationParticipantsItemForeground,
      @NonNull LinearLayout swimLayout, @NonNull SwitchMaterial swimSwitch,
      @NonNull TextView swimText, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.allergiesLayout = allergiesLayout;
    this.allergiesSwitch = allergiesSwitch;
    this.allergiesText = allergiesText;
    this.infosLayout = infosLayout;
    this.leaveLayout = leaveLayout;
    this.leaveSwitch = leaveSwitch;
    this.leaveText = leaveText;
    this.participantDateNaissanceAgeText = participantDateNaissanceAgeText;
    this.participantNomText = participantNomText;
    this.sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon = sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon;
    this.sejourDetailSurplaceActivitesActiviteParticipantsItemUpdateIcon = sejourDetailSurplaceActivitesActiviteParticipantsItemUpdateIcon;
    this.sejourDetailSurplaceActivitesAnimationParticipantsItem = sejourDetailSurplaceActivitesAnimationParticipantsItem;
    this.sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundDelete = sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundDelete;
    this.sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundUpdate = sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundUpdate;
    this.sejourDetailSurplaceActivitesAnimationParticipantsItemCardView = sejourDetailSurplaceActivitesAnimationParticipantsItemCardView;
    this.sejourDetailSurplaceActivitesAnimationParticipantsItemForeground = sejourDetailSurplaceActivitesAnimationParticipantsItemForeground;
    this.swimLayout = swimLayout;
    this.swimSwitch = swimSwitch;
    this.swimText = swimText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailSurplaceActivitesAnimationParticipantsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesAnimationParticipantsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for the root that fit that
    // parent. Attaching is left to the explicit addView below, so inflate(inflater, parent, false)
    // yields a correctly sized but unattached entry.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_animation_participants_item, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesAnimationParticipantsItemBinding bind(
      @NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported below.
    int id;
    // id is always assigned before its lookup, so a break leaves it on the first view that was not
    // found in this alphabetical sequence. For example, if both swim_switch and top_layout are
    // absent, allergies through swim_layout resolve and the break happens at swim_switch. Only
    // swim_switch is named, and top_layout is never checked. Views already found are discarded.
    missingId: {
      id = R.id.allergies_layout;
      LinearLayout allergiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (allergiesLayout == null) {
        break missingId;
      }

      id = R.id.allergies_switch;
      SwitchMaterial allergiesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allergiesSwitch == null) {
        break missingId;
      }

      id = R.id.allergies_text;
      TextView allergiesText = ViewBindings.findChildViewById(rootView, id);
      if (allergiesText == null) {
        break missingId;
      }

      id = R.id.infos_layout;
      LinearLayout infosLayout = ViewBindings.findChildViewById(rootView, id);
      if (infosLayout == null) {
        break missingId;
      }

      id = R.id.leave_layout;
      LinearLayout leaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveLayout == null) {
        break missingId;
      }

      id = R.id.leave_switch;
      SwitchMaterial leaveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (leaveSwitch == null) {
        break missingId;
      }

      id = R.id.leave_text;
      TextView leaveText = ViewBindings.findChildViewById(rootView, id);
      if (leaveText == null) {
        break missingId;
      }

      id = R.id.participant_date_naissance_age_text;
      TextView participantDateNaissanceAgeText = ViewBindings.findChildViewById(rootView, id);
      if (participantDateNaissanceAgeText == null) {
        break missingId;
      }

      id = R.id.participant_nom_text;
      TextView participantNomText = ViewBindings.findChildViewById(rootView, id);
      if (participantNomText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_item_delete_icon;
      ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_item_update_icon;
      ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsItemUpdateIcon == null) {
        break missingId;
      }

      // The root is obtained by cast, not by lookup, because it is the element the tree was
      // inflated from. The layout's root must be a FrameLayout, or this line throws
      // ClassCastException and no binding is returned.
      FrameLayout sejourDetailSurplaceActivitesAnimationParticipantsItem = (FrameLayout) rootView;

      id = R.id.sejour_detail_surplace_activites_animation_participants_item_background_delete;
      RelativeLayout sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundDelete = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundDelete == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_animation_participants_item_background_update;
      RelativeLayout sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundUpdate = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundUpdate == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_animation_participants_item_card_view;
      MaterialCardView sejourDetailSurplaceActivitesAnimationParticipantsItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAnimationParticipantsItemCardView == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_animation_participants_item_foreground;
      RelativeLayout sejourDetailSurplaceActivitesAnimationParticipantsItemForeground = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAnimationParticipantsItemForeground == null) {
        break missingId;
      }

      id = R.id.swim_layout;
      LinearLayout swimLayout = ViewBindings.findChildViewById(rootView, id);
      if (swimLayout == null) {
        break missingId;
      }

      id = R.id.swim_switch;
      SwitchMaterial swimSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swimSwitch == null) {
        break missingId;
      }

      id = R.id.swim_text;
      TextView swimText = ViewBindings.findChildViewById(rootView, id);
      if (swimText == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all 19 lookups have returned views. Together with the cast root, this
      // means none of the 20 arguments can be null.
      return new SejourDetailSurplaceActivitesAnimationParticipantsItemBinding((FrameLayout) rootView,
          allergiesLayout, allergiesSwitch, allergiesText, infosLayout, leaveLayout, leaveSwitch,
          leaveText, participantDateNaissanceAgeText, participantNomText,
          sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon,
          sejourDetailSurplaceActivitesActiviteParticipantsItemUpdateIcon,
          sejourDetailSurplaceActivitesAnimationParticipantsItem,
          sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundDelete,
          sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundUpdate,
          sejourDetailSurplaceActivitesAnimationParticipantsItemCardView,
          sejourDetailSurplaceActivitesAnimationParticipantsItemForeground, swimLayout, swimSwitch,
          swimText, topLayout);
    }
    // Runs only after one of the checks breaks out. getResourceName expands the numeric id into
    // its full package, type and entry name, so the NullPointerException message identifies
    // exactly which element the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
