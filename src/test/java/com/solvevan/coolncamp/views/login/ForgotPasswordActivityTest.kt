/*
 * Follows the forgot-password screen opened from the login screen. The address typed at login
 * carries over, an empty field is refused on the screen, and an unknown address gets a snackbar. A
 * known address opens a confirmation dialog and stores a reset request on the stub server.
 * Confirming that dialog must close the screen.
 */
package com.solvevan.coolncamp.views.login

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** From the login screen, the e-mail typed there, an empty field, an unknown address, then the request sent. */
class ForgotPasswordActivityTest : AppTest() {

    @Test
    fun emptyUnknownThenKnownAddress() {
        val login = start(LoginActivity::class.java, Intent().putExtras(Bundle()))
        login.findViewById<EditText>(R.id.login_identifier_textinput).setText(StubServer.EMAIL)
        login.findViewById<View>(R.id.login_forgot_password_button).performClick()
        val screen = next() as ForgotPasswordActivity
        val email = screen.findViewById<EditText>(R.id.login_forgot_pwd_email_textinput)
        // The address typed on the login screen must be carried into this field.
        assertEquals(StubServer.EMAIL, email.text.toString())
        val envoyer = screen.findViewById<View>(R.id.login_forgot_password_envoyer_button)

        email.setText("")
        envoyer.performClick()
        assertEquals(app.getString(R.string.error_champ_obligatoire), email.error)
        email.setText("inconnu@example.fr")
        envoyer.performClick()
        // The server rejects the unknown address, so the message arrives later in a snackbar and
        // is polled for.
        waitFor { screen.findViewById<TextView>(R.id.snackbar_text)?.text == app.getString(R.string.api_message_pertemotdepasse_inconnu) }

        email.setText(StubServer.EMAIL)
        envoyer.performClick()
        val dialog = waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }
        // The confirmation message is formatted with the address that was sent.
        assertEquals(app.getString(R.string.api_message_lostpassword_demandeenvoyee, StubServer.EMAIL), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // Exactly one reset request is stored, and it is for this login.
        assertEquals(StubServer.EMAIL, (StubServer.state["demandes_raz_mdp"] as List<Map<*, *>>).single()["login"])
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button must finish the screen.
        waitFor { screen.isFinishing }
    }
}
