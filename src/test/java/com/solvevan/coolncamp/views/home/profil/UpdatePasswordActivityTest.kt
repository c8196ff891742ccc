/*
 * Checks the password change, reached from the profile tab or started directly. A wrong old
 * password shows the server's snackbar and keeps the stored password. The right one saves the new
 * password and shows a success dialog whose button closes the screen. The second test covers the
 * local checks, which send nothing, and then the server's format rule. submit() fills all three
 * fields and taps the button, and error() reads a layout's error text.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.home_dynamique.MonSejourFragment
import com.solvevan.coolncamp.views.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** From the profile tab, the old password wrong, then right: the server keeps the new one. */
class UpdatePasswordActivityTest : AppTest() {

    @Test
    fun wrongThenRightOldPasswordChangesIt() {
        loginGuest()
        start(SplashActivity::class.java)
        val home = next() as HomeActivity
        waitFor { home.supportFragmentManager.findFragmentById(R.id.home_content) is MonSejourFragment }
        home.findViewById<View>(R.id.navigation_profil).performClick()
        // the links act once the profile has loaded
        waitFor { home.findViewById<TextView>(R.id.profil_prenom_nom)?.text == "Camille Martin" }
        home.findViewById<View>(R.id.profil_update_password_link).performClick()
        val screen = next() as UpdatePasswordActivity

        // The old password here does not match the stored one, so the server refuses the change.
        submit(screen, "Camping2023!", "Vacances2025!", "Vacances2025!")
        waitFor { screen.findViewById<TextView>(R.id.snackbar_text)?.text == app.getString(R.string.api_message_invalid_password) }
        // The stored password is unchanged after the refusal.
        assertEquals(StubServer.PASSWORD, StubServer.compte(StubServer.EMAIL)!!["password"])
        submit(screen, StubServer.PASSWORD, "Vacances2025!", "Vacances2025!")
        // Waits for a dialog that is actually showing before reading its message.
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing } }
        assertEquals(app.getString(R.string.update_password_success), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // The stub server now holds the new password.
        assertEquals("Vacances2025!", StubServer.compte(StubServer.EMAIL)!!["password"])
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The success dialog's positive button closes the screen.
        waitFor { screen.isFinishing }
    }

    @Test
    fun localChecksThenTheServerPasswordRule() {
        loginGuest()
        val screen = start(UpdatePasswordActivity::class.java)
        // The empty old password and the mismatched new and confirmation values raise two errors
        // in one submit.
        submit(screen, "", "Vacances2025!", "Vacances2026!")
        assertEquals(app.getString(R.string.error_champ_obligatoire), error(screen, R.id.update_pwd_old_password_textinput_layout))
        assertEquals(app.getString(R.string.createaccountcontroller_message_motpassesincoherents), error(screen, R.id.update_pwd_password_textinput_layout))
        // Empty new and confirmation values match each other but are still required.
        submit(screen, StubServer.PASSWORD, "", "")
        assertEquals(app.getString(R.string.error_champ_obligatoire), error(screen, R.id.update_pwd_password_textinput_layout))
        // None of these local failures reaches the server.
        assertEquals(0, StubServer.count("PUT", "auth/update-pwd"))

        // "court" passes the local checks, so it is sent. The server's format rule puts its error
        // on the EditText itself, not on the layout, and the stored password stays the same.
        submit(screen, StubServer.PASSWORD, "court", "court")
        waitFor { screen.findViewById<EditText>(R.id.update_pwd_password_textinput).error == app.getString(R.string.error_format_mot_de_passe_invalide) }
        assertEquals(StubServer.PASSWORD, StubServer.compte(StubServer.EMAIL)!!["password"])
    }

    private fun submit(screen: UpdatePasswordActivity, old: String, new: String, confirm: String) {
        screen.findViewById<EditText>(R.id.update_pwd_old_password_textinput).setText(old)
        screen.findViewById<EditText>(R.id.update_pwd_password_textinput).setText(new)
        screen.findViewById<EditText>(R.id.update_pwd_password2_textinput).setText(confirm)
        screen.findViewById<View>(R.id.update_pwd_button).performClick()
    }

    /**
     * Returns the layout's error as a string, or null when none is set.
     */
    private fun error(screen: UpdatePasswordActivity, layout: Int) = screen.findViewById<TextInputLayout>(layout).error?.toString()
}
