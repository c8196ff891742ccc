/*
 * Drives an activity's participant screen: it loads an activity, submits a participant
 * pre-reservation and cancels a pre-reservation through the repository. Loading writes to a state
 * stream, while the two write operations report on a separate event stream. Each public method
 * first sets Loading or Pending synchronously, then starts an Rx job. That job maps success, HTTP
 * errors and any other failure to distinct state or event objects for the view to observe.
 */
package com.solvevan.coolncamp.views.animations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.data.InscriptionsActivite
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.rx.with
import com.solvevan.coolncamp.util.rx.SchedulerProvider

import retrofit2.HttpException

class ActiviteParticipantsViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    /**
     * Holds the latest screen state; only getActivite writes to it.
     */
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states

    /**
     * Carries the outcome of submitting or cancelling; both operations emit Pending first and then
     * exactly one result object.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>
        get() = _events

    /**
     * Wraps the fetched Activite so observers can tell a result apart from Loading or an error
     * state.
     */
    data class ActiviteLoaded(val activite: Activite) : ViewModelState()

    fun getActivite(hoteId: String,
                    activiteId: String) {
        _states.value = Loading
        launchRxJob {
            // An HttpException keeps its status code, so a 404 becomes HttpErrorWhileLoading(404);
            // any other throwable becomes NetworkErrorWhileLoading.
            repository.activite(hoteId, activiteId)
                .with(schedulerProvider)
                .subscribe({ activite: Activite ->
                        _states.value = ActiviteLoaded(activite)
                }, { throwable ->
                    when (throwable) {
                        is HttpException -> _states.value = HttpErrorWhileLoading(throwable.code())
                        else -> _states.value = NetworkErrorWhileLoading
                    }
                })
        }
    }

    /**
     * Emitted on successful submission; the repository's response value is ignored.
     */
    object ValidateInscriptionDone : ViewModelEvent()
    data class ReservationError(val message: String) : ViewModelEvent()

    fun envoyerParticipantsPreReservationActivite(
        hoteId: String,
        activiteId: String,
        payload: InscriptionsActivite) {
        _events.value = Pending
        launchRxJob {
            repository.envoyerParticipantsPreReservationActivite(
                hoteId,
                activiteId,
                payload)
                .with(schedulerProvider)
                .subscribe({
                    _events.value = ValidateInscriptionDone
                }, { throwable ->
                    when (throwable) {
                        is HttpException -> {
                            // Only 400 gets message extraction; any other status code, such as
                            // 500, becomes HttpErrorWhilePending(500).
                            if(throwable.code() == 400) {
                                // A 400 carries the server's error message in a JSON body
                                _events.value = ReservationError(
                                            runCatching {
                                                throwable.response()?.errorBody()?.string()?.let {
                                                    JsonHelper.moshi.adapter(
                                                        ErrorPayload::class.java
                                                    ).fromJson(it)?.message
                                                }
                                            }.getOrNull() ?: throwable.message()
                                        )
                            } else {
                                _events.value = HttpErrorWhilePending(throwable.code())
                            }
                        }
                        else -> _events.value = NetworkErrorWhilePending
                    }
                })
        }
    }

    /**
     * Emitted once the cancellation request completes without error.
     */
    object PreReservationCanceled : ViewModelEvent()

    fun annulerPreReserverPlacesActivite(
        hoteId: String,
        activiteId: String,
        preReservationId: String) {
        _events.value = Pending
        launchRxJob {
            // Unlike submission, cancellation has no special handling for 400; every HTTP error is
            // reported only by its status code.
            repository.annulerPreReserverPlacesActivite(
                hoteId,
                activiteId,
                preReservationId
            )
                .with(schedulerProvider)
                .subscribe({
                    _events.value = PreReservationCanceled
                }, { throwable ->
                    when (throwable) {
                        is HttpException -> _events.value = HttpErrorWhilePending(throwable.code())
                        else -> _events.value = NetworkErrorWhilePending
                    }
                })
        }
    }

    /**
     * Shape used by Moshi to parse a 400 error body; only message is read, and code is parsed but
     * never used.
     */
    data class ErrorPayload(
        val code: String,
        val message: String
    )

}
