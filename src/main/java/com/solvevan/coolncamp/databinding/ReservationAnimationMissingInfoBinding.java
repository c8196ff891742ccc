/*
 * Gives typed access to the two buttons and to the Material text field, with its TextInputLayout
 * wrapper, of the reservation_animation_missing_info layout. inflate builds the layout and passes
 * its root to bind, which looks up all four views by ID. bind then either returns the holder or
 * throws, naming the first view that is absent.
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

public final class ReservationAnimationMissingInfoBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final Button cancelButton;

   /**
    * The edit text and its TextInputLayout have their own IDs, so each is looked up and
    * null-checked on its own, and both must be present for bind to succeed.
    */
   @NonNull
   public final TextInputEditText favorisCoordonneesDateDeNaissance;

   @NonNull
   public final TextInputLayout favorisCoordonneesDateDeNaissanceLayout;

   @NonNull
   public final Button okButton;

   private ReservationAnimationMissingInfoBinding(@NonNull LinearLayout rootView,
       @NonNull Button cancelButton, @NonNull TextInputEditText favorisCoordonneesDateDeNaissance,
       @NonNull TextInputLayout favorisCoordonneesDateDeNaissanceLayout,
       @NonNull Button okButton) {
      this.rootView = rootView;
      this.cancelButton = cancelButton;
      this.favorisCoordonneesDateDeNaissance = favorisCoordonneesDateDeNaissance;
      this.favorisCoordonneesDateDeNaissanceLayout = favorisCoordonneesDateDeNaissanceLayout;
      this.okButton = okButton;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ReservationAnimationMissingInfoBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ReservationAnimationMissingInfoBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the inflater returns the layout's root; the parent only
      // contributes layout params, and attaching by hand needs a non-null parent when the flag is
      // true.
      View root = inflater.inflate(R.layout.reservation_animation_missing_info, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ReservationAnimationMissingInfoBinding bind(@NonNull View rootView) {
        int id;
        // A failed check breaks with id left at the missing view's ID. If several views are
        // absent, the one reported is the earliest in this order, starting at cancel_button.
        missingId: {
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.favoris_coordonnees_date_de_naissance;
            TextInputEditText favorisCoordonneesDateDeNaissance = ViewBindings.findChildViewById(rootView, id);
            if (favorisCoordonneesDateDeNaissance == null) {
                break missingId;
            }

            id = R.id.favoris_coordonnees_date_de_naissance_layout;
            TextInputLayout favorisCoordonneesDateDeNaissanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (favorisCoordonneesDateDeNaissanceLayout == null) {
                break missingId;
            }

            id = R.id.ok_button;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            // The root is cast rather than searched for, and the cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new ReservationAnimationMissingInfoBinding((LinearLayout) rootView, cancelButton,
                favorisCoordonneesDateDeNaissance, favorisCoordonneesDateDeNaissanceLayout, okButton);
        }
        // If only ok_button is missing, the three earlier checks pass and the message names the
        // full resource name of R.id.ok_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
