package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * A priced offer. Dates are ISO text; tarifTotal is shown as sent; avantagesFid maps a loyalty
 * benefit code (e.g. "NUIT_YELLOH") to its label.
 */
data class Tarif(
    @Json(name = "date_debut") val dateDebut: String,
    @Json(name = "date_fin") val dateFin: String,
    @Json(name = "tarif_total") val tarifTotal: String,
    val personnes: Int?,
    @Json(name = "tarif_libelle") val tarifLibelle: String?,
    val url: String?,
    @Json(name = "avantages_fid") val avantagesFid: Map<String, String>?,
    val nom: String?,
    val qualite: String?
)
