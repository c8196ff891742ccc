/*
 * Binds the loader_layout tree, a ConstraintLayout root with a loader_text TextView inside. Other
 * bindings in this package call this bind on the view they find under include_loader_layout. Its
 * loader_text check therefore runs as part of their bind, and its exception surfaces through them.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class LoaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed as a public field; getRoot returns the same view.
   */
  @NonNull
  public final ConstraintLayout loaderLayout;

  /**
   * The only child this binding looks up by id.
   */
  @NonNull
  public final TextView loaderText;

  private LoaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loaderLayout, @NonNull TextView loaderText) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.loaderText = loaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderLayoutBinding bind(@NonNull View rootView) {
    // Assigned only at the loader_text lookup, which is the single path to the break.
    int id;
    missingId: {
      // The root itself is the loader: an include may give it another id.
      ConstraintLayout loaderLayout = (ConstraintLayout) rootView;

      // If loader_text is absent the error names it, even when this bind was reached from another
      // screen's bind.
      id = R.id.loader_text;
      TextView loaderText = ViewBindings.findChildViewById(rootView, id);
      if (loaderText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout has already failed at the earlier cast, before any
      // lookup ran.
      return new LoaderLayoutBinding((ConstraintLayout) rootView, loaderLayout, loaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
