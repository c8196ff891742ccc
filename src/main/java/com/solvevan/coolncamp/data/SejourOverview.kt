package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * A stay in the guest's list. Dates are ISO text.
 */
data class SejourOverview(
    val id: String,
    val hote: HoteSejour,
    val hebergement: HebergementSejour?,
    @Json(name = "numero_dossier") val numeroDossier: String?,
    @Json(name = "nb_personnes") val nbPersonnes: Int?,
    @Json(name = "date_debut") val dateDebutStr: String,
    @Json(name = "date_fin") val dateFinStr: String
) {
    val debut: LocalDate
        get() = DateHelper.parseLocalDate(dateDebutStr)

    val fin: LocalDate
        get() = DateHelper.parseLocalDate(dateFinStr)

    /**
     * From the arrival day to the departure day, both included.
     */
    fun isSejourEnCours(date: LocalDate): Boolean = !date.isBefore(debut) && !date.isAfter(fin)

    fun isAvantSejour(date: LocalDate): Boolean = date.isBefore(debut)

    /**
     * Ended at most JOURS_TERMINE_PROCHE days before date.
     */
    fun isSejourTermineProche(date: LocalDate): Boolean =
        date.isAfter(fin) && Days.daysBetween(fin, date).days <= JOURS_TERMINE_PROCHE

    /**
     * Days between today and the stay: until arrival for a coming stay, since departure for an
     * ended one, 0 during it.
     */
    fun getDistanceEnJours(): Int {
        val today = LocalDate.now()
        return when {
            isAvantSejour(today) -> Days.daysBetween(today, debut).days
            today.isAfter(fin) -> Days.daysBetween(fin, today).days
            else -> 0
        }
    }

    companion object {
        const val JOURS_TERMINE_PROCHE = 7
    }
}
