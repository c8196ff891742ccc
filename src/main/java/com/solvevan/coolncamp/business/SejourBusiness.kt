/*
 * Formats stay and host data for display and sorts a guest's stays into current, coming and past
 * groups. The formatted data covers places, dates, opening periods and night counts. Each list
 * function reads LocalDate.now() on every call and hands the date test to SejourOverview.
 * isAvantSejour and isSejourEnCours instead take the day from the caller. Opening periods arrive
 * as ISO text and are parsed through DateHelper before formatting.
 */
package com.solvevan.coolncamp.business

import android.content.Context
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.util.DateHelper
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate

object SejourBusiness {

    /**
     * The known parts joined with ", ", e.g. "Biarritz, Pyrénées-Atlantiques, France".
     */
    fun formatLieu(ville: String?, departement: String?, pays: String?): String =
        listOf(ville, departement, pays).filter { !it.isNullOrBlank() }.joinToString(", ")

    /**
     * Day and month use two digits and the year four, joined by slashes, in day-month-year order.
     */
    fun formatDate(date: LocalDate): String = date.toString("dd/MM/yyyy")

    fun formatDateWithoutYear(date: LocalDate): String = date.toString("dd/MM")

    fun formatDates(debut: LocalDate, fin: LocalDate): String = "${formatDate(debut)} - ${formatDate(fin)}"

    /**
     * An empty string replaces a null from DateHelper, so callers get text in every case.
     */
    fun formatDateTime(context: Context, date: DateTime): String = DateHelper.formatDateTime(context, date) ?: ""

    /**
     * Opening dates are ISO text. Null when the host is not open all year and gives no complete
     * period.
     */
    fun formatDateOuvertures(context: Context,
                             ouvertureAnnuelle: Boolean?,
                             dateOuverture1: String?,
                             dateFermeture1: String?,
                             dateOuverture2: String?,
                             dateFermeture2: String?): String? {
        // Only an explicit true takes this branch; null and false both go on to the periods.
        if (ouvertureAnnuelle == true) {
            return context.getString(R.string.hote_ouverture_annuelle)
        }
        // A period is kept only when both its opening and closing texts are non-empty, so the !!
        // below never meets null. A half-filled period is dropped without notice.
        val periodes = listOf(dateOuverture1 to dateFermeture1, dateOuverture2 to dateFermeture2)
            .filter { (ouverture, fermeture) -> !ouverture.isNullOrEmpty() && !fermeture.isNullOrEmpty() }
            .map { (ouverture, fermeture) ->
                context.getString(R.string.hote_ouverture_periode,
                    formatDate(DateHelper.parseLocalDate(ouverture!!)),
                    formatDate(DateHelper.parseLocalDate(fermeture!!)))
            }
        // With no complete period, null is returned. Otherwise the kept periods are joined by the
        // separator resource and placed inside the opening sentence.
        return if (periodes.isEmpty()) null
            else context.getString(R.string.hote_ouverture, periodes.joinToString(context.getString(R.string.hote_ouverture_separateur)))
    }

    /**
     * Counts day boundaries crossed: arrival on day 10 and departure on day 12 gives 2 nights. A
     * fin before debut gives a negative count.
     */
    fun getNbNuits(debut: LocalDate, fin: LocalDate): Int = Days.daysBetween(debut, fin).days

    /**
     * The arrival and departure days both count as in progress.
     */
    fun getSejoursEnCours(sejours: List<SejourOverview>): List<SejourOverview> =
        sejours.filter { it.isSejourEnCours(LocalDate.now()) }

    /**
     * Soonest first.
     */
    fun getProchainsSejours(sejours: List<SejourOverview>): List<SejourOverview> =
        sejours.filter { it.isAvantSejour(LocalDate.now()) }.sortedBy { it.debut }

    /**
     * Every ended stay, latest first.
     */
    fun getSejoursPasses(sejours: List<SejourOverview>): List<SejourOverview> =
        sejours.filter { LocalDate.now().isAfter(it.fin) }.sortedByDescending { it.fin }

    /**
     * Stays ended at most SejourOverview.JOURS_TERMINE_PROCHE days ago.
     */
    fun getSejoursPassesProches(sejours: List<SejourOverview>): List<SejourOverview> =
        sejours.filter { it.isSejourTermineProche(LocalDate.now()) }

    /**
     * These apply the same day tests as SejourOverview, but with the day given by the caller.
     */
    fun isAvantSejour(today: LocalDate, debut: LocalDate): Boolean = today.isBefore(debut)

    fun isSejourEnCours(today: LocalDate, debut: LocalDate, fin: LocalDate): Boolean =
        !today.isBefore(debut) && !today.isAfter(fin)
}
