/*
 * Runs the account creation form, reached from the login screen, through three submissions on the
 * same form. The first breaks several rules at once, the second has only a malformed identifier,
 * and the third is valid. The test checks errors field by field, the number of creation calls
 * reaching the stub server, and what the new account stores on the server and in
 * PreferencesHelper. The splash start first gives the device an anonymous account, and its id must
 * be cleared once the real account exists.
 */
package com.solvevan.coolncamp.views.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** From the login screen, a form checked by the server's rules, a bad e-mail, then a new account. */
class CreateAccountActivityTest : AppTest() {

    @Test
    fun rulesThenBadEmailThenGoodFormCreateTheAccount() {
        // Onboarding is marked done, so the splash start leads past it.
        PreferencesHelper.onboardingTerminated()
        start(SplashActivity::class.java)
        next()
        start(LoginActivity::class.java, Intent().putExtras(Bundle())).findViewById<View>(R.id.login_create_account_button).performClick()
        val form = next() as CreateAccountActivity
        // The create button is used only once it has a click listener.
        val creer = waitFor { form.findViewById<View>(R.id.login_create_account_creer_button).takeIf { it.hasOnClickListeners() } }

        // This submission has an empty first name, a 5-letter password against the 8-character
        // minimum, and both consent boxes unchecked.
        fill(form, "jeanne.durand@example.fr", "Durand", "", "court", "court", false)
        creer.performClick()
        assertEquals(app.getString(R.string.error_champ_trop_court, "8"), error(form, R.id.create_account_password_textinput_layout))
        assertEquals(app.getString(R.string.error_champ_obligatoire), error(form, R.id.create_account_firstname_textinput_layout))
        assertEquals(app.getString(R.string.createaccountcontroller_message_politiquenonacceptee),
            form.findViewById<CheckBox>(R.id.create_account_accept_politique_checkbox).error)
        // The one creation call is the splash's anonymous account, so this invalid form must not
        // have reached the server.
        assertEquals(1, StubServer.count("POST", "customer/new"))

        fill(form, "jeanne.durand@", "Durand", "Jeanne", "Vacances2025!", "Vacances2025!", true)
        creer.performClick()
        // The identifier format error is waited for, and by then the first-name error from the
        // previous try must be cleared.
        waitFor { error(form, R.id.create_account_identifier_textinput_layout) == app.getString(R.string.error_format_identifiant_invalide) }
        assertNull(error(form, R.id.create_account_firstname_textinput_layout))

        form.findViewById<EditText>(R.id.create_account_identifier_textinput).setText("jeanne.durand@example.fr")
        creer.performClick()
        assertTrue(next() is HomeActivity)
        assertEquals("Jeanne", PreferencesHelper.userProfile?.prenom)
        val compte = StubServer.compte("jeanne.durand@example.fr")!!
        // The account is no longer anonymous and keeps the accepted policy and terms versions. The
        // optional profile fields that were never filled stay null.
        assertEquals(listOf(false, "POL-2024-03", "CGU-2024-05"), listOf(compte["anonyme"], compte["politique"], compte["conditions"]))
        assertEquals(listOf("Durand", "Jeanne", null, null), (compte["profil"] as Map<*, *>).let { listOf(it["nom"], it["prenom"], it["tel_mobile"], it["ville"]) })
        assertNull(PreferencesHelper.anonymousId)
    }

    /**
     * Sets all five text fields, then checks or unchecks both consent boxes together according to
     * accept.
     */
    private fun fill(form: CreateAccountActivity, email: String, nom: String, prenom: String, password: String, password2: String, accept: Boolean) {
        mapOf(R.id.create_account_identifier_textinput to email, R.id.create_account_lastname_textinput to nom,
            R.id.create_account_firstname_textinput to prenom, R.id.create_account_password_textinput to password,
            R.id.create_account_password2_textinput to password2).forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.findViewById<CheckBox>(R.id.create_account_accept_politique_checkbox).isChecked = accept
        form.findViewById<CheckBox>(R.id.create_account_accept_conditions_checkbox).isChecked = accept
    }

    /**
     * Returns null when the layout shows no error, so assertNull can test that an error was
     * cleared.
     */
    private fun error(form: CreateAccountActivity, layout: Int) = form.findViewById<TextInputLayout>(layout).error?.toString()
}
