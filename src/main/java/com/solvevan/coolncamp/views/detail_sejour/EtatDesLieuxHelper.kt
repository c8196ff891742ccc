package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import com.solvevan.coolncamp.data.EtatDesLieux
import com.solvevan.coolncamp.util.DateHelper

/**
 * State of a check-in inventory. dateDeclaration is set once the guest has sent it, dateLimite is
 * the deadline for sending it.
 */
object EtatDesLieuxHelper {

    /**
     * True once the deadline has passed, whether or not the inventory was sent.
     */
    fun isEtatDesLieuxDepasse(etatDesLieux: EtatDesLieux): Boolean {
        return etatDesLieux.dateLimite?.let { DateHelper.isBeforeNow(DateHelper.parseLocalDateTime(it)) } ?: false
    }

    fun isEtatDesLieuxDeclareOK(etatDesLieux: EtatDesLieux): Boolean {
        return etatDesLieux.dateDeclaration != null && !hasProbleme(etatDesLieux)
    }

    fun isEtatDesLieuxDeclareKO(etatDesLieux: EtatDesLieux): Boolean {
        return etatDesLieux.dateDeclaration != null && hasProbleme(etatDesLieux)
    }

    /**
     * When the inventory was sent, empty if it was not.
     */
    fun formatDateTime(context: Context, etatDesLieux: EtatDesLieux): String {
        return etatDesLieux.dateDeclaration?.let {
            DateHelper.formatDateTime(context, DateHelper.parseLocalDateTime(it))
        } ?: ""
    }

    // A KO declaration always has an incident or a cleanliness problem checked.
    private fun hasProbleme(etatDesLieux: EtatDesLieux): Boolean {
        return etatDesLieux.incident?.etat == true || etatDesLieux.proprete?.etat == true
    }
}
