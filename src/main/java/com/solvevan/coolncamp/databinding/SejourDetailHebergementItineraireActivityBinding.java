/*
 * Binds the itinerary layout, whose LinearLayout root holds an included toolbar, a button and a
 * WebView. inflate creates the tree and delegates to bind. bind resolves each child by id and
 * wraps the included toolbar in its own binding class. It then either returns a fully populated
 * instance or throws, naming the first id it could not find.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailHebergementItineraireActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the included toolbar rather than the raw view, so the toolbar's
   * inner views are reached through this object.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final Button sejourDetailHebergementItineraireButton;

  @NonNull
  public final WebView sejourDetailHebergementItineraireWebview;

  private SejourDetailHebergementItineraireActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull Button sejourDetailHebergementItineraireButton,
      @NonNull WebView sejourDetailHebergementItineraireWebview) {
    this.rootView = rootView;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailHebergementItineraireButton = sejourDetailHebergementItineraireButton;
    this.sejourDetailHebergementItineraireWebview = sejourDetailHebergementItineraireWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailHebergementItineraireActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailHebergementItineraireActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is left to addView below. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_itineraire_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailHebergementItineraireActivityBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the missing view's id, which
    // the code after the block reports.
    missingId: {
      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The include is first found as a plain View, so that its absence can be reported by id.
      // Only then is it handed to ToolbarChevronLeftLayoutBinding.bind, and the resulting binding
      // is kept.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.sejour_detail_hebergement_itineraire_button;
      Button sejourDetailHebergementItineraireButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementItineraireButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_itineraire_webview;
      WebView sejourDetailHebergementItineraireWebview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementItineraireWebview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new SejourDetailHebergementItineraireActivityBinding((LinearLayout) rootView,
          binding_includeToolbarLayout, sejourDetailHebergementItineraireButton,
          sejourDetailHebergementItineraireWebview);
    }
    // Lookups run in a fixed order and the block is left at the first null. For example, if both
    // the button and the WebView are absent, the message names only the button's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
