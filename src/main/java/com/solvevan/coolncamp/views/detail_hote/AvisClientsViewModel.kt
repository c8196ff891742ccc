/*
 * Loads a host's customer reviews through the repository and publishes each outcome as a
 * ViewModelState on the states LiveData. Both loading methods set Loading first, then run the
 * repository call inside launchRxJob, with threading set by the scheduler provider. On success
 * they post a loaded state; an HttpException posts its status code, and any other error posts a
 * network error. The two methods differ only in the success state they emit.
 */
package com.solvevan.coolncamp.views.detail_hote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.AvisClient
import com.solvevan.coolncamp.data.TypeHebergement
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.with
import com.solvevan.coolncamp.util.rx.SchedulerProvider

import retrofit2.HttpException

class AvisClientsViewModel(private val repository: CoolnCampRepository, private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states

    val TAG: String = AvisClientsViewModel::class.java.simpleName

    /**
     * The accommodation type filter goes to the repository as its toString() text, or as null when
     * no type is given.
     */
    fun getAvis(hoteId: String, lang: String, page: Int, limit: Int, typeHebergement: TypeHebergement?) {
        _states.value = Loading
        launchRxJob {
            repository.avisClients(hoteId, lang, page, limit, typeHebergement?.toString())
                    .with(schedulerProvider)
                    .subscribe({
                        _states.value = AvisClientsLoaded(it)
                    }, {
                        // Only HTTP failures keep their status code; errors of any other kind
                        // become the single NetworkErrorWhileLoading state.
                        if (it is HttpException) {
                            _states.value = HttpErrorWhileLoading(it.code())
                        } else {
                            _states.value = NetworkErrorWhileLoading
                        }
                    })
        }
    }

    /**
     * Sends the same request as getAvis, but success emits NewPageAvisClientsLoaded, so an
     * observer can tell which of the two calls answered.
     */
    fun getNewPageAvis(hoteId: String, lang: String, page: Int, limit: Int, typeHebergement: TypeHebergement?) {
        _states.value = Loading
        launchRxJob {
            repository.avisClients(hoteId, lang, page, limit, typeHebergement?.toString())
                    .with(schedulerProvider)
                    .subscribe({
                        _states.value = NewPageAvisClientsLoaded(it)
                    }, {
                        if (it is HttpException) {
                            _states.value = HttpErrorWhileLoading(it.code())
                        } else {
                            _states.value = NetworkErrorWhileLoading
                        }
                    })
        }
    }

    data class AvisClientsLoaded(val avisClients: AvisClient) : ViewModelState()

    data class NewPageAvisClientsLoaded(val avisClients: AvisClient) : ViewModelState()
}
