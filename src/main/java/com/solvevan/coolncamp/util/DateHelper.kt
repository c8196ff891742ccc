/*
 * Converts between the API's ISO text and Joda dates and times, and formats them for display:
 * fixed patterns for values sent back, the device's date and time formats or its first locale for
 * screen text. The formatters that take a String read it with parseLocalDate, which expects an ISO
 * day.
 */
package com.solvevan.coolncamp.util

import android.content.Context
import android.text.format.DateFormat
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Minutes
import org.joda.time.format.DateTimeFormat
import java.util.Calendar
import java.util.Locale

/**
 * The API sends dates as ISO text: "2024-07-14" for a day, "2024-07-14T10:30:00+02:00" for a
 * moment.
 */
object DateHelper {

    /**
     * Day-first display pattern, e.g. 14/07/2024 for 2024-07-14.
     */
    private const val DATE_PATTERN = "dd/MM/yyyy"

    fun parseLocalDate(date: String): LocalDate = LocalDate.parse(date)

    fun parseLocalDateTime(dateTime: String): DateTime = DateTime.parse(dateTime)

    fun formatDateIso(date: LocalDate): String = date.toString()

    /**
     * The day sent to the activities list, as "yyyy-MM-dd".
     */
    fun formatLocalDate(date: LocalDate): String = date.toString("yyyy-MM-dd")

    fun formatDate(date: LocalDate): String = date.toString(DATE_PATTERN)

    /**
     * A null date gives null instead of throwing.
     */
    fun formatDateShort(context: Context, date: String?): String? =
        date?.let { DateFormat.getDateFormat(context).format(parseLocalDate(it).toDate()) }

    fun formatDateShort(context: Context, date: DateTime): String? =
        DateFormat.getDateFormat(context).format(date.toDate())

    fun formatTimeShort(context: Context, date: DateTime): String? =
        DateFormat.getTimeFormat(context).format(date.toDate())

    fun formatDateTime(context: Context, date: DateTime): String? =
        "${formatDateShort(context, date)} ${formatTimeShort(context, date)}"

    /**
     * "dimanche 14 juillet 2024" for "2024-07-14".
     */
    fun formatDateTimeWithDay(date: String, context: Context): String =
        parseLocalDate(date).toString(DateTimeFormat.forPattern("EEEE d MMMM yyyy").withLocale(locale(context)))

    /**
     * "Dimanche 14 juillet" for "2024-07-14".
     */
    fun formatDateForActivity(date: String, context: Context): String {
        val locale = locale(context)
        // Only the first letter is raised, with the same locale, so the month name stays lower
        // case.
        return parseLocalDate(date).toString(DateTimeFormat.forPattern("EEEE d MMMM").withLocale(locale))
            .replaceFirstChar { it.titlecase(locale) }
    }

    /**
     * The end comes first: 10:00 to 11:30 gives "1h30", 10:00 to 10:45 "45min", 10:00 to 12:00 "2h".
     */
    fun formatDuration(fin: DateTime, debut: DateTime): String {
        // Counts whole minutes and drops leftover seconds: 10:00:00 to 10:44:59 counts 44.
        val minutes = Minutes.minutesBetween(debut, fin).minutes
        val heures = minutes / 60
        // For 95 minutes, heures is 1 and 95 % 60 is 35, not zero, so the else branch gives
        // "1h35"; 65 minutes gives "1h05".
        return when {
            // Any total under an hour, including zero, which gives "0min".
            heures == 0 -> "${minutes}min"
            minutes % 60 == 0 -> "${heures}h"
            else -> "${heures}h%02d".format(minutes % 60)
        }
    }

    fun isAfterNow(date: DateTime): Boolean = date.isAfterNow

    fun isBeforeNow(date: DateTime): Boolean = date.isBeforeNow

    /**
     * The first locale of the resource configuration, used for day and month names.
     */
    private fun locale(context: Context): Locale = context.resources.configuration.locales[0]
}

/**
 * Calendar set to the start of that day in the default time zone.
 */
fun toCalendar(date: LocalDate): Calendar = Calendar.getInstance().apply { time = date.toDate() }
