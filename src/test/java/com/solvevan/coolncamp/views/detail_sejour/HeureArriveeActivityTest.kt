/*
 * Checks the arrival time screen. For the upcoming stay, sending without a slot shows the
 * missing-slot message and leaves eta unset. Picking the 18 h to 20 h slot then stores an eta
 * starting at 18:00 and finishes with RESULT_OK. A second case opens the running stay first, then
 * the upcoming one, and expects no slot to carry over: sending shows the missing message, and no
 * PUT sejours/s2/eta call is recorded.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.objs
import com.solvevan.coolncamp.stubserver.obj
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Declare my arrival time. */
class HeureArriveeActivityTest : AppTest() {

    /**
     * Opens the screen for the given stay, which is passed only as the "sejourId" extra.
     */
    private fun open(sejourId: String) =
        start(HeureArriveeActivity::class.java, Intent(app, HeureArriveeActivity::class.java).putExtra("sejourId", sejourId))

    /**
     * Waits until some TextView in this window shows exactly this text and returns it.
     */
    private fun Activity.view(text: String): View = waitFor { all(window.decorView).firstOrNull { (it as? TextView)?.text?.toString() == text } }

    /**
     * Lists a view and every descendant, each parent before its children.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    /**
     * Reads the stay's eta from the stub state, which is null while no eta has been stored.
     */
    private fun eta(sejourId: String) = StubServer.state.objs("sejours").first { it["id"] == sejourId }["eta"]

    @Test
    fun noSlotPickedThenASlot() {
        loginGuest()
        val screen = open(StubServer.SEJOUR_A_VENIR)
        // Waits for the slot list to load before sending.
        screen.view("Entre 18 h et 20 h")
        assertEquals("Arrivées à partir de 14 h.", screen.findViewById<TextView>(R.id.sejour_detail_reservation_heure_arrivee_description).text.toString())
        val envoyer = screen.findViewById<View>(R.id.sejour_detail_reservation_heure_arrivee_envoyer_button)
        envoyer.performClick()
        // The missing-slot message must appear, and no eta may be stored.
        screen.view(screen.getString(R.string.horairearriveecontroller_message_horairemanquant))
        assertEquals(null, eta(StubServer.SEJOUR_A_VENIR))

        (screen.view("Entre 18 h et 20 h").parent as View).performClick()
        envoyer.performClick()
        waitFor { screen.isFinishing }
        // obj() reads the eta as a map, and "debut" holds the start of the picked slot.
        assertEquals("18:00", eta(StubServer.SEJOUR_A_VENIR)!!.obj()["debut"])
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun theSlotOfAnotherStayIsNotPreselected() {
        loginGuest()
        // Loads the running stay's screen until its slots show, so any selection kept between
        // screens would be in place for the next one.
        open(StubServer.SEJOUR_EN_COURS).view("Entre 16 h et 18 h")
        val screen = open(StubServer.SEJOUR_A_VENIR)
        screen.view("Entre 16 h et 18 h")
        screen.findViewById<View>(R.id.sejour_detail_reservation_heure_arrivee_envoyer_button).performClick()
        screen.view(screen.getString(R.string.horairearriveecontroller_message_horairemanquant))
        // No eta call may be recorded for s2.
        assertFalse("PUT sejours/s2/eta" in StubServer.calls)
    }
}
