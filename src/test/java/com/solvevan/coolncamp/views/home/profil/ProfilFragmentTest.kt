package com.solvevan.coolncamp.views.home.profil

import android.view.View
import android.widget.TextView
import com.auth0.android.jwt.JWT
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

/** J-A11: the guest logs out from the profile tab and is back on Home with a working anonymous account. */
class ProfilFragmentTest : AppTest() {

    @Test
    fun logoutLeavesAWorkingAnonymousAccount() {
        loginGuest()
        val session = JWT(PreferencesHelper.getRefreshToken()).getClaim("sid").asString()
        start(SplashActivity::class.java)
        val signedIn = next() as HomeActivity
        waitFor { signedIn.supportFragmentManager.findFragmentById(R.id.home_content) is MonSejourFragment }
        button(signedIn, R.string.menu_deconnecter).performClick()

        val home = next() as HomeActivity
        button(home, R.string.menu_connecter)
        val anonymous = StubServer.compte("${PreferencesHelper.anonymousId}@coolncamp.com")!!
        assertEquals(anonymous["id"], JWT(PreferencesHelper.idToken).subject)
        assertTrue(session in StubServer.state["sessions_fermees"] as List<*>)
        assertEquals(1, StubServer.count("POST", "customer/new"))
    }

    /** The profile tab's log in / log out button, once it shows label. */
    private fun button(home: HomeActivity, label: Int): TextView {
        home.findViewById<View>(R.id.navigation_profil).performClick()
        return waitFor { home.findViewById<TextView>(R.id.profil_deconnexion_button)?.takeIf { it.isShown && it.text == app.getString(label) } }
    }
}
