/*
 * Binds the views of the home_hotes_search_engine_activity layout to typed final fields, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required child by resource ID in a fixed order,
 * wraps the two included layouts in their own bindings, and calls the private constructor only
 * after every lookup succeeds. If a lookup fails, bind throws a NullPointerException naming the
 * first missing ID. A layout edit that drops a view therefore fails when binding, not later when
 * the field is used.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

/**
 * Instances never change: every field is final and is set once by the private constructor. Only
 * bind reaches that constructor, and only after checking each view, so no instance exists with a
 * null view.
 */
public final class HomeHotesSearchEngineActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView homeHotesSearchEngineContentLayout;

  @NonNull
  public final LinearLayout homeHotesSearchEngineFiltersPersonnesLayout;

  @NonNull
  public final SeekBar homeHotesSearchEngineFiltersPersonnesSeekBar;

  @NonNull
  public final TextView homeHotesSearchEngineFiltersPersonnesTextview;

  @NonNull
  public final ImageButton homeHotesSearchEngineFiltersWhenClearButton;

  @NonNull
  public final TextInputEditText homeHotesSearchEngineFiltersWhenEdittext;

  @NonNull
  public final TextInputLayout homeHotesSearchEngineFiltersWhenEdittextLayout;

  @NonNull
  public final ConstraintLayout homeHotesSearchEngineFiltersWhenLayout;

  @NonNull
  public final ImageButton homeHotesSearchEngineFiltersWhereClearButton;

  @NonNull
  public final TextInputEditText homeHotesSearchEngineFiltersWhereEdittext;

  @NonNull
  public final TextInputLayout homeHotesSearchEngineFiltersWhereEdittextLayout;

  @NonNull
  public final ConstraintLayout homeHotesSearchEngineFiltersWhereLayout;

  @NonNull
  public final LinearLayout homeMespromosFilterActivityFiltersLayout;

  @NonNull
  public final Button homeMespromosFilterActivityFiltreButton;

  /**
   * Holds the nested binding for the included loader layout rather than the included view, so that
   * layout's children are reached through its own fields.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Like includeLoaderLayout, this is the binding object wrapping the included toolbar layout.
   */
  @NonNull
  public final ToolbarCloseLayoutBinding includeToolbarLayout;

  /**
   * Only stores references and does no lookup or null check itself, which is why bind must
   * validate every view before calling it.
   */
  private HomeHotesSearchEngineActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView homeHotesSearchEngineContentLayout,
      @NonNull LinearLayout homeHotesSearchEngineFiltersPersonnesLayout,
      @NonNull SeekBar homeHotesSearchEngineFiltersPersonnesSeekBar,
      @NonNull TextView homeHotesSearchEngineFiltersPersonnesTextview,
      @NonNull ImageButton homeHotesSearchEngineFiltersWhenClearButton,
      @NonNull TextInputEditText homeHotesSearchEngineFiltersWhenEdittext,
      @NonNull TextInputLayout homeHotesSearchEngineFiltersWhenEdittextLayout,
      @NonNull ConstraintLayout homeHotesSearchEngineFiltersWhenLayout,
      @NonNull ImageButton homeHotesSearchEngineFiltersWhereClearButton,
      @NonNull TextInputEditText homeHotesSearchEngineFiltersWhereEdittext,
      @NonNull TextInputLayout homeHotesSearchEngineFiltersWhereEdittextLayout,
      @NonNull ConstraintLayout homeHotesSearchEngineFiltersWhereLayout,
      @NonNull LinearLayout homeMespromosFilterActivityFiltersLayout,
      @NonNull Button homeMespromosFilterActivityFiltreButton,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarCloseLayoutBinding includeToolbarLayout) {
    this.rootView = rootView;
    this.homeHotesSearchEngineContentLayout = homeHotesSearchEngineContentLayout;
    this.homeHotesSearchEngineFiltersPersonnesLayout = homeHotesSearchEngineFiltersPersonnesLayout;
    this.homeHotesSearchEngineFiltersPersonnesSeekBar = homeHotesSearchEngineFiltersPersonnesSeekBar;
    this.homeHotesSearchEngineFiltersPersonnesTextview = homeHotesSearchEngineFiltersPersonnesTextview;
    this.homeHotesSearchEngineFiltersWhenClearButton = homeHotesSearchEngineFiltersWhenClearButton;
    this.homeHotesSearchEngineFiltersWhenEdittext = homeHotesSearchEngineFiltersWhenEdittext;
    this.homeHotesSearchEngineFiltersWhenEdittextLayout = homeHotesSearchEngineFiltersWhenEdittextLayout;
    this.homeHotesSearchEngineFiltersWhenLayout = homeHotesSearchEngineFiltersWhenLayout;
    this.homeHotesSearchEngineFiltersWhereClearButton = homeHotesSearchEngineFiltersWhereClearButton;
    this.homeHotesSearchEngineFiltersWhereEdittext = homeHotesSearchEngineFiltersWhereEdittext;
    this.homeHotesSearchEngineFiltersWhereEdittextLayout = homeHotesSearchEngineFiltersWhereEdittextLayout;
    this.homeHotesSearchEngineFiltersWhereLayout = homeHotesSearchEngineFiltersWhereLayout;
    this.homeMespromosFilterActivityFiltersLayout = homeMespromosFilterActivityFiltersLayout;
    this.homeMespromosFilterActivityFiltreButton = homeMespromosFilterActivityFiltreButton;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built detached, with no container to
   * derive layout parameters from.
   */
  @NonNull
  public static HomeHotesSearchEngineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotesSearchEngineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets parent supply the root's LayoutParams, and
    // the inflater returns the inflated root instead of parent. Attaching is then done by hand
    // below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.home_hotes_search_engine_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotesSearchEngineActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The labelled block gives bind a single failure exit. Each break skips the return and lands
    // on the throw below, with id still holding the ID just looked up.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported. For example, if both the content layout and the filter button are absent, the
      // message names home_hotes_search_engine_content_layout.
      id = R.id.home_hotes_search_engine_content_layout;
      // The target type comes from the local variable. If a view with this ID exists but has
      // another class, the assignment throws ClassCastException instead of taking the missing-view
      // path.
      NestedScrollView homeHotesSearchEngineContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineContentLayout == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_personnes_layout;
      LinearLayout homeHotesSearchEngineFiltersPersonnesLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersPersonnesLayout == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_personnes_seekBar;
      SeekBar homeHotesSearchEngineFiltersPersonnesSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersPersonnesSeekBar == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_personnes_textview;
      TextView homeHotesSearchEngineFiltersPersonnesTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersPersonnesTextview == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_when_clear_button;
      ImageButton homeHotesSearchEngineFiltersWhenClearButton = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersWhenClearButton == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_when_edittext;
      TextInputEditText homeHotesSearchEngineFiltersWhenEdittext = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersWhenEdittext == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_when_edittext_layout;
      TextInputLayout homeHotesSearchEngineFiltersWhenEdittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersWhenEdittextLayout == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_when_layout;
      ConstraintLayout homeHotesSearchEngineFiltersWhenLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersWhenLayout == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_where_clear_button;
      ImageButton homeHotesSearchEngineFiltersWhereClearButton = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersWhereClearButton == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_where_edittext;
      TextInputEditText homeHotesSearchEngineFiltersWhereEdittext = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersWhereEdittext == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_where_edittext_layout;
      TextInputLayout homeHotesSearchEngineFiltersWhereEdittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersWhereEdittextLayout == null) {
        break missingId;
      }

      id = R.id.home_hotes_search_engine_filters_where_layout;
      ConstraintLayout homeHotesSearchEngineFiltersWhereLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHotesSearchEngineFiltersWhereLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_filter_activity_filters_layout;
      LinearLayout homeMespromosFilterActivityFiltersLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosFilterActivityFiltersLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_filter_activity_filtre_button;
      Button homeMespromosFilterActivityFiltreButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosFilterActivityFiltreButton == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // An included layout is found by the ID given on its include tag and is typed only as View,
      // because it goes straight into the nested binding.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw its own
      // NullPointerException, which escapes this method without reaching the throw at the end.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // Same pattern as the loader include. A failure inside ToolbarCloseLayoutBinding.bind
      // propagates unchanged.
      ToolbarCloseLayoutBinding binding_includeToolbarLayout = ToolbarCloseLayoutBinding.bind(includeToolbarLayout);

      // The cast assumes the layout's top element is a LinearLayout. Every reference passed here
      // has already been checked non-null.
      return new HomeHotesSearchEngineActivityBinding((LinearLayout) rootView,
          homeHotesSearchEngineContentLayout, homeHotesSearchEngineFiltersPersonnesLayout,
          homeHotesSearchEngineFiltersPersonnesSeekBar, homeHotesSearchEngineFiltersPersonnesTextview,
          homeHotesSearchEngineFiltersWhenClearButton, homeHotesSearchEngineFiltersWhenEdittext,
          homeHotesSearchEngineFiltersWhenEdittextLayout, homeHotesSearchEngineFiltersWhenLayout,
          homeHotesSearchEngineFiltersWhereClearButton, homeHotesSearchEngineFiltersWhereEdittext,
          homeHotesSearchEngineFiltersWhereEdittextLayout, homeHotesSearchEngineFiltersWhereLayout,
          homeMespromosFilterActivityFiltersLayout, homeMespromosFilterActivityFiltreButton,
          binding_includeLoaderLayout, binding_includeToolbarLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as one
    // ending in id/include_toolbar_layout, so the message is readable. An id unknown to the
    // resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
