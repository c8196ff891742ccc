/*
 * Holds typed references to the views of the profil_immatriculation_item layout, so callers need
 * no lookups or casts of their own. Callers get an instance from inflate, which builds the layout
 * and hands its root to bind, or from bind directly with a view already inflated. bind looks up
 * each required child by ID and builds the holder only once all of them are found. The instance
 * keeps no other state, and getRoot returns the same root view that bind received.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class ProfilImmatriculationItemBinding implements ViewBinding {
   /**
    * Root of the bound hierarchy, kept private and exposed through getRoot as ViewBinding
    * requires; it is the same object as profilImmatriculationItem.
    */
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final CardView profilImmatriculationCardView;

   /**
    * Same view as rootView, taken by a cast in bind rather than by an ID lookup.
    */
   @NonNull
   public final FrameLayout profilImmatriculationItem;

   @NonNull
   public final RelativeLayout profilImmatriculationItemBackgroundDelete;

   @NonNull
   public final ImageView profilImmatriculationItemDeleteIcon;

   @NonNull
   public final RelativeLayout profilImmatriculationItemForeground;

   @NonNull
   public final TextView profilImmatriculationItemImmat;

   /**
    * Only bind calls this, after every lookup has passed its null check, so no argument is null.
    */
   private ProfilImmatriculationItemBinding(@NonNull FrameLayout rootView,
       @NonNull CardView profilImmatriculationCardView,
       @NonNull FrameLayout profilImmatriculationItem,
       @NonNull RelativeLayout profilImmatriculationItemBackgroundDelete,
       @NonNull ImageView profilImmatriculationItemDeleteIcon,
       @NonNull RelativeLayout profilImmatriculationItemForeground,
       @NonNull TextView profilImmatriculationItemImmat) {
      this.rootView = rootView;
      this.profilImmatriculationCardView = profilImmatriculationCardView;
      this.profilImmatriculationItem = profilImmatriculationItem;
      this.profilImmatriculationItemBackgroundDelete = profilImmatriculationItemBackgroundDelete;
      this.profilImmatriculationItemDeleteIcon = profilImmatriculationItemDeleteIcon;
      this.profilImmatriculationItemForeground = profilImmatriculationItemForeground;
      this.profilImmatriculationItemImmat = profilImmatriculationItemImmat;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ProfilImmatriculationItemBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflated root gets no layout params from a container and is not
      // attached anywhere.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ProfilImmatriculationItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is always told not to attach, so it returns the layout's own root, which is
      // what bind needs; a given parent only supplies layout params. Attaching is done by hand
      // below, so a true flag requires a non-null parent.
      View root = inflater.inflate(R.layout.profil_immatriculation_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ProfilImmatriculationItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // was not found, so the order of the checks decides which ID is reported when several
        // views are missing.
        missingId: {
            id = R.id.profil_immatriculation_card_view;
            CardView profilImmatriculationCardView = ViewBindings.findChildViewById(rootView, id);
            if (profilImmatriculationCardView == null) {
                break missingId;
            }
            // findChildViewById searches only the root's descendants, so the root's own ID cannot
            // be found that way; the root is cast instead, which throws ClassCastException if the
            // layout root is not a FrameLayout.
            FrameLayout profilImmatriculationItem = (FrameLayout) rootView;

            id = R.id.profil_immatriculation_item_background_delete;
            RelativeLayout profilImmatriculationItemBackgroundDelete = ViewBindings.findChildViewById(rootView, id);
            if (profilImmatriculationItemBackgroundDelete == null) {
                break missingId;
            }

            id = R.id.profil_immatriculation_item_delete_icon;
            ImageView profilImmatriculationItemDeleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (profilImmatriculationItemDeleteIcon == null) {
                break missingId;
            }

            id = R.id.profil_immatriculation_item_foreground;
            RelativeLayout profilImmatriculationItemForeground = ViewBindings.findChildViewById(rootView, id);
            if (profilImmatriculationItemForeground == null) {
                break missingId;
            }

            id = R.id.profil_immatriculation_item_immat;
            TextView profilImmatriculationItemImmat = ViewBindings.findChildViewById(rootView, id);
            if (profilImmatriculationItemImmat == null) {
                break missingId;
            }

            return new ProfilImmatriculationItemBinding((FrameLayout) rootView,
                profilImmatriculationCardView, profilImmatriculationItem,
                profilImmatriculationItemBackgroundDelete, profilImmatriculationItemDeleteIcon,
                profilImmatriculationItemForeground, profilImmatriculationItemImmat);
        }
        // Reached only through a break. For example, if the delete icon is absent, id is
        // R.id.profil_immatriculation_item_delete_icon and the message ends with its full resource
        // name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
