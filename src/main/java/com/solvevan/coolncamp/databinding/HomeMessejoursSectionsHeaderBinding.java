/*
 * Binds the home_messejours_sections_header layout, whose whole tree is a single TextView. The
 * binding therefore needs no id lookups and can never report a missing child view.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;

public final class HomeMessejoursSectionsHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, exposed under a label name, so setting text through either reference
   * changes the same view.
   */
  @NonNull
  public final TextView homeMessejoursSectionsHeaderLabel;

  private HomeMessejoursSectionsHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView homeMessejoursSectionsHeaderLabel) {
    this.rootView = rootView;
    this.homeMessejoursSectionsHeaderLabel = homeMessejoursSectionsHeaderLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessejoursSectionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessejoursSectionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_messejours_sections_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessejoursSectionsHeaderBinding bind(@NonNull View rootView) {
    // The only check in this bind: a null root throws a NullPointerException with the message
    // rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the label, and any root that is not a TextView fails here with a
    // ClassCastException.
    TextView homeMessejoursSectionsHeaderLabel = (TextView) rootView;

    return new HomeMessejoursSectionsHeaderBinding((TextView) rootView,
        homeMessejoursSectionsHeaderLabel);
  }
}
