package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * An entry of a host's generic lists (info, offer, service, tourism, restaurant, brand).
 */
data class GenericItem(
    val titre: String,
    val soustitre: String?,
    val description: String?,
    val images: List<String>?,
    val email: String?,
    val url: String?,
    val telephone: String?,
    @Json(name = "click_collect") val clickCollect: String?,
    val reservation: String?,
    val documents: List<Document>?,
    val latitude: Double?,
    val longitude: Double?
)
