/*
 * Describes one pitch or rental unit decoded by Moshi, with @Json renaming the snake_case keys and
 * most fields nullable.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class Emplacement(
    val id: String,
    val groupe: String?,
    val nom: String,
    val complement: String?,
    @Json(name = "qualite_logo") val qualiteLogo: String?,
    @Json(name = "slogan_nouveaute") val sloganNouveaute: String?,
    val image: String?,
    val surface: String?,
    val equipements: List<String>?,
    @Json(name = "photos_contractuelles") val photosContractuelles: Boolean = false,
    val photos: List<String>?,
    val presentation: String?,
    val caracteristiques: List<Caracteristique>?,
    val proposition: Proposition?
)
