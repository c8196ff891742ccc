/*
 * Binds the map list screen's ConstraintLayout root to four required children (a close button, a
 * list container, a Google Maps MapView and a RecyclerView). It inflates the layout, looks up each
 * id in turn and builds the binding only if all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.solvevan.coolncamp.R;

/**
 * A view binding for the activity layout <code>map_generic_list_activity.xml</code>
 */
public final class MapGenericListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton mapActivityClose;

  @NonNull
  public final LinearLayout mapActivityListLayout;

  /**
   * The binding only stores the MapView and makes no MapView lifecycle calls; those stay with the
   * code that owns the screen.
   */
  @NonNull
  public final MapView mapActivityMapview;

  @NonNull
  public final RecyclerView mapActivityRecyclerview;

  private MapGenericListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton mapActivityClose, @NonNull LinearLayout mapActivityListLayout,
      @NonNull MapView mapActivityMapview, @NonNull RecyclerView mapActivityRecyclerview) {
    this.rootView = rootView;
    this.mapActivityClose = mapActivityClose;
    this.mapActivityListLayout = mapActivityListLayout;
    this.mapActivityMapview = mapActivityMapview;
    this.mapActivityRecyclerview = mapActivityRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapGenericListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapGenericListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.map_generic_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapGenericListActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // Checks run in field order, and the first null breaks out to the error path below with id
    // still set to that view's id.
    missingId: {
      id = R.id.map_activity_close;
      ImageButton mapActivityClose = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityClose == null) {
        break missingId;
      }

      id = R.id.map_activity_list_layout;
      LinearLayout mapActivityListLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityListLayout == null) {
        break missingId;
      }

      id = R.id.map_activity_mapview;
      MapView mapActivityMapview = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityMapview == null) {
        break missingId;
      }

      id = R.id.map_activity_recyclerview;
      RecyclerView mapActivityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root passes every
      // lookup and then fails here with ClassCastException.
      return new MapGenericListActivityBinding((ConstraintLayout) rootView, mapActivityClose,
          mapActivityListLayout, mapActivityMapview, mapActivityRecyclerview);
    }
    // Reached only after a break: converts the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
