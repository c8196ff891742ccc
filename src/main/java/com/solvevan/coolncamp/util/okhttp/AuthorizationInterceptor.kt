/*
 * Adds the stored ID token as a bearer Authorization header to outgoing OkHttp requests. Before
 * sending, it refreshes that token through the injected AuthService when the token has expired but
 * the refresh token has not. Each request reads the token under the instance lock, and
 * refreshTokenIfRequired holds the same lock. Concurrent requests therefore wait for one refresh
 * and then pick up its new token. Logout requests, and requests made while no ID token is stored,
 * pass through unchanged.
 */
package com.solvevan.coolncamp.util.okhttp

import android.util.Log
import com.auth0.android.jwt.JWT
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AuthorizationInterceptor : Interceptor, KoinComponent  {
    val TAG = AuthorizationInterceptor::class.java.simpleName
    val schedulerProvider: SchedulerProvider by inject()
    val service : AuthService by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Read under the refresh's lock, so no request sees the tokens emptied by another one's
        // refresh.
        val id = synchronized(this) { PreferencesHelper.idToken }
        val response : Response
        if (id.isNotEmpty() && !isLogoutRequest(chain)) {
            refreshTokenIfRequired(id)
            // Reads the token again instead of using id, so the header carries any token that a
            // refresh has just saved.
            response = chain.proceed(request.newBuilder().header("Authorization", "Bearer ${PreferencesHelper.idToken}")
                .build())
        } else {
            response = chain.proceed(request)
        }
        return response
    }

    private fun isLogoutRequest(chain: Interceptor.Chain) : Boolean {
        // Matches only the end of the full URL, so an auth/out request with a query string is not
        // treated as logout.
        return chain.request().url().toString().endsWith("auth/out")
    }

    @Synchronized
    private fun refreshTokenIfRequired(id: String)  {
        // Another request refreshed the token while this one waited.
        if (id != PreferencesHelper.idToken) return
        val refreshToken = PreferencesHelper.getRefreshToken()
        val tokenId = JWT(id)
        val tokenRefresh = JWT(refreshToken)
        // Both checks use a ten-second leeway. If both tokens have expired, nothing is refreshed
        // and the old ID token is still sent.
        if (tokenId.isExpired(10) && !tokenRefresh.isExpired(10)) {
            // Runs before the call (which passes through here too); a failed refresh puts the
            // previous tokens back.
            PreferencesHelper.resetTokens()
            val response = runCatching { service.refresh(AuthService.RefreshCredentials(refreshToken)).execute() }
                .onFailure { PreferencesHelper.saveTokens(id, refreshToken) }.getOrThrow()
            if (response.isSuccessful) {
                   response.body()?.let {
                        PreferencesHelper.saveTokens(it.id, it.refresh)
                   }
            } else {
                Log.e(TAG, response.errorBody().toString())
                PreferencesHelper.saveTokens(id, refreshToken)
            }
        }
    }
}
