/*
 * Loads one sejour by id and reports its progress to observers as a sequence of ViewModelState
 * values. A call to sejour() emits Loading at once, then runs the repository request under
 * launchRxJob with the schedulers from SchedulerProvider. It then emits SejourLoaded on success,
 * or one of three error states depending on the failure.
 */
package com.solvevan.coolncamp.views.home.home_dynamique

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

import retrofit2.HttpException

class SejourViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    /**
     * Declared as the companion object, so the not-found state is one shared instance referred to
     * by the class name itself.
     */
    companion object SejourIntrouvable : ViewModelState()
    data class SejourLoaded(val sejour: Sejour) : ViewModelState()

    /**
     * Only this class writes states; outside code observes them through the read-only
     * sejourStates.
     */
    private val _sejourStates = MutableLiveData<ViewModelState>()
    val sejourStates: LiveData<ViewModelState>
        get() = _sejourStates

    fun sejour(sejourId: String) {
        _sejourStates.value = Loading

        launchRxJob {
            repository.sejour(sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { sejour -> _sejourStates.value = SejourLoaded(sejour) },
                    { throwable ->
                        if (throwable is HttpException) {
                            // A 404 is reported as not found; any other status keeps its code, for
                            // example a 500 becomes HttpErrorWhileLoading(500), and every non-HTTP
                            // error is treated as a network failure.
                            if (throwable.code() == 404) {
                                _sejourStates.value = SejourIntrouvable
                            } else {
                                _sejourStates.value = HttpErrorWhileLoading(throwable.code())
                            }
                        } else {
                            _sejourStates.value = NetworkErrorWhileLoading
                        }
                    }
                )
        }
    }

}
