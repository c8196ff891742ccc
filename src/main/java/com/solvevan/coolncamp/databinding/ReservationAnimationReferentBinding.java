/*
 * Binds the reservation_animation_referent layout to typed fields: three text inputs, each paired
 * with its TextInputLayout, cancel and OK buttons, and a nested holder for an included toolbar.
 * inflate inflates the layout without attaching it, adds it to the parent when asked, and hands
 * the root to bind. bind resolves the views in a fixed order, wraps the toolbar include through
 * ToolbarChevronLeftLayoutBinding.bind, and builds the holder only once every lookup has
 * succeeded. Otherwise it throws with the first missing ID.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

public final class ReservationAnimationReferentBinding implements ViewBinding {
   /**
    * Returned by getRoot; bind stores the very view it was given, cast to LinearLayout.
    */
   @NonNull
   private final LinearLayout rootView;

   /**
    * Each input and its layout wrapper are separate fields with separate IDs, so both must exist
    * in the layout for bind to succeed.
    */
   @NonNull
   public final TextInputEditText activiteReservationsReferentNom;

   @NonNull
   public final TextInputLayout activiteReservationsReferentNomLayout;

   @NonNull
   public final TextInputEditText activiteReservationsReferentPhone;

   @NonNull
   public final TextInputLayout activiteReservationsReferentPhoneLayout;

   @NonNull
   public final TextInputEditText activiteReservationsReferentPrenom;

   @NonNull
   public final TextInputLayout activiteReservationsReferentPrenomLayout;

   @NonNull
   public final Button cancelButton;

   /**
    * Holder for the included toolbar rather than a raw view; callers reach the toolbar's children
    * through it.
    */
   @NonNull
   public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

   @NonNull
   public final Button okButton;

   /**
    * Reached only from bind, after each looked-up view has been checked against null.
    */
   private ReservationAnimationReferentBinding(@NonNull LinearLayout rootView,
       @NonNull TextInputEditText activiteReservationsReferentNom,
       @NonNull TextInputLayout activiteReservationsReferentNomLayout,
       @NonNull TextInputEditText activiteReservationsReferentPhone,
       @NonNull TextInputLayout activiteReservationsReferentPhoneLayout,
       @NonNull TextInputEditText activiteReservationsReferentPrenom,
       @NonNull TextInputLayout activiteReservationsReferentPrenomLayout,
       @NonNull Button cancelButton, @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
       @NonNull Button okButton) {
      this.rootView = rootView;
      this.activiteReservationsReferentNom = activiteReservationsReferentNom;
      this.activiteReservationsReferentNomLayout = activiteReservationsReferentNomLayout;
      this.activiteReservationsReferentPhone = activiteReservationsReferentPhone;
      this.activiteReservationsReferentPhoneLayout = activiteReservationsReferentPhoneLayout;
      this.activiteReservationsReferentPrenom = activiteReservationsReferentPrenom;
      this.activiteReservationsReferentPrenomLayout = activiteReservationsReferentPrenomLayout;
      this.cancelButton = cancelButton;
      this.includeToolbarLayout = includeToolbarLayout;
      this.okButton = okButton;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ReservationAnimationReferentBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent: the root is inflated without a container's layout params and is left detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ReservationAnimationReferentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false keeps the returned view the layout's root; attaching is done by hand
      // below and needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.reservation_animation_referent, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ReservationAnimationReferentBinding bind(@NonNull View rootView) {
        int id;
        // Nine lookups run in this order, each breaking out with id still set to the ID it missed.
        // The first absent view in this order is the one reported, even when others are also
        // missing.
        missingId: {
            id = R.id.activite_reservations_referent_nom;
            TextInputEditText activiteReservationsReferentNom = ViewBindings.findChildViewById(rootView, id);
            if (activiteReservationsReferentNom == null) {
                break missingId;
            }

            id = R.id.activite_reservations_referent_nom_layout;
            TextInputLayout activiteReservationsReferentNomLayout = ViewBindings.findChildViewById(rootView, id);
            if (activiteReservationsReferentNomLayout == null) {
                break missingId;
            }

            id = R.id.activite_reservations_referent_phone;
            TextInputEditText activiteReservationsReferentPhone = ViewBindings.findChildViewById(rootView, id);
            if (activiteReservationsReferentPhone == null) {
                break missingId;
            }

            id = R.id.activite_reservations_referent_phone_layout;
            TextInputLayout activiteReservationsReferentPhoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (activiteReservationsReferentPhoneLayout == null) {
                break missingId;
            }

            id = R.id.activite_reservations_referent_prenom;
            TextInputEditText activiteReservationsReferentPrenom = ViewBindings.findChildViewById(rootView, id);
            if (activiteReservationsReferentPrenom == null) {
                break missingId;
            }

            id = R.id.activite_reservations_referent_prenom_layout;
            TextInputLayout activiteReservationsReferentPrenomLayout = ViewBindings.findChildViewById(rootView, id);
            if (activiteReservationsReferentPrenomLayout == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.include_toolbar_layout;
            // Typed as View because it is only passed on to the nested binding, which wraps it.
            View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbarLayout == null) {
                break missingId;
            }
            // Created before ok_button is checked, so this nested bind runs even when that later
            // lookup fails.
            ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

            id = R.id.ok_button;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            return new ReservationAnimationReferentBinding((LinearLayout) rootView,
                activiteReservationsReferentNom, activiteReservationsReferentNomLayout,
                activiteReservationsReferentPhone, activiteReservationsReferentPhoneLayout,
                activiteReservationsReferentPrenom, activiteReservationsReferentPrenomLayout,
                cancelButton, binding_includeToolbarLayout, okButton);
        }
        // Example: in a layout lacking activite_reservations_referent_phone_layout, the first
        // three checks pass, id stays at that ID, and the message ends with its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
