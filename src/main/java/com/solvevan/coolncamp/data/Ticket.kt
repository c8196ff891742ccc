package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import org.joda.time.DateTime

/**
 * A problem reported during a stay, or the host's answer to one. date is ISO date-time text;
 * absence says whether staff may enter in the guest's absence.
 */
data class Ticket(
    val emetteur: String?,
    val message: String?,
    val absence: Boolean,
    val images: List<String>?,
    val date: String
) {
    val dateFormatted: DateTime
        get() = DateHelper.parseLocalDateTime(date)
}
