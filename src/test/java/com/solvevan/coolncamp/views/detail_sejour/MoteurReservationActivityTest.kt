/*
 * Checks the booking engine screen. From the home dashboard's quick access icons, the one labelled
 * to book again opens it for host h1. The screen then shows its title, opens the booking page in a
 * browser, and dials the number it shows. Opened for host h4, it shows the network error snackbar
 * and leaves the title empty.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.views.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Book again from my stay, which in this flavour opens the host's booking engine. */
class MoteurReservationActivityTest : AppTest() {

    @Test
    fun bookAgainFromMyStayOpensTheHostsBookingEngine() {
        loginGuest()
        HomeActivity.slideStartHomeActivityWithOption(app)
        val home = next()
        // Until the icon row exists and is shown, ?. and takeIf give null, so the wait continues.
        val icons = waitFor { home.findViewById<ViewGroup>(R.id.mon_sejour_access_rapide_icones_flexbox)?.takeIf { it.isShown } }
        (0 until icons.childCount).map { icons.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.custom_named_picto_label).text == "Réserver à nouveau" }.performClick()
        val moteur = next() as MoteurReservationActivity
        // The host id reaches the screen through EXTRA_HOTE_ID.
        assertEquals("h1", moteur.intent.getStringExtra(MoteurReservationActivity.EXTRA_HOTE_ID))

        val titre = moteur.findViewById<TextView>(R.id.moteur_reservation_title)
        waitFor { titre.text == "Réservez votre prochain séjour" }
        moteur.findViewById<View>(R.id.moteur_reservation_action_web).performClick()
        // The web action opens the stub's booking page for this host.
        assertEquals(StubServer.baseUrl + "pages/reservation-pins-dores.html", waitFor { shadowOf(app).nextStartedActivity }.dataString)
        moteur.findViewById<TextView>(R.id.moteur_reservation_action_telephone).apply { assertEquals("02 98 27 00 00", text) }.performClick()
        // The dial intent keeps the number exactly as shown, spaces included.
        assertEquals("tel:02 98 27 00 00", waitFor { shadowOf(app).nextStartedActivity }.dataString)
    }

    @Test
    fun aHostWithoutBookingEngineSaysSo() {
        loginGuest()
        MoteurReservationActivity.slideStartMoteurReservationActivity(app, "h4")
        val moteur = next()
        // For h4, the screen must show the network error snackbar.
        waitFor { moteur.findViewById<TextView>(R.id.snackbar_text)?.text == moteur.getString(R.string.error_network_ko) }
        // The title stays empty.
        assertEquals("", moteur.findViewById<TextView>(R.id.moteur_reservation_title).text.toString())
    }
}
