/*
 * Binds locations_emplacements_noslocations_fragment, a FrameLayout root over a TextView, a
 * LinearLayout, a RecyclerView and a SwipeRefreshLayout, into one object of typed fields. Both
 * inflate overloads end in bind, which searches the root for the four ids in order. A single
 * missing id aborts the whole bind with a NullPointerException naming it, so no partially filled
 * instance is ever returned.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class LocationsEmplacementsNoslocationsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView homeNoslocationsAucuneLocationTextview;

  @NonNull
  public final LinearLayout homeNoslocationsLayout;

  @NonNull
  public final RecyclerView homeNoslocationsRecyclerview;

  @NonNull
  public final SwipeRefreshLayout homeNoslocationsSwipeRefreshLayout;

  /**
   * Only bind calls this, and only once every view has been found.
   */
  private LocationsEmplacementsNoslocationsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView homeNoslocationsAucuneLocationTextview,
      @NonNull LinearLayout homeNoslocationsLayout,
      @NonNull RecyclerView homeNoslocationsRecyclerview,
      @NonNull SwipeRefreshLayout homeNoslocationsSwipeRefreshLayout) {
    this.rootView = rootView;
    this.homeNoslocationsAucuneLocationTextview = homeNoslocationsAucuneLocationTextview;
    this.homeNoslocationsLayout = homeNoslocationsLayout;
    this.homeNoslocationsRecyclerview = homeNoslocationsRecyclerview;
    this.homeNoslocationsSwipeRefreshLayout = homeNoslocationsSwipeRefreshLayout;
  }

  /**
   * Exposes the root as a FrameLayout rather than a plain View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsNoslocationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsNoslocationsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the inflater hands back the layout's own root even when
    // a parent is given; the parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.locations_emplacements_noslocations_fragment, parent, false);
    // A true flag with a null parent fails in addView, so it needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsNoslocationsFragmentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after an early break it names the view that was absent.
    int id;
    missingId: {
      // Order matters only for reporting: when several ids are absent, the earliest in this
      // sequence is the one named.
      id = R.id.home_noslocations_aucune_location_textview;
      TextView homeNoslocationsAucuneLocationTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeNoslocationsAucuneLocationTextview == null) {
        break missingId;
      }

      id = R.id.home_noslocations_layout;
      LinearLayout homeNoslocationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeNoslocationsLayout == null) {
        break missingId;
      }

      id = R.id.home_noslocations_recyclerview;
      RecyclerView homeNoslocationsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeNoslocationsRecyclerview == null) {
        break missingId;
      }

      id = R.id.home_noslocations_swipe_refresh_layout;
      SwipeRefreshLayout homeNoslocationsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeNoslocationsSwipeRefreshLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root given to bind is a FrameLayout.
      return new LocationsEmplacementsNoslocationsFragmentBinding((FrameLayout) rootView,
          homeNoslocationsAucuneLocationTextview, homeNoslocationsLayout,
          homeNoslocationsRecyclerview, homeNoslocationsSwipeRefreshLayout);
    }
    // The message carries the full resource name of the missing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
