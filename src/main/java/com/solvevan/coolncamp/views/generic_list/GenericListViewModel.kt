/*
 * Loads one of several lists of items from the repository and reports each load as a sequence of
 * events on a single observable stream. Every public loader first emits Pending, then subscribes
 * to a repository call through launchRxJob, and the result or error becomes one more event.
 * Success becomes ListItemsLoaded, an HTTP failure becomes an error carrying the status code, and
 * any other failure becomes a network error. All loaders write to the same stream, so when two
 * loads overlap, events from both can arrive in any order.
 */
package com.solvevan.coolncamp.views.generic_list

import androidx.lifecycle.LiveData
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import retrofit2.HttpException

class GenericListViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    /**
     * All loaders post to this one stream. The view only sees the read-only LiveData below, so
     * event writes stay inside the view model.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>
        get() = _events

    /**
     * sejourId is nullable and is passed to the repository unchanged. The success and error
     * callbacks set value, which LiveData only accepts on the main thread, so the scheduler setup
     * applied by with must deliver results there.
     */
    fun infos(hoteId: String, sejourId: String?) {
        // Set before subscribing so observers show the loading state before any result or error. A
        // cached or instant result still arrives after Pending.
        _events.value = Pending
        launchRxJob {
            repository.infos(hoteId, sejourId).with(schedulerProvider)
                .subscribe(
                    { listItems ->
                        _events.value = ListItemsLoaded(
                            listItems = listItems.lists ?: emptyList(),
                            campingLocation = listItems.camping
                        )
                    },
                    { throwable ->
                        if (throwable is HttpException) {
                            // An HttpException means the server answered with an error status. For
                            // example, a 404 response becomes HttpErrorWhilePending(404).
                            _events.value = HttpErrorWhilePending(throwable.code())
                        } else {
                            // Any other throwable, including connection failures, becomes the same
                            // NetworkErrorWhilePending event with no further detail.
                            _events.value = NetworkErrorWhilePending
                        }
                    }
                )
        }
    }

    /**
     * Same flow as infos but against the offres endpoint. The success and error handling is
     * repeated in each loader, so a change to the mapping must be made in all six.
     */
    fun offres(hoteId: String, sejourId: String?) {
        _events.value = Pending
        launchRxJob {
            repository.offres(hoteId, sejourId).with(schedulerProvider)
                .subscribe(
                    { listItems ->
                        _events.value = ListItemsLoaded(
                            listItems = listItems.lists ?: emptyList(),
                            campingLocation = listItems.camping
                        )
                    },
                    { throwable ->
                        if (throwable is HttpException) {
                            _events.value = HttpErrorWhilePending(throwable.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    }
                )
        }
    }

    /**
     * Same Pending, success and error mapping as infos, using the services endpoint.
     */
    fun services(hoteId: String, sejourId: String?) {
        _events.value = Pending
        launchRxJob {
            repository.services(hoteId, sejourId).with(schedulerProvider)
                .subscribe(
                    { listItems ->
                        _events.value = ListItemsLoaded(
                            listItems = listItems.lists ?: emptyList(),
                            campingLocation = listItems.camping
                        )
                    },
                    { throwable ->
                        if (throwable is HttpException) {
                            _events.value = HttpErrorWhilePending(throwable.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    }
                )
        }
    }

    /**
     * Same Pending, success and error mapping as infos, using the tourisme endpoint.
     */
    fun tourisme(hoteId: String, sejourId: String?) {
        _events.value = Pending
        launchRxJob {
            repository.tourisme(hoteId, sejourId).with(schedulerProvider)
                .subscribe(
                    { listItems ->
                        _events.value = ListItemsLoaded(
                            listItems = listItems.lists ?: emptyList(),
                            campingLocation = listItems.camping
                        )
                    },
                    { throwable ->
                        if (throwable is HttpException) {
                            _events.value = HttpErrorWhilePending(throwable.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    }
                )
        }
    }

    /**
     * Same Pending, success and error mapping as infos, using the restauration endpoint.
     */
    fun restauration(hoteId: String, sejourId: String?) {
        _events.value = Pending
        launchRxJob {
            repository.restauration(hoteId, sejourId).with(schedulerProvider)
                .subscribe(
                    { listItems ->
                        _events.value = ListItemsLoaded(
                            listItems = listItems.lists ?: emptyList(),
                            campingLocation = listItems.camping
                        )
                    },
                    { throwable ->
                        if (throwable is HttpException) {
                            _events.value = HttpErrorWhilePending(throwable.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    }
                )
        }
    }

    /**
     * The only loader with no ids. Its result is still mapped through lists and camping like the
     * others.
     */
    fun marques() {
        _events.value = Pending
        launchRxJob {
            repository.marques().with(schedulerProvider)
                .subscribe(
                    { listItems ->
                        _events.value = ListItemsLoaded(
                            listItems = listItems.lists ?: emptyList(),
                            campingLocation = listItems.camping
                        )
                    },
                    { throwable ->
                        if (throwable is HttpException) {
                            _events.value = HttpErrorWhilePending(throwable.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    }
                )
        }
    }

    /**
     * The single success event type. The view tells results from different loaders apart only by
     * which loader it called.
     */
    data class ListItemsLoaded(
        val listItems: List<GenericItemOverview>,
        val campingLocation: CoolnCampService.CampingLocation?
    ) : ViewModelEvent()
}
