/*
 * Loads the user's stays and adds a stay by name and file number through CoolnCampRepository, with
 * the Rx calls placed on the threads chosen by SchedulerProvider. mesSejours reports through
 * states, which keeps the latest screen state: Loading, then SejoursLoaded or an error.
 * ajouterMonSejour reports one-off outcomes through events: Pending, then AddSuccess, WrongCode or
 * an error. Both methods sort failures the same way: an HttpException keeps its status code, and
 * any other throwable counts as a network error.
 */
package com.solvevan.coolncamp.views.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.SejourOverview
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

class SejoursViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    private val _states = MutableLiveData<ViewModelState>()

    private val _events = SingleLiveEvent<ViewModelEvent>()

    val states: LiveData<ViewModelState>
        get() = _states

    val events: LiveData<ViewModelEvent>
        get() = _events

    fun mesSejours() {
        // Set synchronously before the request starts, so the screen shows loading at once; the
        // subscribe callbacks later overwrite it.
        _states.value = Loading
        launchRxJob {
            val sejourOverviews = repository.mesSejours().with(schedulerProvider)
            sejourOverviews.subscribe({
                _states.value = SejoursLoaded(it)
            }) {
                // Any HTTP status is kept, for example a 500 becomes HttpErrorWhileLoading(500);
                // any other throwable, such as a lost connection, becomes
                // NetworkErrorWhileLoading.
                if (it is HttpException) {
                    _states.value = HttpErrorWhileLoading(it.code())
                } else {
                    _states.value = NetworkErrorWhileLoading
                }
            }
        }
    }

    fun ajouterMonSejour(nom: String, dossier: String) {
        // Emitted as an event rather than a state, so the add progress stays separate from the
        // list state held in states.
        _events.value = Pending
        launchRxJob {
            val completable =
                repository.ajouterMonSejour(CoolnCampService.CodeSejour(nom, dossier)).with(schedulerProvider)
            completable.subscribe({
                _events.value = AddSuccess
            }) {
                if (it is HttpException) {
                    // 404 is the only status reported as WrongCode; any other status, for example
                    // 403, becomes HttpErrorWhilePending(403).
                    if (it.code() == 404) {
                        _events.value = WrongCode
                    } else {
                        _events.value = HttpErrorWhilePending(it.code())
                    }
                } else {
                    _events.value = NetworkErrorWhilePending
                }
            }
        }
    }

    data class SejoursLoaded(val sejours: List<SejourOverview>) : ViewModelState()
    object AddSuccess : ViewModelEvent()
    object WrongCode : ViewModelEvent()

    companion object {
        val TAG: String = SejoursViewModel::class.java.simpleName
    }

}
