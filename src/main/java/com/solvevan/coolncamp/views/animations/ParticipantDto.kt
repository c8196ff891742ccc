/*
 * Holds one participant's identity, flags and birth date string, and tells whether that date is
 * present and, when it is, returns it parsed as a LocalDate.
 */
package com.solvevan.coolncamp.views.animations

import com.solvevan.coolncamp.util.DateHelper
import org.joda.time.LocalDate

data class ParticipantDto(
        val id: String,
        var nom: String,
        var prenom: String,
        var dateNaissance: String?,
        var swim: Boolean? = false,
        var allergies: Boolean? = false,
        var leaveAlone: Boolean? = false,
        var isInscrit: Boolean
) {
        fun hasRequiredInfos(): Boolean = !dateNaissance.isNullOrEmpty()

        /**
         * Parsed anew on each read; null when the string is null or empty.
         */
        val dateNaissanceFormatted: LocalDate? get() =
                if (!dateNaissance.isNullOrEmpty()) DateHelper.parseLocalDate(dateNaissance!!) else null
}
