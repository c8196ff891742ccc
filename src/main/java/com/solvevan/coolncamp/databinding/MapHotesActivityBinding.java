/*
 * Binds the map screen layout: a LinearLayout root holding close and filter image buttons, filter
 * and list layouts, a RecyclerView, a content ConstraintLayout, a MapView and an included loader
 * section. The included section is not kept as a plain view but wrapped in its own
 * LoaderLayoutBinding, so callers reach its children through includeLoaderLayout. Both inflate
 * overloads feed bind, which looks up the eight children in a fixed order and throws on the first
 * absent one. Otherwise bind builds the instance, whose fields never change afterwards.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.solvevan.coolncamp.R;

public final class MapHotesActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ImageButton mapActivityClose;

  @NonNull
  public final ConstraintLayout mapActivityContentLayout;

  @NonNull
  public final ImageButton mapActivityFilter;

  @NonNull
  public final LinearLayout mapActivityFilterLayout;

  @NonNull
  public final LinearLayout mapActivityListLayout;

  @NonNull
  public final MapView mapActivityMapview;

  @NonNull
  public final RecyclerView mapActivityRecyclerview;

  private MapHotesActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout, @NonNull ImageButton mapActivityClose,
      @NonNull ConstraintLayout mapActivityContentLayout, @NonNull ImageButton mapActivityFilter,
      @NonNull LinearLayout mapActivityFilterLayout, @NonNull LinearLayout mapActivityListLayout,
      @NonNull MapView mapActivityMapview, @NonNull RecyclerView mapActivityRecyclerview) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.mapActivityClose = mapActivityClose;
    this.mapActivityContentLayout = mapActivityContentLayout;
    this.mapActivityFilter = mapActivityFilter;
    this.mapActivityFilterLayout = mapActivityFilterLayout;
    this.mapActivityListLayout = mapActivityListLayout;
    this.mapActivityMapview = mapActivityMapview;
    this.mapActivityRecyclerview = mapActivityRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapHotesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapHotesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the inflater never attaches, so
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.map_hotes_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapHotesActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so leaving the block early keeps the id of the view
    // that was not found, and the message below names the first missing one in this order.
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The nested binding is made as soon as the included view is found. Whatever
      // LoaderLayoutBinding.bind does with that view therefore happens before the views after it
      // are checked.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.map_activity_close;
      ImageButton mapActivityClose = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityClose == null) {
        break missingId;
      }

      id = R.id.map_activity_content_layout;
      ConstraintLayout mapActivityContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityContentLayout == null) {
        break missingId;
      }

      id = R.id.map_activity_filter;
      ImageButton mapActivityFilter = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityFilter == null) {
        break missingId;
      }

      id = R.id.map_activity_filter_layout;
      LinearLayout mapActivityFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityFilterLayout == null) {
        break missingId;
      }

      id = R.id.map_activity_list_layout;
      LinearLayout mapActivityListLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityListLayout == null) {
        break missingId;
      }

      id = R.id.map_activity_mapview;
      MapView mapActivityMapview = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityMapview == null) {
        break missingId;
      }

      id = R.id.map_activity_recyclerview;
      RecyclerView mapActivityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityRecyclerview == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here, after
      // all eight lookups have passed.
      return new MapHotesActivityBinding((LinearLayout) rootView, binding_includeLoaderLayout,
          mapActivityClose, mapActivityContentLayout, mapActivityFilter, mapActivityFilterLayout,
          mapActivityListLayout, mapActivityMapview, mapActivityRecyclerview);
    }
    // Reports the missing view by resource name, e.g. "com.solvevan.coolncamp:id/map_activity_mapview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
