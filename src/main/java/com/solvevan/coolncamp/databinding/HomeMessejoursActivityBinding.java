/*
 * Builds a typed holder for the my-stays screen: a content container, an included loader, an
 * included chevron-left toolbar and a RecyclerView of stays. bind looks up the children in order.
 * The two includes are found as plain views and each is wrapped at once in its own binding class.
 * The first id that cannot be found ends bind with an exception naming it, so a returned holder
 * has every field set.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class HomeMessejoursActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A nested binding for the included loader layout; its own views are reached through this field.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * A chevron-left toolbar binding, a different type from the close toolbar used by the search
   * filter screens, though the include id is the same.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final RecyclerView mesSejoursRecyclerview;

  private HomeMessejoursActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull RecyclerView mesSejoursRecyclerview) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.mesSejoursRecyclerview = mesSejoursRecyclerview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessejoursActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessejoursActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_messejours_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessejoursActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content_layout is looked up first, so it is the one named when several children are
      // missing at once.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Found as a plain View and handed to the loader binding, which types the included root
      // itself.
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
      // As with the loader, the toolbar is wrapped right after its lookup and before the
      // RecyclerView is searched for.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.mes_sejours_recyclerview;
      RecyclerView mesSejoursRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mesSejoursRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, and it runs only after every
      // child lookup has succeeded.
      return new HomeMessejoursActivityBinding((CoordinatorLayout) rootView, contentLayout,
          binding_includeLoaderLayout, binding_includeToolbarLayout, mesSejoursRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the full resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
