package com.solvevan.coolncamp.views.detail_sejour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.data.MoteurReservation
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.with
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import retrofit2.HttpException

/** ViewModel for the "MoteurReservation" view. **/
class MoteurReservationViewModel(private val repository: CoolnCampRepository, private val schedulerProvider: SchedulerProvider)
    : RxViewModel() {
    /**
     * Only this class writes states, and the activity sees the read-only LiveData.
     */
    private val _states: MutableLiveData<ViewModelState> = MutableLiveData()

    val states: LiveData<ViewModelState>
        get() = _states

    /**
     * Loading is set right away, then exactly one result state follows. setValue only works on the
     * main thread, so with(schedulerProvider) must deliver both callbacks there.
     */
    fun retrieveMoteurReservation(hoteId: String) {
        // On indique que l'on est en cours de chargement.
        _states.value = Loading

        // On déclenche la récupération via le repository.
        launchRxJob {
            repository.moteurReservation(hoteId).with(schedulerProvider).subscribe(
                    { moteur ->
                        // On indique que le moteur de réservation est chargé.
                        _states.value = MoteurReservationLoaded(moteur)
                    },
                    { error ->
                        // On indique que l'on n'a pas pu charger les données dû à une erreur serveur
                        if (error is HttpException) {
                            // The HTTP status is kept, so a 404 reply gives
                            // HttpErrorWhileLoading(404).
                            _states.value = HttpErrorWhileLoading(error.code())
                        }
                        // On indique que l'on n'a pas pu charger les données dû à une erreur de communication
                        else {
                            // Every error that is not an HttpException is reported as a network
                            // error, whatever its cause.
                            _states.value = NetworkErrorWhileLoading
                        }
                    }
            )
        }
    }

    /** Expose "MoteurReservationLoaded" states **/
    data class MoteurReservationLoaded(val moteur: MoteurReservation) : ViewModelState()
}
