/*
 * Checks account deletion reached from the profile tab. A wrong password shows its message and
 * leaves the account active. The right password marks the account for deletion, shows a
 * confirmation, and, once that is dismissed, returns to Home on an anonymous account. delete()
 * fills the password, taps delete and confirms the prompt, and message() waits for the dialog
 * showing a given text.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.home_dynamique.MonSejourFragment
import com.solvevan.coolncamp.views.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** From the profile tab, a wrong password, then the right one deletes the account and signs out. */
class SuppressionCompteActivityTest : AppTest() {

    @Test
    fun wrongThenRightPasswordDeletesTheAccount() {
        loginGuest()
        start(SplashActivity::class.java)
        val home = next() as HomeActivity
        // Home is waited on until the stays tab is loaded before the profile tab is selected.
        waitFor { home.supportFragmentManager.findFragmentById(R.id.home_content) is MonSejourFragment }
        home.findViewById<View>(R.id.navigation_profil).performClick()
        // the links act once the profile has loaded
        waitFor { home.findViewById<TextView>(R.id.profil_prenom_nom)?.text == "Camille Martin" }
        home.findViewById<View>(R.id.profil_suppression_compte_link).performClick()
        val screen = next() as SuppressionCompteActivity
        val compte = StubServer.compte(StubServer.EMAIL)!!

        // A wrong password is refused, and the account keeps the status "ACTIF".
        delete(screen, "Camping2023!")
        message(R.string.account_deletion_bad_password)
        assertEquals("ACTIF", compte["statut"])
        delete(screen, StubServer.PASSWORD)
        // Dismissing the confirmation is what leads back to Home.
        message(R.string.account_deletion_confirmed).dismiss()

        assertTrue(next() is HomeActivity)
        // The account is marked "SUPPRESSION_EN_COURS" rather than removed, and the app is now on
        // an anonymous account.
        assertEquals("SUPPRESSION_EN_COURS", compte["statut"])
        assertTrue(PreferencesHelper.isAnonymousAccount())
    }

    /**
     * Fills the password, taps delete, then accepts the confirmation dialog that appears before
     * anything is sent.
     */
    private fun delete(screen: SuppressionCompteActivity, password: String) {
        screen.findViewById<EditText>(R.id.suppression_compte_password_textinput).setText(password)
        screen.findViewById<View>(R.id.suppression_compte_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Waits until the latest dialog's message matches the given string, then returns that dialog.
     */
    private fun message(text: Int) = waitFor {
        (ShadowDialog.getLatestDialog() as AlertDialog).takeIf { it.findViewById<TextView>(android.R.id.message)?.text == app.getString(text) }
    }
}
