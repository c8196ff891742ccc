/*
 * Holds typed references to the preview_photo_activity views under a ConstraintLayout root: a
 * close button, a delete button and an image view. Both inflate overloads end in bind, which
 * checks the three IDs in turn and only then calls the private constructor. So an instance that
 * exists has every field set.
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

import com.solvevan.coolncamp.R;

public final class PreviewPhotoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton previewPhotoClose;

  @NonNull
  public final ImageButton previewPhotoDelete;

  @NonNull
  public final ImageView previewPhotoImageView;

  /**
   * Reachable only from bind, so the arguments arrive already null-checked.
   */
  private PreviewPhotoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton previewPhotoClose, @NonNull ImageButton previewPhotoDelete,
      @NonNull ImageView previewPhotoImageView) {
    this.rootView = rootView;
    this.previewPhotoClose = previewPhotoClose;
    this.previewPhotoDelete = previewPhotoDelete;
    this.previewPhotoImageView = previewPhotoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewPhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies layout parameters to the inflated root. The root is added to parent
   * only when attachToParent is true, and that case requires parent to be non-null.
   */
  @NonNull
  public static PreviewPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_photo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPhotoActivityBinding bind(@NonNull View rootView) {
    // Lookups run close, then delete, then the image view. id keeps the last one tried, so if both
    // buttons are missing, the error reports preview_photo_close alone.
    int id;
    missingId: {
      id = R.id.preview_photo_close;
      ImageButton previewPhotoClose = ViewBindings.findChildViewById(rootView, id);
      if (previewPhotoClose == null) {
        break missingId;
      }

      id = R.id.preview_photo_delete;
      ImageButton previewPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (previewPhotoDelete == null) {
        break missingId;
      }

      id = R.id.preview_photo_image_view;
      ImageView previewPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewPhotoImageView == null) {
        break missingId;
      }

      return new PreviewPhotoActivityBinding((ConstraintLayout) rootView, previewPhotoClose,
          previewPhotoDelete, previewPhotoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
