/*
 * Holds one host record as a Kotlin data class that Moshi can decode from JSON, with nested types
 * for social links, directions, media, offers, reviews and quick-access entries. The companion
 * object turns the string ids carried in fields such as ambiance or qualite into drawable resource
 * ids, so the UI can show an icon without holding a Hote instance.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.R
import com.squareup.moshi.Json

data class Hote(
    val id: String,
    val nom: String,
    val etoiles: Int?,
    val qualite: String?,
    val ambiance: String?,
    val ville: String?,
    val departement: String?,
    val pays: String?,
    @param:Json(name = "timezone_hote") val timeZoneHote: String?,
    val accroche: String?,
    val description: String?,
    val nb_locations: Int?,
    val nb_emplacements: Int?,
    val ouverture_annuelle: Boolean = false,
    val date_ouverture1: String?,
    val date_fermeture1: String?,
    val date_ouverture2: String?,
    val date_fermeture2: String?,
    val tel: String?,
    val email: String?,
    val url: String?,
    @param:Json(name = "rs") val reseauxSociaux: List<ReseauSocial>?,
    val itineraire: Itineraire,
    val media: Media,
    val proposition: Proposition?,
    @param:Json(name = "avis_client") val avisClient: AvisClient?,
    @param:Json(name = "acces_rapides") val accesRapides: List<AccesRapide>?,
    @param:Json(name = "menu_element_ids_a_afficher") val menuElementIds: List<String>?
) {
    /**
     * Kept in the companion so the lookup is a plain static-style call.
     */
    companion object {
        // Maps an ambiance or quality icon id to its drawable, or null when the id is unknown.
        fun getDrawableById(iconId: String): Int? {
            // Matching is exact and case-sensitive, so "COX0" yields a drawable while "cox0" or an
            // unlisted id such as "COX1" yields null. Callers must handle that null before showing
            // an image.
            return when (iconId) {
                "CLUB_OLELA" -> R.drawable.hote_ambiance_olela_club
                "FUN_OLELA" -> R.drawable.hote_ambiance_olela_fun
                "ZEN_OLELA" -> R.drawable.hote_ambiance_olela_zen
                "AUTHENTIC" -> R.drawable.hote_ambiance_yelloh_authentic
                "CLUB" -> R.drawable.hote_ambiance_yelloh_club
                "COX0" -> R.drawable.hote_qualite_sunelia_cox0
                "PREMIUM" -> R.drawable.hote_qualite_yelloh_premium
                "INSOLITE" -> R.drawable.hote_qualite_yelloh_insolitevert
                "FLEUR_ORANGE_1" -> R.drawable.hote_qualite_yelloh_fleur_orange1
                "FLEUR_ORANGE_2" -> R.drawable.hote_qualite_yelloh_fleur_orange2
                "FLEUR_ORANGE_3" -> R.drawable.hote_qualite_yelloh_fleur_orange3
                "FLEUR_ORANGE_4" -> R.drawable.hote_qualite_yelloh_fleur_orange4
                "COX3" -> R.drawable.hote_qualite_sunelia_cox3
                "COX4" -> R.drawable.hote_qualite_sunelia_cox4
                "COX5" -> R.drawable.hote_qualite_sunelia_cox5
                "FLEUR_VERTE_1" -> R.drawable.hote_qualite_yelloh_fleur_verte1
                "FLEUR_VERTE_2" -> R.drawable.hote_qualite_yelloh_fleur_verte2
                "FLEUR_VERTE_3" -> R.drawable.hote_qualite_yelloh_fleur_verte3
                "FLEUR_VERTE_4" -> R.drawable.hote_qualite_yelloh_fleur_verte4
                "FLEUR_VERTE_CLAIRE_1" -> R.drawable.hote_qualite_yelloh_fleur_vert_clair1
                "FLEUR_VERTE_CLAIRE_2" -> R.drawable.hote_qualite_yelloh_fleur_vert_clair2
                "FLEUR_VERTE_CLAIRE_3" -> R.drawable.hote_qualite_yelloh_fleur_vert_clair3
                "FLEUR_VERTE_CLAIRE_4" -> R.drawable.hote_qualite_yelloh_fleur_vert_clair4
                else -> null
            }
        }
    }
}
