/*
 * Sends the forgot-password request through the repository and reports its progress and outcome as
 * events on the SingleLiveEvent exposed as events. forgotPassword emits Pending first, then
 * subscribes inside launchRxJob using schedulerProvider. Success becomes Success. HTTP codes 400,
 * 403 and 500 map to the nested event objects, other HTTP codes to HttpErrorWhilePending carrying
 * the code, and non-HTTP failures to NetworkErrorWhilePending.
 */
package com.solvevan.coolncamp.views.login

import androidx.lifecycle.LiveData
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import retrofit2.HttpException

class ForgotPasswordViewModel(
    private val repository: AuthRepository,
    private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    // Event bus
    private val _events = SingleLiveEvent<ViewModelEvent>()
    /**
     * Read-only view for the activity; only this class posts events.
     */
    val events: LiveData<ViewModelEvent> = _events

    // Events
    object UserDeletionPending: ViewModelEvent()
    /**
     * Produced by HTTP 400; ServerError comes from 500 and UserDeletionPending from 403.
     */
    object UserUnknownError: ViewModelEvent()
    object ServerError: ViewModelEvent()

    fun forgotPassword(email:String) {
        /**
         * Assigned synchronously before the request starts. LiveData.setValue must run on the main
         * thread, so this is called from the UI.
         */
        _events.value = Pending
        launchRxJob {
            // The request carries the typed identifier together with the application's issuer
            // value.
            repository.forgotPassword(AuthService.ForgotCredentials(email, CoolnCampApplication.appIssuer()))
                .with(schedulerProvider)
                .subscribe({
                    _events.value = Success
                }, { throwable ->
                    if (throwable is HttpException) {
                        // Example: a 404 matches no branch and becomes HttpErrorWhilePending(404),
                        // which the activity treats as a network error.
                        when (throwable.code()) {
                            400 -> _events.value = UserUnknownError
                            403 -> _events.value = UserDeletionPending
                            500 -> _events.value = ServerError
                            else -> _events.value = HttpErrorWhilePending(throwable.code())
                        }
                    } else {
                        // Reached by any failure that is not an HttpException, such as an
                        // IOException.
                        _events.value = NetworkErrorWhilePending
                    }
                })
        }
    }
}
