/*
 * Binds the luggage reservation screen, whose CoordinatorLayout root holds an included toolbar, a
 * send button and a RecyclerView. inflate creates the view tree and passes its root to bind. bind
 * resolves the children by id and fills the content field with the root itself. It returns an
 * instance only if every lookup succeeds; otherwise it throws, naming the missing id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailReservationBagagesActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * The same object as rootView: bind assigns the cast root here instead of searching for it, so
   * this field and getRoot() are interchangeable.
   */
  @NonNull
  public final CoordinatorLayout sejourDetailBagagesContent;

  @NonNull
  public final Button sejourDetailBagagesEnvoyerButton;

  @NonNull
  public final RecyclerView sejourDetailBagagesRecyclerview;

  private SejourDetailReservationBagagesActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull CoordinatorLayout sejourDetailBagagesContent,
      @NonNull Button sejourDetailBagagesEnvoyerButton,
      @NonNull RecyclerView sejourDetailBagagesRecyclerview) {
    this.rootView = rootView;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailBagagesContent = sejourDetailBagagesContent;
    this.sejourDetailBagagesEnvoyerButton = sejourDetailBagagesEnvoyerButton;
    this.sejourDetailBagagesRecyclerview = sejourDetailBagagesRecyclerview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationBagagesActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationBagagesActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, because attachToRoot is false. It
    // is attached afterwards through addView, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_bagages_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationBagagesActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps past the return to the error code below, carrying the last id
    // assigned.
    missingId: {
      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The binding is built only after the include's view was confirmed non-null, so the nested
      // bind never receives null from this method.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // ViewBindings.findChildViewById searches only the root's descendants, so the root itself
      // cannot be found that way and is cast directly. No null check follows because rootView is
      // non-null by contract.
      CoordinatorLayout sejourDetailBagagesContent = (CoordinatorLayout) rootView;

      id = R.id.sejour_detail_bagages_envoyer_button;
      Button sejourDetailBagagesEnvoyerButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailBagagesEnvoyerButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_bagages_recyclerview;
      RecyclerView sejourDetailBagagesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailBagagesRecyclerview == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. Both casts yield the same object.
      return new SejourDetailReservationBagagesActivityBinding((CoordinatorLayout) rootView,
          binding_includeToolbarLayout, sejourDetailBagagesContent,
          sejourDetailBagagesEnvoyerButton, sejourDetailBagagesRecyclerview);
    }
    // Builds the message from the full resource name of the first id whose lookup returned null,
    // then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
