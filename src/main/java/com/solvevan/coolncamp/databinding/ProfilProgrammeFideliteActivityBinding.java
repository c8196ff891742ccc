/*
 * Wraps the profil_programme_fidelite_activity layout in one object whose fields give typed access
 * to its buttons, text views and containers, plus nested holders for two included layouts. inflate
 * builds the layout and passes the root to bind. bind finds each required view under the root,
 * wraps the loader and toolbar includes with their own bind methods, and constructs the holder
 * only when nothing is missing. A missing view stops the lookups at once with a
 * NullPointerException that names its resource ID, so no holder is ever returned with a field left
 * unset.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class ProfilProgrammeFideliteActivityBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * Nested holder for the included loader view, built by LoaderLayoutBinding.bind, so callers
    * reach its children through this field rather than by a second lookup.
    */
   @NonNull
   public final LoaderLayoutBinding includeLoaderLayout;

   @NonNull
   public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

   @NonNull
   public final LinearLayout profilFideliteAbonneLayout;

   @NonNull
   public final TextView profilFideliteAbonneNumero;

   @NonNull
   public final TextView profilFideliteAbonnePoints;

   @NonNull
   public final Button profilFideliteAdhererButton;

   @NonNull
   public final TextView profilFideliteDescription;

   @NonNull
   public final ConstraintLayout profilFideliteNonAbonneLayout;

   /**
    * Same object as rootView; bind assigns it by cast, not by ID.
    */
   @NonNull
   public final LinearLayout profilProgrammeFideliteContent;

   /**
    * Unlike profilProgrammeFideliteContent, this one is a descendant of the root and is found by
    * its ID.
    */
   @NonNull
   public final LinearLayout profilProgrammeFideliteLayout;

   /**
    * Called only from bind, with each looked-up argument already checked against null.
    */
   private ProfilProgrammeFideliteActivityBinding(@NonNull LinearLayout rootView,
       @NonNull LoaderLayoutBinding includeLoaderLayout,
       @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
       @NonNull LinearLayout profilFideliteAbonneLayout,
       @NonNull TextView profilFideliteAbonneNumero, @NonNull TextView profilFideliteAbonnePoints,
       @NonNull Button profilFideliteAdhererButton, @NonNull TextView profilFideliteDescription,
       @NonNull ConstraintLayout profilFideliteNonAbonneLayout,
       @NonNull LinearLayout profilProgrammeFideliteContent,
       @NonNull LinearLayout profilProgrammeFideliteLayout) {
      this.rootView = rootView;
      this.includeLoaderLayout = includeLoaderLayout;
      this.includeToolbarLayout = includeToolbarLayout;
      this.profilFideliteAbonneLayout = profilFideliteAbonneLayout;
      this.profilFideliteAbonneNumero = profilFideliteAbonneNumero;
      this.profilFideliteAbonnePoints = profilFideliteAbonnePoints;
      this.profilFideliteAdhererButton = profilFideliteAdhererButton;
      this.profilFideliteDescription = profilFideliteDescription;
      this.profilFideliteNonAbonneLayout = profilFideliteNonAbonneLayout;
      this.profilProgrammeFideliteContent = profilProgrammeFideliteContent;
      this.profilProgrammeFideliteLayout = profilProgrammeFideliteLayout;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ProfilProgrammeFideliteActivityBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root is inflated without a container's layout params and stays
      // detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ProfilProgrammeFideliteActivityBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false makes the call return the layout's root instead of the
      // parent, which is what bind expects; a given parent only shapes layout params. Attaching
      // happens below and needs a non-null parent whenever attachToParent is true.
      View root = inflater.inflate(R.layout.profil_programme_fidelite_activity, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ProfilProgrammeFideliteActivityBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: every failed check breaks here with id set to the view it did not find,
        // and control falls through to the throw after the block.
        missingId: {
            id = R.id.include_loader_layout;
            // The include is looked up as a plain View, because only its nested binding needs to
            // know its type.
            View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeLoaderLayout == null) {
                break missingId;
            }
            // Wrapping happens right after the null check, so the nested bind runs before any of
            // this layout's remaining lookups.
            LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

            id = R.id.include_toolbar_layout;
            View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbarLayout == null) {
                break missingId;
            }
            ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

            id = R.id.profil_fidelite_abonne_layout;
            LinearLayout profilFideliteAbonneLayout = ViewBindings.findChildViewById(rootView, id);
            if (profilFideliteAbonneLayout == null) {
                break missingId;
            }

            id = R.id.profil_fidelite_abonne_numero;
            TextView profilFideliteAbonneNumero = ViewBindings.findChildViewById(rootView, id);
            if (profilFideliteAbonneNumero == null) {
                break missingId;
            }

            id = R.id.profil_fidelite_abonne_points;
            TextView profilFideliteAbonnePoints = ViewBindings.findChildViewById(rootView, id);
            if (profilFideliteAbonnePoints == null) {
                break missingId;
            }

            id = R.id.profil_fidelite_adherer_button;
            Button profilFideliteAdhererButton = ViewBindings.findChildViewById(rootView, id);
            if (profilFideliteAdhererButton == null) {
                break missingId;
            }

            id = R.id.profil_fidelite_description;
            TextView profilFideliteDescription = ViewBindings.findChildViewById(rootView, id);
            if (profilFideliteDescription == null) {
                break missingId;
            }

            id = R.id.profil_fidelite_non_abonne_layout;
            ConstraintLayout profilFideliteNonAbonneLayout = ViewBindings.findChildViewById(rootView, id);
            if (profilFideliteNonAbonneLayout == null) {
                break missingId;
            }

            // The root is never returned by findChildViewById, which looks only at descendants, so
            // this reference is the root cast to LinearLayout; the cast throws ClassCastException
            // if the layout root is of another type.
            LinearLayout profilProgrammeFideliteContent = (LinearLayout) rootView;

            id = R.id.profil_programme_fidelite_layout;
            LinearLayout profilProgrammeFideliteLayout = ViewBindings.findChildViewById(rootView, id);
            if (profilProgrammeFideliteLayout == null) {
                break missingId;
            }

            return new ProfilProgrammeFideliteActivityBinding((LinearLayout) rootView,
                binding_includeLoaderLayout, binding_includeToolbarLayout,
                profilFideliteAbonneLayout, profilFideliteAbonneNumero, profilFideliteAbonnePoints,
                profilFideliteAdhererButton, profilFideliteDescription,
                profilFideliteNonAbonneLayout, profilProgrammeFideliteContent,
                profilProgrammeFideliteLayout);
        }
        // For example, if the toolbar include is absent, the loader check has passed, id still
        // holds R.id.include_toolbar_layout, and the exception message ends with that ID's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
