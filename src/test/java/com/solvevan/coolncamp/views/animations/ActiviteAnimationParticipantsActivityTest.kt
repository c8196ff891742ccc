package com.solvevan.coolncamp.views.animations

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The booking's rules on the participants: a missing birth date asked for, a minor needs a referent. */
class ActiviteAnimationParticipantsActivityTest : AppTest() {

    @Test
    fun aSeventeenYearOldWhoseBirthdayIsToComeNeedsAReferent() {
        loginGuest()
        val d = start(ActiviteActivity::class.java, Intent().putExtra("hoteId", "h1").putExtra("activiteId", "a5"))
        waitFor { d.findViewById<TextView>(R.id.bottom_sheet_inscription_button).isShown }
        d.click(R.id.bottom_sheet_inscription_button)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.ok_button).performClick()
        val participants = next()

        // Jade has no birth date: checking her asks for it; closed with Back, she is left unchecked.
        val list = participants.findViewById<RecyclerView>(R.id.sejour_detail_surplace_activites_animation_participants_recyclerView)
        check(participants, "Jade Martin")
        ShadowDialog.getLatestDialog().onBackPressed()
        assertFalse(row(list, R.id.participant_nom_text, "Jade Martin").checked())

        // Asked again, the date is saved on her favourite.
        check(participants, "Jade Martin")
        val missing: Dialog = ShadowDialog.getLatestDialog()
        missing.findViewById<TextView>(R.id.favoris_coordonnees_date_de_naissance).performClick()
        val naissance = LocalDate.now().minusYears(18).plusDays(1)
        pickDate(naissance)
        missing.findViewById<TextView>(R.id.ok_button).performClick()
        waitFor { StubServer.compte(StubServer.EMAIL)!!.let { c -> (c["favoris"] as List<*>).any { (it as Map<*, *>)["date_naissance"] == naissance.toString() } } }
        assertTrue(row(list, R.id.participant_nom_text, "Jade Martin").findViewById<TextView>(R.id.participant_date_naissance_age_text).text.endsWith("(17 ans)"))
        // Still checked, she now shows the questions the activity asks.
        assertEquals(View.VISIBLE, row(list, R.id.participant_nom_text, "Jade Martin").findViewById<View>(R.id.infos_layout).visibility)

        participants.click(R.id.sejour_detail_surplace_activites_animation_participants_inscription_button)
        assertEquals(ActiviteAnimationReferentActivity::class.java, next().javaClass)
    }
}
