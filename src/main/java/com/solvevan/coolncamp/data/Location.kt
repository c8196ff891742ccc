/*
 * Describes one rental listing: its name, logo, equipment, surface, places, room counts, photos,
 * presentation, characteristics and proposition, with snake_case JSON keys mapped to Kotlin names.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Only id and nom are non-null, and photosContractuelles falls back to false when the constructor
 * is not given a value.
 */
data class Location(
    val id: String,
    val groupe: String?,
    val nom: String,
    val complement: String?,
    @Json(name = "qualite_logo") val qualiteLogo: String?,
    val equipements: List<String>?,
    @Json(name = "slogan_nouveaute") val sloganNouveaute: String?,
    val surface: String?,
    val places: String?,
    val chambres: String?,
    val sdb: String?,
    val wc: String?,
    @Json(name = "photos_contractuelles") val photosContractuelles: Boolean = false,
    val photos: List<String>?,
    val presentation: String?,
    val caracteristiques: List<Caracteristique>?,
    val proposition: Proposition?
)
