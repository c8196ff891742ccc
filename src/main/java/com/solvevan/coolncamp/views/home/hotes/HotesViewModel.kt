/*
 * Drives a host search screen and promo-code actions, publishing results through two LiveData
 * streams. Searches build a HoteQuery from values kept in HoteSearchEngineMemory, plus the last
 * known device location. They send it through the repository and set states to Loading, then to a
 * loaded state or an error state. Promo-code add and delete and location retrieval report their
 * outcome on events instead. Searches only carry coordinates once retrieveLastPosition has
 * completed successfully. Each Rx subscription is returned to launchRxJob from RxViewModel.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.content.Context
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.data.HoteOverview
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
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.GsonHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with


import retrofit2.HttpException

/**
 * The context is used only to obtain the fused location client; it is not stored.
 */
class HotesViewModel(context: Context,
                     private val repository: CoolnCampRepository,
                     private val schedulerProvider: SchedulerProvider
) : RxViewModel() {
    /**
     * Carries search and list outcomes: Loading, one of the three loaded states below, or an HTTP
     * or network loading error.
     */
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states

    /**
     * Carries results of user actions (Pending, AddSuccess, DeleteSuccess, WrongCode,
     * LastPositionRetrieved, pending errors), kept separate from states.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>
        get() = _events

    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Stays null until a location lookup succeeds with a result, and it keeps the last such value
     * if later lookups fail.
     */
    private var lastLocation: Location? = null

    data class HotesNamesLoaded(val list: List<CoolnCampService.HoteNom>) : ViewModelState()
    data class FirstPageHotesLoaded(val hotes: List<HoteOverview>) : ViewModelState()
    data class NewHotesLoaded(val hotes: List<HoteOverview>) : ViewModelState()

    object AddSuccess : ViewModelEvent()
    object DeleteSuccess : ViewModelEvent()
    object WrongCode : ViewModelEvent()
    object LastPositionRetrieved : ViewModelEvent()

    /**
     * Loads the list of host names, exposed as HotesNamesLoaded.
     */
    fun getHotesNames() {
        _states.value = Loading
        launchRxJob {
            val disposable = repository.getHotesNames()
                    .with(schedulerProvider)
                    .subscribe(
                            { hotesNames -> _states.value = HotesNamesLoaded(hotesNames) },
                            { error ->
                                if (error is HttpException) {
                                    // An HttpException means the server answered, so its status
                                    // code is forwarded; any other throwable is treated as a
                                    // network failure.
                                    _states.value = HttpErrorWhileLoading(error.code())
                                } else {
                                    _states.value = NetworkErrorWhileLoading
                                }
                            }
                    )

            // The subscription is the lambda's result, so launchRxJob receives the Disposable.
            disposable
        }
    }

    /**
     * Sends only the stored number of people and the given filters; accommodation type and dates
     * are left null, unlike searchFirstPageHotes.
     */
    fun searchFirstPageHotesWithOnlyWhereCriteria(filters: BoolStatement?) = doSearchFirstPageHotes(personnes = HoteSearchEngineMemory.personnes, filters = filters)
    /**
     * Reuses the filters stored in HoteSearchEngineMemory rather than taking new ones.
     */
    fun searchFirstPageHotes() = searchFirstPageHotes(filters = HoteSearchEngineMemory.filters)

    /**
     * Formats stored start and end dates with DateHelper.formatDateIso; a null date stays null and
     * is omitted from the query.
     */
    private fun searchFirstPageHotes(filters: BoolStatement?) {
        doSearchFirstPageHotes(HoteSearchEngineMemory.personnes,
                HoteSearchEngineMemory.typeHebergement,
                HoteSearchEngineMemory.dateDebut?.let { DateHelper.formatDateIso(it) },
                HoteSearchEngineMemory.dateFin?.let { DateHelper.formatDateIso(it) },
                filters
        )
    }

    /**
     * All parameters default to null, so callers can pass only the criteria they want to apply.
     */
    private fun doSearchFirstPageHotes(personnes: Int? = null,
                                       typeHebergement: String? = null,
                                       debutStr: String? = null,
                                       finStr: String? = null,
                                       filters: BoolStatement? = null) {
        // Page 0 requests the first page; the fourth query field is always null in this class.
        val query = CoolnCampService.HoteQuery(
                0,
                personnes,
                typeHebergement,
                null,
                debutStr,
                finStr,
                // Filters are sent as UTF-8 encoded JSON
                filters?.let { GsonHelper.toJson(it) },
                lastLocation?.run { CoolnCampService.LatLong(latitude, longitude) }
        )
        // The query is wrapped in SearchQueryPayload before being sent to repository.searchHotes.
        val payload = CoolnCampService.SearchQueryPayload(query)

        _states.value = Loading
        // A successful search replaces the list via FirstPageHotesLoaded, and errors map the same
        // way as in getHotesNames.
        launchRxJob {
            val disposable = repository.searchHotes(payload)
                    .with(schedulerProvider)
                    .subscribe(
                            { hotes ->
                                _states.value = FirstPageHotesLoaded(hotes)
                            },
                            { error ->
                                if (error is HttpException) {
                                    _states.value = HttpErrorWhileLoading(error.code())
                                } else {
                                    _states.value = NetworkErrorWhileLoading
                                }
                            }
                    )

            disposable
        }
    }

    /**
     * Builds the same query as searchFirstPageHotes with the caller's page number, and publishes
     * NewHotesLoaded so the view can tell further pages from a first page.
     */
    fun searchNewHotes(page: Int) {
        val query = CoolnCampService.HoteQuery(
                page,
                HoteSearchEngineMemory.personnes,
                HoteSearchEngineMemory.typeHebergement,
                null,
                HoteSearchEngineMemory.dateDebut?.let { DateHelper.formatDateIso(it) },
                HoteSearchEngineMemory.dateFin?.let { DateHelper.formatDateIso(it) },
                HoteSearchEngineMemory.filters?.let { GsonHelper.toJson(it) },
                lastLocation?.run { CoolnCampService.LatLong(latitude, longitude) }
        )
        val payload = CoolnCampService.SearchQueryPayload(query)

        // Loading is emitted for later pages too, so observers see it before every page result.
        _states.value = Loading
        launchRxJob {
            val disposable = repository.searchHotes(payload)
                    .with(schedulerProvider)
                    .subscribe(
                            { hotes ->
                                _states.value = NewHotesLoaded(hotes)
                            },
                            { error ->
                                if (error is HttpException) {
                                    _states.value = HttpErrorWhileLoading(error.code())
                                } else {
                                    _states.value = NetworkErrorWhileLoading
                                }
                            }
                    )

            disposable
        }
    }

    fun ajouterMaPromo(code: String) {
        // Pending goes through events, not states, so a promo-code operation does not alter the
        // displayed search state.
        _events.value = Pending
        launchRxJob {
            val disposable = repository.ajouterMaPromo(CoolnCampService.CodePromo(code))
                    .with(schedulerProvider)
                    .subscribe(
                            { _events.value = AddSuccess },
                            { error ->
                                 if (error is HttpException) {
                                     // A 404 on adding a code is reported as WrongCode; other HTTP
                                     // codes become HttpErrorWhilePending.
                                     if (error.code() == 404) {
                                         _events.value = WrongCode
                                     } else {
                                         _events.value = HttpErrorWhilePending(error.code())
                                     }
                                 } else {
                                     _events.value = NetworkErrorWhilePending
                                 }
                            }
                    )

            disposable
        }
    }

    fun supprimerMaPromo(id: String) {
        _events.value = Pending
        launchRxJob {
            val disposable = repository.supprimerMaPromo(id)
                    .with(schedulerProvider)
                    .subscribe(
                            { _events.value = DeleteSuccess },
                            { error ->
                                if (error is HttpException) {
                                    // Deletion has no special case for 404; every HTTP failure
                                    // reports its code.
                                    _events.value = HttpErrorWhilePending(error.code())
                                } else {
                                    _events.value = NetworkErrorWhilePending
                                }
                            }
                    )

            disposable
        }
    }

    fun retrieveLastPosition() {
        _events.value = Pending
        // Uses the fused provider's cached last location instead of requesting a fresh fix.
        fusedLocationClient.lastLocation
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // The task can succeed with a null result when no location is cached,
                        // which leaves lastLocation null.
                        lastLocation = task.result
                    }

                    // Emitted whether or not the lookup succeeded, so observers can continue, for
                    // example by starting a search, in either case.
                    _events.value = LastPositionRetrieved
                }
    }
}
