/*
 * Implements AuthService by forwarding each call unchanged to the wrapped service, so callers can
 * depend on the interface while the real requests come from whichever AuthService is passed in.
 */
package com.solvevan.coolncamp.services

import com.solvevan.coolncamp.data.LoginContext
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Call

class AuthRepository(val service: AuthService): AuthService {
    
    override fun logout(headers: Map<String, String>): Completable = this.service.logout(headers)

    override fun connexion(payload: AuthService.LoginCredentials): Single<LoginContext> = this.service.connexion(payload)

    /**
     * Refresh stays a plain Retrofit Call rather than an Rx type, so the caller chooses whether to
     * execute it or enqueue it.
     */
    override fun refresh(payload: AuthService.RefreshCredentials): Call<LoginContext> = this.service.refresh(payload)

    override fun createAccount(payload: AuthService.CreateCredentials): Single<LoginContext> = this.service.createAccount(payload)

    override fun forgotPassword(payload: AuthService.ForgotCredentials): Completable = this.service.forgotPassword(payload)

    override fun updatePassword(payload: AuthService.UpdateCredentials): Completable = this.service.updatePassword(payload)
}
