/*
 * Holds typed references to the views of the video-library layout: a close button, an image, a
 * slider and a title. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each child by id, in a fixed order, and creates an instance only when all four are
 * found. If a lookup comes back null, bind stops there and throws, naming that id. The root of the
 * layout must be a ConstraintLayout, or the cast in bind fails.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.solvevan.coolncamp.R;

/**
 * Every reference is final and set once by the private constructor, so instances come only from
 * inflate or bind and never hold a null view.
 */
public final class SejourDetailHebergementBibliothequeVideosActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton sejourDetailHebergementBibliothequeClose;

  @NonNull
  public final ImageView sejourDetailHebergementBibliothequeVideo;

  @NonNull
  public final SliderLayout sejourDetailHebergementBibliothequeVideoSlider;

  @NonNull
  public final TextView sejourDetailHebergementBibliothequeVideoTitre;

  private SejourDetailHebergementBibliothequeVideosActivityBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageButton sejourDetailHebergementBibliothequeClose,
      @NonNull ImageView sejourDetailHebergementBibliothequeVideo,
      @NonNull SliderLayout sejourDetailHebergementBibliothequeVideoSlider,
      @NonNull TextView sejourDetailHebergementBibliothequeVideoTitre) {
    this.rootView = rootView;
    this.sejourDetailHebergementBibliothequeClose = sejourDetailHebergementBibliothequeClose;
    this.sejourDetailHebergementBibliothequeVideo = sejourDetailHebergementBibliothequeVideo;
    this.sejourDetailHebergementBibliothequeVideoSlider = sejourDetailHebergementBibliothequeVideoSlider;
    this.sejourDetailHebergementBibliothequeVideoTitre = sejourDetailHebergementBibliothequeVideoTitre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailHebergementBibliothequeVideosActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root gets no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailHebergementBibliothequeVideosActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so LayoutInflater can create matching layout
    // params without attaching the view. Attaching happens below, and only on request. When
    // attachToParent is true the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_bibliotheque_videos_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailHebergementBibliothequeVideosActivityBinding bind(
      @NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, leaving id holding
    // the id that was not found.
    missingId: {
      // id is assigned before each lookup so that, after a break, the error names exactly the view
      // that was missing.
      id = R.id.sejour_detail_hebergement_bibliotheque_close;
      ImageButton sejourDetailHebergementBibliothequeClose = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequeClose == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_bibliotheque_video;
      ImageView sejourDetailHebergementBibliothequeVideo = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequeVideo == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_bibliotheque_video_slider;
      SliderLayout sejourDetailHebergementBibliothequeVideoSlider = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequeVideoSlider == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_bibliotheque_video_titre;
      TextView sejourDetailHebergementBibliothequeVideoTitre = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequeVideoTitre == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new SejourDetailHebergementBibliothequeVideosActivityBinding(
          (ConstraintLayout) rootView, sejourDetailHebergementBibliothequeClose,
          sejourDetailHebergementBibliothequeVideo, sejourDetailHebergementBibliothequeVideoSlider,
          sejourDetailHebergementBibliothequeVideoTitre);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // is readable. Only the first missing view is ever named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
