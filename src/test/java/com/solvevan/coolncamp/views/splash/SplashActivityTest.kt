/*
 * Covers the launcher screen's startup against the stub server. The steps are the version check,
 * then the legal texts, then an anonymous account on a first start or the profile of a known one,
 * ending on onboarding or Home. Other tests block the startup. An outdated version shows a dialog
 * that only leads to the store. Network failures show a snackbar with retry, and a failed account
 * creation opens the error screen with its own retry. StubServer.calls records the requests in
 * order, and the tests assert that order.
 */
package com.solvevan.coolncamp.views.splash

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.onboarding.OnBoardingActivity
import com.solvevan.coolncamp.views.oups.OupsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The launcher's checks, then onboarding or Home; an outdated app; failures and their retry. */
class SplashActivityTest : AppTest() {

    @Test
    fun firstStartMakesAnAnonymousAccountThenOnboarding() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The package's launch intent must point at this screen.
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        start(SplashActivity::class.java, launch)

        assertTrue(next() is OnBoardingActivity)
        val anonymous = PreferencesHelper.anonymousId!!
        // The stub account is looked up by an address built from the stored anonymous id and must
        // be flagged anonyme.
        assertEquals(true, StubServer.compte("$anonymous@coolncamp.com")!!["anonyme"])
        // Exactly these three calls, in this order, so no profile is fetched for a new device.
        assertEquals(listOf("GET versions", "GET legal", "POST customer/new"), StubServer.calls)
    }

    @Test
    fun knownAccountGoesStraightHome() {
        loginGuest()
        start(SplashActivity::class.java)

        assertTrue(next() is HomeActivity)
        // For a known guest, the profile fetch fills the stored user profile.
        assertTrue("GET customer/moi" in StubServer.calls)
        assertEquals("Camille", PreferencesHelper.userProfile!!.prenom)
    }

    @Test
    fun outdatedAppBlocksOnTheUpdateDialog() {
        // With this version value the startup stops at the update dialog.
        StubServer.state["versions"] = mutableMapOf("android" to "3.1.5.1")
        start(SplashActivity::class.java)

        val dialog = waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertEquals(app.getString(R.string.general_version_update_message), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // The dialog cannot be cancelled, and nothing after the version check is called.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(listOf("GET versions"), StubServer.calls)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val store = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
    }

    @Test
    fun failuresAtStartBlockWithRetry() {
        // Status 0 must give the connection error message, while the 500 below gives the generic
        // network error. Each failNext fails one call.
        StubServer.failNext("versions", 0)
        val splash = start(SplashActivity::class.java)
        waitFor { snack(splash) == app.getString(R.string.error_network_ko) }
        StubServer.failNext("legal", 500)
        splash.findViewById<View>(R.id.snackbar_action).performClick()
        waitFor { snack(splash) == app.getString(R.string.general_erreur_reseau) }

        splash.findViewById<View>(R.id.snackbar_action).performClick()
        assertTrue(next() is OnBoardingActivity)
        // There are three version checks, so each retry restarts the sequence at the version
        // check, even after that check had passed.
        assertEquals(3, StubServer.count("GET", "versions"))
    }

    @Test
    fun failedAnonymousAccountOpensOupsAndItsRetry() {
        // The account creation call fails, which must open OupsActivity and leave no anonymous id
        // stored.
        StubServer.failNext("customer/new")
        start(SplashActivity::class.java)
        val oups = next() as OupsActivity
        assertNull(PreferencesHelper.anonymousId)

        // Retry repeats the creation, which now succeeds, stores an id with a matching stub
        // account, and leads to onboarding.
        oups.findViewById<View>(R.id.oups_button_retry).performClick()
        assertTrue(next() is OnBoardingActivity)
        assertNotNull(StubServer.compte("${PreferencesHelper.anonymousId}@coolncamp.com"))
    }

    private fun snack(splash: SplashActivity) = splash.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()
}
