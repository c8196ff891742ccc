/*
 * Holds one activity read from JSON through Moshi, with @Json mapping snake_case keys such as
 * date_debut_iso onto Kotlin properties. Start and end stay raw strings, and two computed
 * properties turn them into Joda DateTime values through DateHelper.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.DateTime

/**
 * Only mesInscriptions is a var, so registrations can be replaced on an existing instance while
 * every other field stays fixed.
 */
data class Activite(
        val id: String,
        val titre: String,
        val image: String?,
        val categorie: String,
        val lieu: String,
        val description: String?,
        @Json(name = "date_debut_iso")
        val dateDebut: String,
        @Json(name = "date_fin_iso")
        val dateFin: String,
        val date: String,
        @Json(name = "heure_debut")
        val heureDebut: String,
        @Json(name = "heure_fin")
        val heureFin: String,
        @Json(name = "timezone_hote")
        val timeZoneHote: String?,
        val url: String?,
        val video: String?,
        val document: String?,
        val avis: Avis?,
        @Json(name = "mon_avis")
        val monAvis: MonAvis?,
        val rappel: Boolean,
        @Json(name = "avis_autorise")
        val avisAutorise: Boolean,
        val picto: String?,
        val tarif: String? = "",
        val reservation: ReservationActivite?,
        val animateurs: List<AnimateurItem>?,
        @Json(name = "mes_inscriptions" )
        var mesInscriptions: InscriptionsActivite?
) {
    /**
     * Has no backing field, so dateDebut is parsed again on each read.
     */
    val dateDebutFormatted: DateTime
        get() = DateHelper.parseLocalDateTime(dateDebut)

    /**
     * Parsed from dateFin the same way, apart from the start date.
     */
    val dateFinFormatted: DateTime
        get() = DateHelper.parseLocalDateTime(dateFin)
}
