/*
 * Drives an activity detail screen: it loads an activity, pre-reserves or cancels places, sets a
 * reminder and sends a review, all through the repository. Each public call first publishes a busy
 * marker, then runs one Rx request inside launchRxJob and maps its outcome to a final value.
 * Loading and reservation outcomes go to the states stream, while reminder and review outcomes go
 * to the events stream. Failures split into HttpException, which keeps its status code, and any
 * other throwable, which is reported as a network error. All calls share these two streams, so a
 * later call's Loading or result replaces whatever an earlier one set.
 */
package com.solvevan.coolncamp.views.animations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.data.MonAvis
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
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.rx.with
import com.solvevan.coolncamp.util.rx.SchedulerProvider

import retrofit2.HttpException

class ActiviteDetailViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    /**
     * Assigned directly with value from the subscribe callbacks, which LiveData allows only on the
     * main thread.
     */
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState> get() = _states

    /**
     * Receives only the Pending and outcome values of notificationRappel and sendMonAvis, never
     * screen states.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>  get() = _events

    /**
     * Sets Loading first, so the screen shows progress until either ActiviteLoaded or an error
     * state replaces it.
     */
    fun getActivite(hoteId : String, activiteId : String) {
        _states.value = Loading
        launchRxJob {
            repository.activite(hoteId, activiteId)
                .with(schedulerProvider)
                .subscribe(
                    { activite -> _states.value = ActiviteLoaded(activite) },
                    { error -> when (error) {
                        is HttpException -> { _states.value = HttpErrorWhileLoading(error.code()) }
                        else -> { _states.value = NetworkErrorWhileLoading }
                    }}
                )
        }
    }

    /**
     * On success the returned token is wrapped in PreReservationLoaded. Its errors use the same
     * Loading-family states as getActivite.
     */
    fun preReserverPlacesActivite(hoteId : String, activiteId : String, nbPlaces : Int) {
        _states.value = Loading
        launchRxJob {
            repository.preReserverPlacesActivite(hoteId, activiteId, nbPlaces)
                .with(schedulerProvider)
                .subscribe(
                    { token -> _states.value = PreReservationLoaded(token) },
                    { error -> when (error) {
                        is HttpException -> when (error.code()) {
                            // Only status 400 means NoMoreToken. For example, a 409 becomes
                            // HttpErrorWhileLoading(409), and a timeout with no HTTP response
                            // becomes NetworkErrorWhileLoading.
                            400 -> { _states.value = NoMoreToken }
                            else -> { _states.value = HttpErrorWhileLoading(error.code()) }
                        }
                        else -> { _states.value = NetworkErrorWhileLoading }
                    }}
                )
        }
    }

    /**
     * Cancels by preReservationId. The success callback ignores any emitted value and only
     * publishes PreReservationCanceled.
     */
    fun annulerPreReserverPlacesActivite(hoteId : String, activiteId : String, preReservationId : String) {
        _states.value = Loading
        launchRxJob {
            repository.annulerPreReserverPlacesActivite(hoteId, activiteId, preReservationId)
                .with(schedulerProvider)
                .subscribe(
                    { _states.value = PreReservationCanceled },
                    { error -> when (error) {
                        is HttpException -> when (error.code()) {
                            // A 400 here also becomes NoMoreToken, so the screen cannot tell a
                            // failed cancel from a failed reservation by state alone.
                            400 -> { _states.value = NoMoreToken }
                            else -> { _states.value = HttpErrorWhileLoading(error.code()) }
                        }
                        else -> { _states.value = NetworkErrorWhileLoading }
                    }}
                )
        }
    }

    /**
     * Wraps the flag in CoolnCampService.Rappel as the request body. Its progress and outcome go
     * to events and leave the current screen state unchanged.
     */
    fun notificationRappel(hoteId: String, activiteId: String, rappel: Boolean) {
        _events.value = Pending
        launchRxJob {
            repository.mettreUnRappel(hoteId, activiteId, CoolnCampService.Rappel(rappel))
                .with(schedulerProvider)
                .subscribe(
                    { _events.value = Success },
                    { error ->
                        when (error) {
                            is HttpException -> { _events.value = HttpErrorWhilePending(error.code()) }
                            else -> { _events.value = NetworkErrorWhilePending }
                        }
                    }
                )
        }
    }

    /**
     * Success publishes DonnerMonAvisSuccess rather than the generic Success, so observers can
     * tell a sent review from a set reminder.
     */
    fun sendMonAvis(hoteId: String, activiteId: String, monAvis: MonAvis) {
        _events.value = Pending
        launchRxJob {
            repository.donnerMonAvis(hoteId, activiteId, monAvis)
                .with(schedulerProvider)
                .subscribe(
                    { _events.value = DonnerMonAvisSuccess},
                    { error ->
                        when (error) {
                            is HttpException -> { _events.value = HttpErrorWhilePending(error.code()) }
                            else -> { _events.value = NetworkErrorWhilePending }
                        }
                    }
                )
        }
    }


    /* --- States --- */

    data class ActiviteLoaded(val activite: Activite) : ViewModelState()
    /**
     * Holds the reservation token that the success callback of preReserverPlacesActivite receives.
     */
    data class PreReservationLoaded(val token: CoolnCampService.TokenReservationActivite) : ViewModelState()
    object PreReservationCanceled : ViewModelState()
    /**
     * Published for any HTTP 400 from either pre-reservation call.
     */
    object NoMoreToken : ViewModelState()


    /* --- Events --- */

    object DonnerMonAvisSuccess : ViewModelEvent()
}
