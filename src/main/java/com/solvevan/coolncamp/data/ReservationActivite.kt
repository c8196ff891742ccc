/*
 * Moshi model of an activity booking, mapping the snake_case JSON keys to Kotlin names, with
 * ageLegal defaulting to 18 and regles to null when not supplied. The dates stay as raw strings,
 * and the two computed properties turn them into DateTime values through DateHelper.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.DateTime

data class ReservationActivite(
    @Json(name = "date_debut_iso") val dateDebut: String,
    @Json(name = "date_fin_iso") val dateFin: String,
    @Json(name = "heure_debut") val heureDebut: String,
    @Json(name = "heure_fin") val heureFin: String,
    val inscrits: Int,
    val places: Int?,
    @Json(name = "places_mini") val placesMin: Int?,
    @Json(name = "places_maxi") val placesMax: Int?,
    @Json(name = "age_legal") val ageLegal: Int = 18,
    val regles: Regles? = null
) {
    /**
     * Parsed on every read rather than once at decoding, so the same call repeats each time.
     */
    val dateDebutFormatted: DateTime
        get() = DateHelper.parseLocalDateTime(dateDebut)
    val dateFinFormatted: DateTime
        get() = DateHelper.parseLocalDateTime(dateFin)
}
