package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * A host in the search results or in "my promos". id is the entry's own id (a promo is removed by
 * it), hoteId the host's, which opens its sheet. isSelected is screen state (the map's chosen
 * card), not sent by the API.
 */
data class HoteOverview(
    val id: String,
    @Json(name = "hote_id") val hoteId: String,
    val nom: String?,
    val etoiles: Int?,
    val qualite: String?,
    val ambiance: String?,
    val ville: String?,
    val departement: String?,
    val pays: String?,
    val ouverture_annuelle: Boolean = false,
    val date_ouverture1: String?,
    val date_fermeture1: String?,
    val date_ouverture2: String?,
    val date_fermeture2: String?,
    val image: String?,
    val proposition: Proposition?,
    val latitude: Double?,
    val longitude: Double?,
    var isSelected: Boolean = false
)
