/*
 * Checks the review flow from an activity's detail screen. A past activity offers a review button.
 * The review screen refuses to send without a mark. A failed send leaves the button enabled for a
 * retry, and a send that succeeds returns to the detail screen, which then shows the comment and
 * the new count. The last assertion reads the review as StubServer stored it. When the guest has
 * reviewed before, the comment shows instead of the button.
 */
package com.solvevan.coolncamp.views.animations

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.objs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** My review of a past activity; a failed send can be sent again. */
class MonAvisActivityTest : AppTest() {

    /**
     * Logs in, then opens the detail screen of host h1's activity with the given id.
     */
    private fun detail(id: String): Activity {
        loginGuest()
        return start(ActiviteActivity::class.java, Intent().putExtra("hoteId", "h1").putExtra("activiteId", id))
    }

    @Test
    fun reviewAPastActivity() {
        val d = detail("a1")
        waitFor { d.findViewById<View>(R.id.sejour_detail_surplace_activites_activite_mon_avis_button).isShown }
        assertEquals("2 avis", d.text(R.id.sejour_detail_surplace_activites_activite_total_avis))
        d.click(R.id.sejour_detail_surplace_activites_activite_mon_avis_button)
        val m = next()
        m.click(R.id.sejour_detail_surplace_activites_activite_mon_avis_envoyer_button)
        // With no mark chosen, sending is refused and the missing-mark message shows in a
        // snackbar.
        assertEquals(app.getString(R.string.activitiesratecontroller_message_notemanquante), snackbar(m))

        m.click(R.id.sejour_detail_surplace_activites_activite_mon_avis_note3)
        m.type(R.id.sejour_detail_surplace_activites_activite_mon_avis_commentaire_edittext, "Bonne séance")
        // Only the next call to this path fails, so the retry below goes through.
        StubServer.failNext("hotes/h1/activites/a1/avis")
        m.click(R.id.sejour_detail_surplace_activites_activite_mon_avis_envoyer_button)
        waitFor { m.findViewById<TextView>(R.id.snackbar_text)?.text?.toString() == app.getString(R.string.general_erreur_reseau) }
        // The button stays enabled after the failure, which lets the same review be sent again.
        assertTrue(m.findViewById<View>(R.id.sejour_detail_surplace_activites_activite_mon_avis_envoyer_button).isEnabled)
        m.click(R.id.sejour_detail_surplace_activites_activite_mon_avis_envoyer_button)
        giveBack(m, d)
        waitFor { d.text(R.id.sejour_detail_surplace_activites_activite_total_avis) == "3 avis" }
        assertEquals("Bonne séance", d.text(R.id.sejour_detail_surplace_activites_activite_mon_avis_commentaire))
        assertFalse(d.findViewById<View>(R.id.sejour_detail_surplace_activites_activite_mon_avis_button).isShown)
        // The note is stored as the Double 3.0 with account c1. The review is the last of
        // avis_recus, so it was appended after the two already counted.
        assertEquals(mapOf("commentaire" to "Bonne séance", "note" to 3.0, "compte" to "c1"), activite("a1").objs("avis_recus").last())
    }

    @Test
    fun myEarlierReviewIsShownInsteadOfTheButton() {
        val d = detail("a2")
        waitFor { d.text(R.id.sejour_detail_surplace_activites_activite_mon_avis_commentaire) == "Très convivial" }
        assertFalse(d.findViewById<View>(R.id.sejour_detail_surplace_activites_activite_mon_avis_button).isShown)
    }
}
