/*
 * Models a person with a first name, last name and birth date read from JSON.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.LocalDate

data class IndividuMoteurResa(
    val id: String?,
    var nom: String,
    var prenom: String,
    @Json(name = "date_naissance") var dateNaissance: String?
) {
    /**
     * Null or empty text yields null, so only a non-empty string is handed to
     * DateHelper.parseLocalDate.
     */
    val dateNaissanceFormatted: LocalDate?
        get() = dateNaissance?.takeUnless { it.isEmpty() }?.let { DateHelper.parseLocalDate(it) }
}
