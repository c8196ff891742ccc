/*
 * Drives a profile area: it loads the user's profile, profile rules, host names, favourites and
 * booking-engine individuals, and it sends profile, plate, help, newsletter, loyalty,
 * account-deletion, favourite and individual changes. Every method first publishes a Loading or
 * Pending marker, then hands launchRxJob a repository call threaded through
 * `with(schedulerProvider)` and subscribed with a success and an error callback. Reads report into
 * `states` and writes report into `events`, so a screen can keep showing loaded data while a
 * write's outcome arrives on the other stream. In every error callback an HttpException becomes an
 * error carrying its status code, and any other throwable becomes the matching network error.
 */
package com.solvevan.coolncamp.views.home.profil

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.IndividuMoteurResa
import com.solvevan.coolncamp.data.UserProfile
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
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import retrofit2.HttpException

/**
 * The repository supplies the Rx calls, and the scheduler provider is passed to `with` on every
 * chain before subscribing.
 */
class ProfilViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    /**
     * Shared by all loading methods, so when two loads overlap the observer keeps whichever result
     * arrives last. LiveData replays this last value to an observer that subscribes later.
     */
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states

    /**
     * Carries only write outcomes: Pending, a success object, or an HTTP or network error. Each
     * write method reuses the same stream, so overlapping writes interleave their events here.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>
        get() = _events

    /**
     * Loading is set before the job starts; if the chain completed synchronously, setting Loading
     * afterwards would overwrite the result.
     */
    fun retrieveProfil() {
        _states.value = Loading
        launchRxJob {
            repository.moi().with(schedulerProvider).subscribe({
                // The profile is handed to PreferencesHelper before ProfileLoaded is set, so the
                // save call has already run when observers react to the new state.
                PreferencesHelper.saveUserProfile(it)
                _states.value = ProfileLoaded(it)
            }, {
                // For example, a 404 reply becomes HttpErrorWhileLoading(404), while a timeout or
                // any non-HTTP failure, parsing failures included, becomes
                // NetworkErrorWhileLoading.
                if (it is HttpException)
                    _states.value = HttpErrorWhileLoading(it.code())
                else
                    _states.value = NetworkErrorWhileLoading
            })
        }
    }

    /**
     * Publishes the rule list as it is received, with no filtering or sorting.
     */
    fun retrieveProfilRegles() {
        _states.value = Loading
        launchRxJob {
            repository.profilsRegles()
                    .with(schedulerProvider)
                    .subscribe(
                            { _states.value = ProfileReglesLoaded(it) },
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
     * The UserProfile is converted into the request payload before Pending is published. Success
     * carries no data, so the observer must reload if it needs the server's copy.
     */
    fun updateProfil(profil: UserProfile) {
        val payload = CoolnCampService.UserProfilePayload.from(profil)

        _events.value = Pending
        launchRxJob {
            repository.modifierProfil(payload)
                    .with(schedulerProvider)
                    .subscribe({
                        _events.value = ModifierProfilSuccess
                    }, {
                        if (it is HttpException)
                            _events.value = HttpErrorWhilePending(it.code())
                        else
                            _events.value = NetworkErrorWhilePending
                    })
        }
    }

    /**
     * The whole list is wrapped in one payload and sent, so an empty list is sent as well.
     */
    fun modifierImmatriculations(immatriculations: List<String>) {
        _events.value = Pending
        launchRxJob {
            repository.modifierImmatriculations(CoolnCampService.ImmatriculationsPayload(immatriculations))
                    .with(schedulerProvider)
                    .subscribe(
                            { _events.value = ModifierImmatriculationsSuccess },
                            {
                                if (it is HttpException)
                                    _events.value = HttpErrorWhilePending(it.code())
                                else
                                    _events.value = NetworkErrorWhilePending
                            }
                    )
        }
    }

    /**
     * The payload is passed through unchanged, and the success event carries nothing from the
     * response.
     */
    fun demanderAide(payload: CoolnCampService.AideSejourPayload) {
        _events.value = Pending
        launchRxJob {
            repository.demanderAideSejour(payload)
                    .with(schedulerProvider)
                    .subscribe(
                            { _events.value = DemandeAideSuccess },
                            {
                                if (it is HttpException)
                                    _events.value = HttpErrorWhilePending(it.code())
                                else
                                    _events.value = NetworkErrorWhilePending
                            }
                    )
        }
    }

    /**
     * Uses the same Loading marker as the other loads, so the observer tells the loads apart only
     * by the result type.
     */
    fun getHotesNames() {
        _states.value = Loading
        launchRxJob {
            repository.getHotesNames()
                    .with(schedulerProvider)
                    .subscribe(
                            { _states.value = HotesNamesLoaded(it) },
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
     * The payload holds only the requested flag.
     */
    fun updateNewsletter(checked: Boolean) {
        val payload = CoolnCampService.NewsletterPayload(checked)

        _events.value = Pending
        launchRxJob {
            repository.setAbonnementNewsletter(payload)
                    .with(schedulerProvider)
                    .subscribe({
                        // The event follows the `checked` argument, not the response; for example,
                        // checked=false yields UnsubcribeNewsletterSuccess.
                        if(checked)
                            _events.value = SubcribeNewsletterSuccess
                        else
                            _events.value = UnsubcribeNewsletterSuccess
                    }, {
                        if (it is HttpException)
                            _events.value = HttpErrorWhilePending(it.code())
                        else
                            _events.value = NetworkErrorWhilePending
                    })
        }
    }

    /**
     * Sends the full profile payload. Unlike retrieveProfil, the UserProfile returned here is only
     * placed in the event and is not passed to PreferencesHelper.
     */
    fun updateFidelite(profil: UserProfile) {
        val payload = CoolnCampService.UserProfilePayload.from(profil)

        _events.value = Pending
        launchRxJob {
            repository.setAbonnementFidelite(payload)
                    .with(schedulerProvider)
                    .subscribe({
                        _events.value = SubcribeFideliteSuccess(it)
                    }, {
                        if (it is HttpException)
                            _events.value = HttpErrorWhilePending(it.code())
                        else
                            _events.value = NetworkErrorWhilePending
                    })
        }
    }

    /**
     * The password and the nullable playerid are wrapped together as given; a null playerid stays
     * null in the payload.
     */
    fun suppressionCompte(password: String, playerid: String?) {
        _events.value = Pending
        launchRxJob {
            repository.suppressionCompte(CoolnCampService.SupprimerComptePayload(password, playerid))
                    .with(schedulerProvider)
                    .subscribe({
                        _events.value = SuppressionCompteSuccess
                    }, {
                        if (it is HttpException) {
                            // Any 400 reply is reported as a wrong password, whatever its body
                            // says. Other codes, for example 500, become
                            // HttpErrorWhilePending(500).
                            if( it.code() == 400 ) {
                                _events.value = SuppressionCompteWrongPassword
                            } else {
                                _events.value = HttpErrorWhilePending(it.code())
                            }
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }

    /**
     * Only the `favoris` list of the response is kept, and it becomes FavorisLoaded.
     */
    fun getAllFavoris() {
        _states.value = Loading
        launchRxJob {
            repository.getAllFavoris()
                    .with(schedulerProvider)
                    .subscribe(
                            { response -> _states.value = FavorisLoaded(response.favoris) },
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
     * The whole response becomes FavoriLoaded.
     */
    fun getFavori(favoriId: String) {
        _states.value = Loading
        launchRxJob {
            repository.favori(favoriId)
                    .with(schedulerProvider)
                    .subscribe(
                            { response -> _states.value = FavoriLoaded(response) },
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
     * The event carries the favourite object returned by the server.
     */
    fun ajouterFavori(favori: CoolnCampService.CreateFavoriInscription) {
        _events.value = Pending
        launchRxJob {
            repository.ajouterFavori(favori)
                    .with(schedulerProvider)
                    .subscribe({ _events.value = FavoriCreated(it) }, {
                        if (it is HttpException)
                            _events.value = HttpErrorWhilePending(it.code())
                        else
                            _events.value = NetworkErrorWhilePending
                    })
        }
    }

    /**
     * The path id is read from the favourite itself, so the object must already hold the id of an
     * existing favourite.
     */
    fun modifierFavori(favori: FavoriInscription) {
        _events.value = Pending
        launchRxJob {
            repository.modifierFavori(favori.id, favori)
                    .with(schedulerProvider)
                    .subscribe({ _events.value = FavoriUpdated(it) }, {
                        if (it is HttpException)
                            _events.value = HttpErrorWhilePending(it.code())
                        else
                            _events.value = NetworkErrorWhilePending
                    })
        }
    }

    /**
     * The id is passed separately from the partial body; the event carries the server's updated
     * favourite.
     */
    fun patchFavori(favorisId: String, favori: CoolnCampService.PatchFavoriInscription) {
        _events.value = Pending
        launchRxJob {
            repository.patchFavori(favorisId, favori)
                    .with(schedulerProvider)
                    .subscribe({ _events.value = FavoriPatched(it) }, {
                        if (it is HttpException)
                            _events.value = HttpErrorWhilePending(it.code())
                        else
                            _events.value = NetworkErrorWhilePending
                    })
        }
    }

    /**
     * The event carries the id that was passed in, not response data, so the observer can remove
     * that entry locally without reloading.
     */
    fun supprimerFavoris(favorisId: String) {
        _events.value = Pending
        launchRxJob {
            repository.supprimerFavori(favorisId)
                    .with(schedulerProvider)
                    .subscribe({ _events.value = FavoriDeleted(favorisId) }, {
                        if (it is HttpException)
                            _events.value = HttpErrorWhilePending(it.code())
                        else
                            _events.value = NetworkErrorWhilePending
                    })
        }
    }

    /**
     * The returned list is published as it stands in IndividusMoteurResaLoaded.
     */
    fun getAllIndividusMoteurResa() {
        _states.value = Loading

        launchRxJob {
            repository.getIndividusMoteurResa()
                    .with(schedulerProvider)
                    .subscribe(
                            { _states.value = IndividusMoteurResaLoaded(it) },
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
     * Success emits a plain object, so a list that needs the new individual has to be reloaded
     * with getAllIndividusMoteurResa.
     */
    fun addIndividuMoteurResa(payload: CoolnCampService.IndividuMoteurResaPayload) {
        _events.value = Pending

        launchRxJob {
            repository.addIndividuMoteurResa(payload)
                    .with(schedulerProvider)
                    .subscribe(
                            { _events.value = IndividuMoteurResaCreated },
                            {
                                if (it is HttpException)
                                    _events.value = HttpErrorWhilePending(it.code())
                                else
                                    _events.value = NetworkErrorWhilePending
                            }
                    )
        }
    }

    /**
     * Sends the id as a separate argument from the payload, and emits a data-free success object.
     */
    fun updateIndividuMoteurResa(id: String, payload: CoolnCampService.IndividuMoteurResaPayload) {
        _events.value = Pending

        launchRxJob {
            repository.updateIndividuMoteurResa(id, payload)
                    .with(schedulerProvider)
                    .subscribe(
                            { _events.value = IndividuMoteurResaUpdated },
                            {
                                if (it is HttpException)
                                    _events.value = HttpErrorWhilePending(it.code())
                                else
                                    _events.value = NetworkErrorWhilePending
                            }
                    )
        }
    }

    /**
     * Like supprimerFavoris, the deletion event echoes the requested id.
     */
    fun removeIndividuMoteurResa(id: String) {
        _events.value = Pending

        launchRxJob {
            repository.removeIndividuMoteurResa(id)
                    .with(schedulerProvider)
                    .subscribe(
                            { _events.value = IndividuMoteurResaDeleted(id) },
                            {
                                if (it is HttpException)
                                    _events.value = HttpErrorWhilePending(it.code())
                                else
                                    _events.value = NetworkErrorWhilePending
                            }
                    )
        }
    }

    /**
     * The types below are the values the methods publish: ViewModelState subclasses go to `states`
     * and ViewModelEvent subclasses go to `events`.
     */
    data class ProfileLoaded(val profile: UserProfile) : ViewModelState()

    data class ProfileReglesLoaded(val regles: List<CoolnCampService.ProfileConfig>) : ViewModelState()

    object ModifierProfilSuccess : ViewModelEvent()

    object ModifierImmatriculationsSuccess : ViewModelEvent()

    object DemandeAideSuccess : ViewModelEvent()

    data class HotesNamesLoaded(val list: List<CoolnCampService.HoteNom>) : ViewModelState()

    object SubcribeNewsletterSuccess : ViewModelEvent()

    object UnsubcribeNewsletterSuccess : ViewModelEvent()

    /**
     * Holds the profile returned by the loyalty call.
     */
    data class SubcribeFideliteSuccess(val profile: UserProfile) : ViewModelEvent()

    /**
     * Emitted only for a 400 reply to the account deletion call.
     */
    object SuppressionCompteWrongPassword : ViewModelEvent()

    object SuppressionCompteSuccess : ViewModelEvent()

    data class FavorisLoaded(val favoris: List<FavoriInscription>) : ViewModelState()

    data class FavoriLoaded(val favori: FavoriInscription) : ViewModelState()

    data class FavoriCreated(val favori: FavoriInscription) : ViewModelEvent()

    data class FavoriUpdated(val favori: FavoriInscription) : ViewModelEvent()

    data class FavoriPatched(val favori: FavoriInscription) : ViewModelEvent()

    /**
     * The id comes from the supprimerFavoris argument.
     */
    data class FavoriDeleted(val favorisId: String) : ViewModelEvent()

    data class IndividusMoteurResaLoaded(val individus : List<IndividuMoteurResa>) : ViewModelState()

    object IndividuMoteurResaCreated : ViewModelEvent()

    object IndividuMoteurResaUpdated : ViewModelEvent()

    /**
     * Mirrors FavoriDeleted for individuals, holding the id passed to removeIndividuMoteurResa.
     */
    data class IndividuMoteurResaDeleted(val id : String) : ViewModelEvent()

}
