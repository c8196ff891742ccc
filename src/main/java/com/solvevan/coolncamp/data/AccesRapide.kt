/*
 * Models one quick-access entry parsed from JSON and turns it into a clickable view; a tap
 * launches a screen, a list or a URL chosen by the entry's id. getAccesRapideIcon and
 * getAccesRapideButton each build a view and send its click to handleOnClicked. handleOnClicked
 * picks the host or the stay version of handleClicked, depending on which context object was
 * supplied. Each handleClicked matches the id against its own set of codes, usually logs a
 * Firebase click event first and then starts the target activity; ids outside a handler's set do
 * nothing. Category lists and URLs take their targets from the parametres map.
 */
package com.solvevan.coolncamp.data

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.views.custom.AccesRapideButtonView
import com.solvevan.coolncamp.views.custom.AccesRapideIconView
import com.solvevan.coolncamp.views.detail_hote.AvisClientsActivity
import com.solvevan.coolncamp.views.detail_hote.BibliothequeVideosActivity
import com.solvevan.coolncamp.views.detail_hote.ItineraireActivity
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsActivity
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsDetailActivity
import com.solvevan.coolncamp.views.detail_sejour.BagagesActivity
import com.solvevan.coolncamp.views.detail_sejour.ConfortActivity
import com.solvevan.coolncamp.views.detail_sejour.EtatDesLieuxActivity
import com.solvevan.coolncamp.views.detail_sejour.HeureArriveeActivity
import com.solvevan.coolncamp.views.detail_sejour.InviterSejournantActivity
import com.solvevan.coolncamp.views.detail_sejour.MoteurReservationActivity
import com.solvevan.coolncamp.views.detail_sejour.SignalerPbActivity
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import com.squareup.moshi.Json

/**
 * id is matched against the DPL_* codes in the click handlers, and getIconDrawable maps iconeId to
 * a drawable. parametres supplies the type_liste, categorie_id and url keys that the category and
 * URL actions read; a null map simply makes those actions do nothing.
 */
