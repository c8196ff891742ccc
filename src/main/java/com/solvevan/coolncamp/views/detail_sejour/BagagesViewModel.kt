/*
 * Loads a stay's baggage list and sends the checked states back through the repository, exposing
 * both outcomes as LiveData. Loading reports lasting states: Loading, then BagagesLoaded or an
 * error. Saving reports one-time events through the separate events stream: Pending, then
 * UpdateBagagesSuccess or an error. Each request runs inside launchRxJob using schedulerProvider.
 * Failures are split into HTTP errors that carry the status code and any other throwable, which is
 * treated as a network error.
 */
package com.solvevan.coolncamp.views.detail_sejour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Bagage
import com.solvevan.coolncamp.data.BagageCategory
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

class BagagesViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
): RxViewModel() {

    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState> get() = _states

    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent> get() = _events

    val TAG = "BagagesViewModel"

    fun bagages(sejourId: String) {
        // Loading is set synchronously before the request starts, so observers see it before any
        // result.
        _states.value = Loading

        launchRxJob {
            repository.bagages(sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { _states.value = BagagesLoaded(it) },
                    {
                        // An HTTP failure such as a 404 gives HttpErrorWhileLoading(404); any
                        // other throwable gives NetworkErrorWhileLoading.
                        if (it is HttpException) _states.value = HttpErrorWhileLoading(it.code())
                        else _states.value = NetworkErrorWhileLoading
                    }
                )
        }
    }

    fun majBagages(sejourId: String, bagagesByCategories: Map<String, List<Bagage>>) {

        // Flattens every category into one list of id and etat pairs in the map's iteration order;
        // an empty map sends an empty list.
        val bagages = bagagesByCategories.values.flatten()
            .map { CoolnCampService.BagagePayload(it.id, it.etat) }
        _events.value = Pending

        launchRxJob {
            repository.majBagages(sejourId, bagages)
                .with(schedulerProvider)
                .subscribe(
                    { _events.value = UpdateBagagesSuccess },
                    {
                        // Uses the same HTTP versus other-error split as loading, but reports it
                        // as a pending-operation event.
                        if (it is HttpException) _events.value = HttpErrorWhilePending(it.code())
                        else _events.value = NetworkErrorWhilePending
                    }
                )
        }
    }

    /**
     * The loaded state carries the categories exactly as the repository returned them.
     */
    data class BagagesLoaded(val list: List<BagageCategory>): ViewModelState()
    object UpdateBagagesSuccess: ViewModelEvent()
}
