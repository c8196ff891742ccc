/*
 * Invites an email address to a stay, or revokes one, through the repository and reports each step
 * as a ViewModelEvent. Each call first posts Pending, then subscribes to the repository call
 * inside launchRxJob, using the threads given by schedulerProvider. Success posts an event
 * carrying the email. Failure posts an HTTP error with its status code or a network error. The
 * view observes events and sees Pending followed by one outcome for each request.
 */
package com.solvevan.coolncamp.views.detail_sejour

import androidx.lifecycle.LiveData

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

class InviterSejournantViewModel(
        private val repository: CoolnCampRepository,
        private val schedulerProvider: SchedulerProvider
) : RxViewModel() {
    /**
     * Each outcome carries the email so the view can tell which address it concerns.
     */
    data class AjoutSejournantSuccess(val email: String): ViewModelEvent()
    data class RevoqueSejournantSuccess(val email: String): ViewModelEvent()
    data class EmailDuplicateError(val email: String): ViewModelEvent()

    /**
     * Only this class writes _events, and events exposes it to the view as read-only LiveData.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent> = _events
    val TAG = "InviterSejournantViewModel"

    fun inviterSejournant(sejourId: String, email: String) {
        // Pending is set synchronously, so the view can react before any result arrives.
        _events.value = Pending
        launchRxJob {
            repository.inviterSejournant(sejourId, CoolnCampService.Email(email))
            .with(schedulerProvider)
            .subscribe(
                {
                    // Assigning value calls LiveData.setValue, which must run on the main thread,
                    // so this relies on with(schedulerProvider) delivering results there.
                    _events.value = AjoutSejournantSuccess(email)
                },
                {
                    // A 403, for example, becomes HttpErrorWhilePending(403); any throwable other
                    // than HttpException has no status code and becomes NetworkErrorWhilePending.
                    if (it is HttpException) {
                        // 400 means the e-mail was already invited
                        if (it.code() == 400) {
                            _events.value = EmailDuplicateError(email)
                        }
                        else {
                            _events.value = HttpErrorWhilePending(it.code())
                        }
                    }
                    else {
                        _events.value = NetworkErrorWhilePending
                    }
                }
            )
        }
    }

    /**
     * Unlike inviting, revoking treats every HTTP status alike, so a 400 here becomes
     * HttpErrorWhilePending(400) rather than EmailDuplicateError.
     */
    fun revoquerSejournant(sejourId: String, email: String) {
        _events.value = Pending
        launchRxJob {
            repository.revoquerSejournant(sejourId, CoolnCampService.Email(email))
                .with(schedulerProvider)
                .subscribe(
                    {
                        _events.value = RevoqueSejournantSuccess(email)
                    },
                    {
                        if (it is HttpException) {
                            _events.value = HttpErrorWhilePending(it.code())
                        }
                        else {
                            _events.value = NetworkErrorWhilePending
                        }
                    }
                )
        }
    }
}
