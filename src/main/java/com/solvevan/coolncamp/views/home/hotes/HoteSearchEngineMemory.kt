/*
 * Keeps the current host search criteria in a process-wide singleton, along with the last found
 * hosts. The criteria are a chosen host, a date range, a number of people, an accommodation type
 * and a boolean filter expression. Callers read and assign the fields directly, and the helper
 * methods turn the criteria into display labels, test whether any are set, or reset them. Every
 * caller shares the same state for as long as the process lives.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.content.Context

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.data.HoteOverview

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

object HoteSearchEngineMemory {

    var hoteId: String? = null
    var hoteName: String? = null
    var hoteUrl: String? = null
    var dateDebut: LocalDate? = null
    var dateFin: LocalDate? = null
    var personnes: Int? = null
    var typeHebergement: String? = null

    /**
     * Maps a filter key to its selected values; clearFilters empties each list but keeps the keys
     * themselves.
     */
    var filtersStates: MutableMap<String, MutableList<String>> =
        HashMap<String, MutableList<String>>()
    var filters: BoolStatement? = null
    var hotesFound = mutableListOf<HoteOverview>()

    fun hasHoteId(): Boolean {
        return hoteId != null;
    }

    fun hasWhenCriteriaDefined(): Boolean {
        return dateDebut != null && dateFin != null
    }

    /**
     * Returns null unless both dates are set, and the non-null assertions below rely on that
     * check.
     */
    fun getWhenCriteriaLabel(context: Context): String? {
        return if (hasWhenCriteriaDefined())
            formatDateRange(context, dateDebut!!, dateFin!!) else null

    }

    private fun formatDateRange(context: Context, dateDebut: LocalDate, dateFin: LocalDate): String {
        return context.getString(R.string.home_mespromos_filter_activity_filters_quand_template,
            dateDebut.toString(DateTimeFormat.forPattern("E dd/MM")),
            dateFin.toString(DateTimeFormat.forPattern("E dd/MM")))
    }


    fun getPersonnesCriteriaLabel(context: Context): String? {

        // Counts of 8 or more share one label: 3 gives "3 " followed by the plural string, while
        // 12 gives "8+ " followed by the plural string; a count of 1 uses the singular string.
        return when (personnes) {
            null -> {
                null
            }
            1 -> {
                "1 " + context.getString(R.string.general_personne)
            }
            else -> {
                if (personnes!! < 8) "$personnes ${context.getString(R.string.general_personnes)}" else "8+ ${
                    context.getString(
                        R.string.general_personnes
                    )
                }"
            }
        }
    }

    /**
     * Only these fields decide emptiness; hoteName, hoteUrl, filtersStates and hotesFound are not
     * consulted.
     */
    fun isFiltersEmpty(): Boolean {
        return filters == null &&
                personnes == null &&
                typeHebergement == null &&
                dateDebut == null &&
                dateFin == null &&
                hoteId == null;
    }

    /**
     * Resets every criterion, including the host name and URL, but leaves hotesFound as it is.
     */
    fun clearFilters() {
        this.personnes = null
        this.typeHebergement = null
        this.dateDebut = null
        this.dateFin = null
        this.hoteId = null
        this.hoteName = null
        this.hoteUrl = null

        filtersStates.keys.forEach {
            filtersStates.get(it)?.clear()
        }
        this.filters = null
    }

}
