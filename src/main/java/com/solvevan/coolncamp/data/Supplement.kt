package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * An extra booked with a stay; typeSupplement "other" lists it apart.
 */
data class Supplement(
    val nom: String?,
    val quantite: Int?,
    @Json(name = "type_supplement") val typeSupplement: String?
)
