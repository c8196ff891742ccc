/*
 * Checks inviting co-travellers to the running stay. A well-formed new address is invited,
 * confirmed by a dialog and appended to the stub's sejournants, and swiping the first row removes
 * that entry. The failure cases are a badly formed address and an address already attached, each
 * shown as the field's error. A server 400 shows its message in the window, empties the field and
 * leaves the stub list unchanged.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.objs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Invite a co-traveller, revoke one. */
class InviterSejournantActivityTest : AppTest() {

    /**
     * Waits until some TextView in this window shows exactly this text and returns it.
     */
    private fun Activity.view(text: String): View = waitFor { all(window.decorView).firstOrNull { (it as? TextView)?.text?.toString() == text } }

    /**
     * Lists a view and every descendant, each parent before its children.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    /**
     * Reads the emails of the running stay's sejournants from the stub state, in stored order.
     */
    private fun invites() = StubServer.state.objs("sejours").first { it["id"] == StubServer.SEJOUR_EN_COURS }.objs("sejournants").map { it["email"] }

    /**
     * Logs in as a guest and opens the screen for the running stay.
     */
    private fun open(): InviterSejournantActivity {
        loginGuest()
        return start(InviterSejournantActivity::class.java, Intent(app, InviterSejournantActivity::class.java).putExtra("sejourId", StubServer.SEJOUR_EN_COURS))
    }

    @Test
    fun inviteThenRevoke() {
        val screen = open()
        // Waits for the existing invitee to be listed before typing.
        screen.view("lea.martin@example.fr")
        screen.findViewById<EditText>(R.id.sejour_detail_reservation_inviter_sejournant_email_textinput).setText("tom.martin@example.fr")
        screen.findViewById<View>(R.id.sejour_detail_reservation_inviter_sejournant_inviter_button).performClick()
        val dialog = waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }
        // The confirmation message is built from the invited address.
        assertEquals(screen.getString(R.string.message_inviter_sejournant_ok, "tom.martin@example.fr"), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(listOf("lea.martin@example.fr", "tom.martin@example.fr"), invites())
        screen.view("tom.martin@example.fr")

        val list = screen.findViewById<RecyclerView>(R.id.sejour_detail_reservation_inviter_sejournant_recyclerview)
        // Calls the activity's swipe callback directly for position 0 with LEFT, instead of a
        // touch gesture. Position 0 is the first address, which is the one removed.
        screen.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT, 0)
        // Both the stub list and the adapter must drop to the remaining address.
        waitFor { invites() == listOf("tom.martin@example.fr") && list.adapter!!.itemCount == 1 }
    }

    @Test
    fun wrongFormatKnownAddressAndServerRefusal() {
        val screen = open()
        screen.view("lea.martin@example.fr")
        val email = screen.findViewById<EditText>(R.id.sejour_detail_reservation_inviter_sejournant_email_textinput)
        val layout = screen.findViewById<TextInputLayout>(R.id.sejour_detail_reservation_inviter_sejournant_email_textinput_layout)
        val inviter = screen.findViewById<View>(R.id.sejour_detail_reservation_inviter_sejournant_inviter_button)
        email.setText("lea.martin")
        inviter.performClick()
        // An address with no domain is refused with the invalid-format error on the
        // TextInputLayout.
        assertEquals(screen.getString(R.string.error_format_identifiant_invalide), layout.error)
        email.setText("lea.martin@example.fr")
        inviter.performClick()
        // The address already in the list gets the already-attached error, naming that address.
        assertEquals(screen.getString(R.string.api_message_invitation_emaildejaattache, "lea.martin@example.fr"), layout.error)

        // The next call on this path answers 400. Its message, built with the typed address, must
        // show in the window, the field must be emptied, and the stub list must stay as it was.
        StubServer.failNext("sejours/s1/sejournants", 400)
        email.setText("tom.martin@example.fr")
        inviter.performClick()
        screen.view(screen.getString(R.string.api_message_invitation_emaildejaattache, "tom.martin@example.fr"))
        assertEquals("", email.text.toString())
        assertEquals(listOf("lea.martin@example.fr"), invites())
    }
}
