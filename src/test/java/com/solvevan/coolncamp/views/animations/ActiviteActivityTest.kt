/*
 * Drives ActiviteActivity and the participants and referent screens it opens, all for host h1 on
 * StubServer's seeded data, and checks the server's stored state through the activite and resa
 * helpers. Moves between screens are replayed by hand: next() starts the activity the app asked
 * for, and giveBack hands a finished screen's result to its caller. Most waits pair a StubServer
 * call count with a visible view, so assertions run only once the screen shows that reload. The
 * internal helpers after the class serve the other tests of the activities and their participants.
 */
package com.solvevan.coolncamp.views.animations

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.list
import com.solvevan.coolncamp.stubserver.objs
import com.solvevan.coolncamp.views.util.SuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.joda.time.LocalDate
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An activity, its reminder, its booking with participants, modified and cancelled. */
class ActiviteActivityTest : AppTest() {

    /**
     * Every detail test logs in first. The extras name the seeded host h1 and one of its
     * activities.
     */
    private fun detail(id: String): Activity {
        loginGuest()
        return start(ActiviteActivity::class.java, Intent().putExtra("hoteId", "h1").putExtra("activiteId", id))
    }

    /**
     * Both waits for the load and checks the label: a different text keeps polling until waitFor
     * fails its check.
     */
    private fun placesLeft(d: Activity, text: String) =
        waitFor { d.text(R.id.sejour_detail_surplace_activites_activite_reservation_nb_places_label) == text }

    /** S'inscrire, OK for 1 place: the participants screen. */
    private fun book(d: Activity): Activity {
        d.click(R.id.bottom_sheet_inscription_button)
        // OK with no number chosen books the dialog's default of one place. The latest dialog is
        // the places dialog only because the click just above opened it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        return next()
    }

    /** Inscrire, then the referent screen filled in and validated. */
    private fun sendWithReferent(participants: Activity) {
        participants.click(R.id.sejour_detail_surplace_activites_animation_participants_inscription_button)
        // The referent screen is the one the participants screen starts. Its three fields are
        // filled before OK.
        val referent = next()
        referent.type(R.id.activite_reservations_referent_nom, "Martin")
        referent.type(R.id.activite_reservations_referent_prenom, "Camille")
        referent.type(R.id.activite_reservations_referent_phone, "06 12 34 56 78")
        referent.click(R.id.ok_button)
        // The referent's result must reach the participants screen before it sends the booking.
        giveBack(referent, participants)
    }

    @Test
    fun reminderSetFromTheProgrammeShowsOnItsRow() {
        loginGuest()
        val programme = start(ActivitesActivity::class.java, Intent().putExtra("hoteId", "h1"))
        val list = programme.findViewById<RecyclerView>(R.id.sejour_detail_surplace_activites_recyclerview)
        // Opens the detail through the programme list, so the detail's result later goes back to
        // this programme screen.
        row(list, R.id.sejour_detail_surplace_activite_titre, "Balade nature").performClick()
        val d = next()
        waitFor { d.text(R.id.sejour_detail_surplace_activites_activite_capacite_text) == "Capacité : 8 places" }
        assertTrue(d.findViewById<View>(R.id.regsitration_complete_layout).isShown)
        d.click(R.id.notification_switch)
        // The second GET of a6 is the reload that follows the switch, after which the server's
        // rappels list holds one entry.
        reloaded(d, "a6", 2)
        assertEquals(listOf("c1"), activite("a6").list("rappels"))

        val started = d.intent
        // With isTaskRoot false, back finishes the detail screen, which giveBack waits for.
        shadowOf(d).setIsTaskRoot(false)
        d.onBackPressed()
        // The intent captured before back names the request whose result the programme screen
        // receives.
        giveBack(d, programme, started)
        waitFor { row(list, R.id.sejour_detail_surplace_activite_titre, "Balade nature").findViewById<View>(R.id.sejour_detail_surplace_activite_rappel).isShown }
    }

