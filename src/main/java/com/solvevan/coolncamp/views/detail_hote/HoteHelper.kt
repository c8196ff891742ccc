/*
 * Builds the row of social-network icons shown for a host and wires each icon's click to analytics
 * and navigation. addReseauxSociauxIntoFlowLayout clears the given FlowLayout, then matches each
 * ReseauSocial label exactly against a fixed set of names and hands the matching drawable to
 * addReseauSocialIcon. That method gets a sized, margined ImageView from getReseauSocialImageView
 * and appends it to the layout. After that, the drawable resource id is the only key to the
 * network. On click, logEventFirebase maps the id back to a name for an analytics event, and the
 * same id chooses between the Facebook app, the Instagram app or a plain URL.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.widget.ImageView
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.ReseauSocial
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.util.FlowLayout

/**
 * Holds no state: every method works only on its arguments, so calling it again with the same
 * layout rebuilds the icons instead of stacking them, because of the clearing step below.
 */
object HoteHelper {
    /**
     * Ajoute au flow layout une icône par réseau social connu
     */
    fun addReseauxSociauxIntoFlowLayout(
        activity: AbstractCoolnCampActivity,
        reseauxSociauxLayout: FlowLayout?,
        hoteId: String,
        reseauxSociaux: List<ReseauSocial>
    ) {

        // Without this, a second call would append a second copy of every icon. If the layout is
        // null, nothing is cleared and every later addView does nothing, but the ImageViews and
        // listeners are still built.
        reseauxSociauxLayout?.removeAllViews()

        // The list order becomes the display order, and duplicate entries give duplicate icons.
        // Labels are compared case-sensitively with no else branch, so "facebook" or an unknown
        // network adds nothing. An empty list leaves the layout empty after the clear.
        reseauxSociaux.forEach { rs ->
            when (rs.label) {
                "Facebook" -> addReseauSocialIcon(
                    activity,
                    reseauxSociauxLayout,
                    hoteId,
                    R.drawable.ic_internal_rs_facebook,
                    rs.url
                )
                "Instagram" -> addReseauSocialIcon(
                    activity,
                    reseauxSociauxLayout,
                    hoteId,
                    R.drawable.ic_internal_rs_instagram,
                    rs.url
                )
                "Twitter" -> addReseauSocialIcon(
                    activity,
                    reseauxSociauxLayout,
                    hoteId,
                    R.drawable.ic_internal_rs_twitter,
                    rs.url
                )
                "Youtube" -> addReseauSocialIcon(
                    activity,
                    reseauxSociauxLayout,
                    hoteId,
                    R.drawable.ic_internal_rs_youtube,
                    rs.url
                )
                "Snapchat" -> addReseauSocialIcon(
                    activity,
                    reseauxSociauxLayout,
                    hoteId,
                    R.drawable.ic_internal_rs_snapchat,
                    rs.url
                )
                "Pinterest" -> addReseauSocialIcon(
                    activity,
                    reseauxSociauxLayout,
                    hoteId,
                    R.drawable.ic_internal_rs_pinterest,
                    rs.url
                )
                "LinkedIn" -> addReseauSocialIcon(
                    activity,
                    reseauxSociauxLayout,
                    hoteId,
                    R.drawable.ic_internal_rs_linkedin,
                    rs.url
                )
                "Vimeo" -> addReseauSocialIcon(
                    activity,
                    reseauxSociauxLayout,
                    hoteId,
                    R.drawable.ic_internal_rs_vimeo,
                    rs.url
                )
                "TikTok" -> addReseauSocialIcon(
                    activity,
                    reseauxSociauxLayout,
                    hoteId,
                    R.drawable.ic_internal_rs_tiktok,
                    rs.url
                )
                "Twitch" -> addReseauSocialIcon(
                    activity,
                    reseauxSociauxLayout,
                    hoteId,
                    R.drawable.ic_internal_rs_twitch,
                    rs.url
                )
                "TripAdvisor" -> addReseauSocialIcon(
                    activity,
                    reseauxSociauxLayout,
                    hoteId,
                    R.drawable.ic_internal_rs_tripadvisor,
                    rs.url
                )
                "PayinTech" -> addReseauSocialIcon(
                    activity,
                    reseauxSociauxLayout,
                    hoteId,
                    R.drawable.ic_internal_rs_payintech,
                    rs.url
                )
                "Flickr" -> addReseauSocialIcon(
                    activity,
                    reseauxSociauxLayout,
                    hoteId,
                    R.drawable.ic_internal_rs_flickr,
                    rs.url
                )
                "Zoover" -> addReseauSocialIcon(
                    activity,
                    reseauxSociauxLayout,
                    hoteId,
                    R.drawable.ic_internal_rs_zoover,
                    rs.url
                )
                "GuestApp" -> addReseauSocialIcon(
                    activity,
                    reseauxSociauxLayout,
                    hoteId,
                    R.drawable.ic_internal_rs_guestapp,
                    rs.url
                )
            }
        }
    }

    /**
     * Ajoute une icône RS au flow layout
     */
    private fun addReseauSocialIcon(
        activity: AbstractCoolnCampActivity,
        hote_reseaux_sociaux: FlowLayout?,
        hoteId: String,
        resId: Int,
        url: String
    ) {
        // The view is created before the null check on the layout, so resources are read and a
        // listener is set even when nothing will be added.
        val rsImageView = getReseauSocialImageView(activity, hoteId, resId, url)
        // Each icon goes after those already added, so the order on screen follows the
        // reseauxSociaux list.
        hote_reseaux_sociaux?.addView(rsImageView)
    }

