/*
 * Decides what an activity's info panel shows, and also provides age, date, name-list and rule
 * helpers for activity screens. displayActivityInfo compares the activity's start and end with the
 * current time and hands off to one of three private renderers. Each renderer either hides the
 * whole layout or clears it, inflates the shared info layout into it and shows only the TextViews
 * that apply. The object holds no state, so calls can come in any order, but results that use the
 * current date change from day to day.
 */
package com.solvevan.coolncamp.views.animations

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Inscription
import com.solvevan.coolncamp.data.InscriptionOverview
import com.solvevan.coolncamp.data.Regles
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.views.animations.ActivitesViewModel.ActiviteUIModel
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Years

object ActivitesHelper {

    /**
     * Keys read from Regles by the three is...Required functions.
     */
    private const val REGLE_ALLERGIES = "allergies"
    private const val REGLE_LEAVE_ALONE = "leave_alone"
    private const val REGLE_SWIM = "swim"

    /**
     * Returns true as soon as one participant is younger than legalAge today, and false for an
     * empty list. Example: with legalAge 18, ages 17 and 40 give true.
     */
    fun isReferentRequired(particitantsBirthDate: List<LocalDate>, legalAge: Int): Boolean =
            particitantsBirthDate.any { computeAge(it, LocalDate.now()) < legalAge }

    /**
     * Whole years lived, so the age goes up only on the birthday.
     */
    fun computeAge(birthDate: LocalDate, currentDate: LocalDate) =
            Years.yearsBetween(birthDate, currentDate).years

    fun formatBirthdate(context: Context, birthDate: LocalDate): String {
        // Uses the device's locale date pattern; the LocalDate is converted to a java.util.Date
        // first.
        return DateFormat.getDateFormat(context).format(birthDate.toDate())
    }

    fun formatActiviteDuration(debut: DateTime, fin: DateTime): String {
        // DateHelper.formatDuration receives the end before the start.
        return DateHelper.formatDuration(fin, debut)
    }

    /**
     * The start is checked first, so a future start always means a future activity. Otherwise an
     * end already passed means a past activity, and anything else (started but not ended) counts
     * as ongoing.
     */
    fun displayActivityInfo(context: Context, activiteOverview: ActiviteUIModel, layout: LinearLayout) {
        val dateDebutFormatted = activiteOverview.dateDebutFormatted
        if (DateHelper.isAfterNow(dateDebutFormatted)) {
            displayInfoForFutureActivity(context, activiteOverview, layout)
        } else if (DateHelper.isBeforeNow(activiteOverview.dateFinFormatted)) {
            displayInfoForPastActivity(context, activiteOverview, layout)
        } else {
            displayInfoForOngoingActivity(context, layout)
        }
    }

    private fun displayInfoForOngoingActivity(context: Context, layout: LinearLayout) {
        // View.inflate with a root attaches the inflated views to that root, so without this clear
        // repeated calls would pile up copies of the panel.
        layout.removeAllViews()
        val view = View.inflate(context, R.layout.activite_info_layout, layout)
        val encours = view.findViewById<TextView>(R.id.encours_text)
        val avis = view.findViewById<TextView>(R.id.avis_text)
        val resa = view.findViewById<TextView>(R.id.reservation_place_text)
        val inscription = view.findViewById<TextView>(R.id.reservation_inscription_text)
        encours.visibility = View.VISIBLE
        avis.visibility = View.GONE
        resa.visibility = View.GONE
        inscription.visibility = View.GONE
        layout.visibility = View.VISIBLE
    }