    @Test
    fun reminderSwitchedOnThenStraightOffStaysOff() {
        val d = detail("a6")
        val switch = d.findViewById<View>(R.id.notification_switch)
        reloaded(d, "a6", 1)
        switch.performClick()
        // Off before the reload that follows "on" is shown.
        waitFor { StubServer.count("GET", "hotes/h1/activites/a6") == 2 }
        switch.performClick()
        waitFor { StubServer.count("GET", "hotes/h1/activites/a6") == 3 && !(switch as Checkable).isChecked }
        // Gives one second for any extra PUT to appear; runCatching swallows the expected timeout,
        // so the count below must stay at two, one per tap.
        runCatching { waitFor(1) { StubServer.count("PUT", "hotes/h1/activites/a6/rappel") > 2 } }
        assertEquals(2, StubServer.count("PUT", "hotes/h1/activites/a6/rappel"))
        assertEquals(emptyList<Any>(), activite("a6").list("rappels"))
        assertFalse((switch as Checkable).isChecked)
    }

    @Test
    fun bookTwoPlacesForTwoParticipantsWithAReferent() {
        val d = detail("a5")
        placesLeft(d, "7 places restantes")
        d.click(R.id.bottom_sheet_inscription_button)
        val nombre = ShadowDialog.getLatestDialog()
        // With 7 places left, the number buttons above 7 are disabled.
        assertTrue(nombre.findViewById<View>(R.id.button7).isEnabled)
        assertFalse(nombre.findViewById<View>(R.id.button8).isEnabled)
        nombre.findViewById<View>(R.id.button2).performClick()
        nombre.findViewById<View>(R.id.ok_button).performClick()
        val participants = next()
        // Before any participant is sent, the server holds a two-place reservation that is not yet
        // confirmed.
        assertEquals(listOf(false, 2), resa("a5").let { listOf(it["confirmee"], it["places"]) })
        waitFor { participants.text(R.id.sejour_detail_surplace_activites_animation_participants_validite_status).startsWith("2 place(s) réservée(s)") }

        check(participants, "Lucas Martin", "Camille Martin")
        sendWithReferent(participants)
        closeSuccess(participants, "Camille, Lucas, votre inscription à « Atelier crêpes »")
        giveBack(participants, d)

        waitFor { d.text(R.id.sejour_detail_surplace_activites_activite_reservation_inscription_text) == "Inscrits : Camille, Lucas" }
        // The two places booked bring the count from 7 down to 5.
        placesLeft(d, "5 places restantes")
        assertEquals(mapOf("nom" to "Martin", "prenom" to "Camille", "phone" to "06 12 34 56 78"), resa("a5")["referent"])
    }

    @Test
    fun modifyTheAnswersThenCancelReleasesThePlaces() {
        val d = detail("a4")
        placesLeft(d, "5 places restantes")
        d.click(R.id.bottom_sheet_modifier_inscription_button)
        val participants = next()
        val list = participants.findViewById<RecyclerView>(R.id.sejour_detail_surplace_activites_animation_participants_recyclerView)
        val lucas = row(list, R.id.participant_nom_text, "Lucas Martin")
        // Participants of the existing reservation show up with their cards already checked.
        assertTrue(lucas.checked())
        lucas.click(R.id.allergies_layout)
        participants.click(R.id.sejour_detail_surplace_activites_animation_participants_inscription_button)
        val referent = next()
        // The referent form comes prefilled from the existing reservation.
        assertEquals("06 12 34 56 78", referent.text(R.id.activite_reservations_referent_phone))
        referent.click(R.id.ok_button)
        giveBack(referent, participants)
        closeSuccess(participants, "Lucas, votre inscription")
        giveBack(participants, d)
        // The third GET is the reload after the participants screen's result. After it the single
        // inscription carries has_allergies.
        reloaded(d, "a4", 3)
        assertEquals(true, resa("a4").objs("inscriptions").single()["has_allergies"])

        d.click(R.id.bottom_sheet_annuler_inscription_button)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The cancelled reservation's place is released, taking the count from 5 to 6, and the
        // sign-up button shows again.
        placesLeft(d, "6 places restantes")
        assertTrue(d.findViewById<View>(R.id.bottom_sheet_inscription_button).isShown)
        assertEquals(emptyList<Any>(), activite("a4").objs("reservations"))
    }

    @Test
    fun leavingTheParticipantsUnsentReleasesTheHeldPlaces() {
        val d = detail("a5")
        placesLeft(d, "7 places restantes")
        val participants = book(d)
        assertEquals(1, resa("a5")["places"])
        // Leaving without sending must free the held place: the reservation disappears and the
        // count goes back to 7.
        participants.onBackPressed()
        giveBack(participants, d)
        waitFor { activite("a5").objs("reservations").isEmpty() }
        placesLeft(d, "7 places restantes")
    }

