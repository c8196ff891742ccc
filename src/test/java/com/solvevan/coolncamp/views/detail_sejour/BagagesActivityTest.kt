/*
 * Checks the luggage screen of the running stay for host h1. Four rows are found by their label
 * and tapped through the label's parent, then the list is sent. After that, every item in the stub
 * state is compared, by title, with its ticked state.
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
import org.junit.Assert.assertEquals
import org.junit.Test

/** Update my luggage list. */
class BagagesActivityTest : AppTest() {

    /**
     * Waits until some TextView in this window shows exactly this text and returns it. A label
     * that never appears keeps the wait from succeeding.
     */
    private fun Activity.view(text: String): View = waitFor { all(window.decorView).firstOrNull { (it as? TextView)?.text?.toString() == text } }

    /**
     * Lists a view and all its descendants, each parent before its children.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    @Test
    fun tickAndSendMyLuggage() {
        loginGuest()
        val screen = start(BagagesActivity::class.java, Intent(app, BagagesActivity::class.java)
            .putExtra("hoteId", "h1").putExtra("sejourId", StubServer.SEJOUR_EN_COURS))
        (screen.view("Plage").parent as View).performClick()
        (screen.view("Crème solaire").parent as View).performClick()
        (screen.view("Cuisine").parent as View).performClick()
        (screen.view("Produit vaisselle").parent as View).performClick()
        screen.findViewById<View>(R.id.sejour_detail_bagages_envoyer_button).performClick()
        // Sending finishes the screen, and the stub state is read only after that.
        waitFor { screen.isFinishing }

        // Flattens the nested "bagages" groups into a title-to-"etat" map. Two items with the same
        // title would collapse into one key.
        val etats = StubServer.state.objs("sejours").first { it["id"] == StubServer.SEJOUR_EN_COURS }
            .objs("bagages").flatMap { it.objs("bagages") }.associate { it["titre"] to it["etat"] }
        // Only items appear in the map: the tapped labels "Plage" and "Cuisine" are not keys.
        assertEquals(mapOf("Draps et taies" to true, "Sacs de couchage" to false, "Torchons" to false,
            "Produit vaisselle" to false, "Serviettes de plage" to false, "Crème solaire" to true), etats)
    }
}
