/*
 * Gives typed access to the individus_moteur_resa_activity layout: a content LinearLayout, a
 * RecyclerView, a button, and the loader and chevron-left toolbar includes wrapped in their own
 * bindings. bind looks these up in alphabetical id order and throws a NullPointerException naming
 * the first one missing. The root is stored twice, once as rootView and once as
 * sejourDetailSurplaceActivitesAnimationParticipantsActivity.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class IndividusMoteurResaActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the root, found by content_layout; it is a separate object from the
   * root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final Button individusMoteurResaButton;

  @NonNull
  public final RecyclerView individusMoteurResaRecyclerView;

  /**
   * Holds the same LinearLayout object as rootView. bind fills it from the root by a cast, not by
   * a lookup, so it can never be missing.
   */
  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesAnimationParticipantsActivity;

  private IndividusMoteurResaActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull Button individusMoteurResaButton,
      @NonNull RecyclerView individusMoteurResaRecyclerView,
      @NonNull LinearLayout sejourDetailSurplaceActivitesAnimationParticipantsActivity) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.individusMoteurResaButton = individusMoteurResaButton;
    this.individusMoteurResaRecyclerView = individusMoteurResaRecyclerView;
    this.sejourDetailSurplaceActivitesAnimationParticipantsActivity = sejourDetailSurplaceActivitesAnimationParticipantsActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndividusMoteurResaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndividusMoteurResaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.individus_moteur_resa_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndividusMoteurResaActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      // Checked first, so when content_layout is absent the error names it even if other views are
      // missing too.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The loader include's own bind runs here and may throw for loader_text before the toolbar
      // is checked.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.individus_moteur_resa_button;
      Button individusMoteurResaButton = ViewBindings.findChildViewById(rootView, id);
      if (individusMoteurResaButton == null) {
        break missingId;
      }

      // Only the RecyclerView widget is bound; this code sets no adapter or layout manager on it.
      id = R.id.individus_moteur_resa_recycler_view;
      RecyclerView individusMoteurResaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (individusMoteurResaRecyclerView == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the view; a root of another type fails here
      // with a ClassCastException.
      LinearLayout sejourDetailSurplaceActivitesAnimationParticipantsActivity = (LinearLayout) rootView;

      // rootView is passed twice, once as the root and once for the field that aliases it.
      return new IndividusMoteurResaActivityBinding((LinearLayout) rootView, contentLayout,
          binding_includeLoaderLayout, binding_includeToolbarLayout, individusMoteurResaButton,
          individusMoteurResaRecyclerView,
          sejourDetailSurplaceActivitesAnimationParticipantsActivity);
    }
    // Reached only through a break, when id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
