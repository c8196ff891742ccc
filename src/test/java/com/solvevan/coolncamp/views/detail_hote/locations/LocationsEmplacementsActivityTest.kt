package com.solvevan.coolncamp.views.detail_hote.locations

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** J-B6: a host's rentals and pitches, from its sheet. */
class LocationsEmplacementsActivityTest : AppTest() {

    /** The accommodation rows on show, by name. */
    private fun rows(screen: Activity, list: Int): Map<String, View> {
        val recycler = screen.findViewById<ViewGroup>(list)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .mapNotNull { row -> row.findViewById<TextView>(R.id.locations_emplacements_identite_nom)?.let { it.text.toString() to row } }.toMap()
    }

    @Test
    fun browsesRentalsThenPitchesAndOpensOne() {
        loginGuest()
        FicheHoteActivity.slideStartFicheHoteActivity(app, "h1")
        val fiche = next()
        waitFor { fiche.findViewById<View>(R.id.sticky_button_hebergement)?.run { isShown && hasOnClickListeners() } }
        fiche.findViewById<View>(R.id.sticky_button_hebergement).performClick()
        val screen = next() as LocationsEmplacementsActivity

        waitFor { rows(screen, R.id.home_noslocations_recyclerview).keys.takeIf { it.size == 3 } }
        assertEquals(setOf("Cottage Évasion", "Mobil-home Family", "Tente Lodge"), rows(screen, R.id.home_noslocations_recyclerview).keys)

        screen.findViewById<View>(R.id.navigation_mes_emplacements).performClick()
        val pitches = waitFor { rows(screen, R.id.home_nosemplacements_recyclerview).takeIf { it.size == 2 } }
        assertEquals(setOf("Emplacement Confort", "Emplacement Grand Confort"), pitches.keys)
        pitches.getValue("Emplacement Confort").performClick()
        val detail = next() as LocationsEmplacementsDetailActivity
        assertEquals("emp-h1-1", detail.intent.getStringExtra(LocationsEmplacementsDetailActivity.EXTRA_EMPLACEMENT_ID))
        waitFor { detail.supportActionBar?.title == "Emplacement Confort" }
    }
}
