package com.solvevan.coolncamp.views.splash

import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J-A1: the launcher's checks, then onboarding or Home. */
class SplashActivityTest : AppTest() {

    @Test
    fun firstStartMakesAnAnonymousAccountThenOnboarding() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        start(SplashActivity::class.java, launch)

        assertTrue(next() is OnBoardingActivity)
        val anonymous = PreferencesHelper.anonymousId!!
        assertEquals(true, StubServer.compte("$anonymous@coolncamp.com")!!["anonyme"])
        assertEquals(listOf("GET versions", "GET legal", "POST customer/new"), StubServer.calls)
    }

    @Test
    fun knownAccountGoesStraightHome() {
        loginGuest()
        start(SplashActivity::class.java)

        assertTrue(next() is HomeActivity)
        assertTrue("GET customer/moi" in StubServer.calls)
        assertEquals("Camille", PreferencesHelper.userProfile!!.prenom)
    }
}
