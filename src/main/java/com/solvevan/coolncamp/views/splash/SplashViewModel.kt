/*
 * Runs the startup sequence as one Rx chain: version check, then the legal text saved to
 * preferences, then the user profile, which needs a stored id token. When all of it succeeds, it
 * starts HomeActivity if onboarding is done and onboarding otherwise. Failures become states for
 * the activity to show. A missing token instead calls
 * authHelper.generateAnonymousUserAndGoToHome() directly. Each step runs only after the one before
 * it succeeds, and the first failure skips the rest.
 */
package com.solvevan.coolncamp.views.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.onesignal.OneSignal
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.data.Legal
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.data.Version
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import com.solvevan.coolncamp.views.home.HomeActivity
import io.reactivex.Single
import retrofit2.HttpException

class SplashViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider,
    val authHelper : AuthHelper

) : RxViewModel() {

    /**
     * Mutable only inside this class; observers get the read-only states view.
     */
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states

    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>
        get() = _events


    object OldVersionError : ViewModelState()
    class OldVersionException : RuntimeException()
    class NoJwtTokenException : RuntimeException()


    /**
     * Sets Loading synchronously through value, so this must be called on the main thread.
     */
    fun initialChecks() {
        _states.value = Loading

        launchRxJob {
            checkApiVersions()
                .flatMap {
                    retrieveLegal()
                }
                .flatMap {
                    // retrieveMoi() runs inside the flatMap lambda, so its NoJwtTokenException is
                    // delivered to the error callback below rather than escaping.
                    retrieveMoi()
                }
                .with(schedulerProvider)
                .subscribe({
                    handleCheckIsOk()
                }, {
                    // A HttpException passes on its status code, for example 401 from the profile
                    // call, which the activity turns into anonymous login. Anything not matched,
                    // such as an IO failure, becomes NetworkErrorWhileLoading.
                    when (it) {
                        is OldVersionException -> _states.value = OldVersionError
                        is NoJwtTokenException -> authHelper.generateAnonymousUserAndGoToHome()
                        is HttpException -> _states.value = HttpErrorWhileLoading(it.code())
                        else -> _states.value = NetworkErrorWhileLoading
                    }
                }
                )
        }
    }

    private fun retrieveLegal(): Single<Legal> {
        // The legal data is saved only on success, before the value moves down the chain.
        return repository.legal().doOnSuccess { legal ->
            PreferencesHelper.saveLegal(legal)
        }
    }

    private fun checkApiVersions(): Single<Version> {
        return repository.versions()
            .flatMap { vJson ->
                val version = Version(vJson.android)
                // An outdated version turns into an error, so the legal and profile calls never
                // run.
                if (version.needUpdate()) {
                    Single.error(OldVersionException())
                }
                else {
                    Single.just(version)
                }
            }
    }

    private fun retrieveMoi(): Single<UserProfile> {
        // The token is read when the chain reaches this step, after the legal fetch. An empty
        // token throws before any profile request is made.
        if(PreferencesHelper.idToken.isEmpty()) {
            throw NoJwtTokenException()
        }
        else {
            return repository.moi().doOnSuccess { profile ->
                profile.idOneSignal?.let {
                    OneSignal.sendTag("idOneSignal", it)
                }
                PreferencesHelper.saveUserProfile(profile)
            }
        }
    }

    private fun handleCheckIsOk() {
        if (PreferencesHelper.hasBeenOnboarded()) {
            // Uses the application context because this view model holds no reference to an
            // activity.
            HomeActivity.slideStartHomeActivityWithOption(CoolnCampApplication.instance.applicationContext, false, true)
        } else {
            CoolnCampApplication.goToOnBoarding()
        }
    }

}
