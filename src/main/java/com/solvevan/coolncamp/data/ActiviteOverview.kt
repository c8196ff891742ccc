/*
 * Holds one activity read by Moshi from JSON, with snake_case keys mapped to properties through
 * @Json, and turns its date strings into Joda-Time values through DateHelper. Registration status
 * comes only from whether mesInscriptions is present, and that property is a var so it can be
 * swapped after parsing.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.DateTime
import org.joda.time.LocalDate

data class ActiviteOverview(val id: String,
                            val titre: String,
                            @Json(name = "date_debut_iso") val dateDebut: String,
                            @Json(name = "date_fin_iso") val dateFin: String,
                            val date: String,
                            @Json(name = "heure_debut") val heureDebut: String,
                            @Json(name = "timezone_hote") val timeZoneHote: String?,
                            val avis: Avis?,
                            val rappel: Boolean,
                            val picto: String?,
                            @Json(name = "mes_inscriptions") var mesInscriptions: InscriptionsActiviteOverview?,
                            val reservation: ReservationActiviteOverview?,
                            val lieu: String?,
                            val categorie: String?,
                            @Json(name = "categorie_id") val categorieId: String?) {

    /**
     * True whenever any registration object is attached, whatever it contains; null means not
     * registered.
     */
    fun dejaInscrit(): Boolean {
        return mesInscriptions != null
    }

    fun getDateFormatted(): LocalDate {
        return DateHelper.parseLocalDate(date)
    }

    /**
     * Each getter parses its string again on every call; nothing is cached.
     */
    fun getDateDebutFormatted(): DateTime {
        return DateHelper.parseLocalDateTime(dateDebut)
    }

    fun getDateFinFormatted(): DateTime {
        return DateHelper.parseLocalDateTime(dateFin)
    }
}
