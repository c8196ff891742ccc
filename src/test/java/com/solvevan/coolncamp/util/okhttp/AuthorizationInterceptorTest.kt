package com.solvevan.coolncamp.util.okhttp

import com.auth0.android.jwt.JWT
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** An expired id token is refreshed through auth/refresh before the call goes out. */
class AuthorizationInterceptorTest : AppTest() {

    @Test
    fun expiredIdTokenIsRefreshedBeforeTheCall() {
        StubServer.expireNextTokens()
        loginGuest()
        start(SplashActivity::class.java)

        assertTrue(next() is HomeActivity)
        assertEquals(listOf("POST auth/refresh", "GET versions", "GET legal", "GET customer/moi"),
            StubServer.calls.dropWhile { it != "POST auth/refresh" }.take(4))
        assertFalse(JWT(PreferencesHelper.idToken).isExpired(0))
        assertEquals("Camille", PreferencesHelper.userProfile!!.prenom)
    }

    @Test
    fun failedRefreshKeepsTheSession() {
        StubServer.expireNextTokens()
        loginGuest()
        StubServer.failNext("auth/refresh")
        start(SplashActivity::class.java)

        assertTrue(next() is HomeActivity)
        assertEquals(2, StubServer.count("POST", "auth/refresh"))
        assertNull(PreferencesHelper.anonymousId)
        assertEquals("Camille", PreferencesHelper.userProfile!!.prenom)
    }
}