    @Test
    fun refusalsFromTheServerAreShown() {
        val d = detail("a5")
        placesLeft(d, "7 places restantes")
        // The next pre-reservation call is answered with 400, which the screen must show as the
        // not-enough-places snackbar.
        StubServer.failNext("hotes/h1/activites/a5/pre-reservation", 400)
        d.click(R.id.bottom_sheet_inscription_button)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        assertEquals(app.getString(R.string.activite_reservations_token_places_insufisent_error), snackbar(d))

        // One place held, two participants sent.
        val participants = book(d)
        check(participants, "Camille Martin", "Lucas Martin")
        sendWithReferent(participants)
        // Sending more participants than places held is refused, and the dialog asks to remove
        // participants. The reservation stays unconfirmed.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text == "Vous avez réservé 1 place(s) : retirez des participants." }
        assertEquals(false, resa("a5")["confirmee"])
    }
}

/* Shared by the tests of the activities and their participants. */

internal fun activite(id: String) = StubServer.state.objs("hotes")[0].objs("activites").first { it["id"] == id }

/**
 * single() throws unless the activity has exactly one reservation, so every call also checks that.
 */
internal fun resa(id: String) = activite(id).objs("reservations").single()

internal fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

internal fun View.click(id: Int) = findViewById<View>(id).performClick()

internal fun Activity.click(id: Int) = findViewById<View>(id).performClick()

internal fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

/** The text of the snackbar shown, once there is one. */
internal fun AppTest.snackbar(a: Activity) = waitFor { a.findViewById<TextView>(R.id.snackbar_text)?.text?.toString() }

/** The row of the list whose view [id] shows [text]. */
internal fun AppTest.row(list: RecyclerView, id: Int, text: String): View = waitFor {
    (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }
}

/**
 * Reads the checked state from the row's card view, which must implement Checkable.
 */
internal fun View.checked() = (findViewById<View>(R.id.sejour_detail_surplace_activites_animation_participants_item_card_view) as Checkable).isChecked

/** Taps the cards of these participants. */
internal fun AppTest.check(participants: Activity, vararg noms: String) {
    val list = participants.findViewById<RecyclerView>(R.id.sejour_detail_surplace_activites_animation_participants_recyclerView)
    // Each click toggles the card, so naming a participant whose card is already checked unchecks
    // it.
    noms.forEach { row(list, R.id.participant_nom_text, it).click(R.id.sejour_detail_surplace_activites_animation_participants_item_card_view) }
}

/** The activity [n]-th loaded on the detail screen [d] and shown. */
internal fun AppTest.reloaded(d: Activity, id: String, n: Int) = waitFor {
    // Both conditions are needed: the n-th GET must have been made and the scroll view must be
    // shown again after it.
    StubServer.count("GET", "hotes/h1/activites/$id") == n && d.findViewById<View>(R.id.sejour_detail_surplace_activites_activite_scrollview).visibility == View.VISIBLE
}

/** The finished [callee]'s result handed to [caller], as the system does. */
internal fun AppTest.giveBack(callee: Activity, caller: Activity, started: Intent = callee.intent) {
    // The result is taken once the callee is finishing, when it has set its code and intent. They
    // are delivered to the caller's onActivityResult the way the system would.
    waitFor { callee.isFinishing }
    shadowOf(caller).receiveResult(started, shadowOf(callee).resultCode, shadowOf(callee).resultIntent)
}

/** Closes the success dialog of the participants screen, once it tells [message]. */
internal fun AppTest.closeSuccess(participants: Activity, message: String) {
    // The fragment's view is non-null only once the dialog is shown, so waitFor polls until then
    // and returns that view.
    val dialog = waitFor { ((participants as FragmentActivity).supportFragmentManager.findFragmentByTag(SuccessDialog.TAG) as SuccessDialog?)?.view }
    assertTrue(dialog.findViewById<TextView>(R.id.message_text).text.startsWith(message))
    dialog.click(R.id.fermer_button)
}

/** Picks [date] in the date picker just opened. */
internal fun AppTest.pickDate(date: LocalDate) {
    val picker = waitFor { ShadowDialog.getLatestDialog() as? DatePickerDialog }
    // DatePicker months count from 0 and Joda's from 1, so March (3) is passed as 2.
    picker.updateDate(date.year, date.monthOfYear - 1, date.dayOfMonth)
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // Waits for the picker to close, so the screen has handled the chosen date before the test
    // goes on.
    waitFor { !picker.isShowing }
}
