/*
 * Follows a host's accommodation lists from its sheet. Rentals show first, the bottom navigation
 * switches to pitches, and tapping a pitch opens its detail with the pitch id in the intent. The
 * second test makes both first loads fail, checks the network error snackbar, then loads each list
 * again by calling its swipe-refresh listener directly. Rows are read only from those laid out,
 * keyed by their name text.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** A host's rentals and pitches, from its sheet. */
class LocationsEmplacementsActivityTest : AppTest() {

    /** The accommodation rows on show, by name. */
    private fun rows(screen: Activity, list: Int): Map<String, View> {
        // Only laid-out children are read, so the map holds the rows on screen, not every adapter
        // item. Rows with no name view are skipped, and with a duplicate name toMap keeps the last
        // row.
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

        // takeIf gives null until three rows are laid out, which keeps waitFor waiting.
        waitFor { rows(screen, R.id.home_noslocations_recyclerview).keys.takeIf { it.size == 3 } }
        assertEquals(setOf("Cottage Évasion", "Mobil-home Family", "Tente Lodge"), rows(screen, R.id.home_noslocations_recyclerview).keys)

        screen.findViewById<View>(R.id.navigation_mes_emplacements).performClick()
        val pitches = waitFor { rows(screen, R.id.home_nosemplacements_recyclerview).takeIf { it.size == 2 } }
        assertEquals(setOf("Emplacement Confort", "Emplacement Grand Confort"), pitches.keys)
        pitches.getValue("Emplacement Confort").performClick()
        val detail = next() as LocationsEmplacementsDetailActivity
        // The detail screen gets the pitch id, not its name. Its title shows only later, which is
        // why the next line waits for it.
        assertEquals("emp-h1-1", detail.intent.getStringExtra(LocationsEmplacementsDetailActivity.EXTRA_EMPLACEMENT_ID))
        waitFor { detail.supportActionBar?.title == "Emplacement Confort" }
    }

    /** Pulls the list down, as a finger does: the refresh listener is called. */
    private fun pull(screen: Activity, layout: Int) {
        // setRefreshing does not call the refresh listener, so the private mListener field is read
        // by reflection and onRefresh is called on it. This depends on the field keeping that name
        // in the library.
        val swipe = screen.findViewById<SwipeRefreshLayout>(layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun aFailedFirstLoadIsLoadedAgainByPullingDown() {
        loginGuest()
        // Each failNext fails only the next request to that path, so both first loads fail and the
        // later ones succeed.
        StubServer.failNext("hotes/h1/locations")
        StubServer.failNext("hotes/h1/emplacements")
        LocationsEmplacementsActivity.slideStartLocationsEmplacementsActivity(app, "h1")
        val screen = next()
        val snackbar = { screen.findViewById<TextView>(R.id.snackbar_text)?.text?.toString() }
        waitFor { snackbar() == screen.getString(R.string.general_erreur_reseau) }
        pull(screen, R.id.home_noslocations_swipe_refresh_layout)
        waitFor { rows(screen, R.id.home_noslocations_recyclerview).size == 3 }

        screen.findViewById<View>(R.id.navigation_mes_emplacements).performClick()
        // One request for pitches has been made so far, the one that failed. Pulling down makes
        // the next one, which succeeds.
        waitFor { StubServer.count("GET", "hotes/h1/emplacements") == 1 }
        pull(screen, R.id.home_nosemplacements_swipe_refresh_layout)
        waitFor { rows(screen, R.id.home_nosemplacements_recyclerview).size == 2 }
    }
}
