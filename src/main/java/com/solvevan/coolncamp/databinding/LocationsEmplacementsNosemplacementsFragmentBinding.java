/*
 * Binds locations_emplacements_nosemplacements_fragment, whose root is a FrameLayout, to typed
 * fields for four child views: a TextView, a LinearLayout, a RecyclerView and a
 * SwipeRefreshLayout. inflate inflates without attaching, attaches by hand when asked, then passes
 * the root to bind. bind finds each view by id in a fixed order and builds the object only when
 * all four exist; otherwise it throws with the name of the first id it could not find.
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

public final class LocationsEmplacementsNosemplacementsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView homeNosemplacementsAucunEmplacementTextview;

  @NonNull
  public final LinearLayout homeNosemplacementsLayout;

  @NonNull
  public final RecyclerView homeNosemplacementsRecyclerview;

  @NonNull
  public final SwipeRefreshLayout homeNosemplacementsSwipeRefreshLayout;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private LocationsEmplacementsNosemplacementsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView homeNosemplacementsAucunEmplacementTextview,
      @NonNull LinearLayout homeNosemplacementsLayout,
      @NonNull RecyclerView homeNosemplacementsRecyclerview,
      @NonNull SwipeRefreshLayout homeNosemplacementsSwipeRefreshLayout) {
    this.rootView = rootView;
    this.homeNosemplacementsAucunEmplacementTextview = homeNosemplacementsAucunEmplacementTextview;
    this.homeNosemplacementsLayout = homeNosemplacementsLayout;
    this.homeNosemplacementsRecyclerview = homeNosemplacementsRecyclerview;
    this.homeNosemplacementsSwipeRefreshLayout = homeNosemplacementsSwipeRefreshLayout;
  }

  /**
   * Narrows the root type to FrameLayout for callers.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsNosemplacementsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsNosemplacementsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root rather than the parent, which
    // is the view bind must search. Attaching happens on the next step.
    View root = inflater.inflate(R.layout.locations_emplacements_nosemplacements_fragment, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsNosemplacementsFragmentBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it identifies the missing view.
    int id;
    missingId: {
      // Checked first. If only the RecyclerView were missing, the first two lookups would pass and
      // id would hold home_nosemplacements_recyclerview when the break happens.
      id = R.id.home_nosemplacements_aucun_emplacement_textview;
      TextView homeNosemplacementsAucunEmplacementTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeNosemplacementsAucunEmplacementTextview == null) {
        break missingId;
      }

      id = R.id.home_nosemplacements_layout;
      LinearLayout homeNosemplacementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeNosemplacementsLayout == null) {
        break missingId;
      }

      id = R.id.home_nosemplacements_recyclerview;
      RecyclerView homeNosemplacementsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeNosemplacementsRecyclerview == null) {
        break missingId;
      }

      id = R.id.home_nosemplacements_swipe_refresh_layout;
      SwipeRefreshLayout homeNosemplacementsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeNosemplacementsSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new LocationsEmplacementsNosemplacementsFragmentBinding((FrameLayout) rootView,
          homeNosemplacementsAucunEmplacementTextview, homeNosemplacementsLayout,
          homeNosemplacementsRecyclerview, homeNosemplacementsSwipeRefreshLayout);
    }
    // Converts the id left over from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
