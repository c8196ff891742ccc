/*
 * Drives the rental detail screen against the stub server. It opens rental loc-h1-1 of host h1,
 * reads its title, photo slider and price status, then picks a week in the calendar screen the
 * date field launches, and checks the single price proposal and the booking page it opens. A
 * second case edits the stub state so rental loc-h1-3 has no complement, then makes its next price
 * call fail. The calendar round trip is replayed by hand: the started intent is launched as an
 * activity, and its result is fed back to the detail screen through Robolectric's shadow.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.objs
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** A rental's detail, its prices for the dates I choose, and booking one. */
class LocationsEmplacementsDetailActivityTest : AppTest() {

    /**
     * Set by open, so each test must call open before touching it.
     */
    private lateinit var detail: LocationsEmplacementsDetailActivity

    @Before
    fun guest() {
        loginGuest()
    }

    private fun open(id: String) {
        // Host "h1" and type "LOCATION" go with the stub rentals whose ids start with "loc-h1-".
        // next() is expected to return the activity this static starter launched.
        LocationsEmplacementsDetailActivity.slideStartLocationsEmplacementsDetailActivity(app, "h1", "LOCATION", id)
        detail = next() as LocationsEmplacementsDetailActivity
    }

    /**
     * If the id is absent, findViewById yields null and reading its text ends in a
     * NullPointerException, which fails the test.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun pricesFollowTheDatesChosenAndBookOne() {
        open("loc-h1-1")
        val root = detail.window.decorView
        // The title is only set once the rental has loaded, so waiting on it keeps the asserts
        // below behind the data.
        waitFor { detail.supportActionBar?.title == "Cottage Évasion" }
        assertEquals("Cottage Évasion 2 chambres - 4 personnes", text(root, R.id.locations_emplacements_identite_nom))
        val photos = detail.findViewById<ViewGroup>(R.id.locations_emplacements_detail_slider).getChildAt(0) as ViewPager
        waitFor { photos.adapter!!.count == 2 }
        // With no dates chosen yet, the status reads that nothing is available.
        assertEquals("Aucune disponibilité", text(root, R.id.locations_emplacements_detail_prix_statut_textview))

        root.findViewById<View>(R.id.locations_emplacements_detail_search_engine_filters_when_edittext).performClick()
        // The date field starts the calendar screen as a plain intent. The class is taken from
        // that intent's component, so the test needs no direct reference to it.
        val request = waitFor { shadowOf(app).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val calendar = start(Class.forName(request.component!!.className) as Class<Activity>, request)
        // Arrival 7 days from today and departure 14 days from today make the 7 nights the
        // proposal reports below.
        day(calendar, LocalDate.now().plusDays(7)).performClick()
        day(calendar, LocalDate.now().plusDays(14)).performClick()
        calendar.findViewById<View>(R.id.ok_button).performClick()
        // Hands the calendar's result code and intent back to the detail screen, as the system
        // would when the calendar closes.
        shadowOf(detail).receiveResult(request, shadowOf(calendar).resultCode, shadowOf(calendar).resultIntent)

        val tarifs = detail.findViewById<ViewGroup>(R.id.locations_emplacements_detail_tarifs_layout)
        // Those dates are expected to yield exactly one proposal row.
        waitFor { tarifs.childCount == 1 }
        // Choosing dates must leave the photo slider as it was, with 2 pages.
        assertEquals(2, photos.adapter!!.count)
        assertEquals("Disponible", text(root, R.id.locations_emplacements_detail_prix_statut_textview))
        assertEquals("623,00 €", text(tarifs, R.id.locations_emplacements_propositions_item_proposition_tarif_textview))
        assertEquals("7 nuits", text(tarifs, R.id.locations_emplacements_propositions_item_proposition_nb_nuits_textview))
        tarifs.findViewById<View>(R.id.locations_emplacements_propositions_item_reserver_button).performClick()
        // The booking button opens the stub's booking page for this rental, checked as the data of
        // the next started intent.
        assertEquals(StubServer.baseUrl + "pages/reservation-loc-h1-1.html", waitFor { shadowOf(app).nextStartedActivity }.dataString)
    }

    @Test
    fun aRentalWithoutComplementIsTitledByItsNameAndAFailureSaysSo() {
        // Drops "complement" from rental loc-h1-3 in the stub state before it is opened. Both the
        // title and the name view must then show the bare name, while the first test's name view
        // carries extra words after the title.
        StubServer.state.objs("hotes").first { it["id"] == "h1" }.objs("locations").first { it["id"] == "loc-h1-3" }.remove("complement")
        open("loc-h1-3")
        waitFor { detail.supportActionBar?.title == "Tente Lodge" }
        assertEquals("Tente Lodge", text(detail.window.decorView, R.id.locations_emplacements_identite_nom))

        // The next call on this path fails, and tapping the sticky price button makes that call.
        // The snackbar must then show the general network error string.
        StubServer.failNext("hotes/h1/locations/loc-h1-3")
        detail.findViewById<View>(R.id.sticky_button_tarif).performClick()
        waitFor { detail.findViewById<TextView>(R.id.snackbar_text)?.text == detail.getString(R.string.general_erreur_reseau) }
    }

    /** The calendar's cell for this day. */
    private fun day(screen: Activity, date: LocalDate): View {
        // Flattens the view tree to its leaves, depth first, in child order.
        fun cells(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { cells(v.getChildAt(it)) } else listOf(v)
        // Each day cell holds its Calendar in its tag; cells without one map to null and never
        // match. first throws if no cell holds the date, for example a date outside the months
        // shown.
        return cells(screen.findViewById(R.id.calendar)).first { (it.tag as? Calendar)?.let { c -> LocalDate.fromCalendarFields(c) } == date }
    }
}
