/*
 * Checks the newsletter switch: turning it off and back on updates the stored subscription with a
 * confirming snackbar each time. When the stub server fails the next newsletter call, the screen
 * shows the network error and puts the switch back. Tapping the row layout and tapping the switch
 * both toggle it.
 */
package com.solvevan.coolncamp.views.home.profil

import android.widget.TextView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.obj
import org.junit.Assert.assertEquals
import org.junit.Test

/** The newsletter off, then on again; a failed save says so and the switch goes back. */
class PreferenceCommunicationActivityTest : AppTest() {

    @Test
    fun newsletterOffThenOnAndAFailureSaysSo() {
        loginGuest()
        val screen = start(PreferenceCommunicationActivity::class.java)
        val switch = screen.findViewById<android.widget.CompoundButton>(R.id.profil_preference_communication_newsletters_switch)
        fun snack() = screen.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()
        fun abonne() = StubServer.compte(StubServer.EMAIL)!!.obj("profil")["abonnement_newsletter"]
        // Waits until the profile has been fetched once and the switch reflects the stored
        // subscription, which starts on.
        waitFor { StubServer.count("GET", "customer/moi") == 1 && switch.isChecked }

        // The click goes to the surrounding row layout, not the switch, and still toggles the
        // subscription.
        screen.findViewById<android.view.View>(R.id.profil_preference_communication_newletters_layout).performClick()
        waitFor { snack() == screen.getString(R.string.newsletterUnsubscribed) }
        assertEquals(false, abonne())

        switch.performClick()
        waitFor { snack() == screen.getString(R.string.newsletterSubscribed) }
        assertEquals(true, abonne())

        // Makes the next call to customer/newsletter answer 500, so the stored value stays true
        // and the switch must return to checked.
        StubServer.failNext("customer/newsletter", 500)
        switch.performClick()
        waitFor { snack() == screen.getString(R.string.general_erreur_reseau) }
        assertEquals(true, abonne())
        assertEquals(true, switch.isChecked)
    }
}
