/*
 * Drives the account creation screen through two LiveData channels. Rules for the creation form
 * are fetched and reported as states, so an observer always gets the latest one. Credential
 * submission reports its outcome as one-shot events. Each public call first posts Loading or
 * Pending, then starts an Rx job whose success or failure replaces that value. Failures are split
 * into HTTP errors, mapped by status code, and any other throwable, reported as a network error.
 */
package com.solvevan.coolncamp.views.login

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

import retrofit2.HttpException

class CreateAccountViewModel(
    private val authHelper: AuthHelper,
    private val authRepository: AuthRepository,
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {
    companion object {
        val TAG: String = CreateAccountViewModel::class.java.simpleName
    }

    /**
     * Mutable holders stay private; observers get read-only LiveData views below.
     */
    private val _states = MutableLiveData<ViewModelState>()
    /**
     * A single-event holder is used so outcomes such as errors or Success are delivered as
     * one-shot events.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()

    val states: LiveData<ViewModelState> get() = _states
    val events: LiveData<ViewModelEvent> get() = _events

    // States
    data class CreationCompteReglesLoaded(
        val regles: List<CoolnCampService.CreationCompteConfig>
    ) : ViewModelState()

    fun retrieveCreateAccountRules() {
        /**
         * Set before the job starts, so observers see Loading before any result or error replaces
         * it.
         */
        _states.value = Loading

        launchRxJob {
            repository.creationCompteRegles()
                .with(schedulerProvider)
                .subscribe({
                    _states.value = CreationCompteReglesLoaded(it)
                }, {
                    // Only HttpException carries a status code; any other failure is treated as a
                    // network problem.
                    if (it is HttpException) {
                        _states.value = HttpErrorWhileLoading(it.code())
                    } else {
                        _states.value = NetworkErrorWhileLoading
                    }
                })
        }
    }

    // Events
    object AccountAlreadyExists : ViewModelEvent()
    object EmailValidationRequired : ViewModelEvent()
    object UserDeletionPending : ViewModelEvent()
    object BadIdentifierFormat : ViewModelEvent()
    object BadPasswordFormat : ViewModelEvent()
    object ServerError : ViewModelEvent()

    fun createAccount(payload: AuthService.CreateCredentials) {
        _events.value = Pending

        launchRxJob {
            authRepository.createAccount(payload)
                .with(schedulerProvider)
                .subscribe({
                    // Success is posted only after doLogin returns; if it throws, the account was
                    // created but the result reads as ServerError.
                    try {
                        authHelper.doLogin(it)
                        _events.value = Success
                    } catch (ex: Exception) {
                        // A throwable without a message logs an empty string.
                        Log.e(TAG, ex.message ?: "")
                        _events.value = ServerError
                    }
                }, {
                    if (it is HttpException) {
                        // Known statuses map to dedicated events, for example 418 gives
                        // BadPasswordFormat; an unlisted one such as 409 falls through to
                        // HttpErrorWhilePending(409).
                        when (it.code()) {
                            400 -> _events.value = AccountAlreadyExists
                            403 -> _events.value = UserDeletionPending
                            418 -> _events.value = BadPasswordFormat
                            422 -> _events.value = BadIdentifierFormat
                            428 -> _events.value = EmailValidationRequired
                            500 -> _events.value = ServerError
                            else -> _events.value = HttpErrorWhilePending(it.code())
                        }
                    } else {
                        _events.value = NetworkErrorWhilePending
                    }
                })
        }
    }
}
