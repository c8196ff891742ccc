package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.LocalDate

/**
 * A stay of the guest. Dates are ISO text; nuit is the number of loyalty nights used;
 * menuElementIds lists the stay menu entries to show ("activites", "reservation", "infos", ...).
 */
data class Sejour(
    val id: String,
    val hote: HoteSejour,
    val hebergement: HebergementSejour,
    @Json(name = "date_debut") val dateDebutStr: String,
    @Json(name = "date_fin") val dateFinStr: String,
    @Json(name = "nb_personnes") val nbPersonnes: Int?,
    @Json(name = "numero_dossier") val numeroDossier: String?,
    val statut: String?,
    val nuit: Int?,
    val supplements: List<Supplement>?,
    @Json(name = "acces_rapides") val accesRapides: List<AccesRapide>?,
    @Json(name = "notif_action") val notifAction: AccesRapide?,
    @Json(name = "menu_element_ids_a_afficher") val menuElementIds: List<String>?,
    val sejournants: List<Sejournant>?,
    @Json(name = "proprietaire") val isProprietaire: Boolean,
    val eta: HeureArrivee?
) {
    val debut: LocalDate
        get() = DateHelper.parseLocalDate(dateDebutStr)

    val fin: LocalDate
        get() = DateHelper.parseLocalDate(dateFinStr)

    fun isSejourTermine(date: LocalDate): Boolean = date.isAfter(fin)
}
