package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * The accommodation booked for a stay. typeHebergement is "LOCATION", "EMPLACEMENT" or another
 * kind that has no detail screen.
 */
data class HebergementSejour(
    val id: String?,
    @Json(name = "type_hebergement") val typeHebergement: String?,
    val nom: String?,
    @Json(name = "qualite_logo") val qualiteLogo: String?,
    val image: String?
)
