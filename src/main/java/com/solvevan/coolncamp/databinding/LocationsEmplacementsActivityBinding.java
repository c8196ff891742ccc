/*
 * Gives typed access to the locations_emplacements_activity layout: the chevron-left toolbar
 * include, a BottomNavigationView and a FrameLayout named content. As in the other bindings,
 * inflate passes the new root to bind. bind resolves the toolbar first, then the bottom navigation
 * and content ids, and throws a NullPointerException naming the first id it does not find.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solvevan.coolncamp.R;

public final class LocationsEmplacementsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * A required view; a layout without locations_emplacements_bottom_nav makes bind throw.
   */
  @NonNull
  public final BottomNavigationView locationsEmplacementsBottomNav;

  /**
   * Only the FrameLayout container is bound; anything placed inside it later is not part of this
   * binding.
   */
  @NonNull
  public final FrameLayout locationsEmplacementsContent;

  private LocationsEmplacementsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull BottomNavigationView locationsEmplacementsBottomNav,
      @NonNull FrameLayout locationsEmplacementsContent) {
    this.rootView = rootView;
    this.includeToolbarLayout = includeToolbarLayout;
    this.locationsEmplacementsBottomNav = locationsEmplacementsBottomNav;
    this.locationsEmplacementsContent = locationsEmplacementsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root, not the parent; when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.locations_emplacements_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar include is checked first, so when it is missing the error names
      // include_toolbar_layout ahead of any other missing id.
      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The toolbar's own bind runs before the remaining lookups, so a fault inside the toolbar
      // layout is reported first.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.locations_emplacements_bottom_nav;
      BottomNavigationView locationsEmplacementsBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsBottomNav == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_content;
      FrameLayout locationsEmplacementsContent = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a different root type fails with a
      // ClassCastException after all three lookups have succeeded.
      return new LocationsEmplacementsActivityBinding((LinearLayout) rootView,
          binding_includeToolbarLayout, locationsEmplacementsBottomNav,
          locationsEmplacementsContent);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
