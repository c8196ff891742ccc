/*
 * Manages the signed-in, signed-out and anonymous account states by calling the auth repository
 * and storing the resulting email and tokens through PreferencesHelper. It also tags or untags the
 * device in OneSignal. Logout first calls the server, then creates a fresh anonymous account. Both
 * asynchronous flows apply the scheduler provider and keep their subscriptions in one
 * CompositeDisposable, which dispose() clears.
 */
package com.solvevan.coolncamp.util

import android.util.Log
import com.onesignal.OneSignal
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.data.LoginContext
import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID

class AuthHelper(
    val repository: AuthRepository,
    val schedulerProvider: SchedulerProvider) {

    /**
     * clear() drops the active subscriptions but leaves the container usable, so later calls can
     * still add to it.
     */
    private val disposables = CompositeDisposable()

    fun dispose() {
        disposables.clear()
    }

    fun doLogin(ctx : LoginContext) {
        // Throwing here happens before any preference is written, so a context without an email
        // leaves stored state untouched.
        val email = ctx.email ?: throw Exception("API must return user email")

        // A real login replaces any anonymous identity, so the stored anonymous id is removed.
        PreferencesHelper.removeAnonymousId()
        PreferencesHelper.saveEmail(email)

        ctx.idOneSignal?.run {
            OneSignal.sendTag("idOneSignal", this)
        }

        PreferencesHelper.saveTokens(ctx.id, ctx.refresh)
    }

    fun doLogout() {
        // andThen subscribes to account creation only after the server logout completes. A logout
        // error skips it and reaches the error callback.
        val logoutCompletable = sendAuthOutRequest()
            .andThen(createAnonymousAccount().ignoreElement())

        disposables.add(
            logoutCompletable.with(schedulerProvider).subscribe({
                Log.i(TAG, "Time to go to home")
                CoolnCampApplication.goToHome()
            }, {
                Log.e(TAG, "Logout failed", it)
            })
        )
    }

    fun generateAnonymousUserAndGoToHome() {
        disposables.add(
            createAnonymousAccount().with(schedulerProvider).subscribe({
                Log.i(TAG, "Time to go to home")
                // New anonymous users who have not been onboarded go to onboarding instead of
                // home.
                if(PreferencesHelper.hasBeenOnboarded()){
                    CoolnCampApplication.goToHome()

                }
                else {
                    CoolnCampApplication.goToOnBoarding()
                }
            }, {
                Log.e(TAG, "Anonymous user creation failed", it)
            })
        )
    }

    private fun sendAuthOutRequest(): Completable {
        // The stored refresh token is sent as the bearer credential for the logout call.
        val authHeaders = mapOf(Pair("Authorization", "Bearer ${PreferencesHelper.getRefreshToken()}"))
        return repository.logout(authHeaders )
            .doOnComplete {
                Log.i(TAG, "Logout performed")
                OneSignal.deleteTag("idOneSignal")
                // Local cleanup runs only after a successful server logout, so a failed call keeps
                // the current tokens.
                PreferencesHelper.cleanUpAfterLogout()
            }
            .doOnError { Log.w(TAG, it.message ?: "") }
    }

    private fun createAnonymousAccount(): Single<LoginContext> {
        // A new UUID on each call makes both the synthetic email and the second credential field
        // unique.
        val anonymousId = UUID.randomUUID().toString()
        Log.i(TAG, "Try to generate anonymous user : $anonymousId")
        val email = "$anonymousId@coolncamp.com"
        val credentials = AuthService.CreateCredentials(
            email, anonymousId, "anonymous",
            "anonymous", CoolnCampApplication.appIssuer())

        return repository.createAccount(credentials)
            .doOnSuccess {
                // The identity and tokens are stored only once the server has accepted the
                // account.
                PreferencesHelper.saveAnonymousId(anonymousId)
                PreferencesHelper.saveEmail(email)

                it.idOneSignal?.run {
                    OneSignal.sendTag("idOneSignal", this)
                }

                Log.i(TAG, "Anonymous user ($email) (idOneSignal=${it.idOneSignal}) created")
                PreferencesHelper.saveTokens(it.id, it.refresh)

            }
            .doOnError {
                Log.e(TAG, "Error occurred when trying to create anonymous user", it)
                // The error still propagates after this, so the subscriber's error callback also
                // runs.
                PreferencesHelper.removeAnonymousId()
                CoolnCampApplication.gotToOups()
            }
    }

    companion object {
        private val TAG : String = "AuthHelper"
    }
}
