/*
 * Binds the profil_immatriculations_activity screen into typed fields under a CoordinatorLayout
 * root. It covers the included loader and toolbar (each wrapped in its own binding), an add
 * button, a text view, a LinearLayout container, a RecyclerView and a text input. Both inflate
 * overloads pass the new view tree to bind. bind resolves each ID in a fixed order and throws
 * naming the first absent one. So the private constructor only ever receives a complete, non-null
 * set.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.solvevan.coolncamp.R;

public final class ProfilImmatriculationsActivityBinding implements ViewBinding {
  /**
   * Root given to bind and returned by getRoot as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested LoaderLayoutBinding built from the included view, not the view itself.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * A nested ToolbarChevronLeftLayoutBinding built from the included toolbar view.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final Button profilImmatriculationsAjouterButton;

  /**
   * A plain TextView found by ID; bind checks only that it exists.
   */
  @NonNull
  public final TextView profilImmatriculationsAucuneImmatriculationTextview;

  @NonNull
  public final LinearLayout profilImmatriculationsLayout;

  /**
   * The RecyclerView is only looked up; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView profilImmatriculationsRecyclerview;

  /**
   * A TextInputEditText with no TextInputLayout field alongside it in this class.
   */
  @NonNull
  public final TextInputEditText profilNewImmatriculation;

  /**
   * Private and without checks of its own; bind has already null-checked all eight arguments.
   */
  private ProfilImmatriculationsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull Button profilImmatriculationsAjouterButton,
      @NonNull TextView profilImmatriculationsAucuneImmatriculationTextview,
      @NonNull LinearLayout profilImmatriculationsLayout,
      @NonNull RecyclerView profilImmatriculationsRecyclerview,
      @NonNull TextInputEditText profilNewImmatriculation) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.profilImmatriculationsAjouterButton = profilImmatriculationsAjouterButton;
    this.profilImmatriculationsAucuneImmatriculationTextview = profilImmatriculationsAucuneImmatriculationTextview;
    this.profilImmatriculationsLayout = profilImmatriculationsLayout;
    this.profilImmatriculationsRecyclerview = profilImmatriculationsRecyclerview;
    this.profilNewImmatriculation = profilNewImmatriculation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given container layout
   * parameters.
   */
  @NonNull
  public static ProfilImmatriculationsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and addView then attaches only when attachToParent is
   * true. That case needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ProfilImmatriculationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profil_immatriculations_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilImmatriculationsActivityBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The loader is bound before the toolbar is looked up, so anything LoaderLayoutBinding.bind
      // throws comes before a missing toolbar is detected.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // Anything ToolbarChevronLeftLayoutBinding.bind throws propagates here, before the screen's
      // own views are checked.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // The generic result is cast on assignment, so a non-Button view under this ID throws
      // ClassCastException instead of failing the null check.
      id = R.id.profil_immatriculations_ajouter_button;
      Button profilImmatriculationsAjouterButton = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationsAjouterButton == null) {
        break missingId;
      }

      id = R.id.profil_immatriculations_aucune_immatriculation_textview;
      TextView profilImmatriculationsAucuneImmatriculationTextview = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationsAucuneImmatriculationTextview == null) {
        break missingId;
      }

      id = R.id.profil_immatriculations_layout;
      LinearLayout profilImmatriculationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationsLayout == null) {
        break missingId;
      }

      id = R.id.profil_immatriculations_recyclerview;
      RecyclerView profilImmatriculationsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationsRecyclerview == null) {
        break missingId;
      }

      id = R.id.profil_new_immatriculation;
      TextInputEditText profilNewImmatriculation = ViewBindings.findChildViewById(rootView, id);
      if (profilNewImmatriculation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout. Argument order follows
      // the constructor's parameters.
      return new ProfilImmatriculationsActivityBinding((CoordinatorLayout) rootView,
          binding_includeLoaderLayout, binding_includeToolbarLayout,
          profilImmatriculationsAjouterButton, profilImmatriculationsAucuneImmatriculationTextview,
          profilImmatriculationsLayout, profilImmatriculationsRecyclerview,
          profilNewImmatriculation);
    }
    // Example: if both includes bind but profil_immatriculations_recyclerview is missing, id holds
    // that ID, and the message ends with its full resource name. profil_new_immatriculation is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
