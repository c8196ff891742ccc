/*
 * Loads a host's locations and emplacements, as overview lists or as single items, and publishes
 * progress through one LiveData stream of ViewModelState. Each public method first sets Loading,
 * reads the optional stay dates from HoteSearchEngineMemory and formats them as ISO strings, then
 * runs the matching repository call inside launchRxJob. A success replaces the state with one of
 * the nested loaded states, and a failure becomes HttpErrorWhileLoading with the status code or
 * NetworkErrorWhileLoading. All four methods write the same _states, so when calls overlap, the
 * response that arrives last decides what observers see.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Emplacement
import com.solvevan.coolncamp.data.EmplacementOverview
import com.solvevan.coolncamp.data.Location
import com.solvevan.coolncamp.data.LocationOverview
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.rx.with
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory

import retrofit2.HttpException

class LocationsEmplacementsViewModel(private val repository: CoolnCampRepository, private val schedulerProvider: SchedulerProvider) : RxViewModel() {
    /**
     * Only this class writes the mutable holder; observers get it through the read-only states
     * view below.
     */
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states
    val TAG = "LocationsEmplacementsViewModel"

    /**
     * Leaves the state at Loading until the repository stream succeeds or fails, then moves it to
     * LocationOverviewsLoaded or to one of the two error states.
     */
    fun nosLocations(hoteId: String) {
        // Set synchronously, before any request starts, so the view can show progress at once.
        _states.value = Loading

        // Each date is handled on its own: if only the start date is remembered, dateDebut is
        // formatted and dateFin is passed as null.
        val dateDebut =if(HoteSearchEngineMemory.dateDebut != null ) DateHelper.formatDateIso(HoteSearchEngineMemory.dateDebut!!) else null
        val dateFin = if(HoteSearchEngineMemory.dateFin != null) DateHelper.formatDateIso(HoteSearchEngineMemory.dateFin!!) else null

        launchRxJob {
            // The subscriber callbacks assign LiveData.value, which is only allowed on the main
            // thread, so they must be delivered there.
            repository.locations(hoteId, dateDebut, dateFin)
                .with(schedulerProvider)
                .subscribe({ result ->
                    _states.value =
                        LocationOverviewsLoaded(
                            result
                        )
                }, { error ->
                    if (error is HttpException) {
                        // An HTTP failure keeps its status code, so a 404 response becomes
                        // HttpErrorWhileLoading(404).
                        _states.value =
                            HttpErrorWhileLoading(
                                error.code()
                            )
                    } else {
                        // Every other throwable, not only connection failures, ends up in this
                        // single state.
                        _states.value =
                            NetworkErrorWhileLoading
                    }
                })
        }
    }

    /**
     * Follows the same steps as nosLocations, but for emplacements, and publishes
     * EmplacementOverviewsLoaded on success.
     */
    fun nosEmplacements(hoteId: String) {
        _states.value = Loading

        val dateDebut =if(HoteSearchEngineMemory.dateDebut != null ) DateHelper.formatDateIso(HoteSearchEngineMemory.dateDebut!!) else null
        val dateFin = if(HoteSearchEngineMemory.dateFin != null) DateHelper.formatDateIso(HoteSearchEngineMemory.dateFin!!) else null

        launchRxJob {
            repository.emplacements(hoteId, dateDebut, dateFin)
                .with(schedulerProvider)
                .subscribe({ result ->
                    _states.value =
                        EmplacementOverviewsLoaded(
                            result
                        )
                }, { error ->
                    if (error is HttpException) {
                        _states.value =
                            HttpErrorWhileLoading(
                                error.code()
                            )
                    } else {
                        _states.value =
                            NetworkErrorWhileLoading
                    }
                })
        }
    }

    /**
     * isInitial is inverted into the needToScroll flag of the loaded state; the error handling is
     * the same as in the list methods.
     */
    fun getEmplacementById(hoteId: String, emplacementId: String, isInitial: Boolean) {
        _states.value = Loading

        val dateDebut =if(HoteSearchEngineMemory.dateDebut != null ) DateHelper.formatDateIso(HoteSearchEngineMemory.dateDebut!!) else null
        val dateFin = if(HoteSearchEngineMemory.dateFin != null) DateHelper.formatDateIso(HoteSearchEngineMemory.dateFin!!) else null

        launchRxJob {
            repository.emplacementById(hoteId, emplacementId, dateDebut, dateFin)
                .with(schedulerProvider)
                .subscribe({ result ->
                    // Only scroll to the item when it wasn't the initial selection
                    _states.value =
                        EmplacementLoaded(
                            result,
                            !isInitial
                        )
                }, { error ->
                    if (error is HttpException) {
                        _states.value =
                            HttpErrorWhileLoading(
                                error.code()
                            )
                    } else {
                        _states.value =
                            NetworkErrorWhileLoading
                    }
                })
        }
    }

    /**
     * Mirrors getEmplacementById for a single location, and publishes LocationLoaded on success.
     */
    fun getLocationById(hoteId: String, locationId: String, isInitial: Boolean) {
        _states.value = Loading

        val dateDebut =if(HoteSearchEngineMemory.dateDebut != null ) DateHelper.formatDateIso(HoteSearchEngineMemory.dateDebut!!) else null
        val dateFin = if(HoteSearchEngineMemory.dateFin != null) DateHelper.formatDateIso(HoteSearchEngineMemory.dateFin!!) else null

        launchRxJob {
            repository.locationById(hoteId, locationId, dateDebut, dateFin)
                .with(schedulerProvider)
                .subscribe({ result ->
                    _states.value = LocationLoaded(result, !isInitial)
                }, { error ->
                    if (error is HttpException) {
                        _states.value = HttpErrorWhileLoading(error.code())
                    } else {
                        _states.value = NetworkErrorWhileLoading
                    }
                })
        }
    }

    /**
     * These are the success states this view model adds on top of the shared Loading and error
     * states.
     */
    data class LocationOverviewsLoaded(val list : List<LocationOverview>) : ViewModelState()
    data class EmplacementOverviewsLoaded(val list : List<EmplacementOverview>) : ViewModelState()
    /**
     * When needToScroll is true, the item was requested with isInitial false.
     */
    data class EmplacementLoaded(val emplacement : Emplacement, val needToScroll: Boolean) : ViewModelState()
    data class LocationLoaded(val location: Location, val needToScroll: Boolean) : ViewModelState()
}
