/*
 * Smaller booking summary whose dates may be absent, so each computed DateTime property returns
 * null instead of calling DateHelper when its source string is null.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.DateTime

data class ReservationActiviteOverview(
    var inscrits: Int,
    val places: Int?,
    @Json(name = "date_debut_iso") val dateDebut: String?,
    @Json(name = "date_fin_iso") val dateFin: String?
) {
    val dateDebutFormatted: DateTime?
        get() = if (dateDebut != null) DateHelper.parseLocalDateTime(dateDebut) else null

    val dateFinFormatted: DateTime?
        get() = if (dateFin != null) DateHelper.parseLocalDateTime(dateFin) else null
}
