/*
 * Drives the add-stay screen from start to finish against StubServer. A guest opens it from the
 * help screen's add button, then submits empty fields, then a booking code the server rejects,
 * then the same form under a forced HTTP 500, then the right code. Every step reuses one screen
 * and its field values, so the steps must run in this order. The test checks the server's stored
 * state as well as the UI, and the final OK must relaunch Home with CLEAR_TOP.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.objs
import com.solvevan.coolncamp.views.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Add a stay by name and booking code. */
class AddSejourActivityTest : AppTest() {

    /**
     * Walks the whole window tree through all and returns the first TextView whose text equals the
     * argument exactly. waitFor retries the search because API answers arrive later, and the
     * returned view is clicked when it is a dialog button.
     */
    private fun Activity.view(text: String): View = waitFor { all(window.decorView).firstOrNull { (it as? TextView)?.text?.toString() == text } }

    /**
     * Builds the list depth-first, parent before children: a plain View gives a one-element list,
     * and a ViewGroup adds each child's subtree in child order.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    @Test
    fun wrongCodeThenTheRightOne() {
        loginGuest()
        val aide = start(HomeAideSejourActivity::class.java, Intent(app, HomeAideSejourActivity::class.java))
        aide.findViewById<View>(R.id.home_messejours_home_aide_sejour_add_button).performClick()
        val screen = next() as AddSejourActivity
        val nom = screen.findViewById<EditText>(R.id.home_messejours_add_sejour_nom_textinput)
        val dossier = screen.findViewById<EditText>(R.id.home_messejours_add_sejour_dossier_textinput)
        val ajouter = screen.findViewById<View>(R.id.home_messejours_add_sejour_add_button)
        ajouter.performClick()
        val obligatoire = screen.getString(R.string.error_champ_obligatoire)
        // Both errors sit in one list, so a failure shows both layouts at once. Empty fields must
        // be refused on the screen before any request is sent.
        assertEquals(listOf(obligatoire, obligatoire), listOf(R.id.home_messejours_add_sejour_nom_textinput_layout, R.id.home_messejours_add_sejour_dossier_textinput_layout)
            .map { screen.findViewById<TextInputLayout>(it).error })

        nom.setText("Durand")
        dossier.setText("HH-250312")
        ajouter.performClick()
        screen.view(screen.getString(R.string.api_message_sejour_inconnu))
        // failNext is armed after the rejection, so the unchanged form now hits a 500. That must
        // show the generic network error, not the unknown-stay message, and the next click no
        // longer fails.
        StubServer.failNext("customer/sejours", 500)
        ajouter.performClick()
        screen.view(screen.getString(R.string.general_erreur_reseau))

        dossier.setText("HH-250311")
        ajouter.performClick()
        screen.view(screen.getString(R.string.api_message_sejour_ajoutersuccess))
        // Success is checked on the server side too: stay s3 must list exactly one account, c1, in
        // comptes.
        assertEquals(listOf("c1"), StubServer.state.objs("sejours").first { it["id"] == "s3" }["comptes"])
        screen.view(screen.getString(R.string.general_ok)).performClick()
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Masking with the flag checks that CLEAR_TOP is set without requiring the intent's other
        // flags to match exactly.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
