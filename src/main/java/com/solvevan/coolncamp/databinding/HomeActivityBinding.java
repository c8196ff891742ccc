/*
 * Binds the home_activity layout to typed fields. Its root is a CoordinatorLayout holding a bottom
 * navigation bar, a FrameLayout content area, a loader ConstraintLayout and an included toolbar.
 * Both inflate overloads end in bind. bind resolves the four children in a fixed order and builds
 * the binding only when all of them are found. A missing child makes bind throw a
 * NullPointerException naming that child, so no partly filled binding is ever returned.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solvevan.coolncamp.R;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout homeContent;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final ConstraintLayout loaderLayout;

  private HomeActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull FrameLayout homeContent,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull ConstraintLayout loaderLayout) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.homeContent = homeContent;
    this.includeToolbarLayout = includeToolbarLayout;
    this.loaderLayout = loaderLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so it takes layout params from the parent; it is
    // added afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // The break target keeps id set to the last id tried, so after a failed lookup it still holds
    // the absent view's id for the error message.
    missingId: {
      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.home_content;
      FrameLayout homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The toolbar comes from an include, so it is bound through ToolbarChevronLeftLayoutBinding,
      // which checks that layout's own children.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.loader_layout;
      // The loader is a plain ConstraintLayout here, not an included binding as on the host sheet
      // screen, so its children are not checked.
      ConstraintLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new HomeActivityBinding((CoordinatorLayout) rootView, bottomNav, homeContent,
          binding_includeToolbarLayout, loaderLayout);
    }
    // Resolves the failing numeric id to its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
