/*
 * Tests login in two ways. The first is a journey from an anonymous Home, through the stays tab,
 * to a logged-in Home on the stay fragment. The second covers the ways the server refuses a known
 * account. The refusals come from changing statut on the stub account between submissions on one
 * login screen, and each outcome is read from a snackbar or dialog after waiting.
 */
package com.solvevan.coolncamp.views.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.home_dynamique.MonSejourFragment
import com.solvevan.coolncamp.views.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** An anonymous guest taps the stays tab, logs in, and is back on Home on their stay. */
class LoginActivityTest : AppTest() {

    @Test
    fun emptyFieldWrongPasswordThenRightOnesOpenMyStay() {
        PreferencesHelper.onboardingTerminated()
        start(SplashActivity::class.java)
        (next() as HomeActivity).findViewById<View>(R.id.navigation_mes_sejours).performClick()
        val login = next() as LoginActivity

        // A single space counts as an empty identifier, so the identifier is trimmed before the
        // required check.
        submit(login, " ", "")
        assertEquals(app.getString(R.string.error_champ_obligatoire), login.findViewById<EditText>(R.id.login_identifier_textinput).error)
        submit(login, StubServer.EMAIL, "Camping2023!")
        waitFor { snack(login) == app.getString(R.string.api_message_login_invalidemailpassword) }
        // Spaces around the address are accepted, so the identifier is trimmed before it is sent.
        submit(login, " ${StubServer.EMAIL} ", StubServer.PASSWORD)

        val home = next() as HomeActivity
        // After login, Home opens on the stays tab the guest came from, with MonSejourFragment in
        // the content area.
        waitFor { home.supportFragmentManager.findFragmentById(R.id.home_content) is MonSejourFragment }
        assertEquals(R.id.navigation_mes_sejours, home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
        // The anonymous id is cleared once a real account logs in.
        assertNull(PreferencesHelper.anonymousId)
        assertEquals("Camille", PreferencesHelper.userProfile!!.prenom)
    }

    @Test
    fun serverRefusalsAreShown() {
        val login = start(LoginActivity::class.java, Intent().putExtras(Bundle()))
        val compte = StubServer.compte(StubServer.EMAIL)!!
        // Each block sets the stub account's status first to pick which refusal the login meets.
        compte["statut"] = "SUPPRESSION_EN_COURS"
        submit(login, StubServer.EMAIL, StubServer.PASSWORD)
        waitFor { snack(login) == app.getString(R.string.api_message_suppression_en_cours) }

        compte["statut"] = "EMAIL_A_VALIDER"
        submit(login, StubServer.EMAIL, StubServer.PASSWORD)
        val dialog = waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertEquals(app.getString(R.string.api_message_creercompte_mailnotvalidated), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // The neutral button must lead to a validation e-mail, which the stub account records
        // under emails_validation.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        waitFor { compte["emails_validation"] }

        compte["statut"] = "ACTIF"
        // The status is active again, so the only failure left is the forced error on the login
        // call.
        StubServer.failNext("auth/connexion")
        submit(login, StubServer.EMAIL, StubServer.PASSWORD)
        waitFor { snack(login) == app.getString(R.string.general_erreur_reseau) }
    }

    /**
     * Fills both fields and clicks connect; each call overwrites the values of the previous one.
     */
    private fun submit(login: LoginActivity, identifier: String, password: String) {
        login.findViewById<EditText>(R.id.login_identifier_textinput).setText(identifier)
        login.findViewById<EditText>(R.id.login_password_textinput).setText(password)
        login.findViewById<View>(R.id.login_connexion_button).performClick()
    }

    /**
     * Returns null when no snackbar is shown.
     */
    private fun snack(activity: Activity) = activity.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()
}