    private fun displayInfoForPastActivity(context: Context, activiteOverview: ActiviteUIModel, layout: LinearLayout) {
        // A null avis is treated as zero reviews.
        val nbAvis = activiteOverview.avis?.total ?: 0
        // The panel stays hidden only when the user is not registered and there are no reviews;
        // either condition alone is enough to show it.
        if (!activiteOverview.dejaInscrit && (activiteOverview.avis == null || nbAvis <= 0)) {
            layout.visibility = View.GONE
        } else {
            layout.removeAllViews()
            val view = View.inflate(context, R.layout.activite_info_layout, layout)
            val encours = view.findViewById<TextView>(R.id.encours_text)
            val avis = view.findViewById<TextView>(R.id.avis_text)
            val resa = view.findViewById<TextView>(R.id.reservation_place_text)
            val inscription = view.findViewById<TextView>(R.id.reservation_inscription_text)
            if (activiteOverview.avis != null && nbAvis > 0) {
                activiteOverview.avis?.let {
                    // Fills the rating and the review count into the string resource.
                    avis.text = context.getString(R.string.activite_avis, it.note, nbAvis)
                }
                avis.visibility = View.VISIBLE
            } else {
                avis.visibility = View.GONE
            }
            if (activiteOverview.dejaInscrit) {
                // Shows the first names of the user's registered participants; a null list gives
                // an empty name string.
                inscription.text = context.getString(R.string.activite_reservation_inscription,
                        formatPrenomInscritsOverview(activiteOverview.mesInscriptions?.inscriptions))
                inscription.visibility = View.VISIBLE
            } else {
                inscription.visibility = View.GONE
            }
            encours.visibility = View.GONE
            resa.visibility = View.GONE
            layout.visibility = View.VISIBLE
        }
    }

    private fun displayInfoForFutureActivity(context: Context, activiteOverview: ActiviteUIModel, layout: LinearLayout) {
        // Without reservation data, a future activity shows no panel at all.
        if (activiteOverview.reservation != null) {
            val resa = activiteOverview.reservation
            layout.removeAllViews()
            val view = View.inflate(context, R.layout.activite_info_layout, layout)
            val encours = view.findViewById<TextView>(R.id.encours_text)
            val avis = view.findViewById<TextView>(R.id.avis_text)
            val reservationPlace = view.findViewById<TextView>(R.id.reservation_place_text)
            val inscription = view.findViewById<TextView>(R.id.reservation_inscription_text)
            // Branch order sets priority: being registered, then registration closed, then no
            // places (null or 0, meaning registration required), then full, then remaining places.
            if (activiteOverview.dejaInscrit) {
                inscription.text = context.getString(R.string.activite_reservation_inscription,
                        formatPrenomInscritsOverview(activiteOverview.mesInscriptions?.inscriptions))
                inscription.visibility = View.VISIBLE
                reservationPlace.visibility = View.GONE
            } else if (resa.dateFinFormatted?.isBeforeNow == true) {
                reservationPlace.text = context.getString(R.string.activite_reservations_inscriptions_terminees)
                inscription.visibility = View.GONE
                reservationPlace.visibility = View.VISIBLE
            } else if (resa.places == null || resa.places == 0) {
                reservationPlace.text = context.getString(R.string.activite_reservation_inscription_requise)
                inscription.visibility = View.GONE
                reservationPlace.visibility = View.VISIBLE
            } else if (resa.places != null && resa.places == resa.inscrits) {
                reservationPlace.text = context.getString(R.string.activite_reservation_inscription_complet)
                inscription.visibility = View.GONE
                reservationPlace.visibility = View.VISIBLE
            } else {
                // places cannot be null here because the branch above catches null. Example: 10
                // places with 7 registered shows 3.
                reservationPlace.text = context.getString(R.string.activite_reservation_places, resa.places!!.minus(resa.inscrits))
                inscription.visibility = View.GONE
                reservationPlace.visibility = View.VISIBLE
            }
            avis.visibility = View.GONE
            encours.visibility = View.GONE
            layout.visibility = View.VISIBLE
        } else {
            layout.visibility = View.GONE
        }
    }

    /**
     * Same joining as formatPrenomInscrits, but for InscriptionOverview items.
     */
    private fun formatPrenomInscritsOverview(inscriptions: List<InscriptionOverview>?) =
            (inscriptions ?: emptyList()).joinToString(separator = ", ") { it.prenom }

    fun formatPrenomInscrits(inscriptions: List<Inscription>?) =
            (inscriptions ?: emptyList()).joinToString(separator = ", ") { it.prenom }

    // A rule missing from the map counts as required
    fun isAllergieRequired(regles: Regles?) = regles?.get(REGLE_ALLERGIES)?.display ?: true

    /**
     * Follows the same default as allergies, using the leave_alone key.
     */
    fun isLeaveAloneRequired(regles: Regles?) = regles?.get(REGLE_LEAVE_ALONE)?.display ?: true

    /**
     * Follows the same default as allergies, using the swim key.
     */
    fun isSwimRequired(regles: Regles?) = regles?.get(REGLE_SWIM)?.display ?: true

}
