package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * The searched dates, ISO text.
 */
data class Periode(
    @Json(name = "date_debut") val dateDebut: String,
    @Json(name = "date_fin") val dateFin: String
)
