/*
 * Checks the host's activity programme screen against StubServer. programme() opens the screen for
 * host h1 and sets the list that titres() and row() read, so it must run first. The tests look at
 * which titles are on show after filtering by category or by the guest's own registrations, and at
 * how many GET requests to the activities endpoint each step costs. Scrolling up is expected to
 * fetch earlier pages one request at a time until none are left. One test edits the server state
 * before login, so that the guest's only registration lies in the past.
 */
package com.solvevan.coolncamp.views.animations

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.objs
import com.solvevan.coolncamp.util.PreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The activities programme of the host, by day, category and "my activities". */
class ActivitesActivityTest : AppTest() {

    /**
     * Set by programme(). Reading it before that throws, because it is lateinit.
     */
    private lateinit var list: RecyclerView

    private fun programme() = start(ActivitesActivity::class.java, Intent().putExtra("hoteId", "h1")).also {
        list = it.findViewById(R.id.sejour_detail_surplace_activites_recyclerview)
    }

    /**
     * Sorting the children by their top edge gives the top-to-bottom order on screen, which
     * first() and the list comparisons rely on. Rows with no title view are dropped by mapNotNull.
     */
    private fun titres() = (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }
        .mapNotNull { it.findViewById<TextView>(R.id.sejour_detail_surplace_activite_titre)?.text?.toString() }

    @Test
    fun programmeFromTodayByCategoryAndMine() {
        loginGuest()
        val a = programme()
        val crepes = row(list, R.id.sejour_detail_surplace_activite_titre, "Atelier crêpes")
        assertEquals("Tournoi de ping-pong", titres().first())
        // The categories tutorial is expected on this first opening, and the next line checks that
        // its having been seen is saved in preferences.
        assertEquals(a.getString(R.string.activite_filtre_categorie_tuto), waitFor { a.findViewById<TextView>(R.id.fscv_title) }.text)
        assertTrue(PreferencesHelper.hasSeenCategoriesTutorial())
        assertEquals("7 places restantes", crepes.findViewById<TextView>(R.id.reservation_place_text).text)

        // Tapping a row's category chip filters the list to that category. The row is then looked
        // up again before its chip is tapped a second time to clear the filter.
        crepes.findViewById<View>(R.id.sejour_detail_surplace_activites_activite_categorie_chip).performClick()
        waitFor { titres() == listOf("Atelier crêpes", "Marché des producteurs") }
        row(list, R.id.sejour_detail_surplace_activite_titre, "Atelier crêpes")
            .findViewById<View>(R.id.sejour_detail_surplace_activites_activite_categorie_chip).performClick()
        waitFor { titres().first() == "Tournoi de ping-pong" }

        a.click(R.id.filtre_mes_animations)
        waitFor { titres() == listOf("Club enfants : chasse au trésor") }
        // Four requests in all, one for each of the four list changes above: first load, category
        // filter, clearing it, and my activities.
        assertEquals(4, StubServer.count("GET", "hotes/h1/activites"))
    }

    @Test
    fun scrollingUpLoadsEarlierDaysUntilNoneAreLeft() {
        loginGuest()
        programme()
        row(list, R.id.sejour_detail_surplace_activite_titre, "Tournoi de ping-pong")
        // Scrolling past the top loads an earlier page, the second request. The wait also checks
        // that the list can still scroll up, so the new rows were put above the old top.
        list.scrollBy(0, -2000)
        // The earlier page is put above, the list staying on the activity that was on top.
        waitFor { StubServer.count("GET", "hotes/h1/activites") == 2 && titres().first() == "Aquagym" && list.canScrollVertically(-1) }
        list.scrollBy(0, -2000)
        // A third request brings the earliest page.
        waitFor { titres().first() == "Loto du camping" && StubServer.count("GET", "hotes/h1/activites") == 3 }
        // None left: the list stops at its first day and asks no more.
        list.scrollBy(0, -2000)
        // canScrollVertically(-1) is false: the list sits on its first row, and the final count
        // shows that no request was made for it.
        assertFalse(list.canScrollVertically(-1))
        list.scrollBy(0, 4000)
        // Scrolling down 4000 reaches later rows. The >= 4 lets at least one more request finish,
        // and the exact check after it shows there was only one.
        waitFor { "Marché des producteurs" in titres() && StubServer.count("GET", "hotes/h1/activites") >= 4 }
        assertEquals(4, StubServer.count("GET", "hotes/h1/activites"))
    }

    @Test
    fun myActivitiesAllPastShowTheLastDay() {
        // Lucas's registration moved to yesterday's tournament: none is to come.
        val activites = StubServer.state.objs("hotes")[0].objs("activites")
        // remove() takes the reservations off a4 and returns them, so they now sit on a2 only.
        // This runs before loginGuest() and programme(), so the first load already sees the
        // change.
        activites.first { it["id"] == "a2" }["reservations"] = activites.first { it["id"] == "a4" }.remove("reservations")
        loginGuest()
        programme()
        row(list, R.id.sejour_detail_surplace_activite_titre, "Tournoi de ping-pong")
        // The filter is reached through rootView, as this test keeps no reference to the activity.
        list.rootView.findViewById<View>(R.id.filtre_mes_animations).performClick()
        // With no registration to come, the my-activities filter is expected to show the last day
        // that had one.
        waitFor { titres() == listOf("Tournoi de pétanque") }
    }
}
