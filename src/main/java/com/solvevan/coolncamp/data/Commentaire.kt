/*
 * Models one customer review decoded by Moshi, whose @Json annotations map snake_case JSON keys
 * onto these fields. The stay's start and end dates are kept as strings and turned into Joda
 * LocalDate values only when asked for.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.LocalDate

data class Commentaire(
    val id: String,
    @Json(name = "date_commentaire") val dateCommentaire: String,
    val nom: String?,
    val prenom: String,
    val ville: String?,
    @Json(name = "nb_sejours") val nbSejours: Int?,
    val fidelite: Boolean?,
    @Json(name = "date_debut") val dateDebut: String,
    @Json(name = "date_fin") val dateFin: String,
    @Json(name = "type_sejour") val typeSejour: String,
    @Json(name = "type_hebergement") val typeHebergement: String,
    val langue: String,
    val message: String?,
    val reponse: String?,
    val note: Int,
    @Json(name = "notes_detail") val notesDetail: List<NoteDetail>?
) {
    /**
     * One labelled sub-score of the review, taken from the notes_detail list, which may itself be
     * null.
     */
    data class NoteDetail(
        val label: String,
        val note: Int
    )

    /**
     * Parses anew through DateHelper on every call, so the stored string stays the only source of
     * the date.
     */
    fun getDebut(): LocalDate = DateHelper.parseLocalDate(dateDebut)
    fun getFin(): LocalDate = DateHelper.parseLocalDate(dateFin)
}
