/*
 * Checks the stays list opened from Home's stay card. It covers the list's grouping into current
 * and coming stays, the help action in its menu, and picking another stay, which must finish the
 * list and switch the stay Home shows. Home starts the list for a result, so the request intent is
 * kept and handed back to Home with the list's result code and intent.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.home_dynamique.MonSejourFragment
import com.solvevan.coolncamp.views.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Choose among my stays. */
class MesSejoursActivityTest : AppTest() {

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    /**
     * Keeps only shown TextViews, in tree order, so the assertion below also checks the on-screen
     * order.
     */
    private fun Activity.texts() = all(window.decorView).mapNotNull { (it as? TextView)?.takeIf { t -> t.isShown }?.text?.toString() }

    /**
     * Returns the camping name shown by the MonSejourFragment, or null while that fragment or its
     * view is not there yet.
     */
    private fun HomeActivity.campingShown() =
        (supportFragmentManager.fragments.firstOrNull { it is MonSejourFragment }?.view?.findViewById<TextView>(R.id.mon_sejour_nom_camping))?.text?.toString()

    @Test
    fun pickAnotherOfMyStays() {
        loginGuest()
        start(SplashActivity::class.java)
        val home = next() as HomeActivity
        waitFor { home.campingShown() == "Camping Les Pins Dorés" }
        home.findViewById<View>(R.id.mon_sejour_mes_resertions_button).performClick()
        val request = shadowOf(home).nextStartedActivityForResult.intent
        val mesSejours = next() as MesSejoursActivity
        // Polls until the last stay is drawn, so the whole list is in place before reading it.
        val texts = waitFor { mesSejours.texts().takeIf { "Domaine du Lac Bleu" in it } }
        // The filter keeps only section headers and camping names, so other card texts do not
        // matter. No past-stays header may appear, and the current group must count 1.
        assertEquals(listOf("En cours (1)", "Camping Les Pins Dorés", "Prochains séjours", "Domaine du Lac Bleu"),
            texts.filter { it.startsWith("En cours") || it == "Prochains séjours" || it.startsWith("Séjours passés") || it in listOf("Camping Les Pins Dorés", "Domaine du Lac Bleu") })

        shadowOf(mesSejours).clickMenuItem(R.id.action_aide_sejour)
        assertEquals(HomeAideSejourActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Clicks the card whose subtree holds the wanted camping name, rather than a fixed
        // position.
        all(mesSejours.window.decorView).first { it.id == R.id.home_messejours_item_card_view && all(it).any { t -> (t as? TextView)?.text == "Domaine du Lac Bleu" } }.performClick()
        assertEquals(true, mesSejours.isFinishing)
        shadowOf(home).receiveResult(request, shadowOf(mesSejours).resultCode, shadowOf(mesSejours).resultIntent)
        waitFor { home.campingShown() == "Domaine du Lac Bleu" }
    }
}
