/*
 * Loads one item's details from the repository and exposes the outcome as view states. Each public
 * method first posts Loading, then subscribes to a repository call inside launchRxJob, with the
 * schedulers from the SchedulerProvider applied. It then posts either ItemLoaded with the result
 * or an error state: an HttpException becomes HttpErrorWhileLoading with its status code, and any
 * other failure becomes NetworkErrorWhileLoading. All six methods write to the same _states
 * holder, so if calls overlap, whichever result is posted last is the one observers keep.
 */
package com.solvevan.coolncamp.views.generic_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.GenericItem
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.with
import com.solvevan.coolncamp.util.rx.SchedulerProvider

import retrofit2.HttpException

class GenericItemDetailViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    /**
     * Only this class can write states. Assigning value is accepted by LiveData only on the main
     * thread, so the load methods must be called from it.
     */
    private val _states = MutableLiveData<ViewModelState>()
    /**
     * The property reference delegate makes states return the same object as _states, seen through
     * the read-only LiveData type.
     */
    val states: LiveData<ViewModelState> by this::_states

    /**
     * Success state that carries the loaded item to observers.
     */
    data class ItemLoaded(val item: GenericItem) : ViewModelState()

    /**
     * sejourId may be null and is passed to the repository unchanged.
     */
    fun infoById(hoteId: String, itemId: String, sejourId: String?) {
        /**
         * Posted synchronously before the request starts, so observers see Loading before any
         * result or error.
         */
        _states.value = Loading
        launchRxJob {
            repository.infoById(hoteId, itemId, sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { _states.value = ItemLoaded(it) },
                    {
                        // For example, a 404 response posts HttpErrorWhileLoading(404). Any other
                        // throwable, such as an IOException from a lost connection, falls to
                        // NetworkErrorWhileLoading.
                        if (it is HttpException)
                            _states.value = HttpErrorWhileLoading(it.code())
                        else
                            _states.value = NetworkErrorWhileLoading
                    }
                )
        }
    }

    /**
     * Same flow as infoById, with offreById as the source.
     */
    fun offreById(hoteId: String, itemId: String, sejourId: String?) {
        _states.value = Loading
        launchRxJob {
            repository.offreById(hoteId, itemId, sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { _states.value = ItemLoaded(it) },
                    {
                        if (it is HttpException)
                            _states.value = HttpErrorWhileLoading(it.code())
                        else
                            _states.value = NetworkErrorWhileLoading
                    }
                )
        }
    }

    /**
     * Same flow as infoById, with serviceById as the source.
     */
    fun serviceById(hoteId: String, itemId: String, sejourId: String?) {
        _states.value = Loading
        launchRxJob {
            repository.serviceById(hoteId, itemId, sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { _states.value = ItemLoaded(it) },
                    {
                        if (it is HttpException)
                            _states.value = HttpErrorWhileLoading(it.code())
                        else
                            _states.value = NetworkErrorWhileLoading
                    }
                )
        }
    }

    /**
     * Same flow as infoById, with tourismeById as the source.
     */
    fun tourismeById(hoteId: String, itemId: String, sejourId: String?) {
        _states.value = Loading
        launchRxJob {
            repository.tourismeById(hoteId, itemId, sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { _states.value = ItemLoaded(it) },
                    {
                        if (it is HttpException)
                            _states.value = HttpErrorWhileLoading(it.code())
                        else
                            _states.value = NetworkErrorWhileLoading
                    }
                )
        }
    }

    /**
     * Same flow as infoById, with restaurationById as the source.
     */
    fun restaurationById(hoteId: String, itemId: String, sejourId: String?) {
        _states.value = Loading
        launchRxJob {
            repository.restaurationById(hoteId, itemId, sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { _states.value = ItemLoaded(it) },
                    {
                        if (it is HttpException)
                            _states.value = HttpErrorWhileLoading(it.code())
                        else
                            _states.value = NetworkErrorWhileLoading
                    }
                )
        }
    }

    /**
     * Unlike the other loaders, this one takes only the item id and sends no host or stay id.
     */
    fun marquesById(itemId: String) {
        _states.value = Loading
        launchRxJob {
            repository.marquesById(itemId)
                .with(schedulerProvider)
                .subscribe(
                    { _states.value = ItemLoaded(it) },
                    {
                        if (it is HttpException)
                            _states.value = HttpErrorWhileLoading(it.code())
                        else
                            _states.value = NetworkErrorWhileLoading
                    }
                )
        }
    }
}
