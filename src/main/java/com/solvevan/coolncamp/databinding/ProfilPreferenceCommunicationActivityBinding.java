/*
 * Keeps direct references to the views of the layout profil_preference_communication_activity so
 * callers do not have to look them up again. Both inflate overloads end in bind, which finds every
 * required view under the root and wraps the two included layouts in their own bindings. bind then
 * either returns a fully filled instance or throws before any instance exists. The constructor is
 * private, so bind is the only way to obtain an instance, and every public field is non-null once
 * one is returned. getRoot hands back the same root that bind received.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solvevan.coolncamp.R;

public final class ProfilPreferenceCommunicationActivityBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, which satisfies ViewBinding while
   * returning the narrower CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This holds the result of LoaderLayoutBinding.bind on the included view rather than the raw
   * view, so the include's children are reached through this object.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final LinearLayout profilPreferenceCommunicationLayout;

  @NonNull
  public final LinearLayout profilPreferenceCommunicationNewlettersLayout;

  @NonNull
  public final SwitchMaterial profilPreferenceCommunicationNewslettersSwitch;

  private ProfilPreferenceCommunicationActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull LinearLayout profilPreferenceCommunicationLayout,
      @NonNull LinearLayout profilPreferenceCommunicationNewlettersLayout,
      @NonNull SwitchMaterial profilPreferenceCommunicationNewslettersSwitch) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.profilPreferenceCommunicationLayout = profilPreferenceCommunicationLayout;
    this.profilPreferenceCommunicationNewlettersLayout = profilPreferenceCommunicationNewlettersLayout;
    this.profilPreferenceCommunicationNewslettersSwitch = profilPreferenceCommunicationNewslettersSwitch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilPreferenceCommunicationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent the layout root gets no parent-derived LayoutParams,
    // and nothing is added to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilPreferenceCommunicationActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent still
    // supplies LayoutParams for the root, and attaching is done by hand below, so bind receives
    // the inflated root in both cases.
    View root = inflater.inflate(R.layout.profil_preference_communication_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilPreferenceCommunicationActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing view in lookup order. Leaving the block means failure, and reaching the return
    // inside it means success.
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The include is bound at once, so any exception from the included layout's own bind escapes
      // from here before the later lookups run.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.profil_preference_communication_layout;
      LinearLayout profilPreferenceCommunicationLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilPreferenceCommunicationLayout == null) {
        break missingId;
      }

      id = R.id.profil_preference_communication_newletters_layout;
      LinearLayout profilPreferenceCommunicationNewlettersLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilPreferenceCommunicationNewlettersLayout == null) {
        break missingId;
      }

      id = R.id.profil_preference_communication_newsletters_switch;
      SwitchMaterial profilPreferenceCommunicationNewslettersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profilPreferenceCommunicationNewslettersSwitch == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root reaches this point
      // after all lookups succeed and then throws ClassCastException.
      return new ProfilPreferenceCommunicationActivityBinding((CoordinatorLayout) rootView,
          binding_includeLoaderLayout, binding_includeToolbarLayout,
          profilPreferenceCommunicationLayout, profilPreferenceCommunicationNewlettersLayout,
          profilPreferenceCommunicationNewslettersSwitch);
    }
    // Example: if the toolbar include is absent, id still holds R.id.include_toolbar_layout,
    // getResourceName gives its full package:id/include_toolbar_layout name, and the message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
