/*
 * Builds a typed holder for the location filter screen: an included close toolbar, an autocomplete
 * text field and a container layout. bind finds the include as a plain view, wraps it in its own
 * binding, then looks up the other two children, throwing with the resource name of the first id
 * it cannot find. Both inflate overloads inflate the layout without attaching it, attach it only
 * on request, and hand the root to bind.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class HomeHotesSearchEngineWhereFilterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included toolbar's binding, not its view; the same type and id are used by the date
   * filter holder.
   */
  @NonNull
  public final ToolbarCloseLayoutBinding includeToolbarLayout;

  /**
   * An AutoCompleteTextView, so the calling code sets its adapter; bind only checks that it exists
   * and has the right type.
   */
  @NonNull
  public final AutoCompleteTextView whereFiltersHotesAutocomplete;

  @NonNull
  public final LinearLayout whereFiltersLayout;

  private HomeHotesSearchEngineWhereFilterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarCloseLayoutBinding includeToolbarLayout,
      @NonNull AutoCompleteTextView whereFiltersHotesAutocomplete,
      @NonNull LinearLayout whereFiltersLayout) {
    this.rootView = rootView;
    this.includeToolbarLayout = includeToolbarLayout;
    this.whereFiltersHotesAutocomplete = whereFiltersHotesAutocomplete;
    this.whereFiltersLayout = whereFiltersLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotesSearchEngineWhereFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotesSearchEngineWhereFilterActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_hotes_search_engine_where_filter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotesSearchEngineWhereFilterActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include's id is looked up like any other child and fails the same way when absent.
      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // Wrapped before the next lookups, so anything thrown inside the toolbar binding comes out
      // ahead of a missing autocomplete or container.
      ToolbarCloseLayoutBinding binding_includeToolbarLayout = ToolbarCloseLayoutBinding.bind(includeToolbarLayout);

      id = R.id.where_filters_hotes_autocomplete;
      AutoCompleteTextView whereFiltersHotesAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (whereFiltersHotesAutocomplete == null) {
        break missingId;
      }

      // The container is required even though it is looked up after the field it may hold; the
      // order here only decides which missing id gets reported.
      id = R.id.where_filters_layout;
      LinearLayout whereFiltersLayout = ViewBindings.findChildViewById(rootView, id);
      if (whereFiltersLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new HomeHotesSearchEngineWhereFilterActivityBinding((LinearLayout) rootView,
          binding_includeToolbarLayout, whereFiltersHotesAutocomplete, whereFiltersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
