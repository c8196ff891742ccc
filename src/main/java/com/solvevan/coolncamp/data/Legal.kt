package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Ids and URLs of the current privacy policy and terms of use.
 */
data class Legal(
    val politique: String,
    @Json(name = "url_politique") val urlPolitique: String,
    val conditions: String,
    @Json(name = "url_conditions") val urlConditions: String
)
