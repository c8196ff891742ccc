package com.solvevan.coolncamp.data

/**
 * isSelected is screen state (the map's chosen card), not sent by the API.
 */
data class GenericItemOverview(
    val id: String,
    val titre: String?,
    val soustitre: String?,
    val image: String?,
    val latitude: Double?,
    val longitude: Double?,
    val categorie: Categorie?,
    var isSelected: Boolean = false
) {
    data class Categorie(
        val id: String?,
        val titre: String
    )
}
