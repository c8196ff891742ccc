/*
 * Binds one inflated tree of R.layout.sejour_detail_surplace_activites_item, whose root is a
 * LinearLayout, to eleven typed public fields so callers reach each view without their own id
 * lookups. Either inflate builds the tree and passes it to bind, or a caller hands an already
 * inflated tree straight to bind. bind finds each required child by id in a fixed order, then
 * either builds the instance through the private constructor or throws a NullPointerException
 * naming the first id it could not find. Fields are final and set once, so an instance mirrors
 * exactly one view tree.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.solvevan.coolncamp.R;

/**
 * Instances come only from bind, because the constructor is private; every field is non-null and
 * never reassigned.
 */
public final class SejourDetailSurplaceActivitesItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as LinearLayout, so callers need no cast when adding it to a
   * hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sejourDetailSurplaceActiviteChevronEnd;

  @NonNull
  public final TextView sejourDetailSurplaceActiviteDuree;

  @NonNull
  public final TextView sejourDetailSurplaceActiviteHeure;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActiviteInfoLayout;

  /**
   * Filled by bind from the root view itself rather than a child lookup, so this field and
   * getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout sejourDetailSurplaceActiviteItem;

  @NonNull
  public final TextView sejourDetailSurplaceActiviteLieu;

  @NonNull
  public final FrameLayout sejourDetailSurplaceActiviteLine;

  @NonNull
  public final ImageView sejourDetailSurplaceActiviteRappel;

  @NonNull
  public final TextView sejourDetailSurplaceActiviteTitre;

  @NonNull
  public final Chip sejourDetailSurplaceActivitesActiviteCategorieChip;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteIcon;

  /**
   * Arguments arrive already found and null-checked by bind. Their order must match the call in
   * bind: several share a type (four are TextView), so a swapped pair would still compile and wire
   * the wrong views.
   */
  private SejourDetailSurplaceActivitesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sejourDetailSurplaceActiviteChevronEnd,
      @NonNull TextView sejourDetailSurplaceActiviteDuree,
      @NonNull TextView sejourDetailSurplaceActiviteHeure,
      @NonNull LinearLayout sejourDetailSurplaceActiviteInfoLayout,
      @NonNull LinearLayout sejourDetailSurplaceActiviteItem,
      @NonNull TextView sejourDetailSurplaceActiviteLieu,
      @NonNull FrameLayout sejourDetailSurplaceActiviteLine,
      @NonNull ImageView sejourDetailSurplaceActiviteRappel,
      @NonNull TextView sejourDetailSurplaceActiviteTitre,
      @NonNull Chip sejourDetailSurplaceActivitesActiviteCategorieChip,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteIcon) {
    this.rootView = rootView;
    this.sejourDetailSurplaceActiviteChevronEnd = sejourDetailSurplaceActiviteChevronEnd;
    this.sejourDetailSurplaceActiviteDuree = sejourDetailSurplaceActiviteDuree;
    this.sejourDetailSurplaceActiviteHeure = sejourDetailSurplaceActiviteHeure;
    this.sejourDetailSurplaceActiviteInfoLayout = sejourDetailSurplaceActiviteInfoLayout;
    this.sejourDetailSurplaceActiviteItem = sejourDetailSurplaceActiviteItem;
    this.sejourDetailSurplaceActiviteLieu = sejourDetailSurplaceActiviteLieu;
    this.sejourDetailSurplaceActiviteLine = sejourDetailSurplaceActiviteLine;
    this.sejourDetailSurplaceActiviteRappel = sejourDetailSurplaceActiviteRappel;
    this.sejourDetailSurplaceActiviteTitre = sejourDetailSurplaceActiviteTitre;
    this.sejourDetailSurplaceActivitesActiviteCategorieChip = sejourDetailSurplaceActivitesActiviteCategorieChip;
    this.sejourDetailSurplaceActivitesActiviteIcon = sejourDetailSurplaceActivitesActiviteIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but still receives parent so it can give the root
    // layout parameters suited to that parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Checking the freshly inflated tree here means a layout without an expected id fails at
    // inflation, not later when a field is used.
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout, inflated here or elsewhere. rootView must be a
   * LinearLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sejour_detail_surplace_activite_chevron_end;
      ImageView sejourDetailSurplaceActiviteChevronEnd = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActiviteChevronEnd == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If both duree and titre are absent, duree is checked
      // second and triggers the break, so titre is never reported.
      id = R.id.sejour_detail_surplace_activite_duree;
      TextView sejourDetailSurplaceActiviteDuree = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActiviteDuree == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activite_heure;
      TextView sejourDetailSurplaceActiviteHeure = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActiviteHeure == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activite_info_layout;
      LinearLayout sejourDetailSurplaceActiviteInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActiviteInfoLayout == null) {
        break missingId;
      }

      // The root itself is this item, so it is cast instead of searched for; findChildViewById
      // looks only among descendants and would not match the root's own id.
      LinearLayout sejourDetailSurplaceActiviteItem = (LinearLayout) rootView;

      id = R.id.sejour_detail_surplace_activite_lieu;
      TextView sejourDetailSurplaceActiviteLieu = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActiviteLieu == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activite_line;
      FrameLayout sejourDetailSurplaceActiviteLine = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActiviteLine == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activite_rappel;
      ImageView sejourDetailSurplaceActiviteRappel = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActiviteRappel == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activite_titre;
      TextView sejourDetailSurplaceActiviteTitre = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActiviteTitre == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_categorie_chip;
      Chip sejourDetailSurplaceActivitesActiviteCategorieChip = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteCategorieChip == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_icon;
      ImageView sejourDetailSurplaceActivitesActiviteIcon = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteIcon == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root is cast again for rootView and also
      // passed as the item, so both fields hold the same object.
      return new SejourDetailSurplaceActivitesItemBinding((LinearLayout) rootView,
          sejourDetailSurplaceActiviteChevronEnd, sejourDetailSurplaceActiviteDuree,
          sejourDetailSurplaceActiviteHeure, sejourDetailSurplaceActiviteInfoLayout,
          sejourDetailSurplaceActiviteItem, sejourDetailSurplaceActiviteLieu,
          sejourDetailSurplaceActiviteLine, sejourDetailSurplaceActiviteRappel,
          sejourDetailSurplaceActiviteTitre, sejourDetailSurplaceActivitesActiviteCategorieChip,
          sejourDetailSurplaceActivitesActiviteIcon);
    }
    // Reached only through a break, so id names the first missing view and the views after it are
    // never looked up. The name has the form package:type/entry, e.g.
    // "com.solvevan.coolncamp:id/sejour_detail_surplace_activite_duree".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate see it without a throws clause,
    // and no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
