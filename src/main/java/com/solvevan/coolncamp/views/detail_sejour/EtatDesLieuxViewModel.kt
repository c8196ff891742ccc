/*
 * Fetches the EtatDesLieux for a sejourId and sends a filled-in EtatDesLieuxPayload back,
 * following the same pattern as ConfortViewModel. Fetching moves states from Loading to
 * EtatDesLieuxLoaded, or to an HTTP or network error state. Sending moves events from Pending to
 * EtatDesLieuxSent, or to an HTTP or network error event. Both requests are Rx subscriptions
 * registered through launchRxJob and wrapped with the injected scheduler provider.
 */
package com.solvevan.coolncamp.views.detail_sejour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.EtatDesLieux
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
import com.solvevan.coolncamp.util.rx.with
import com.solvevan.coolncamp.util.rx.SchedulerProvider

import retrofit2.HttpException

class EtatDesLieuxViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {
    /**
     * states keeps the last load result, and LiveData replays it to new observers. Sending writes
     * only to events, so it never overwrites the loaded EtatDesLieux.
     */
    private val _states = MutableLiveData<ViewModelState>()
    private val _events = SingleLiveEvent<ViewModelEvent>()

    val states: LiveData<ViewModelState>
        get() = _states
    val events: LiveData<ViewModelEvent>
        get() = _events

    fun etatDesLieux(sejourId: String) {
        // Set before launching the request, so observers see Loading first even if the result
        // comes back quickly.
        _states.value = Loading
        launchRxJob {
            repository
                .etatDesLieux(sejourId)
                .with(schedulerProvider)
                .subscribe({
                    _states.value = EtatDesLieuxLoaded(it)
                }, {
                    // An HttpException keeps its status code, so a 500 becomes
                    // HttpErrorWhileLoading(500). Every other throwable is treated as
                    // NetworkErrorWhileLoading.
                    when (it) {
                        is HttpException -> {
                            _states.value = HttpErrorWhileLoading(it.code())
                        }
                        else -> {
                            _states.value = NetworkErrorWhileLoading
                        }
                    }
                })
        }
    }

    fun envoyerEtatDesLieux(id: String, etatDesLieux: CoolnCampService.EtatDesLieuxPayload) {
        // Pending goes on events rather than states, so the screen can keep showing the loaded
        // data while the send is in progress.
        _events.value = Pending
        launchRxJob {
            repository
                .envoyerEtatDesLieux(id, etatDesLieux)
                .with(schedulerProvider)
                .subscribe({
                    // Only the reponse string of the repository result is kept, and it is exposed
                    // as response in EtatDesLieuxSent.
                    _events.value = EtatDesLieuxSent(it.reponse)
                }, {
                    // This uses the same error split as the load, but it reports through the
                    // Pending variants on events.
                    when (it) {
                        is HttpException -> {
                            _events.value = HttpErrorWhilePending(it.code())
                        }
                        else -> {
                            _events.value = NetworkErrorWhilePending
                        }
                    }
                })

        }
    }

    data class EtatDesLieuxLoaded(val etatDesLieux: EtatDesLieux) : ViewModelState()
    data class EtatDesLieuxSent(val response: String) : ViewModelEvent()
}
