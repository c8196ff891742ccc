package com.solvevan.coolncamp.data

import android.content.Context
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json

/**
 * A comfort option that can be ordered for a stay. dateDerniereDemande is the ISO date-time of the
 * guest's last request for it, null when never requested.
 */
data class Confort(
    val id: String,
    val titre: String,
    @Json(name = "image_thumbnail") val imageThumbnail: String?,
    val image: String?,
    val accroche: String?,
    val prix: String?,
    @Json(name = "date_derniere_demande") val dateDerniereDemande: String?,
    val description: String,
    val commandable: Boolean?
) {
    fun formatDateDerniereDemande(context: Context): String? = dateDerniereDemande?.let {
        context.getString(R.string.confort_derniere_demande, DateHelper.formatDateTime(context, DateHelper.parseLocalDateTime(it)))
    }
}
