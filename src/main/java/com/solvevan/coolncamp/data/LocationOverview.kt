package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * A rental in a host's list, grouped under its groupe; the fields are those of Location that a
 * list row shows.
 */
data class LocationOverview(
    val id: String,
    val groupe: String?,
    val nom: String,
    val complement: String?,
    @Json(name = "qualite_logo") val qualiteLogo: String?,
    @Json(name = "slogan_nouveaute") val sloganNouveaute: String?,
    val image: String?,
    val surface: String?,
    val places: String?,
    val equipements: List<String>?
)
