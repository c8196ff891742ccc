/*
 * Wraps the inflated item-detail screen and gives typed references to its views, so callers avoid
 * repeated id lookups. Callers get an instance from either inflate method, which builds the view
 * tree from the layout resource, or from bind when the tree already exists; every path ends in
 * bind. Bind resolves each required view by id once, hands the two included sub-layouts to their
 * own binding classes, and fails at the first view it cannot find. All fields are final, so the
 * references stay fixed to the tree that was bound.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.solvevan.coolncamp.R;

/**
 * Holds one reference per required view of the item-detail layout, plus nested bindings for its
 * two included layouts; instances come only from bind, because the constructor is private.
 */
public final class GenericItemDetailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View anchorStickyButton;

  @NonNull
  public final NestedScrollView ficheHoteScrollView;

  @NonNull
  public final LinearLayout genericItemDetailBottomLayout;

  @NonNull
  public final Button genericItemDetailButtonClickcollect;

  @NonNull
  public final Button genericItemDetailButtonReservation;

  /**
   * Same object as the root, because bind fills it by casting the root view rather than by an id
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout genericItemDetailContent;

  @NonNull
  public final ImageView genericItemDetailImage;

  @NonNull
  public final Button genericItemDetailItineraireButton;

  @NonNull
  public final LinearLayout genericItemDetailLayout;

  @NonNull
  public final SliderLayout genericItemDetailSlider;

  @NonNull
  public final TextView genericItemDetailSousTitre;

  @NonNull
  public final TextView genericItemDetailTextFichiers;

  @NonNull
  public final TextView genericItemDetailTextMail;

  @NonNull
  public final TextView genericItemDetailTextTelephone;

  @NonNull
  public final TextView genericItemDetailTextWeb;

  @NonNull
  public final TextView genericItemDetailTitre;

  @NonNull
  public final WebView genericItemDetailWebview;

  /**
   * Nested binding for the included loader layout, so its inner views are reached through this
   * object rather than by separate lookups.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * Only stores the references; bind, its sole caller, has already found every argument before
   * calling it.
   */
  private GenericItemDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View anchorStickyButton, @NonNull NestedScrollView ficheHoteScrollView,
      @NonNull LinearLayout genericItemDetailBottomLayout,
      @NonNull Button genericItemDetailButtonClickcollect,
      @NonNull Button genericItemDetailButtonReservation,
      @NonNull CoordinatorLayout genericItemDetailContent,
      @NonNull ImageView genericItemDetailImage,
      @NonNull Button genericItemDetailItineraireButton,
      @NonNull LinearLayout genericItemDetailLayout, @NonNull SliderLayout genericItemDetailSlider,
      @NonNull TextView genericItemDetailSousTitre,
      @NonNull TextView genericItemDetailTextFichiers, @NonNull TextView genericItemDetailTextMail,
      @NonNull TextView genericItemDetailTextTelephone,
      @NonNull TextView genericItemDetailTextWeb, @NonNull TextView genericItemDetailTitre,
      @NonNull WebView genericItemDetailWebview, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout) {
    this.rootView = rootView;
    this.anchorStickyButton = anchorStickyButton;
    this.ficheHoteScrollView = ficheHoteScrollView;
    this.genericItemDetailBottomLayout = genericItemDetailBottomLayout;
    this.genericItemDetailButtonClickcollect = genericItemDetailButtonClickcollect;
    this.genericItemDetailButtonReservation = genericItemDetailButtonReservation;
    this.genericItemDetailContent = genericItemDetailContent;
    this.genericItemDetailImage = genericItemDetailImage;
    this.genericItemDetailItineraireButton = genericItemDetailItineraireButton;
    this.genericItemDetailLayout = genericItemDetailLayout;
    this.genericItemDetailSlider = genericItemDetailSlider;
    this.genericItemDetailSousTitre = genericItemDetailSousTitre;
    this.genericItemDetailTextFichiers = genericItemDetailTextFichiers;
    this.genericItemDetailTextMail = genericItemDetailTextMail;
    this.genericItemDetailTextTelephone = genericItemDetailTextTelephone;
    this.genericItemDetailTextWeb = genericItemDetailTextWeb;
    this.genericItemDetailTitre = genericItemDetailTitre;
    this.genericItemDetailWebview = genericItemDetailWebview;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  /**
   * Returns the top of the bound tree, the view callers attach to a window or parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static GenericItemDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it directly.
   */
  @NonNull
  public static GenericItemDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so this call always returns the layout's own root. When a
    // parent is given, it still supplies layout parameters, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.generic_item_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout lacking any required id fails at inflation time,
    // not later on first use.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and throws if any is absent; rootView must be a
   * CoordinatorLayout holding the full layout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static GenericItemDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id holding the
    // id that was not found. Checks run in the order written, and the first missing view stops the
    // rest.
    missingId: {
      id = R.id.anchor_sticky_button;
      View anchorStickyButton = ViewBindings.findChildViewById(rootView, id);
      if (anchorStickyButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_scrollView;
      NestedScrollView ficheHoteScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteScrollView == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_bottom_layout;
      LinearLayout genericItemDetailBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailBottomLayout == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_button_clickcollect;
      Button genericItemDetailButtonClickcollect = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailButtonClickcollect == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_button_reservation;
      Button genericItemDetailButtonReservation = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailButtonReservation == null) {
        break missingId;
      }

      // No lookup here: the content container is the root itself, so this step cannot report a
      // missing id, but it throws ClassCastException if the root is another type.
      CoordinatorLayout genericItemDetailContent = (CoordinatorLayout) rootView;

      id = R.id.generic_item_detail_image;
      ImageView genericItemDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailImage == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_itineraire_button;
      Button genericItemDetailItineraireButton = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailItineraireButton == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_layout;
      LinearLayout genericItemDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailLayout == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_slider;
      SliderLayout genericItemDetailSlider = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailSlider == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_sous_titre;
      TextView genericItemDetailSousTitre = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailSousTitre == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_text_fichiers;
      TextView genericItemDetailTextFichiers = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailTextFichiers == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_text_mail;
      TextView genericItemDetailTextMail = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailTextMail == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_text_telephone;
      TextView genericItemDetailTextTelephone = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailTextTelephone == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_text_web;
      TextView genericItemDetailTextWeb = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailTextWeb == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_titre;
      TextView genericItemDetailTitre = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailTitre == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_webview;
      WebView genericItemDetailWebview = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailWebview == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, which checks the views inside it and can
      // throw for a missing inner id.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // Same delegation for the toolbar include; it runs last, so an error from its inner views
      // appears only after all outer lookups have passed.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as the content field.
      return new GenericItemDetailActivityBinding((CoordinatorLayout) rootView, anchorStickyButton,
          ficheHoteScrollView, genericItemDetailBottomLayout, genericItemDetailButtonClickcollect,
          genericItemDetailButtonReservation, genericItemDetailContent, genericItemDetailImage,
          genericItemDetailItineraireButton, genericItemDetailLayout, genericItemDetailSlider,
          genericItemDetailSousTitre, genericItemDetailTextFichiers, genericItemDetailTextMail,
          genericItemDetailTextTelephone, genericItemDetailTextWeb, genericItemDetailTitre,
          genericItemDetailWebview, binding_includeLoaderLayout, binding_includeToolbarLayout);
    }
    // Example: if only the web view is absent, id still equals R.id.generic_item_detail_webview,
    // and getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose text names the resource, not just
    // its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
