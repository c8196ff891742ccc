/*
 * A video with a required thumbnail image and an optional title and url.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class Video(
    val titre: String?,
    @Json(name = "thumbnail_image") val thumbnailImage: String,
    val url: String?
)
