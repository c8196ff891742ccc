/*
 * Holds typed references to the views of the
 * sejour_detail_surplace_activites_activite_mon_avis_activity layout. Both inflate overloads build
 * the view tree from that layout and pass its root to bind. bind finds each required child by ID
 * in a fixed order, wraps the two included sub-layouts in LoaderLayoutBinding and
 * ToolbarChevronLeftLayoutBinding, and only then calls the private constructor. The first lookup
 * that returns null stops bind with a NullPointerException naming that resource, so any instance
 * that exists has every field set.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.solvevan.coolncamp.R;

public final class SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root for this field and for the public
   * CoordinatorLayout field, so the two always refer to one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Built by LoaderLayoutBinding.bind on the child with ID include_loader_layout, so views inside
   * the included layout are reached through this object.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Built by ToolbarChevronLeftLayoutBinding.bind on the child with ID include_toolbar_layout; its
   * toolbar field gives the MaterialToolbar of the included layout.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final CoordinatorLayout sejourDetailSurplaceActivitesActiviteMonAvisActivity;

  @NonNull
  public final TextInputEditText sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext;

  @NonNull
  public final Button sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton;

  /**
   * Note1 to Note4 are four separate ImageViews, each looked up by its own ID; this class only
   * holds them and sets nothing on them.
   */
  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote1;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote2;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote3;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote4;

  /**
   * Only bind calls this, after every lookup has succeeded, which is what makes the NonNull marks
   * on the fields hold.
   */
  private SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding(
      @NonNull CoordinatorLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull CoordinatorLayout sejourDetailSurplaceActivitesActiviteMonAvisActivity,
      @NonNull TextInputEditText sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext,
      @NonNull Button sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote1,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote2,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote3,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote4) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailSurplaceActivitesActiviteMonAvisActivity = sejourDetailSurplaceActivitesActiviteMonAvisActivity;
    this.sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext = sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext;
    this.sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton = sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton;
    this.sejourDetailSurplaceActivitesActiviteMonAvisNote1 = sejourDetailSurplaceActivitesActiviteMonAvisNote1;
    this.sejourDetailSurplaceActivitesActiviteMonAvisNote2 = sejourDetailSurplaceActivitesActiviteMonAvisNote2;
    this.sejourDetailSurplaceActivitesActiviteMonAvisNote3 = sejourDetailSurplaceActivitesActiviteMonAvisNote3;
    this.sejourDetailSurplaceActivitesActiviteMonAvisNote4 = sejourDetailSurplaceActivitesActiviteMonAvisNote4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes have no parent to be
    // resolved against, so a caller that adds the root somewhere supplies its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent is passed only so the root's layout
    // parameters are generated for it, and addView below does the attaching when asked.
    // attachToParent true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_activite_mon_avis_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding bind(
      @NonNull View rootView) {
    // Holds the last ID tried, so after a break it names exactly the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below.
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
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // ToolbarChevronLeftLayoutBinding.bind casts this view to AppBarLayout and throws its own
      // missing-view error if the view has no child with ID toolbar. A broken toolbar include
      // therefore fails here, before the later lookups run.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // No lookup here: the root itself is this view, so a root that is not a CoordinatorLayout
      // fails with ClassCastException instead of the missing-view error.
      CoordinatorLayout sejourDetailSurplaceActivitesActiviteMonAvisActivity = (CoordinatorLayout) rootView;

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_commentaire_edittext;
      TextInputEditText sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_envoyer_button;
      Button sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_note1;
      ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote1 = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisNote1 == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_note2;
      ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote2 = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisNote2 == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_note3;
      ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote3 = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisNote3 == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_note4;
      ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote4 = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisNote4 == null) {
        break missingId;
      }

      return new SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding(
          (CoordinatorLayout) rootView, contentLayout, binding_includeLoaderLayout,
          binding_includeToolbarLayout, sejourDetailSurplaceActivitesActiviteMonAvisActivity,
          sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext,
          sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton,
          sejourDetailSurplaceActivitesActiviteMonAvisNote1,
          sejourDetailSurplaceActivitesActiviteMonAvisNote2,
          sejourDetailSurplaceActivitesActiviteMonAvisNote3,
          sejourDetailSurplaceActivitesActiviteMonAvisNote4);
    }
    // getResourceName turns the int ID back into package:type/entry form, so a missing comment
    // field gives a message ending in
    // id/sejour_detail_surplace_activites_activite_mon_avis_commentaire_edittext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
