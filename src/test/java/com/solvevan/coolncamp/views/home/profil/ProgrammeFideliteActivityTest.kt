/*
 * Checks joining the loyalty programme: the screen first shows its not-subscribed layout, and the
 * join button starts the contact-details form. That form is built by hand from the started Intent
 * and saves the subscription on the stub server. Its result is then passed back to the loyalty
 * screen, which switches to the subscribed layout with the member number and points.
 */
package com.solvevan.coolncamp.views.home.profil

import android.view.View
import android.widget.TextView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.obj
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Join the loyalty programme through the contact form, then see my number and points. */
class ProgrammeFideliteActivityTest : AppTest() {

    @Test
    fun joinThenSeeMyNumberAndPoints() {
        loginGuest()
        val fidelite = start(ProgrammeFideliteActivity::class.java)
        val adherer = fidelite.findViewById<TextView>(R.id.profil_fidelite_adherer_button)
        // Waits for the not-subscribed state, set once the profile has loaded.
        waitFor { fidelite.findViewById<View>(R.id.profil_fidelite_non_abonne_layout).visibility == View.VISIBLE }
        assertEquals(View.GONE, fidelite.findViewById<View>(R.id.profil_fidelite_abonne_layout).visibility)

        adherer.performClick()
        val request = waitFor { shadowOf(app).nextStartedActivity }
        // The contact form is built from the exact Intent the join button started, so it opens in
        // the mode that Intent asks for.
        val form = Robolectric.buildActivity(CoordonneesActivity::class.java, request).setup().get()
        val button = form.findViewById<TextView>(R.id.profil_coordonnees_modifier_button)
        // In this mode the save button carries the join label, which the test waits for before
        // clicking.
        waitFor { button.text.toString() == form.getString(R.string.profil_fidelite_adherer) }
        button.performClick()
        // Saving finishes the form, and by then the stub server stores "abonnement_fidelite" as
        // true.
        waitFor { form.isFinishing }
        assertEquals(true, StubServer.compte(StubServer.EMAIL)!!.obj("profil")["abonnement_fidelite"])

        // The form's result is delivered to the loyalty screen by hand, because the form was not
        // launched through it.
        shadowOf(fidelite).receiveResult(request, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        waitFor { fidelite.findViewById<View>(R.id.profil_fidelite_abonne_layout).visibility == View.VISIBLE }
        assertEquals("FID-C1", fidelite.findViewById<TextView>(R.id.profil_fidelite_abonne_numero).text.toString())
        // The points line is the "profil_fidelite_points" format filled with "320".
        assertEquals(fidelite.getString(R.string.profil_fidelite_points, "320"), fidelite.findViewById<TextView>(R.id.profil_fidelite_abonne_points).text.toString())
        assertEquals(View.GONE, fidelite.findViewById<View>(R.id.profil_fidelite_non_abonne_layout).visibility)
    }
}
