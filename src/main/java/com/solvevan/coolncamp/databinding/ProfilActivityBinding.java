/*
 * Gives typed access to the profil_activity screen: a FrameLayout root holding a LinearLayout, an
 * included loader layout, two text views, a button and eleven MasterLinkView entries. inflate
 * builds the view tree and passes it to bind. bind resolves each child ID in a fixed order and
 * stops at the first one missing, throwing with that ID's resource name. Only when every lookup
 * succeeds does the private constructor receive the full set, so no field of a live instance is
 * null.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.MasterLinkView;

public final class ProfilActivityBinding implements ViewBinding {
  /**
   * The root view given to bind; getRoot returns it as a FrameLayout, matching bind's cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fragmentLayout;

  /**
   * A LoaderLayoutBinding built over the included view, not the raw view itself; its children are
   * reached through that object.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * bind only proves that some view with this ID exists and that it can be assigned to
   * MasterLinkView. The ten other MasterLinkView fields below rest on the same check.
   */
  @NonNull
  public final MasterLinkView profilConditionsLink;

  @NonNull
  public final MasterLinkView profilCoordonneesLink;

  @NonNull
  public final Button profilDeconnexionButton;

  @NonNull
  public final TextView profilEmail;

  @NonNull
  public final MasterLinkView profilImmatriculationLink;

  @NonNull
  public final MasterLinkView profilMesReservationsLink;

  @NonNull
  public final MasterLinkView profilParticipantLink;

  @NonNull
  public final MasterLinkView profilPolitiqueLink;

  @NonNull
  public final MasterLinkView profilPreferenceCommunicationLink;

  @NonNull
  public final TextView profilPrenomNom;

  @NonNull
  public final MasterLinkView profilProgrammeFideliteLink;

  @NonNull
  public final MasterLinkView profilSuppressionCompteLink;

  @NonNull
  public final MasterLinkView profilUniversMarqueLink;

  @NonNull
  public final MasterLinkView profilUpdatePasswordLink;

  /**
   * Private and unchecked: callers must go through bind, which guarantees the seventeen arguments
   * are non-null.
   */
  private ProfilActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout fragmentLayout,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull MasterLinkView profilConditionsLink, @NonNull MasterLinkView profilCoordonneesLink,
      @NonNull Button profilDeconnexionButton, @NonNull TextView profilEmail,
      @NonNull MasterLinkView profilImmatriculationLink,
      @NonNull MasterLinkView profilMesReservationsLink,
      @NonNull MasterLinkView profilParticipantLink, @NonNull MasterLinkView profilPolitiqueLink,
      @NonNull MasterLinkView profilPreferenceCommunicationLink, @NonNull TextView profilPrenomNom,
      @NonNull MasterLinkView profilProgrammeFideliteLink,
      @NonNull MasterLinkView profilSuppressionCompteLink,
      @NonNull MasterLinkView profilUniversMarqueLink,
      @NonNull MasterLinkView profilUpdatePasswordLink) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.profilConditionsLink = profilConditionsLink;
    this.profilCoordonneesLink = profilCoordonneesLink;
    this.profilDeconnexionButton = profilDeconnexionButton;
    this.profilEmail = profilEmail;
    this.profilImmatriculationLink = profilImmatriculationLink;
    this.profilMesReservationsLink = profilMesReservationsLink;
    this.profilParticipantLink = profilParticipantLink;
    this.profilPolitiqueLink = profilPolitiqueLink;
    this.profilPreferenceCommunicationLink = profilPreferenceCommunicationLink;
    this.profilPrenomNom = profilPrenomNom;
    this.profilProgrammeFideliteLink = profilProgrammeFideliteLink;
    this.profilSuppressionCompteLink = profilSuppressionCompteLink;
    this.profilUniversMarqueLink = profilUniversMarqueLink;
    this.profilUpdatePasswordLink = profilUpdatePasswordLink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without container layout parameters and is never
   * attached.
   */
  @NonNull
  public static ProfilActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. attachToParent only triggers the addView call, which needs a
   * non-null parent or it throws NullPointerException.
   */
  @NonNull
  public static ProfilActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profil_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilActivityBinding bind(@NonNull View rootView) {
    // Each step stores the ID before looking it up, so after a break, id identifies exactly the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.fragment_layout;
      LinearLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      // The include is found as a plain View and then handed to LoaderLayoutBinding.bind. Anything
      // that method throws propagates before the later profil lookups run.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      // The generic lookup result is cast on assignment. A view of another type under this ID
      // therefore throws ClassCastException instead of reaching the null check.
      id = R.id.profil_conditions_link;
      MasterLinkView profilConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (profilConditionsLink == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_link;
      MasterLinkView profilCoordonneesLink = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesLink == null) {
        break missingId;
      }

      // All lookups run in alphabetical order of their ID names. When several views are missing,
      // the alphabetically first one is the one reported.
      id = R.id.profil_deconnexion_button;
      Button profilDeconnexionButton = ViewBindings.findChildViewById(rootView, id);
      if (profilDeconnexionButton == null) {
        break missingId;
      }

      id = R.id.profil_email;
      TextView profilEmail = ViewBindings.findChildViewById(rootView, id);
      if (profilEmail == null) {
        break missingId;
      }

      id = R.id.profil_immatriculation_link;
      MasterLinkView profilImmatriculationLink = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationLink == null) {
        break missingId;
      }

      id = R.id.profil_mes_reservations_link;
      MasterLinkView profilMesReservationsLink = ViewBindings.findChildViewById(rootView, id);
      if (profilMesReservationsLink == null) {
        break missingId;
      }

      id = R.id.profil_participant_link;
      MasterLinkView profilParticipantLink = ViewBindings.findChildViewById(rootView, id);
      if (profilParticipantLink == null) {
        break missingId;
      }

      id = R.id.profil_politique_link;
      MasterLinkView profilPolitiqueLink = ViewBindings.findChildViewById(rootView, id);
      if (profilPolitiqueLink == null) {
        break missingId;
      }

      id = R.id.profil_preference_communication_link;
      MasterLinkView profilPreferenceCommunicationLink = ViewBindings.findChildViewById(rootView, id);
      if (profilPreferenceCommunicationLink == null) {
        break missingId;
      }

      id = R.id.profil_prenom_nom;
      TextView profilPrenomNom = ViewBindings.findChildViewById(rootView, id);
      if (profilPrenomNom == null) {
        break missingId;
      }

      id = R.id.profil_programme_fidelite_link;
      MasterLinkView profilProgrammeFideliteLink = ViewBindings.findChildViewById(rootView, id);
      if (profilProgrammeFideliteLink == null) {
        break missingId;
      }

      id = R.id.profil_suppression_compte_link;
      MasterLinkView profilSuppressionCompteLink = ViewBindings.findChildViewById(rootView, id);
      if (profilSuppressionCompteLink == null) {
        break missingId;
      }

      id = R.id.profil_univers_marque_link;
      MasterLinkView profilUniversMarqueLink = ViewBindings.findChildViewById(rootView, id);
      if (profilUniversMarqueLink == null) {
        break missingId;
      }

      id = R.id.profil_update_password_link;
      MasterLinkView profilUpdatePasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (profilUpdatePasswordLink == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new ProfilActivityBinding((FrameLayout) rootView, fragmentLayout,
          binding_includeLoaderLayout, profilConditionsLink, profilCoordonneesLink,
          profilDeconnexionButton, profilEmail, profilImmatriculationLink,
          profilMesReservationsLink, profilParticipantLink, profilPolitiqueLink,
          profilPreferenceCommunicationLink, profilPrenomNom, profilProgrammeFideliteLink,
          profilSuppressionCompteLink, profilUniversMarqueLink, profilUpdatePasswordLink);
    }
    // Example: if every view through profil_politique_link is found but
    // profil_preference_communication_link is absent, id holds that ID and its full resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
