/*
 * Loads the tickets of a stay and submits a problem report through the repository, then reports
 * the outcome to the view. Calling tickets() sets the persistent states LiveData to Loading, then
 * to TicketsLoaded or to an HTTP or network error. Calling signalerPb() sends one-shot events the
 * same way: Pending, then SignalerPbSuccess or an error. Each call builds its Rx chain inside
 * launchRxJob, and the block hands its Disposable back to RxViewModel.
 */
package com.solvevan.coolncamp.views.detail_sejour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.TicketsWrapper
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
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

import io.reactivex.disposables.Disposable

import retrofit2.HttpException

class SignalerPbViewModel(private val repository: CoolnCampRepository, private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    val TAG = SignalerPbViewModel::class.java.simpleName

    /**
     * Holds lasting screen state, such as the loaded ticket list, which observers read again after
     * they resubscribe.
     */
    private val _states = MutableLiveData<ViewModelState>()
    /**
     * Holds one-off notifications about a submission, so its progress and result never overwrite
     * the loaded-tickets state.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()

    val states: LiveData<ViewModelState>
        get() = _states

    val events: LiveData<ViewModelEvent>
        get() = _events

    fun tickets(sejourId: String) {
        // LiveData.setValue must run on the main thread, so tickets() must be called from it.
        // Loading is set before the request is built so observers see it first.
        _states.value = Loading

        launchRxJob {
            val reservationSubscription: Disposable = repository
                .tickets(sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { ticketsWrapper ->
                        _states.value = TicketsLoaded(ticketsWrapper)
                    },
                    { error ->
                        if (error is HttpException) {
                            // An HttpException means the server answered, so its status code is
                            // kept; a 404 becomes HttpErrorWhileLoading(404).
                            _states.value = HttpErrorWhileLoading(error.code())
                        } else {
                            // Any other throwable, such as an I/O failure, is reported as a
                            // network error with no code.
                            _states.value = NetworkErrorWhileLoading
                        }
                    })

            // The block's last expression is its result, and it is handed to launchRxJob.
            reservationSubscription
        }
    }

    fun signalerPb(id: String, message: String, images: List<String>, absence: Boolean) {
        // The message, image strings and absence flag are sent together as one TicketPayload.
        _events.value = Pending

        launchRxJob {
            val signalerPbSubscription: Disposable = repository
                .signalerPb(id, CoolnCampService.TicketPayload(message, images, absence))
                .with(schedulerProvider)
                .subscribe(
                    { response ->
                        _events.value = SignalerPbSuccess(response.reponse)
                    },
                    { error ->
                        if (error is HttpException) {
                            // Same split as in tickets(), but sent as a one-shot event.
                            _events.value = HttpErrorWhilePending(error.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })

            // Returned to launchRxJob in the same way as in tickets().
            signalerPbSubscription
        }
    }

    // Events

    data class SignalerPbSuccess(val reponse: String) : ViewModelEvent()

    // States

    data class TicketsLoaded(val wrapper: TicketsWrapper) : ViewModelState()

}
