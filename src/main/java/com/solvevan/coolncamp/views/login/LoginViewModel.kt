/*
 * Signs a user in and reports the outcome as one-shot events that observers read through the
 * read-only events property. A call to connexion emits Pending at once, then sends the credentials
 * through the repository inside a job that launchRxJob manages. A successful response goes to
 * authHelper.doLogin before Success is emitted. Each failure is turned into exactly one event, so
 * every attempt ends the pending state.
 */
package com.solvevan.coolncamp.views.login

import android.util.Log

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
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

import java.net.HttpURLConnection

import retrofit2.HttpException

class LoginViewModel(
	private val authHelper: AuthHelper,
	private val repository: AuthRepository,
	private val schedulerProvider: SchedulerProvider
		) : RxViewModel() {

	val events : LiveData<ViewModelEvent>
		get() = _events
	private val _events = SingleLiveEvent<ViewModelEvent>()

	object WrongLoginPassword : ViewModelEvent()

	object EmailValidationRequired : ViewModelEvent()
	object ServerError : ViewModelEvent()
	object UserDeletionPending : ViewModelEvent()

	fun connexion(identifier: String, password : String, resendEmail : Boolean) {
		// Emitted before the request is built, so observers can show progress even if the request
		// fails straight away.
		_events.value = Pending
		launchRxJob {
			repository.connexion(AuthService.LoginCredentials(identifier, password, CoolnCampApplication.appIssuer(), PreferencesHelper.anonymousId, resendEmail)).with(schedulerProvider).subscribe(
				{
					// A failure inside doLogin after a good response is reported as ServerError
					// rather than escaping the subscriber.
					try {
						authHelper.doLogin(it)
						_events.value = Success
					} catch (e: Exception) {
						Log.e(TAG, e.message ?: "")
						_events.value = ServerError
					}
				},
				{exception ->
					if(exception is HttpException) {
						// Status codes map to events: 500 gives ServerError, 401 gives
						// WrongLoginPassword, 403 gives UserDeletionPending and 428 gives
						// EmailValidationRequired. Any other code is passed through, so a 404
						// gives HttpErrorWhilePending(404).
						when(exception.code()) {
							HttpURLConnection.HTTP_INTERNAL_ERROR -> _events.value = ServerError

							HttpURLConnection.HTTP_UNAUTHORIZED -> _events.value = WrongLoginPassword

							HttpURLConnection.HTTP_FORBIDDEN -> _events.value = UserDeletionPending

							428 -> _events.value = EmailValidationRequired
							else -> _events.value = HttpErrorWhilePending(exception.code())
						}
					} else {
						// Any error that is not an HttpException, for example a failed connection,
						// is reported as a network error.
						_events.value = NetworkErrorWhilePending
					}
				})
		}
	}

	companion object {
		val TAG = "LoginViewModel"
	}
}
