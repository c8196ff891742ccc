/*
 * Loads the Confort options for a sejourId and submits an order for one of them, reporting
 * progress to observers through two LiveData streams. A load sets states to Loading, then to
 * OptionsConfortLoaded with the list, or to an HTTP or network error state. An order sets events
 * to Pending, then to OptionsConfortPreOrderSuccess, or to an HTTP or network error event. Each
 * request is an Rx subscription handed to launchRxJob from RxViewModel, after the repository call
 * is wrapped with the injected scheduler provider.
 */
package com.solvevan.coolncamp.views.detail_sejour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Confort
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

class ConfortViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) :
    RxViewModel() {
    private val _states = MutableLiveData<ViewModelState>()

    /**
     * Order outcomes go to this separate stream, so a Pending or success event never replaces the
     * options list held in states.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()

    val TAG: String = "ConfortViewModel"

    val states: LiveData<ViewModelState>
        get() = _states

    val events: LiveData<ViewModelEvent>
        get() = _events

    fun optionsConfort(sejourId: String) {
        // Loading is set synchronously before the request is launched, so observers see it before
        // any result or error can arrive.
        _states.value = Loading

        launchRxJob {
            repository
                .optionsConfort(sejourId)
                .with(schedulerProvider)
                .subscribe({
                    _states.value = OptionsConfortLoaded(it)
                }) {
                    // Errors are split by type: an HttpException carries the server status, so a
                    // 404 becomes HttpErrorWhileLoading(404), while any other throwable, such as a
                    // failed connection, becomes NetworkErrorWhileLoading.
                    when (it) {
                        is HttpException -> {
                            _states.value = HttpErrorWhileLoading(it.code())
                        }
                        else -> {
                            _states.value = NetworkErrorWhileLoading
                        }
                    }
                }
        }
    }

    fun commanderOptionsConfort(sejourId: String, confortId: String, commentaire: String) {
        _events.value = Pending

        launchRxJob {
            // The free-text commentaire is wrapped in a ConfortPayload before it is passed to the
            // repository with the two ids.
            repository
                .demanderOptionsConfort(
                    sejourId,
                    confortId,
                    CoolnCampService.ConfortPayload(commentaire)
                )
                .with(schedulerProvider)

                .subscribe({
                    // Success carries no data, because the value emitted by the repository call is
                    // ignored here.
                    _events.value = OptionsConfortPreOrderSuccess
                }, {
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

    data class OptionsConfortLoaded(val list: List<Confort>) : ViewModelState()
    object OptionsConfortPreOrderSuccess : ViewModelEvent()

}
