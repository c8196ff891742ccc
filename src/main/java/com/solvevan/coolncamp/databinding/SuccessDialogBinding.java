/*
 * Binds the views of R.layout.success_dialog, whose root is a CoordinatorLayout, to typed fields,
 * including a nested binding for an included toolbar layout. inflate builds the tree and hands it
 * to bind. bind finds each required child by id in a fixed order and either builds the instance or
 * throws a NullPointerException naming the first missing id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SuccessDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView felicitationText;

  @NonNull
  public final Button fermerButton;

  @NonNull
  public final ImageView imageView3;

  /**
   * A nested binding, not a raw view: bind passes the included layout's root to
   * ToolbarCloseLayoutBinding.bind, and callers reach the toolbar's views through it.
   */
  @NonNull
  public final ToolbarCloseLayoutBinding includeToolbarLayout;

  @NonNull
  public final TextView messageText;

  private SuccessDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView felicitationText, @NonNull Button fermerButton,
      @NonNull ImageView imageView3, @NonNull ToolbarCloseLayoutBinding includeToolbarLayout,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.felicitationText = felicitationText;
    this.fermerButton = fermerButton;
    this.imageView3 = imageView3;
    this.includeToolbarLayout = includeToolbarLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, and parent is given only for layout parameters.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.felicitation_text;
      TextView felicitationText = ViewBindings.findChildViewById(rootView, id);
      if (felicitationText == null) {
        break missingId;
      }

      id = R.id.fermer_button;
      Button fermerButton = ViewBindings.findChildViewById(rootView, id);
      if (fermerButton == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The view found under the include id is the included layout's root, so it is wrapped by its
      // own binding right away, before messageText is checked.
      ToolbarCloseLayoutBinding binding_includeToolbarLayout = ToolbarCloseLayoutBinding.bind(includeToolbarLayout);

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout; any other root type throws ClassCastException here,
      // after all five lookups have passed.
      return new SuccessDialogBinding((CoordinatorLayout) rootView, felicitationText, fermerButton,
          imageView3, binding_includeToolbarLayout, messageText);
    }
    // id names the first view found missing, e.g. "com.solvevan.coolncamp:id/fermer_button" when the
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