data class AccesRapide(
    val id: String,
    val libelle: String,
    @Json(name = "icone_id")
    val iconeId: String?,
    val parametres: Map<String, String>?
) {
    /**
     * Builds the icon-style tile, with its label from libelle and its drawable from
     * getIconDrawable. hote and sejour default to null, but at least one should be given, because
     * handleOnClicked silently ignores a click when both are null.
     */
    fun getAccesRapideIcon(
        context: Context,
        firebaseAnalytics: FirebaseAnalytics,
        hote: Hote? = null,
        sejour: Sejour? = null,
        genericListHelper: GenericListHelper,
        handleError: () -> Unit
    ): AccesRapideIconView {
        val view = AccesRapideIconView(context)
        view.label = this.libelle
        view.drawable = this.getIconDrawable()
        // The listener captures these arguments, so the click acts on the host or stay passed when
        // the view was built.
        view.setOnClickListener { handleOnClicked(hote, context, firebaseAnalytics, sejour, genericListHelper, handleError) }
        return view
    }

    /**
     * Builds the list-row form of the same entry; unlike the icon, it sets no drawable, only the
     * text, and draws a separator above the row but not below it.
     */
    fun getAccesRapideButton(
        context: Context,
        firebaseAnalytics: FirebaseAnalytics,
        hote: Hote? = null,
        sejour: Sejour? = null,
        genericListHelper: GenericListHelper,
        handleError: () -> Unit
    ): AccesRapideButtonView {
        val view = AccesRapideButtonView(context)
        view.text = this.libelle
        view.showLineTop = true
        view.showLineBottom = false
        // Clicks go through the same dispatch as the icon view, so both forms of one entry trigger
        // identical actions.
        view.setOnClickListener { handleOnClicked(hote, context, firebaseAnalytics, sejour, genericListHelper, handleError) }
        return view
    }

    private fun handleOnClicked(
        hote: Hote?,
        context: Context,
        firebaseAnalytics: FirebaseAnalytics,
        sejour: Sejour?,
        genericListHelper: GenericListHelper,
        handleError: () -> Unit
    ) {
        // hote is tested first, so when both are supplied the host table wins and the stay is
        // ignored; when neither is supplied, no branch matches and the click does nothing.
        when {
            hote != null -> handleClicked(context, hote, firebaseAnalytics, genericListHelper, handleError)
            sejour != null -> handleClicked(context, sejour, firebaseAnalytics, genericListHelper, handleError)
        }
    }

    /**
     * Handles an entry shown for a booked stay. Host data is read through sejour.hote, and every
     * analytics event in this handler is logged with isBooked = true.
     */
    fun handleClicked(
        context: Context,
        sejour: Sejour,
        firebaseAnalytics: FirebaseAnalytics,
        genericListHelper: GenericListHelper,
        handleError: () -> Unit
    ) {
        // There is no else branch, so an id not listed here, such as DPL_VIDEOS or DPL_URL_1 that
        // only the host handler knows, leaves the click without effect. DPL_WEB, DPL_PLAN,
        // DPL_INVENTAIRE_DEPART and DPL_SATISFACTION all open the url parameter.
        when (id) {
            "DPL_ITINERAIRE" -> {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics = firebaseAnalytics,
                    event = AnalyticsEvent.CLICK_EVENT,
                    category = "Itinéraire",
                    itemId = "Btn_Itineraire",
                    hostId = sejour.hote.id,
                    isBooked = true
                )
                // The itinerary screen receives the host id, name and itinerary data; the stay
                // itself is not passed.
                ItineraireActivity.slideStartItineraireActivity(context, sejour.hote.id, sejour.hote.nom, sejour.hote.itineraire)
            }
            "DPL_CAT" -> {
                // Passes the stay id so the list request is scoped to this stay; the host handler
                // passes null instead.
                openCategorie(parametres, sejour.hote.id, sejour.id, context, genericListHelper, handleError)
            }
            "DPL_WEB", "DPL_PLAN", "DPL_INVENTAIRE_DEPART", "DPL_SATISFACTION" -> openUrl(parametres, context)
            "DPL_ETA" -> {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics = firebaseAnalytics,
                    event = AnalyticsEvent.CLICK_EVENT,
                    category = "HourArr",
                    itemId = "Btn_Heure_arrivee",
                    hostId = sejour.hote.id,
                    isBooked = true
                )
                HeureArriveeActivity.slideStartHeureArriveeActivity(context, sejour.id)
            }
            "DPL_PARTICIPANTS" -> {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics = firebaseAnalytics,
                    event = AnalyticsEvent.CLICK_EVENT,
                    category = "Invitations",
                    itemId = "Btn_Inviter_autres_participants",
                    hostId = sejour.hote.id,
                    isBooked = true
                )
                InviterSejournantActivity.slideStartInviterSejournantActivity(context, sejour.id)
            }
            "DPL_ORGANISER" -> {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics = firebaseAnalytics,
                    event = AnalyticsEvent.CLICK_EVENT,
                    category = "Bagages",
                    itemId = "Btn_Mes_bagages",
                    hostId = sejour.hote.id,
                    isBooked = true
                )
                BagagesActivity.slideStartBagagesActivity(context, sejour.hote.id, sejour.id)
            }
            "DPL_SIGNALER_PB" -> {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics = firebaseAnalytics,
                    event = AnalyticsEvent.CLICK_EVENT,
                    category = "Problem",
                    itemId = "Btn_Signaler_un_probleme",
                    hostId = sejour.hote.id,
                    isBooked = true
                )
                // Besides the stay id, the problem report receives the stay's start and end dates
                // as strings.
                SignalerPbActivity.slideStartSignalerPbActivity(context, sejour.id, sejour.dateDebutStr, sejour.dateFinStr)
            }
            "DPL_CONFORT" -> {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics = firebaseAnalytics,
                    event = AnalyticsEvent.CLICK_EVENT,
                    category = "Confort",
                    itemId = "Btn_Confort",
                    hostId = sejour.hote.id,
                    isBooked = true
                )
                ConfortActivity.slideStartConfortActivity(context, sejour.id)
            }
            "DPL_RESERVER_ENCORE" -> {
                // Branch order sets priority, and the first true flag wins. For example, with
                // flagAfficherReserverAutreSejour true, the booking engine opens for this host
                // even if flagGestionMoteurDeResa is also true. Only that first branch logs an
                // event.
                when {
                    context.resources.getBoolean(R.bool.flagAfficherReserverAutreSejour) -> {
                        FirebaseAnalyticsHelper.logEvent(
                            mFirebaseAnalytics = firebaseAnalytics,
                            event = AnalyticsEvent.CLICK_EVENT,
                            category = "NewResa",
                            itemId = "Btn_Reserver_un_autre_sejour",
                            hostId = sejour.hote.id,
                            isBooked = true
                        )
                        MoteurReservationActivity.slideStartMoteurReservationActivity(context, sejour.hote.id)
                    }
                    // The second choice opens the home screen with this host's id and name.
                    context.resources.getBoolean(R.bool.flagGestionMoteurDeResa) -> {
                        HomeActivity.openReserverANouveau(context, sejour.hote.id, sejour.hote.nom)
                    }
                    else -> {
                        // When neither flag is set, the home screen opens without any host
                        // preselected.
                        HomeActivity.openReserverANouveau(context)
                    }
                }
            }
            "DPL_ETAT_LIEUX" -> {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics = firebaseAnalytics,
                    event = AnalyticsEvent.CLICK_EVENT,
                    category = "EDLArr",
                    itemId = "Btn_Etat_des_lieux",
                    hostId = sejour.hote.id,
                    isBooked = true
                )
                EtatDesLieuxActivity.slideStartEtatDesLieuxActivity(context, sejour.hote.id, sejour.id)
            }
            "DPL_AVIS_CLIENT" -> {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics = firebaseAnalytics,
                    event = AnalyticsEvent.CLICK_EVENT,
                    category = "Avis_clients",
                    itemId = "Btn_Avis_clients",
                    hostId = sejour.hote.id,
                    isBooked = true
                )
                AvisClientsActivity.slideStartAvisClientsActivity(context, sejour.hote.id)
            }
            "DPL_JEUX_VR" -> openVR(context)
            "DPL_MON_HEBERGEMENT" -> {
                // Opens the lodging detail only when the stay has a non-empty lodging id and its
                // type is exactly LOCATION or EMPLACEMENT. Any other type, or a null or empty id,
                // makes the click do nothing, and handleError is not called.
                if (!sejour.hebergement.id.isNullOrEmpty() && sejour.hebergement.typeHebergement != null &&
                    (sejour.hebergement.typeHebergement == "LOCATION" || sejour.hebergement.typeHebergement == "EMPLACEMENT")
                    ) {
                    LocationsEmplacementsDetailActivity.slideStartLocationsEmplacementsDetailActivity(
                        context, sejour.hote.id, sejour.hebergement.typeHebergement, sejour.hebergement.id, true
                    )
                }
            }
        }
    }

    /**
     * Handles an entry shown on a host page with no stay. Its code set differs from the stay
     * handler: it adds DPL_HEBERGEMENTS, DPL_VIDEOS and DPL_URL_1 to DPL_URL_3. Most events here
     * are logged with isBooked = false.
     */
    fun handleClicked(context: Context,
                      hote: Hote,
                      firebaseAnalytics: FirebaseAnalytics,
                      genericListHelper: GenericListHelper,
                      handleError: () -> Unit) {
        // As in the stay handler, unknown ids fall through silently, so DPL_ETA, DPL_CONFORT and
        // the other stay-only codes do nothing on a host.
        when (id) {
            "DPL_ITINERAIRE" -> {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics = firebaseAnalytics,
                    event = AnalyticsEvent.CLICK_EVENT,
                    category = "Itinéraire",
                    itemId = "Btn_Itineraire",
                    hostId = hote.id,
                    isBooked = false
                )
                ItineraireActivity.slideStartItineraireActivity(context, hote.id, hote.nom, hote.itineraire)
            }
            "DPL_CAT" -> openCategorie(parametres, hote.id, null, context, genericListHelper, handleError)
            "DPL_WEB", "DPL_PLAN", "DPL_URL_1", "DPL_URL_2", "DPL_URL_3" -> openUrl(parametres, context)
            "DPL_HEBERGEMENTS" -> {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics = firebaseAnalytics,
                    event = AnalyticsEvent.CLICK_EVENT,
                    category = "Nos_hébergements",
                    itemId = "Btn_Nos_hebergements",
                    hostId = hote.id,
                    isBooked = false
                )
                LocationsEmplacementsActivity.slideStartLocationsEmplacementsActivity(context, hote.id)
            }
            "DPL_RESERVER_ENCORE" -> {
                when {
                    context.resources.getBoolean(R.bool.flagAfficherReserverAutreSejour) -> {
                        // Unlike the other events in this handler, this one is logged with
                        // isBooked = true. The same flag priority as in the stay handler applies:
                        // the booking engine first, then the home screen with the host, then the
                        // plain home screen.
                        FirebaseAnalyticsHelper.logEvent(
                            mFirebaseAnalytics = firebaseAnalytics,
                            event = AnalyticsEvent.CLICK_EVENT,
                            category = "NewResa",
                            itemId = "Btn_Reserver_un_autre_sejour",
                            hostId = hote.id,
                            isBooked = true
                        )
                        MoteurReservationActivity.slideStartMoteurReservationActivity(context, hote.id)
                    }
                    context.resources.getBoolean(R.bool.flagGestionMoteurDeResa) -> {
                        HomeActivity.openReserverANouveau(context, hote.id, hote.nom)
                    }
                    else -> {
                        HomeActivity.openReserverANouveau(context)
                    }
                }
            }
            "DPL_VIDEOS" -> {
                FirebaseAnalyticsHelper.logEvent(
                        mFirebaseAnalytics = firebaseAnalytics,
                        event = AnalyticsEvent.CLICK_EVENT,
                        category = "Médias",
                        itemId = "Videos",
                        hostId = hote.id,
                        isBooked = false
                )
                // A null video list is replaced with an empty one, so the library screen is always
                // given a non-null list.
                BibliothequeVideosActivity.slideStartBibliothequeVideosActivity(context, hote.media.videos ?: listOf())
            }
            "DPL_JEUX_VR" -> openVR(context)
        }
    }

    /**
     * Launches an activity by class name only when the app's issuer header equals the single value
     * listed; for any other issuer the click does nothing, with no feedback.
     */
    private fun openVR(context: Context) {
        when (CoolnCampApplication.appIssuerHeader()) {
            "Mileade" -> {
                // The target is resolved from a string class name at run time, so nothing here
                // checks when compiling that the class exists in the build.
                IntentHelper.openActivityByClassName(context, "com.unity3d.player.UnityPlayerActivity")
            }
        }
    }

    /**
     * Opens a generic list for a category. Both type_liste and categorie_id must be present and
     * non-empty. If either is missing, or parametres is null, no request is made and handleError
     * is not called.
     */
    private fun openCategorie(parametres: Map<String, String>?,
                              hoteId: String,
                              sejourId: String?,
                              context: Context,
                              genericListHelper: GenericListHelper,
                              handleError: () -> Unit) {
        val typeListe = parametres?.get("type_liste")
        val categorieId = parametres?.get("categorie_id")

        if (!typeListe.isNullOrEmpty() && !categorieId.isNullOrEmpty()) {
            // handleError runs only through the trailing callback given to retrieveList, never for
            // the missing-parameter case above.
            genericListHelper.retrieveList(
                context,
                typeListe,
                hoteId,
                sejourId,
                categorieId
            ) { handleError() }
        }
    }

    /**
     * Opens the url parameter as given; a null map or a missing url key makes the call a no-op.
     */
    private fun openUrl(parametres: Map<String, String>?, context: Context) {
        parametres?.get("url")?.let { urlDisplayed ->
            IntentHelper.openURL(context, urlDisplayed)
        }
    }

    /**
     * Maps the server's icon key to a bundled drawable. The else branch covers unknown keys and a
     * null iconeId alike, so every branch yields a resource id. For example, iconeId "ic_dpl_eta"
     * gives R.drawable.ic_dpl_eta, while "foo" or null gives R.drawable.ic_dpl_undefined.
     */
    private fun getIconDrawable(): Int? = when (iconeId) {
        "ic_dpl_cat" -> R.drawable.ic_dpl_cat
        "ic_dpl_eta" -> R.drawable.ic_dpl_eta
        "ic_dpl_organiser" -> R.drawable.ic_dpl_organiser
        "ic_dpl_videos" -> R.drawable.ic_dpl_videos
        "ic_dpl_avis_clients" -> R.drawable.ic_dpl_avis_clients
        "ic_dpl_hebergements" -> R.drawable.ic_dpl_hebergements
        "ic_dpl_url_sejour_1" -> R.drawable.ic_dpl_url_sejour_1
        "ic_dpl_url_1" -> R.drawable.ic_dpl_url_1
        "ic_dpl_url_2" -> R.drawable.ic_dpl_url_2
        "ic_dpl_url_3" -> R.drawable.ic_dpl_url_3
        "ic_dpl_marches_terroir" -> R.drawable.ic_dpl_marches_terroir
        "ic_dpl_restauration" -> R.drawable.ic_dpl_restauration
        "ic_dpl_activites_sportives" -> R.drawable.ic_dpl_activites_sportives
        "ic_dpl_plan" -> R.drawable.ic_dpl_plan
        "ic_dpl_participants" -> R.drawable.ic_dpl_participants
        "ic_dpl_signaler_pb" -> R.drawable.ic_dpl_signaler_pb
        "ic_dpl_confort" -> R.drawable.ic_dpl_confort
        "ic_dpl_guide_sanitaire" -> R.drawable.ic_dpl_guide_sanitaire
        "ic_dpl_itineraire" -> R.drawable.ic_dpl_itineraire
        "ic_dpl_etat_lieux" -> R.drawable.ic_dpl_etat_lieux
        "ic_dpl_satisfaction" -> R.drawable.ic_dpl_satisfaction
        "ic_dpl_reserver_encore" -> R.drawable.ic_dpl_reserver_encore
        "ic_dpl_inventaire_depart" -> R.drawable.ic_dpl_inventaire_depart
        "ic_dpl_jeux_vr" -> R.drawable.ic_dpl_jeux_vr
        "ic_dpl_mon_hebergement" -> R.drawable.ic_dpl_mon_hebergement
        else -> R.drawable.ic_dpl_undefined
    }
}
