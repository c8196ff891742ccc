/*
 * Holds typed references to the views of the home_messejours_home_aide_sejour_activity layout: two
 * buttons, a TextView, and the included toolbar wrapped in its own
 * ToolbarChevronLeftLayoutBinding. Both inflate methods inflate the layout and pass its root to
 * bind. bind looks up each required id in turn and builds the object only when all four are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class HomeMessejoursHomeAideSejourActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The add and aidezmoi buttons are found by separate ids with the same type. If the two ids were
   * swapped in the layout, each field would point at the other button without any error.
   */
  @NonNull
  public final Button homeMessejoursHomeAideSejourAddButton;

  @NonNull
  public final Button homeMessejoursHomeAideSejourAidezmoiButton;

  @NonNull
  public final TextView homeMessejoursHomeAideSejourAidezmoiText;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  private HomeMessejoursHomeAideSejourActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button homeMessejoursHomeAideSejourAddButton,
      @NonNull Button homeMessejoursHomeAideSejourAidezmoiButton,
      @NonNull TextView homeMessejoursHomeAideSejourAidezmoiText,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout) {
    this.rootView = rootView;
    this.homeMessejoursHomeAideSejourAddButton = homeMessejoursHomeAideSejourAddButton;
    this.homeMessejoursHomeAideSejourAidezmoiButton = homeMessejoursHomeAideSejourAidezmoiButton;
    this.homeMessejoursHomeAideSejourAidezmoiText = homeMessejoursHomeAideSejourAidezmoiText;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessejoursHomeAideSejourActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessejoursHomeAideSejourActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root rather than the
    // parent. The optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.home_messejours_home_aide_sejour_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessejoursHomeAideSejourActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups are checked in this order, so if both buttons are missing, only the add
      // button's id appears in the error.
      id = R.id.home_messejours_home_aide_sejour_add_button;
      Button homeMessejoursHomeAideSejourAddButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursHomeAideSejourAddButton == null) {
        break missingId;
      }

      id = R.id.home_messejours_home_aide_sejour_aidezmoi_button;
      Button homeMessejoursHomeAideSejourAidezmoiButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursHomeAideSejourAidezmoiButton == null) {
        break missingId;
      }

      id = R.id.home_messejours_home_aide_sejour_aidezmoi_text;
      TextView homeMessejoursHomeAideSejourAidezmoiText = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursHomeAideSejourAidezmoiText == null) {
        break missingId;
      }

      // This layout has no loader include, so the toolbar is the only nested binding built here.
      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // The root is cast to LinearLayout only after every lookup has succeeded, so a different
      // root type fails here with a ClassCastException.
      return new HomeMessejoursHomeAideSejourActivityBinding((LinearLayout) rootView,
          homeMessejoursHomeAideSejourAddButton, homeMessejoursHomeAideSejourAidezmoiButton,
          homeMessejoursHomeAideSejourAidezmoiText, binding_includeToolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
