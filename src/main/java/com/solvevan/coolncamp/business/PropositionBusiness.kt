/*
 * Builds display labels and a color resource for accommodation propositions, reading strings
 * through the application instance. A proposition counts as matching when its search period and
 * its first tarif have the same start and end dates. The availability labels and the color all
 * branch on that test. When tarifs or the search period are missing, the labels fall back to the
 * proposition's statut. Date labels parse tarif dates with DateHelper and format them in the
 * device's short date format.
 */
package com.solvevan.coolncamp.business

import android.text.format.DateFormat

import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Periode
import com.solvevan.coolncamp.data.Proposition
import com.solvevan.coolncamp.data.Tarif
import com.solvevan.coolncamp.util.DateHelper

import org.joda.time.Days

object PropositionBusiness {

    /**
     * Plain equality on both start and end dates; price and number of persons play no part in the
     * test.
     */
    private fun isPropostionMatchingSearch(periodeRecherche: Periode, tarif: Tarif): Boolean {
        return periodeRecherche.dateDebut == tarif.dateDebut &&
                periodeRecherche.dateFin == tarif.dateFin
    }

    /**
     * A null proposition gives the no-proposition string. Missing tarifs or search period return
     * statut, which may itself be null. Otherwise only the first tarif decides between the matched
     * and counter-proposition strings.
     */
    fun getHebergementPropositionDisponibiliteLabel(proposition: Proposition?): String? {
        return with(CoolnCampApplication.instance.applicationContext) {
            when {
                proposition == null ->
                    resources.getString(R.string.aucunePropositionLabelHebergement)
                proposition.tarifs.isNullOrEmpty() || proposition.periodeRecherche == null ->
                    proposition.statut
                isPropostionMatchingSearch(proposition.periodeRecherche!!, proposition.tarifs!![0]) ->
                    resources.getString(R.string.propositionMatchedLabelHebergement)
                else ->
                    resources.getString(R.string.contrePropositionLabelHebergement)
            }
        }
    }

    fun getPropositionNuitsLabel(tarif: Tarif): String {
        return with(CoolnCampApplication.instance.applicationContext) {
            // The nights count is the whole days from start to end date. For example, the 10th to
            // the 13th gives "3".
            resources.getString(R.string.propositionNuitsLabel, Days.daysBetween(DateHelper.parseLocalDate(tarif.dateDebut), DateHelper.parseLocalDate(tarif.dateFin)).days.toString())
        }
    }

    fun getPropositionTarifLabel(tarif: Tarif): String {
        return tarif.tarifTotal
    }

    fun getPropositionDisponibiliteLabel(proposition: Proposition): String? {
        return with(CoolnCampApplication.instance.applicationContext) {
            when {
                proposition.tarifs.isNullOrEmpty() || proposition.periodeRecherche == null ->
                    proposition.statut
                // A match shows the searched period's dates. The else branch shows the first
                // tarif's dates instead, since those differ from the search.
                isPropostionMatchingSearch(proposition.periodeRecherche!!, proposition.tarifs!![0]) -> {
                    val periodeRecherche = proposition.periodeRecherche!!
                    val dateFormat = DateFormat.getDateFormat(this@with)
                    val arrivee = dateFormat.format(DateHelper.parseLocalDate(periodeRecherche.dateDebut).toDate())
                    val depart = dateFormat.format(DateHelper.parseLocalDate(periodeRecherche.dateFin).toDate())
                    resources.getString(R.string.propositionMatchedLabel, arrivee, depart)
                }
                else -> {
                    if (proposition.tarifs!!.isNotEmpty()) {
                        val dateFormat = DateFormat.getDateFormat(this@with)
                        val arrivee = dateFormat.format(DateHelper.parseLocalDate(proposition.tarifs!![0].dateDebut).toDate())
                        val depart = dateFormat.format(DateHelper.parseLocalDate(proposition.tarifs!![0].dateFin).toDate())
                        resources.getString(R.string.contrePropositionLabel, arrivee, depart)
                    } else
                        ""
                }
            }
        }
    }

    fun getDateTarifLabel(tarif: Tarif): String {
        return with(CoolnCampApplication.instance.applicationContext) {
            // Uses the locale's short date format from the application context, so the order of
            // day and month follows the device settings.
            val dateFormat = DateFormat.getDateFormat(this)
            val arrivee = dateFormat.format(DateHelper.parseLocalDate(tarif.dateDebut).toDate())
            val depart = dateFormat.format(DateHelper.parseLocalDate(tarif.dateFin).toDate())
            resources.getString(R.string.datesPropositionTarif, arrivee, depart)
        }
    }

    /**
     * Returns a color resource id, not a resolved color. Any null proposition, empty tarifs or
     * missing search period gives the no-proposition color.
     */
    fun getPropositionLabelColor(proposition: Proposition?): Int {
        return when {
            proposition != null && !proposition.tarifs.isNullOrEmpty() && proposition.periodeRecherche != null ->
                if (isPropostionMatchingSearch(proposition.periodeRecherche!!, proposition.tarifs!![0]))
                    // Matching dates still give the counter-proposition color when the first tarif
                    // holds fewer persons than were searched, e.g. 2 offered for 4 searched. If
                    // either count is null, the proposition color is used.
                    if (proposition.personnesRecherche != null && proposition.tarifs!![0].personnes != null && proposition.tarifs!![0].personnes!! < proposition.personnesRecherche!!)
                        R.color.contrePropositionColor
                    else
                        R.color.propositionColor
                else
                    R.color.contrePropositionColor
            else -> R.color.aucunePropositionColor
        }
    }
}
