/*
 * Picks the welcome sentence for a stay's dashboard by comparing a given day with the stay's
 * arrival and departure dates. The caller passes the day in, so the texts can be checked against a
 * fixed date. The guest's first name or the host's name fills the chosen string resource.
 */
package com.solvevan.coolncamp.business

import android.content.Context
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Sejour
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * Welcome texts of the stay dashboard, by phase of the stay: before, during (arrival and
 * departure days included) or after.
 */
object HomeDynamicBusiness {

    fun getMessageBienvenue(context: Context, today: LocalDate, sejour: Sejour, prenom: String): String {
        // The count turns to zero on arrival day and negative afterwards, so those days fall
        // through to the last two cases. For example, arrival in 3 days gives 3 and the "avant"
        // text, and arrival tomorrow gives the "veille" text.
        val joursAvant = Days.daysBetween(today, sejour.debut).days
        return when {
            joursAvant > 1 -> context.getString(R.string.homedynamique_bienvenue_avant, prenom, joursAvant)
            joursAvant == 1 -> context.getString(R.string.homedynamique_bienvenue_veille, prenom)
            sejour.isSejourTermine(today) -> context.getString(R.string.homedynamique_bienvenue_apres, prenom)
            else -> context.getString(R.string.homedynamique_bienvenue_pendant, prenom)
        }
    }

    fun getMessageBienvenueCamping(context: Context, today: LocalDate, sejour: Sejour): String = when {
        // Unlike the guest text, this one has no separate eve case: any day before arrival, the
        // eve included, gives the "avant" text.
        today.isBefore(sejour.debut) -> context.getString(R.string.homedynamique_bienvenue_camping_avant, sejour.hote.nom)
        sejour.isSejourTermine(today) -> context.getString(R.string.homedynamique_bienvenue_camping_apres, sejour.hote.nom)
        else -> context.getString(R.string.homedynamique_bienvenue_camping_pendant, sejour.hote.nom)
    }
}
