/*
 * Loads one hote from the repository and reports each stage of that load to observers through
 * hoteStates. hote() publishes Loading at once, then runs the repository call inside launchRxJob,
 * which ends in HoteLoaded or in one of two error states. Start and end dates reach the repository
 * as ISO strings from DateHelper, or as null when not given.
 */
package com.solvevan.coolncamp.views.detail_hote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.rx.with
import com.solvevan.coolncamp.util.rx.SchedulerProvider

import org.joda.time.LocalDate

import retrofit2.HttpException

class HoteViewModel(private val repository: CoolnCampRepository,
                    private val schedulerProvider: SchedulerProvider) : RxViewModel() {
    private val _hoteStates = MutableLiveData<ViewModelState>()
    val hoteStates: LiveData<ViewModelState> = _hoteStates

    fun hote(hoteId: String, typeHebergement: String? = null, dateDebut: LocalDate? = null, dateFin: LocalDate? = null, personnes: Int? = null) {
        // A missing date stays null instead of being formatted, so the repository call gets null
        // for that argument.
        val dateDebutStr = if (dateDebut != null) DateHelper.formatDateIso(dateDebut) else null
        val dateFinStr = if (dateFin != null) DateHelper.formatDateIso(dateFin) else null
        // Loading is set before the request starts, so observers see it before any result.
        // Assigning value requires the main thread.
        _hoteStates.value = Loading
        launchRxJob {
            repository.hote(hoteId, typeHebergement, dateDebutStr, dateFinStr, personnes)
                .with(schedulerProvider).subscribe({ hote ->
                _hoteStates.value = HoteLoaded(hote)
            }, { throwable ->
                if (throwable is HttpException) {
                    // An HttpException carries the server's status code; for example, a 404 reply
                    // becomes HttpErrorWhileLoading(404).
                    _hoteStates.value = HttpErrorWhileLoading(throwable.code())
                } else {
                    // Every other throwable is reported as a network error, with no code attached.
                    _hoteStates.value = NetworkErrorWhileLoading
                }
            })
        }
    }

    /**
     * Wraps the loaded hote so observers can tell success apart from the other ViewModelState
     * values.
     */
    data class HoteLoaded(val hote: Hote) : ViewModelState()
}
