/*
 * Binds the oups_activity layout into a typed holder rooted at a ConstraintLayout; its only
 * required child is the retry button. inflate creates the view tree and hands it to bind. bind
 * looks the button up and either builds the binding or throws an exception naming the missing ID.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class OupsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button oupsButtonRetry;

  private OupsActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button oupsButtonRetry) {
    this.rootView = rootView;
    this.oupsButtonRetry = oupsButtonRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OupsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView, not by the inflater. attachToParent true with a null parent
   * throws NullPointerException there.
   */
  @NonNull
  public static OupsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oups_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OupsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.oups_button_retry;
      Button oupsButtonRetry = ViewBindings.findChildViewById(rootView, id);
      if (oupsButtonRetry == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new OupsActivityBinding((ConstraintLayout) rootView, oupsButtonRetry);
    }
    // Only the break above reaches this line, so id is always R.id.oups_button_retry here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
