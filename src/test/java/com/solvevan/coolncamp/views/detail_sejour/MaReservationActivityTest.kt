/*
 * Reaches the booking screen as a guest would: splash, then home, then the dashboard's booking
 * button. It checks the file number, status, unused nights, place and lodging name, both
 * supplement lists, and the night count inside the dates text.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** My booking, from my stay's dashboard. */
class MaReservationActivityTest : AppTest() {

    /**
     * Lists a view and every descendant, each parent before its children.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    @Test
    fun myBooking() {
        loginGuest()
        start(SplashActivity::class.java)
        val home = next() as HomeActivity
        // The button only appears once the dashboard has loaded the stay.
        waitFor { home.findViewById<View>(R.id.mon_sejour_ma_reservation_button) }.performClick()
        val screen = next() as MaReservationActivity
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        assertEquals("HH-240517", text(R.id.ma_reservation_numero_dossier_textview))
        assertEquals("Confirmé", text(R.id.ma_reservation_statut_textview))
        assertEquals("2 nuit(s) non utilisée(s)", text(R.id.ma_reservation_nuits_plus_label))
        assertEquals("Crozon, Finistère, France", text(R.id.ma_reservation_lieu))
        assertEquals("Mobil-home Family", text(R.id.ma_reservation_mon_hebergement_identite_nom_textview))
        // Collects the text of every TextView under the given view, in tree order.
        fun rows(id: Int) = all(screen.findViewById(id)).mapNotNull { (it as? TextView)?.text?.toString() }
        // Waits for the supplement list to fill before comparing both lists.
        waitFor { rows(R.id.ma_reservation_supplements_recycler_view).isNotEmpty() }
        assertEquals(listOf("1 Kit bébé"), rows(R.id.ma_reservation_supplements_recycler_view))
        assertEquals(listOf("1 Animal"), rows(R.id.ma_reservation_autres_supplements_recycler_view))
        // Only the night count is checked, captured by the regex group from the "(N nuits)" part
        // of the date text.
        assertEquals("7", Regex("\\((\\d+) nuits\\)").find(text(R.id.ma_reservation_date_textview))!!.groupValues[1])
    }
}
