/*
 * Runs a password change and turns its outcome into one event for the screen to observe.
 * updatePassword first emits Pending, then runs the repository call inside an Rx job on the
 * provided schedulers. Success emits Success. HTTP statuses 400, 403 and 500 become the three
 * nested events, any other status is wrapped with its code, and a non-HTTP failure becomes a
 * network error.
 */
package com.solvevan.coolncamp.views.home.profil

import androidx.lifecycle.LiveData
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import retrofit2.HttpException

class UpdatePasswordViewModel(
    private val repository: AuthRepository,
    private val schedulerProvider: SchedulerProvider
): RxViewModel() {

    object WrongOldPassword: ViewModelEvent()
    object BadFormatForNewPassword: ViewModelEvent()
    object ServerError: ViewModelEvent()

    val TAG = UpdatePasswordViewModel::class.java.simpleName

    /**
     * SingleLiveEvent is used so each outcome is handed to the observer as an event rather than
     * kept as screen state.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>
        get() = _events


    fun updatePassword(oldPassword: String, newPassword: String) {
        // Set before the request is launched, so the observer can show a loading state before any
        // outcome arrives.
        _events.value = Pending
        launchRxJob {
            repository.updatePassword(AuthService.UpdateCredentials(oldPassword, newPassword))
                .with(schedulerProvider)
                .subscribe({
                    _events.value = Success
                }, {
                    // Only a retrofit HttpException carries a status code; any other throwable is
                    // reported as NetworkErrorWhilePending.
                    if (it is HttpException){
                        when(it.code()){
                            400 -> _events.value = BadFormatForNewPassword
                            403 -> _events.value = WrongOldPassword
                            500 -> _events.value = ServerError
                            else -> _events.value = HttpErrorWhilePending(it.code())
                        }
                    }else{
                        _events.value = NetworkErrorWhilePending
                    }
                })
        }
    }
}
