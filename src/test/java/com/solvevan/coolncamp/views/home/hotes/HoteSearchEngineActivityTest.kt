/*
 * Robolectric tests of the host search engine opened from Home's discover list: dates chosen on a
 * calendar screen, a person count, criterion icons, and a place picker. Robolectric does not run a
 * started activity by itself, so each step takes the started intent with launched(), runs that
 * screen, works it, and after it finishes gives its result back to the screen that asked with
 * handBack(); start, interact, finish, hand back is the order each time. The chosen filters or
 * host end up in HoteSearchEngineMemory, which the tests read to check a reset, a chosen place and
 * an empty result.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Searching hosts by when, persons, the HappyHouse criteria and where, then resetting. */
class HoteSearchEngineActivityTest : AppTest() {

    private lateinit var home: HomeActivity
    /**
     * Read anew on each use, so it always looks in the current Home layout.
     */
    private val list get() = home.findViewById<RecyclerView>(R.id.home_mespromos_recyclerview)

    @Before
    fun openSearchEngine() {
        loginGuest()
        HomeActivity.openHotePromos(app)
        home = next() as HomeActivity
        // Five hosts before any filter; the same count must come back after the reset.
        waitFor { list.adapter?.itemCount == 5 }
        // The filter menu item starts the engine for a result; launched() picks it up.
        shadowOf(home).clickMenuItem(R.id.action_filtre_liste)
    }

    @Test
    fun searchesByDatesPersonsAndCriteriaThenResets() {
        val (request, engine) = launched()
        engine.findViewById<View>(R.id.home_hotes_search_engine_filters_when_edittext).performClick()
        val (whenRequest, calendar) = launched()
        // From seven to fourteen days ahead: a seven-night range, which the row later shows as "7
        // nuits".
        day(calendar, LocalDate.now().plusDays(7)).performClick()
        day(calendar, LocalDate.now().plusDays(14)).performClick()
        calendar.findViewById<View>(R.id.ok_button).performClick()
        handBack(engine, whenRequest, calendar)
        assertTrue(text(engine, R.id.home_hotes_search_engine_filters_when_edittext).startsWith("Du "))
        // Progress 3 reads as "4 personnes", so the label is the progress plus one.
        engine.findViewById<SeekBar>(R.id.home_hotes_search_engine_filters_personnes_seekBar).progress = 3
        assertEquals("4 personnes", text(engine, R.id.home_hotes_search_engine_filters_personnes_textview))
        tapCriterion(engine, "filtre_destination_mer")

        engine.findViewById<View>(R.id.home_mespromos_filter_activity_filtre_button).performClick()
        // The filter button finishes the engine with a result for Home.
        waitFor { engine.isFinishing }
        handBack(home, request, engine)
        // the sea hosts (h1, h4), of which h4 opens after these dates; h1 behind my promo there
        waitFor { StubServer.count("POST", "hotes/recherche") == 3 && list.adapter!!.itemCount == 2 }
        // Position 1 is the second of the two hosts left; 196,00 € is its price for the seven
        // nights chosen.
        val row = waitFor { list.findViewHolderForAdapterPosition(1) }.itemView
        assertEquals("7 nuits", text(row, R.id.home_mespromos_proposition_nb_nuits_textview))
        assertEquals("196,00 €", text(row, R.id.home_mespromos_proposition_tarif_textview))

        shadowOf(home).clickMenuItem(R.id.action_filtre_liste)
        val (again, reset) = launched()
        // The person count is still set when the engine is reopened.
        assertEquals("4 personnes", text(reset, R.id.home_hotes_search_engine_filters_personnes_textview))
        // The reset item empties the filters and finishes, which brings Home back to five hosts.
        shadowOf(reset).clickMenuItem(R.id.action_filtre_raz_liste)
        handBack(home, again, reset)
        waitFor { list.adapter!!.itemCount == 5 }
        assertTrue(HoteSearchEngineMemory.isFiltersEmpty())
    }

