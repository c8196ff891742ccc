package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * The host of a stay, in both the stay and the stays list.
 */
data class HoteSejour(
    val id: String,
    val nom: String,
    val etoiles: Int?,
    val qualite: String?,
    val ambiance: String?,
    val ville: String?,
    val departement: String?,
    val pays: String?,
    val email: String?,
    val tel: String?,
    val url: String?,
    val itineraire: Itineraire,
    @Json(name = "rs") val reseauxSociaux: List<ReseauSocial>?,
    val images: List<String>?,
    val image: String
)
