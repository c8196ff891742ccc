/*
 * Binds a custom_view_master_link tree whose root is a ConstraintLayout. The holder exposes an
 * icon ImageView, a label TextView and two FrameLayouts, lineTop and lineBottom. The root is
 * exposed twice: through getRoot and through the masterLinkLayout field. bind finds the four
 * children by id and throws with the name of the first one it cannot find. inflate builds the tree
 * and can attach it to a parent before binding.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class CustomViewMasterLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout lineBottom;

  @NonNull
  public final FrameLayout lineTop;

  /**
   * This is the same object as rootView. bind assigns it from a cast of the root, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout masterLinkLayout;

  private CustomViewMasterLinkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull FrameLayout lineBottom, @NonNull FrameLayout lineTop,
      @NonNull ConstraintLayout masterLinkLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.masterLinkLayout = masterLinkLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMasterLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMasterLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_master_link, parent, false);
    // Attaching adds the view after the parent's existing children. This step needs a non-null
    // parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMasterLinkBinding bind(@NonNull View rootView) {
    // The id of the last lookup is reported if a required view is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      FrameLayout lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      FrameLayout lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // The root itself needs no lookup, so only the four child ids can ever be reported missing.
      // A root that is not a ConstraintLayout fails on this cast with ClassCastException.
      ConstraintLayout masterLinkLayout = (ConstraintLayout) rootView;

      return new CustomViewMasterLinkBinding((ConstraintLayout) rootView, icon, label, lineBottom,
          lineTop, masterLinkLayout);
    }
    // id still holds the last id that was assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
