package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import org.joda.time.DateTime

/**
 * A message sent to the guest. date is ISO date-time text; data may carry an action button.
 */
data class Message(
    val id: String,
    val emetteur: String?,
    val texte: String?,
    val image: String?,
    val date: String,
    val data: Data?
) {
    data class Data(
        val button: Button?
    )

    data class Button(
        val label: String?,
        val url: String?
    )

    fun getDateFormatted(): DateTime = DateHelper.parseLocalDateTime(date)
}
