/*
 * Binds the inventory screen, which has a choice section, several recap sections, an included
 * loader and an included toolbar, all under a CoordinatorLayout root. inflate inflates the layout
 * and hands the root to bind. bind resolves every child by id in alphabetical order of the id
 * names and wraps both includes in their own binding classes. It stores the root itself as the
 * content view. bind returns an instance only when every lookup succeeds; otherwise the first id
 * found missing is named in the exception. Showing or hiding the sections is left to callers,
 * which reach every view through the final fields.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * All fields are final and checked non-null in bind before construction, so each view in every
 * section is available at once, whichever section the caller shows.
 */
public final class SejourDetailReservationEtatDesLieuxHomeActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView absenceTextview;

  /**
   * The two radio buttons are looked up separately. This class does not link them and only holds
   * the references.
   */
  @NonNull
  public final RadioButton etatDesLieuxChoixAucunIncidentRadio;

  @NonNull
  public final Button etatDesLieuxChoixDescriptionButton;

  @NonNull
  public final RadioButton etatDesLieuxChoixIncidentRadio;

  /**
   * Container of the choice section. Its child views are also stored as their own fields, found
   * from the root rather than from this layout.
   */
  @NonNull
  public final LinearLayout etatDesLieuxChoixLayout;

  @NonNull
  public final Button etatDesLieuxChoixValiderButton;

  /**
   * One of four WebViews kept by this binding; each comes from its own id and is a separate
   * object.
   */
  @NonNull
  public final WebView etatDesLieuxChoixWebview;

  /**
   * Nested binding for the included loader. bind first confirms the include's view exists, then
   * wraps it.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Nested binding for the included toolbar, built in the same way as the loader binding.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final TextView recapAucunPbEnvoyeLe;

  /**
   * Each recap container is held together with its child views. Because findChildViewById searches
   * the whole subtree, a child field stays reachable whichever container it sits in.
   */
  @NonNull
  public final LinearLayout recapAucunPbLayout;

  @NonNull
  public final WebView recapAucunPbWebview;

  @NonNull
  public final LinearLayout recapDelaiDepasseLayout;

  @NonNull
  public final TextView recapDelaiDepasseMessage;

  @NonNull
  public final WebView recapDelaiDepasseWebview;

  @NonNull
  public final TextView recapEtatDesLieuxAucunIncidentDeclare;

  @NonNull
  public final TextView recapEtatDesLieuxAucunPbPropreteDeclare;

  @NonNull
  public final TextView recapEtatDesLieuxEnvoyeLe;

  /**
   * Two ImageViews per photo container are held directly. This binding has fixed references only,
   * not a list built from the container.
   */
  @NonNull
  public final ImageView recapEtatDesLieuxIncidentDeclareImage1;

  @NonNull
  public final ImageView recapEtatDesLieuxIncidentDeclareImage2;

  @NonNull
  public final LinearLayout recapEtatDesLieuxIncidentDeclareLayout;

  @NonNull
  public final TextView recapEtatDesLieuxIncidentDeclareMessage;

  @NonNull
  public final LinearLayout recapEtatDesLieuxIncidentDeclarePhotosLayout;

  /**
   * Recap container with its own WebView, envoyé-le text and declared-state texts, each held as a
   * separate field.
   */
  @NonNull
  public final LinearLayout recapEtatDesLieuxLayout;

  @NonNull
  public final ImageView recapEtatDesLieuxPbPropreteDeclareImage1;

  @NonNull
  public final ImageView recapEtatDesLieuxPbPropreteDeclareImage2;

  @NonNull
  public final LinearLayout recapEtatDesLieuxPbPropreteDeclareLayout;

  @NonNull
  public final TextView recapEtatDesLieuxPbPropreteDeclareMessage;

  @NonNull
  public final LinearLayout recapEtatDesLieuxPbPropreteDeclarePhotosLayout;

  @NonNull
  public final WebView recapEtatDesLieuxWebview;

  /**
   * The same object as rootView: bind casts the root into this field rather than searching for it.
   */
  @NonNull
  public final CoordinatorLayout sejourDetailReservationEtatDesLieuxContent;

  /**
   * Found by id like the other children, unlike the content field above, so its absence is
   * reported as a missing view.
   */
  @NonNull
  public final NestedScrollView sejourDetailReservationEtatDesLieuxLayout;

  /**
   * The parameters share the types TextView, LinearLayout, WebView and ImageView in long runs. A
   * swapped pair would compile and quietly bind the wrong view, so the call in bind must keep
   * exactly this order.
   */
  private SejourDetailReservationEtatDesLieuxHomeActivityBinding(
      @NonNull CoordinatorLayout rootView, @NonNull TextView absenceTextview,
      @NonNull RadioButton etatDesLieuxChoixAucunIncidentRadio,
      @NonNull Button etatDesLieuxChoixDescriptionButton,
      @NonNull RadioButton etatDesLieuxChoixIncidentRadio,
      @NonNull LinearLayout etatDesLieuxChoixLayout, @NonNull Button etatDesLieuxChoixValiderButton,
      @NonNull WebView etatDesLieuxChoixWebview, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull TextView recapAucunPbEnvoyeLe, @NonNull LinearLayout recapAucunPbLayout,
      @NonNull WebView recapAucunPbWebview, @NonNull LinearLayout recapDelaiDepasseLayout,
      @NonNull TextView recapDelaiDepasseMessage, @NonNull WebView recapDelaiDepasseWebview,
      @NonNull TextView recapEtatDesLieuxAucunIncidentDeclare,
      @NonNull TextView recapEtatDesLieuxAucunPbPropreteDeclare,
      @NonNull TextView recapEtatDesLieuxEnvoyeLe,
      @NonNull ImageView recapEtatDesLieuxIncidentDeclareImage1,
      @NonNull ImageView recapEtatDesLieuxIncidentDeclareImage2,
      @NonNull LinearLayout recapEtatDesLieuxIncidentDeclareLayout,
      @NonNull TextView recapEtatDesLieuxIncidentDeclareMessage,
      @NonNull LinearLayout recapEtatDesLieuxIncidentDeclarePhotosLayout,
      @NonNull LinearLayout recapEtatDesLieuxLayout,
      @NonNull ImageView recapEtatDesLieuxPbPropreteDeclareImage1,
      @NonNull ImageView recapEtatDesLieuxPbPropreteDeclareImage2,
      @NonNull LinearLayout recapEtatDesLieuxPbPropreteDeclareLayout,
      @NonNull TextView recapEtatDesLieuxPbPropreteDeclareMessage,
      @NonNull LinearLayout recapEtatDesLieuxPbPropreteDeclarePhotosLayout,
      @NonNull WebView recapEtatDesLieuxWebview,
      @NonNull CoordinatorLayout sejourDetailReservationEtatDesLieuxContent,
      @NonNull NestedScrollView sejourDetailReservationEtatDesLieuxLayout) {
    this.rootView = rootView;
    this.absenceTextview = absenceTextview;
    this.etatDesLieuxChoixAucunIncidentRadio = etatDesLieuxChoixAucunIncidentRadio;
    this.etatDesLieuxChoixDescriptionButton = etatDesLieuxChoixDescriptionButton;
    this.etatDesLieuxChoixIncidentRadio = etatDesLieuxChoixIncidentRadio;
    this.etatDesLieuxChoixLayout = etatDesLieuxChoixLayout;
    this.etatDesLieuxChoixValiderButton = etatDesLieuxChoixValiderButton;
    this.etatDesLieuxChoixWebview = etatDesLieuxChoixWebview;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.recapAucunPbEnvoyeLe = recapAucunPbEnvoyeLe;
    this.recapAucunPbLayout = recapAucunPbLayout;
    this.recapAucunPbWebview = recapAucunPbWebview;
    this.recapDelaiDepasseLayout = recapDelaiDepasseLayout;
    this.recapDelaiDepasseMessage = recapDelaiDepasseMessage;
    this.recapDelaiDepasseWebview = recapDelaiDepasseWebview;
    this.recapEtatDesLieuxAucunIncidentDeclare = recapEtatDesLieuxAucunIncidentDeclare;
    this.recapEtatDesLieuxAucunPbPropreteDeclare = recapEtatDesLieuxAucunPbPropreteDeclare;
    this.recapEtatDesLieuxEnvoyeLe = recapEtatDesLieuxEnvoyeLe;
    this.recapEtatDesLieuxIncidentDeclareImage1 = recapEtatDesLieuxIncidentDeclareImage1;
    this.recapEtatDesLieuxIncidentDeclareImage2 = recapEtatDesLieuxIncidentDeclareImage2;
    this.recapEtatDesLieuxIncidentDeclareLayout = recapEtatDesLieuxIncidentDeclareLayout;
    this.recapEtatDesLieuxIncidentDeclareMessage = recapEtatDesLieuxIncidentDeclareMessage;
    this.recapEtatDesLieuxIncidentDeclarePhotosLayout = recapEtatDesLieuxIncidentDeclarePhotosLayout;
    this.recapEtatDesLieuxLayout = recapEtatDesLieuxLayout;
    this.recapEtatDesLieuxPbPropreteDeclareImage1 = recapEtatDesLieuxPbPropreteDeclareImage1;
    this.recapEtatDesLieuxPbPropreteDeclareImage2 = recapEtatDesLieuxPbPropreteDeclareImage2;
    this.recapEtatDesLieuxPbPropreteDeclareLayout = recapEtatDesLieuxPbPropreteDeclareLayout;
    this.recapEtatDesLieuxPbPropreteDeclareMessage = recapEtatDesLieuxPbPropreteDeclareMessage;
    this.recapEtatDesLieuxPbPropreteDeclarePhotosLayout = recapEtatDesLieuxPbPropreteDeclarePhotosLayout;
    this.recapEtatDesLieuxWebview = recapEtatDesLieuxWebview;
    this.sejourDetailReservationEtatDesLieuxContent = sejourDetailReservationEtatDesLieuxContent;
    this.sejourDetailReservationEtatDesLieuxLayout = sejourDetailReservationEtatDesLieuxLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxHomeActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxHomeActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only provides layout params. attachToParent true
    // then calls addView on the parent, which must be non-null.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_etat_des_lieux_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and failures happen in bind, so a missing view surfaces here as the same
    // exception.
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxHomeActivityBinding bind(
      @NonNull View rootView) {
    // Holds the id currently being searched. It is the only state carried out of the labelled
    // block when a lookup fails.
    int id;
    // Each lookup breaks out of this block on null. The return at its end runs only when every
    // reference and both nested bindings exist.
    missingId: {
      // Lookups run in alphabetical order of the id names, from absence_textview to
      // sejour_detail_reservation_etat_des_lieux_layout. That order decides which missing id is
      // reported first.
      id = R.id.absence_textview;
      TextView absenceTextview = ViewBindings.findChildViewById(rootView, id);
      if (absenceTextview == null) {
        break missingId;
      }

      id = R.id.etat_des_lieux_choix_aucun_incident_radio;
      RadioButton etatDesLieuxChoixAucunIncidentRadio = ViewBindings.findChildViewById(rootView, id);
      if (etatDesLieuxChoixAucunIncidentRadio == null) {
        break missingId;
      }

      id = R.id.etat_des_lieux_choix_description_button;
      Button etatDesLieuxChoixDescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (etatDesLieuxChoixDescriptionButton == null) {
        break missingId;
      }

      id = R.id.etat_des_lieux_choix_incident_radio;
      RadioButton etatDesLieuxChoixIncidentRadio = ViewBindings.findChildViewById(rootView, id);
      if (etatDesLieuxChoixIncidentRadio == null) {
        break missingId;
      }

      id = R.id.etat_des_lieux_choix_layout;
      LinearLayout etatDesLieuxChoixLayout = ViewBindings.findChildViewById(rootView, id);
      if (etatDesLieuxChoixLayout == null) {
        break missingId;
      }

      id = R.id.etat_des_lieux_choix_valider_button;
      Button etatDesLieuxChoixValiderButton = ViewBindings.findChildViewById(rootView, id);
      if (etatDesLieuxChoixValiderButton == null) {
        break missingId;
      }

      id = R.id.etat_des_lieux_choix_webview;
      WebView etatDesLieuxChoixWebview = ViewBindings.findChildViewById(rootView, id);
      if (etatDesLieuxChoixWebview == null) {
        break missingId;
      }

      // The include is fetched as a plain View first, so its absence is reported by its own id
      // before any nested binding is attempted.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Wraps the loader include in LoaderLayoutBinding and stores that binding instead of the raw
      // view.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is handled like the loader: found as a View, checked for null, then
      // wrapped.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.recap_aucun_pb_envoye_le;
      TextView recapAucunPbEnvoyeLe = ViewBindings.findChildViewById(rootView, id);
      if (recapAucunPbEnvoyeLe == null) {
        break missingId;
      }

      id = R.id.recap_aucun_pb_layout;
      LinearLayout recapAucunPbLayout = ViewBindings.findChildViewById(rootView, id);
      if (recapAucunPbLayout == null) {
        break missingId;
      }

      id = R.id.recap_aucun_pb_webview;
      WebView recapAucunPbWebview = ViewBindings.findChildViewById(rootView, id);
      if (recapAucunPbWebview == null) {
        break missingId;
      }

      id = R.id.recap_delai_depasse_layout;
      LinearLayout recapDelaiDepasseLayout = ViewBindings.findChildViewById(rootView, id);
      if (recapDelaiDepasseLayout == null) {
        break missingId;
      }

      id = R.id.recap_delai_depasse_message;
      TextView recapDelaiDepasseMessage = ViewBindings.findChildViewById(rootView, id);
      if (recapDelaiDepasseMessage == null) {
        break missingId;
      }

      id = R.id.recap_delai_depasse_webview;
      WebView recapDelaiDepasseWebview = ViewBindings.findChildViewById(rootView, id);
      if (recapDelaiDepasseWebview == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_aucun_incident_declare;
      TextView recapEtatDesLieuxAucunIncidentDeclare = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxAucunIncidentDeclare == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_aucun_pb_proprete_declare;
      TextView recapEtatDesLieuxAucunPbPropreteDeclare = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxAucunPbPropreteDeclare == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_envoye_le;
      TextView recapEtatDesLieuxEnvoyeLe = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxEnvoyeLe == null) {
        break missingId;
      }

      // The paired images are separate lookups, so the layout must define both ids even when only
      // one photo would be shown.
      id = R.id.recap_etat_des_lieux_incident_declare_image1;
      ImageView recapEtatDesLieuxIncidentDeclareImage1 = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxIncidentDeclareImage1 == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_incident_declare_image2;
      ImageView recapEtatDesLieuxIncidentDeclareImage2 = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxIncidentDeclareImage2 == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_incident_declare_layout;
      LinearLayout recapEtatDesLieuxIncidentDeclareLayout = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxIncidentDeclareLayout == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_incident_declare_message;
      TextView recapEtatDesLieuxIncidentDeclareMessage = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxIncidentDeclareMessage == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_incident_declare_photos_layout;
      LinearLayout recapEtatDesLieuxIncidentDeclarePhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxIncidentDeclarePhotosLayout == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_layout;
      LinearLayout recapEtatDesLieuxLayout = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxLayout == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_pb_proprete_declare_image1;
      ImageView recapEtatDesLieuxPbPropreteDeclareImage1 = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxPbPropreteDeclareImage1 == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_pb_proprete_declare_image2;
      ImageView recapEtatDesLieuxPbPropreteDeclareImage2 = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxPbPropreteDeclareImage2 == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_pb_proprete_declare_layout;
      LinearLayout recapEtatDesLieuxPbPropreteDeclareLayout = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxPbPropreteDeclareLayout == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_pb_proprete_declare_message;
      TextView recapEtatDesLieuxPbPropreteDeclareMessage = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxPbPropreteDeclareMessage == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_pb_proprete_declare_photos_layout;
      LinearLayout recapEtatDesLieuxPbPropreteDeclarePhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxPbPropreteDeclarePhotosLayout == null) {
        break missingId;
      }

      // Last lookup before the root cast; it completes the recap section's references.
      id = R.id.recap_etat_des_lieux_webview;
      WebView recapEtatDesLieuxWebview = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxWebview == null) {
        break missingId;
      }

      // The root is cast into the content field at its alphabetical place. It is not a lookup and
      // cannot trigger the missing-view error, though a non-CoordinatorLayout root throws
      // ClassCastException here.
      CoordinatorLayout sejourDetailReservationEtatDesLieuxContent = (CoordinatorLayout) rootView;

      // Unlike the content field, the scroll view is searched by id among the root's descendants.
      id = R.id.sejour_detail_reservation_etat_des_lieux_layout;
      NestedScrollView sejourDetailReservationEtatDesLieuxLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationEtatDesLieuxLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one. The root is cast again for
      // the private root field and is the same object as the content field.
      return new SejourDetailReservationEtatDesLieuxHomeActivityBinding(
          (CoordinatorLayout) rootView, absenceTextview, etatDesLieuxChoixAucunIncidentRadio,
          etatDesLieuxChoixDescriptionButton, etatDesLieuxChoixIncidentRadio,
          etatDesLieuxChoixLayout, etatDesLieuxChoixValiderButton, etatDesLieuxChoixWebview,
          binding_includeLoaderLayout, binding_includeToolbarLayout, recapAucunPbEnvoyeLe,
          recapAucunPbLayout, recapAucunPbWebview, recapDelaiDepasseLayout,
          recapDelaiDepasseMessage, recapDelaiDepasseWebview, recapEtatDesLieuxAucunIncidentDeclare,
          recapEtatDesLieuxAucunPbPropreteDeclare, recapEtatDesLieuxEnvoyeLe,
          recapEtatDesLieuxIncidentDeclareImage1, recapEtatDesLieuxIncidentDeclareImage2,
          recapEtatDesLieuxIncidentDeclareLayout, recapEtatDesLieuxIncidentDeclareMessage,
          recapEtatDesLieuxIncidentDeclarePhotosLayout, recapEtatDesLieuxLayout,
          recapEtatDesLieuxPbPropreteDeclareImage1, recapEtatDesLieuxPbPropreteDeclareImage2,
          recapEtatDesLieuxPbPropreteDeclareLayout, recapEtatDesLieuxPbPropreteDeclareMessage,
          recapEtatDesLieuxPbPropreteDeclarePhotosLayout, recapEtatDesLieuxWebview,
          sejourDetailReservationEtatDesLieuxContent, sejourDetailReservationEtatDesLieuxLayout);
    }
    // For example, if the layout lacks both recap_delai_depasse_message and
    // recap_etat_des_lieux_webview, the search stops at the first. The message then ends with
    // id/recap_delai_depasse_message, the full resource name given by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
