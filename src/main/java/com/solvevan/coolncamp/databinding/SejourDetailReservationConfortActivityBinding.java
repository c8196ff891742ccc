/*
 * Binds the comfort-reservation list screen: a CoordinatorLayout root, an included toolbar and a
 * RecyclerView. inflate inflates the layout and hands the root to bind. bind finds the toolbar
 * include and the list by id, reuses the root for the content field, and builds the instance. If
 * the toolbar include or the list is absent, bind throws and names the first id that was missing.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailReservationConfortActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * Not a separate view: bind stores the root here, so this field always refers to the object
   * getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout sejourDetailReservationConfortContent;

  @NonNull
  public final RecyclerView sejourDetailReservationConfortRecyclerview;

  private SejourDetailReservationConfortActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull CoordinatorLayout sejourDetailReservationConfortContent,
      @NonNull RecyclerView sejourDetailReservationConfortRecyclerview) {
    this.rootView = rootView;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailReservationConfortContent = sejourDetailReservationConfortContent;
    this.sejourDetailReservationConfortRecyclerview = sejourDetailReservationConfortRecyclerview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationConfortActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationConfortActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand only when asked. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_confort_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationConfortActivityBinding bind(@NonNull View rootView) {
    int id;
    // The block is exited early on any null lookup, so the return inside it runs only with every
    // reference present.
    missingId: {
      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // Wraps the include's view in its own binding, after its presence has been checked by id.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // The root is taken as the content view by a cast rather than a lookup, because the child
      // search does not consider the root itself.
      CoordinatorLayout sejourDetailReservationConfortContent = (CoordinatorLayout) rootView;

      id = R.id.sejour_detail_reservation_confort_recyclerview;
      RecyclerView sejourDetailReservationConfortRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortRecyclerview == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The two CoordinatorLayout
      // arguments are the same object, so swapping them would change nothing.
      return new SejourDetailReservationConfortActivityBinding((CoordinatorLayout) rootView,
          binding_includeToolbarLayout, sejourDetailReservationConfortContent,
          sejourDetailReservationConfortRecyclerview);
    }
    // Reports the id still held when the block was left, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
