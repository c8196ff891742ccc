/*
 * Loads a host's activities for one date from the repository and turns each one into an
 * ActiviteUIModel. ActiviteBusiness.makeDatedList then builds a list of OverviewUImodel entries,
 * and the result is published through the states LiveData. Each of the three load methods first
 * posts Loading, then starts the same Rx pipeline inside launchRxJob. On success, each posts its
 * own state type, so the observer knows whether the list is a first load, a page of earlier
 * activities or a page of later ones. On failure, an HttpException becomes HttpErrorWhileLoading
 * with its status code, and any other error becomes NetworkErrorWhileLoading.
 */
package com.solvevan.coolncamp.views.animations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.business.ActiviteBusiness
import com.solvevan.coolncamp.data.ActiviteOverview
import com.solvevan.coolncamp.data.Avis
import com.solvevan.coolncamp.data.InscriptionsActiviteOverview
import com.solvevan.coolncamp.data.ReservationActiviteOverview
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.rx.with
import com.solvevan.coolncamp.util.rx.SchedulerProvider

import org.joda.time.DateTime
import org.joda.time.LocalDate

import retrofit2.HttpException

class ActivitesViewModel(
        private val repository: CoolnCampRepository,
        private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    /**
     * Only this class writes the mutable holder, while observers get the read-only states view of
     * it.
     */
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states

    /**
     * avis, rappel, mesInscriptions and dejaInscrit are var, so they can change after loading.
     * Because they are constructor fields, changing one also changes equals and hashCode for the
     * instance.
     */
    data class ActiviteUIModel(
        val id: String,
        val titre: String,
        val dateDebut: String,
        val dateFin: String,
        val date: String,
        val heureDebut: String,
        var avis: Avis?,
        var rappel: Boolean,
        val picto: String?,
        var mesInscriptions: InscriptionsActiviteOverview?,
        val reservation: ReservationActiviteOverview?,
        val lieu: String?,
        val categorie: String?,
        val categorieId: String?,
        var dejaInscrit: Boolean = false
    ) : OverviewUImodel {

        /**
         * Returns the raw date string, the same way DateUIModel does, so both kinds of entry in
         * one list expose a date through OverviewUImodel.
         */
        override val currentDate
            get() = this.date

        /**
         * Parsed again through DateHelper on every read, never stored. dateFinFormatted below
         * works the same way.
         */
        val dateDebutFormatted: DateTime
                get() = DateHelper.parseLocalDateTime(dateDebut)

        val dateFinFormatted: DateTime
                get() = DateHelper.parseLocalDateTime(dateFin)


        companion object {
            // Copies the DTO field by field. dejaInscrit is computed once by calling the DTO's
            // dejaInscrit() at conversion time.
            fun from(a: ActiviteOverview): ActiviteUIModel
                    = ActiviteUIModel(a.id, a.titre, a.dateDebut, a.dateFin, a.date, a.heureDebut, a.avis, a.rappel, a.picto, a.mesInscriptions, a.reservation, a.lieu, a.categorie, a.categorieId, a.dejaInscrit())
        }
    }

    data class DateUIModel(val date: String)  : OverviewUImodel {
        override val currentDate
            get() = this.date
    }

    /**
     * The common element type of every loaded list, which can hold both activity rows and date
     * rows.
     */
    interface OverviewUImodel{
        val currentDate : String
    }

    /**
     * page defaults to 0 and limit to 250. Null filters are passed unchanged to the repository.
     */
    fun getListActivites(hoteId: String, date: LocalDate, page:Int = 0, limit:Int=250,filtre:String? = null, categorieFiltre:String? = null) {
        // Set synchronously before the job starts, so observers see Loading before any result or
        // error.
        _states.value = Loading
        launchRxJob {
            repository.activites(hoteId, DateHelper.formatLocalDate(date), page, limit,filtre,categorieFiltre)
                    .map { activiteDtos -> activiteDtos.map { ActiviteUIModel.from(it) } }
                    .map { uiModels -> ActiviteBusiness.makeDatedList(uiModels) }
                    .with(schedulerProvider)
                    .subscribe({
                        // This state carries a full list for the given date.
                        _states.value = ActiviteOverviewsLoaded(it)
                    }, {
                        // For example, a 404 response gives HttpErrorWhileLoading(404). Any other
                        // throwable, whatever its cause, is reported as NetworkErrorWhileLoading.
                        if (it is HttpException) {
                            _states.value = HttpErrorWhileLoading(it.code())
                        } else {
                            _states.value = NetworkErrorWhileLoading
                        }
                    })
        }
    }

    /**
     * Same request and conversion as getListActivites, but page has no default.
     * firstVisibleActivity is returned unchanged alongside the list.
     */
    fun getNewPastActivities(hoteId: String, date: LocalDate, page:Int, limit:Int=250,firstVisibleActivity: ActiviteUIModel,filtre:String? = null, categorieFiltre:String? = null) {
        _states.value = Loading
        launchRxJob {
            repository.activites(hoteId, DateHelper.formatLocalDate(date), page, limit,filtre,categorieFiltre)
                .map { activiteDtos -> activiteDtos.map { ActiviteUIModel.from(it) } }
                .map { uiModels -> ActiviteBusiness.makeDatedList(uiModels) }
                .with(schedulerProvider)
                .subscribe({
                    // Pairs the new page with the activity that was passed in when the request was
                    // made.
                    _states.value = NewPastActiviteOverviewsLoaded(it,firstVisibleActivity)
                }, {
                    if (it is HttpException) {
                        _states.value = HttpErrorWhileLoading(it.code())
                    } else {
                        _states.value = NetworkErrorWhileLoading
                    }
                })
        }
    }

    /**
     * Same pipeline again; only the success state differs, marking the result as later activities.
     */
    fun getNewLaterActivities(hoteId: String, date: LocalDate, page:Int, limit:Int=250,filtre:String? = null, categorieFiltre:String? = null) {
        _states.value = Loading
        launchRxJob {
            repository.activites(hoteId, DateHelper.formatLocalDate(date), page, limit,filtre,categorieFiltre)
                .map { activiteDtos -> activiteDtos.map { ActiviteUIModel.from(it) } }
                .map { uiModels -> ActiviteBusiness.makeDatedList(uiModels) }
                .with(schedulerProvider)
                .subscribe({
                    _states.value = NewLaterActiviteOverviewsLoaded(it)
                }, {
                    if (it is HttpException) {
                        _states.value = HttpErrorWhileLoading(it.code())
                    } else {
                        _states.value = NetworkErrorWhileLoading
                    }
                })
        }
    }

    /**
     * Each of the three result states carries the dated list from makeDatedList.
     */
    data class ActiviteOverviewsLoaded(val list: List<OverviewUImodel>) : ViewModelState()
    data class NewPastActiviteOverviewsLoaded(val list: List<OverviewUImodel>,val firstVisibleActivity: ActiviteUIModel) : ViewModelState()
    data class NewLaterActiviteOverviewsLoaded(val list: List<OverviewUImodel>) : ViewModelState()
}
