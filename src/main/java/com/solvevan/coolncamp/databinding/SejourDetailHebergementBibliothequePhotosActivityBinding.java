/*
 * Holds references to the five views of the layout
 * sejour_detail_hebergement_bibliotheque_photos_activity: three ImageButtons, an ImageView and a
 * SliderLayout from the glide slider library, all under a ConstraintLayout root. There are no
 * included layouts, so bind is only a run of five ID lookups, followed by a cast of the root and
 * construction. inflate creates the tree from the layout resource and always ends in bind. A
 * missing view makes bind throw a NullPointerException naming it, so any instance returned has all
 * five fields filled.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.solvevan.coolncamp.R;

public final class SejourDetailHebergementBibliothequePhotosActivityBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, so bind casts the root to that class; any other root type throws
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton sejourDetailHebergementBibliothequeClose;

  @NonNull
  public final ImageView sejourDetailHebergementBibliothequePhoto;

  @NonNull
  public final ImageButton sejourDetailHebergementBibliothequePhotoNavLeft;

  @NonNull
  public final ImageButton sejourDetailHebergementBibliothequePhotoNavRight;

  /**
   * bind only finds this SliderLayout and adds no slides or settings to it; any content comes from
   * the layout resource or from later calls by the caller.
   */
  @NonNull
  public final SliderLayout sejourDetailHebergementBibliothequePhotoSlider;

  /**
   * Private, so instances come only from bind, which guarantees that none of the five arguments is
   * null.
   */
  private SejourDetailHebergementBibliothequePhotosActivityBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageButton sejourDetailHebergementBibliothequeClose,
      @NonNull ImageView sejourDetailHebergementBibliothequePhoto,
      @NonNull ImageButton sejourDetailHebergementBibliothequePhotoNavLeft,
      @NonNull ImageButton sejourDetailHebergementBibliothequePhotoNavRight,
      @NonNull SliderLayout sejourDetailHebergementBibliothequePhotoSlider) {
    this.rootView = rootView;
    this.sejourDetailHebergementBibliothequeClose = sejourDetailHebergementBibliothequeClose;
    this.sejourDetailHebergementBibliothequePhoto = sejourDetailHebergementBibliothequePhoto;
    this.sejourDetailHebergementBibliothequePhotoNavLeft = sejourDetailHebergementBibliothequePhotoNavLeft;
    this.sejourDetailHebergementBibliothequePhotoNavRight = sejourDetailHebergementBibliothequePhotoNavRight;
    this.sejourDetailHebergementBibliothequePhotoSlider = sejourDetailHebergementBibliothequePhotoSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailHebergementBibliothequePhotosActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived LayoutParams, ready to be passed to
    // setContentView or added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailHebergementBibliothequePhotosActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated layout root, not the parent, comes back and
    // goes to bind; when attachToParent is true, the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_bibliotheque_photos_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailHebergementBibliothequePhotosActivityBinding bind(
      @NonNull View rootView) {
    int id;
    // Each step stores the ID in id and then searches under rootView; a null result breaks out
    // with id naming the view that was not found.
    missingId: {
      // Lookups go in alphabetical ID order: close, photo, photo_nav_left, photo_nav_right,
      // photo_slider. So if close is missing, it is the one reported even when other views are
      // missing too.
      id = R.id.sejour_detail_hebergement_bibliotheque_close;
      ImageButton sejourDetailHebergementBibliothequeClose = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequeClose == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_bibliotheque_photo;
      ImageView sejourDetailHebergementBibliothequePhoto = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequePhoto == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_bibliotheque_photo_nav_left;
      ImageButton sejourDetailHebergementBibliothequePhotoNavLeft = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequePhotoNavLeft == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_bibliotheque_photo_nav_right;
      ImageButton sejourDetailHebergementBibliothequePhotoNavRight = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequePhotoNavRight == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_bibliotheque_photo_slider;
      SliderLayout sejourDetailHebergementBibliothequePhotoSlider = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequePhotoSlider == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; arguments keep the constructor's
      // order, where the two nav ImageButtons share a type and could be swapped without a compile
      // error.
      return new SejourDetailHebergementBibliothequePhotosActivityBinding(
          (ConstraintLayout) rootView, sejourDetailHebergementBibliothequeClose,
          sejourDetailHebergementBibliothequePhoto, sejourDetailHebergementBibliothequePhotoNavLeft,
          sejourDetailHebergementBibliothequePhotoNavRight,
          sejourDetailHebergementBibliothequePhotoSlider);
    }
    // Example: if only photo_nav_right is absent, the first three lookups succeed, id holds
    // R.id.sejour_detail_hebergement_bibliotheque_photo_nav_right, and the thrown message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
