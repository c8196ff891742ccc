/*
 * Holds a saved participant and turns its birth date text into a LocalDate.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.LocalDate

/**
 * A favourite participant, saved to sign up for activities quickly.
 */
data class FavoriInscription(
    val id: String,
    val nom: String,
    val prenom: String,
    val sexe: GenreEnum?,
    @Json(name = "date_naissance") val dateNaissance: String?,
    val langue: String?
) {
    /**
     * A missing date text and an empty one both give null, so only non-empty text reaches the
     * parser.
     */
    val dateNaissanceFormatted: LocalDate?
        get() = dateNaissance?.takeUnless { it.isEmpty() }?.let { DateHelper.parseLocalDate(it) }
}