    @Test
    fun aPlaceChosenOpensThatHost() {
        val (_, engine) = launched()
        engine.findViewById<View>(R.id.home_hotes_search_engine_filters_where_edittext).performClick()
        val (whereRequest, where) = launched()
        val field = where.findViewById<AutoCompleteTextView>(R.id.where_filters_hotes_autocomplete)
        // Four places before typing; "lac" narrows them to one.
        waitFor { field.adapter?.count == 4 }
        field.setText("lac")
        waitFor { field.adapter.count == 1 }
        // the drop-down's first row, tapped
        field.onItemClickListener.onItemClick(null, field.adapter.getView(0, null, field.parent as ViewGroup), 0, 0)
        handBack(engine, whereRequest, where)
        // Picking a place stores its host id, h2, in the memory.
        assertEquals("h2", HoteSearchEngineMemory.hoteId)

        engine.findViewById<View>(R.id.home_mespromos_filter_activity_filtre_button).performClick()
        // With a place chosen, the filter button opens that host's sheet rather than going back to
        // Home.
        assertEquals("h2", (next() as FicheHoteActivity).intent.getStringExtra(FicheHoteActivity.EXTRA_HOTE_ID))
    }

    @Test
    fun noMatchKeepsTheCriteriaOpenAndAnErrorSaysSo() {
        val (_, engine) = launched()
        tapCriterion(engine, "filtre_destination_montagne")
        tapCriterion(engine, "filtre_ambiance_vitivini")
        val filtre = engine.findViewById<View>(R.id.home_mespromos_filter_activity_filtre_button)
        filtre.performClick()
        // Mountain plus wine-growing criteria match no host: a dialog says so, the engine stays
        // open and no filters are stored.
        val dialog = waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertEquals(engine.getString(R.string.home_mes_promos_aucun_hote_trouve), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        assertFalse(engine.isFinishing)
        assertEquals(null, HoteSearchEngineMemory.filters)

        dialog.dismiss()
        // This time the search request itself fails, and a network-error snackbar shows instead of
        // the dialog.
        StubServer.failNext("hotes/recherche")
        filtre.performClick()
        waitFor { engine.findViewById<TextView>(R.id.snackbar_text)?.text?.toString() == engine.getString(R.string.error_network_ko) }
        assertFalse(engine.isFinishing)
    }

    /** The screen the app starts for a result, and the request that started it. */
    private fun launched(): Pair<Intent, Activity> {
        // nextStartedActivity removes the intent from the queue, so each call of launched() takes
        // one start.
        val request = waitFor { shadowOf(app).nextStartedActivity }
        // The class comes from the intent's component name, so any screen started this way can be
        // run, and passing the intent gives it the request's extras.
        @Suppress("UNCHECKED_CAST")
        return request to start(Class.forName(request.component!!.className) as Class<Activity>, request)
    }

    /** The finished screen's result handed back to the screen that asked for it. */
    private fun handBack(parent: Activity, request: Intent, child: Activity) {
        waitFor { child.isFinishing }
        // Replays the finished child's result code and data into the parent's onActivityResult for
        // this request.
        shadowOf(parent).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /**
     * The root may be an activity or a view; anything else fails the cast.
     */
    private fun text(root: Any, id: Int) = (if (root is Activity) root.findViewById<TextView>(id) else (root as View).findViewById<TextView>(id)).text.toString()

    /** A tap on the criterion's icon on show (on or off). */
    private fun tapCriterion(screen: Activity, tag: String) {
        val criterion = screen.findViewById<View>(R.id.home_mespromos_filter_activity_filters_layout).findViewWithTag<View>(tag)
        // Each criterion has an on and an off image, and only the one shown is clicked, so the tap
        // toggles the criterion whatever its state.
        listOf(R.id.custom_picto_imageview, R.id.custom_picto_off_imageview).map { criterion.findViewById<View>(it) }.first { it.isShown }.performClick()
    }

    /** The calendar's cell for this day. */
    private fun day(screen: Activity, date: LocalDate): View {
        fun cells(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { cells(v.getChildAt(it)) } else listOf(v)
        // Cells are the leaves under R.id.calendar whose tag is a Calendar, compared as a
        // LocalDate so the time of day does not count; first throws when that day is not laid out.
        return cells(screen.findViewById(R.id.calendar)).first { (it.tag as? Calendar)?.let { c -> LocalDate.fromCalendarFields(c) } == date }
    }
}
