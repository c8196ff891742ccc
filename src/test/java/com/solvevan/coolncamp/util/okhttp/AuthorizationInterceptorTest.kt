/*
 * StubServer.expireNextTokens makes the next login hand out an expired id token, so the first
 * authorised request has to refresh it. The tests check the order of the calls the server
 * received, that concurrent requests trigger a single refresh, and that a failed refresh still
 * leads to Home without losing the stored profile.
 */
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
import org.koin.core.context.GlobalContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/** An expired id token is refreshed through auth/refresh before the call goes out. */
class AuthorizationInterceptorTest : AppTest() {

    @Test
    fun expiredIdTokenIsRefreshedBeforeTheCall() {
        StubServer.expireNextTokens()
        loginGuest()
        start(SplashActivity::class.java)

        assertTrue(next() is HomeActivity)
        // dropWhile skips the login calls, so the refresh must come first, followed by the
        // splash's three calls in this order. This shows the refresh went out before them.
        assertEquals(listOf("POST auth/refresh", "GET versions", "GET legal", "GET customer/moi"),
            StubServer.calls.dropWhile { it != "POST auth/refresh" }.take(4))
        // A leeway of 0 means the stored token must be unexpired right now.
        assertFalse(JWT(PreferencesHelper.idToken).isExpired(0))
        assertEquals("Camille", PreferencesHelper.userProfile!!.prenom)
    }

    @Test
    fun requestsSentTogetherShareOneRefresh() {
        StubServer.expireNextTokens()
        loginGuest()
        val client = GlobalContext.get().get<OkHttpClient>()
        val depart = CountDownLatch(1)
        // Each request runs on its own thread and blocks on the latch, so all eight go out
        // together once countDown releases them.
        val appels = (1..8).map {
            Executors.newSingleThreadExecutor().submit(Callable {
                depart.await()
                client.newCall(Request.Builder().url(StubServer.baseUrl + "customer/moi").build()).execute().use { it.code() }
            })
        }
        depart.countDown()

        assertEquals(List(8) { 200 }, appels.map { it.get() })
        // Eight concurrent 200 answers with a single refresh show the requests waited on one
        // shared refresh.
        assertEquals(1, StubServer.count("POST", "auth/refresh"))
    }

    @Test
    fun failedRefreshKeepsTheSession() {
        StubServer.expireNextTokens()
        loginGuest()
        // Only the next refresh call fails. A count of 2 below means the server saw that failing
        // call plus one more refresh.
        StubServer.failNext("auth/refresh")
        start(SplashActivity::class.java)

        assertTrue(next() is HomeActivity)
        assertEquals(2, StubServer.count("POST", "auth/refresh"))
        // Even after the failure the session stays a logged-in one: no anonymous id is set and the
        // seeded profile is still stored.
        assertNull(PreferencesHelper.anonymousId)
        assertEquals("Camille", PreferencesHelper.userProfile!!.prenom)
    }
}
