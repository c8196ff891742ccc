/*
 * Exercises the comfort options of stay s1. An option that cannot be ordered opens a detail screen
 * with a disabled order button and a visible notice. An orderable one is ordered with a comment,
 * confirmed through the success dialog and recorded once in the stub state. The list then receives
 * the detail screen's result by hand and must refresh, going from one shown date_last view to two.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.objs
import com.solvevan.coolncamp.views.util.SuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Comfort options, pre-ordering one; the success dialog. */
class ConfortActivityTest : AppTest() {

    /**
     * Waits until some TextView in this window shows exactly this text and returns it.
     */
    private fun Activity.view(text: String): View = waitFor { all(window.decorView).firstOrNull { (it as? TextView)?.text?.toString() == text } }

    /**
     * Lists a view and every descendant, each parent before its children.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    @Test
    fun preOrderAnOption() {
        loginGuest()
        val list = start(ConfortActivity::class.java, Intent(app, ConfortActivity::class.java).putExtra("sejourId", "s1"))
        (list.view("Location de barbecue").parent as View).performClick()
        // The barbecue rental is the case that cannot be ordered.
        val barbecue = next()
        assertFalse(barbecue.findViewById<View>(R.id.sejour_detail_reservation_confort_detail_commander_button).isEnabled)
        assertEquals(View.VISIBLE, barbecue.findViewById<View>(R.id.sejour_detail_reservation_confort_detail_non_commandable_text).visibility)
        // Going back returns to the list, so the next row can be tapped there.
        barbecue.onBackPressed()

        (list.view("Ménage de fin de séjour").parent as View).performClick()
        val detail = next() as ConfortDetailActivity
        assertEquals("75,00 €", detail.findViewById<TextView>(R.id.sejour_detail_reservation_confort_detail_tarif_text).text.toString())
        detail.findViewById<EditText>(R.id.sejour_detail_reservation_confort_detail_commentaire_edittext).setText("Départ samedi 10 h")
        detail.findViewById<View>(R.id.sejour_detail_reservation_confort_detail_commander_button).performClick()
        // The dialog fragment is found by its tag once the order call has answered, then waited on
        // until its dialog is showing.
        val success = waitFor { detail.supportFragmentManager.findFragmentByTag(SuccessDialog.TAG) as SuccessDialog? }
        waitFor { success.dialog?.isShowing }
        assertEquals(detail.getString(R.string.confortscontroller_message_succes), success.dialog!!.findViewById<TextView>(R.id.message_text).text.toString())
        success.dialog!!.findViewById<View>(R.id.fermer_button).performClick()
        // Closing the success dialog finishes the detail screen.
        waitFor { detail.isFinishing }

        // single fails if the request was stored zero times or more than once.
        val demande = StubServer.state.objs("sejours").first { it["id"] == "s1" }.objs("demandes_confort").single()
        assertEquals(listOf("cf-s1-2", "Départ samedi 10 h"), listOf(demande["confort_id"], demande["commentaire"]))
        // Replays the detail screen's result to the list, as on return from it.
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, shadowOf(detail).resultCode, null)
        // Right after the result only one date_last is shown. The wait below expects a second one
        // once the list has reloaded.
        assertEquals(1, all(list.window.decorView).count { it.id == R.id.date_last && it.isShown })
        waitFor { all(list.window.decorView).count { it.id == R.id.date_last && it.isShown } == 2 }
    }
}