    /**
     * Retourne un ImageView contenant une image de réseau social
     */
    private fun getReseauSocialImageView(
        activity: AbstractCoolnCampActivity,
        hoteId: String,
        resId: Int,
        url: String
    ): ImageView {
        // Ressources
        val res = activity.resources
        // ImageView à retourner
        val imageView = ImageView(activity)

        // Dimensions et marges de l'icône
        val layoutParams = FlowLayout.LayoutParams(
            res.getDimensionPixelSize(R.dimen.rs_icon_width),
            res.getDimensionPixelSize(R.dimen.rs_icon_height)
        )
        // The same dimension is used on all four sides. Neighbouring icons therefore sit two
        // margins apart: an 8px rs_icon_margin gives a 16px gap between icons.
        layoutParams.setMargins(
            res.getDimensionPixelSize(R.dimen.rs_icon_margin),
            res.getDimensionPixelSize(R.dimen.rs_icon_margin),
            res.getDimensionPixelSize(R.dimen.rs_icon_margin),
            res.getDimensionPixelSize(R.dimen.rs_icon_margin)
        )
        // These must be FlowLayout.LayoutParams because the view is added to a FlowLayout. Width
        // and height come from separate dimens, so the icons need not be square.
        imageView.layoutParams = layoutParams
        imageView.setImageResource(resId)

        // Au click...
        imageView.setOnClickListener {

            // Firebase
            logEventFirebase(resId, activity, hoteId)

            // Pour FB et Insta : Essaie d'ouvrir dans l'application native
            when (resId) {
                // The drawable id stands in for the network here. This works only because each
                // label above maps to a distinct drawable, and two networks sharing one drawable
                // would be indistinguishable.
                R.drawable.ic_internal_rs_facebook -> {
                    IntentHelper.openFacebookApp(activity, url)
                }

                // Only Facebook and Instagram get a dedicated IntentHelper call. Every other
                // network, including any added later without a branch here, opens its raw url
                // through openURL.
                R.drawable.ic_internal_rs_instagram -> {
                    IntentHelper.openInstagramApp(activity, url)
                }

                else -> {
                    // Ouvre le Navigateur
                    IntentHelper.openURL(activity, url)
                }
            }
        }
        // The click listener captures activity, hoteId, resId and url, so the returned view keeps
        // a reference to the activity for as long as the view exists.
        return imageView
    }

    /**
     * Maps the drawable id back to a display name and logs one CLICK_EVENT with category "RS",
     * that name and the host id; an id with no branch logs nothing. These names are written
     * separately from the labels matched in addReseauxSociauxIntoFlowLayout. A new network
     * therefore needs a branch in both whens, and in the click when as well if it should open a
     * native app.
     */
    private fun logEventFirebase(
        resId: Int,
        activity: AbstractCoolnCampActivity,
        hoteId: String
    ) {
        // Every social-network click is logged with offre set to false, whichever network it is.
        val offre = false
        // R.drawable ids are Int constants, so each branch compares by value, and each of the 15
        // branches matches one of the 15 labels handled above.
        when (resId) {
            R.drawable.ic_internal_rs_facebook -> {
                FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "RS", "Facebook", hoteId, offre)
            }
            R.drawable.ic_internal_rs_instagram -> {
                FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "RS", "Instagram", hoteId, offre)

            }

            R.drawable.ic_internal_rs_twitter -> {
                FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "RS", "Twitter", hoteId, offre)
            }

            // The logged name "YouTube" differs in case from the matched label "Youtube", so for
            // this network the analytics name and the incoming label are not the same string.
            R.drawable.ic_internal_rs_youtube -> {
                FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "RS", "YouTube", hoteId, offre)
            }

            R.drawable.ic_internal_rs_snapchat -> {
                FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "RS", "Snapchat", hoteId, offre)
            }

            R.drawable.ic_internal_rs_pinterest -> {
                FirebaseAnalyticsHelper.logEvent(
                    activity.mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "RS",
                    "Pinterest",
                    hoteId,
                    offre
                )
            }

            R.drawable.ic_internal_rs_linkedin -> {
                FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "RS", "LinkedIn", hoteId, offre)
            }

            R.drawable.ic_internal_rs_vimeo -> {
                FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "RS", "Vimeo", hoteId, offre)
            }

            R.drawable.ic_internal_rs_tiktok -> {
                FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "RS", "TikTok", hoteId, offre)
            }

            R.drawable.ic_internal_rs_twitch -> {
                FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "RS", "Twitch", hoteId, offre)
            }

            R.drawable.ic_internal_rs_tripadvisor -> {
                FirebaseAnalyticsHelper.logEvent(
                    activity.mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "RS",
                    "TripAdvisor",
                    hoteId,
                    offre
                )
            }

            R.drawable.ic_internal_rs_payintech -> {
                FirebaseAnalyticsHelper.logEvent(
                    activity.mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "RS",
                    "PayinTech",
                    hoteId,
                    offre
                )
            }

            R.drawable.ic_internal_rs_flickr -> {
                FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "RS", "Flickr", hoteId, offre)
            }

            R.drawable.ic_internal_rs_zoover -> {
                FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "RS", "Zoover", hoteId, offre)
            }

            // GuestApp closes the list. If a label branch is added above without a matching branch
            // here, its clicks still navigate but are never logged.
            R.drawable.ic_internal_rs_guestapp -> {
                FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "RS", "GuestApp", hoteId, offre)
            }
        }
    }

}
