/*
 * Builds a typed holder for the date-range filter screen: a range calendar, an included close
 * toolbar, and OK and reset buttons. Both inflate overloads end in bind, which finds each child by
 * id in order. The included toolbar is found as a plain view and wrapped in its own binding before
 * the buttons are looked up. The first missing id ends bind with an exception that names it.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.solvevan.coolncamp.R;

public final class HomeHotesSearchEngineWhenFilterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateRangeCalendarView calendar;

  /**
   * A nested binding rather than a view, so the toolbar's children are reached through it and its
   * own getRoot.
   */
  @NonNull
  public final ToolbarCloseLayoutBinding includeToolbarLayout;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Button resetButton;

  private HomeHotesSearchEngineWhenFilterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull DateRangeCalendarView calendar,
      @NonNull ToolbarCloseLayoutBinding includeToolbarLayout, @NonNull Button okButton,
      @NonNull Button resetButton) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.includeToolbarLayout = includeToolbarLayout;
    this.okButton = okButton;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotesSearchEngineWhenFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotesSearchEngineWhenFilterActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_hotes_search_engine_when_filter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotesSearchEngineWhenFilterActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The result is assigned to a DateRangeCalendarView from the calendar library, so a view of
      // another type at this id throws ClassCastException instead of being reported as missing.
      id = R.id.calendar;
      DateRangeCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.include_toolbar_layout;
      // Looked up as a plain View because the nested binding does its own typing of the included
      // layout's root.
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // Wrapping happens at once, before the OK and reset lookups, so anything the nested bind
      // throws comes out ahead of a missing-button error.
      ToolbarCloseLayoutBinding binding_includeToolbarLayout = ToolbarCloseLayoutBinding.bind(includeToolbarLayout);

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the nested binding is stored in place of the
      // raw include view.
      return new HomeHotesSearchEngineWhenFilterActivityBinding((LinearLayout) rootView, calendar,
          binding_includeToolbarLayout, okButton, resetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever id was set last before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
