/*
 * Loads a stay's arrival-time data and submits a declared arrival time through the repository,
 * publishing results as LiveData. Loading results go to the states stream (Loading, then EtaLoaded
 * or an error state), while the declaration result goes to the events stream (Pending, then
 * DeclarerEtaSuccess or an error). Each request runs inside launchRxJob and is scheduled with
 * schedulerProvider. Failures are split into HTTP errors carrying the status code, and any other
 * Throwable, which is reported as a network error.
 */
package com.solvevan.coolncamp.views.detail_sejour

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
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

import retrofit2.HttpException

class HeureArriveeViewModel(
        private val repository: CoolnCampRepository,
        private val schedulerProvider: SchedulerProvider
) : RxViewModel() {


    private val _states = MutableLiveData<ViewModelState>()
    private val _events = SingleLiveEvent<ViewModelEvent>()

    val states: LiveData<ViewModelState>
        get() = _states

    val events: LiveData<ViewModelEvent>
        get() = _events

    val TAG: String = HeureArriveeViewModel::class.java.simpleName

    fun getListHeureArrivee(sejourId : String) {
        // Set before subscribing, so the view shows progress even when the request fails at once.
        _states.value = Loading

        launchRxJob {
            repository.eta(sejourId)
                    .with(schedulerProvider)
                    .subscribe(
                    { payload -> _states.value = EtaLoaded(payload) },
                    {e ->
                        if(e is HttpException){
                            // The status code, such as 404, is kept so the view can react to it;
                            // any other Throwable becomes NetworkErrorWhileLoading.
                            _states.value = HttpErrorWhileLoading(e.code())
                        }
                        else{
                            _states.value = NetworkErrorWhileLoading
                        }
                    }
            )
        }

    }
    /**
     * State that carries the payload returned by repository.eta for the stay.
     */
    data class EtaLoaded(val payload: CoolnCampService.EtaPayload) : ViewModelState()



    object DeclarerEtaSuccess : ViewModelEvent()

    fun declareEtaHeureArrivee(sejourId: String, debut : String) {
        /**
         * Sent on events rather than states, so a declaration does not replace the EtaLoaded state
         * already shown.
         */
        _events.value = Pending
        launchRxJob{
            repository.declarerEta(sejourId ,  CoolnCampService.DeclarationPayload.from(debut))
                    .with( schedulerProvider)
                    .subscribe(
                    {
                        _events.value = DeclarerEtaSuccess

                    },
                { error ->
                    if (error is HttpException) {
                        // Same split as in loading, but using the Pending variants so the error
                        // reaches the events stream.
                        _events.value = HttpErrorWhilePending(error.code())
                    } else {
                        _events.value = NetworkErrorWhilePending
                    }

                }
            )

        }
    }

}
