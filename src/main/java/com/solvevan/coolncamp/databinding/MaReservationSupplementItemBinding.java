/*
 * Binds ma_reservation_supplement_item, a layout whose root is itself a single TextView. bind
 * therefore does no id lookups and just casts the root, so the one public field and getRoot return
 * the same view.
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

public final class MaReservationSupplementItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView maReservationSupplementItemLabel;

  private MaReservationSupplementItemBinding(@NonNull TextView rootView,
      @NonNull TextView maReservationSupplementItemLabel) {
    this.rootView = rootView;
    this.maReservationSupplementItemLabel = maReservationSupplementItemLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller places the returned root itself.
   */
  @NonNull
  public static MaReservationSupplementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaReservationSupplementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ma_reservation_supplement_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaReservationSupplementItemBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail here, so a null root is rejected explicitly, with
    // "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is the root view itself. A root of any other class throws ClassCastException here.
    TextView maReservationSupplementItemLabel = (TextView) rootView;

    return new MaReservationSupplementItemBinding((TextView) rootView,
        maReservationSupplementItemLabel);
  }
}
