/*
 * Loads the user's messages from CoolnCampRepository and deletes them, reporting results through
 * two LiveData streams. messagesStates carries the list lifecycle (Loading, MessagesLoaded or an
 * error), while events carries the outcome of a deletion. A successful deletion posts Success and
 * then calls checkMesMessages, so observers get a fresh list through messagesStates. Both requests
 * run inside launchRxJob and sort failures into HTTP errors that keep the status code and all
 * other errors.
 */
package com.solvevan.coolncamp.views.home.messages

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import retrofit2.HttpException

class MessagesViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    val TAG = "MessagesViewModel"

    /**
     * MutableLiveData keeps the last state, so an observer that registers again gets the latest
     * list or error.
     */
    private val _messagesStates = MutableLiveData<ViewModelState>()
    val messagesStates: LiveData<ViewModelState>
        get() = _messagesStates

    /**
     * Kept apart from messagesStates so deletion progress does not replace the list state.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>
        get() = _events

    fun checkMesMessages() {
        Log.d(TAG, "Check new messages")
        // Set before the request starts, so observers show the loader right away.
        _messagesStates.value = Loading
        // The subscribe callbacks set LiveData.value, which Android allows only on the main
        // thread, so the scheduler applied by with must deliver results there.
        launchRxJob {
            repository.mesMessages()
                .with(schedulerProvider)
                .subscribe({ messages ->
                    _messagesStates.value = MessagesLoaded(messages)
                }, { throwable ->
                    if (throwable is HttpException) {
                        // For example, a 404 response becomes HttpErrorWhileLoading(404), and the
                        // fragment passes 404 to handleHttpError.
                        _messagesStates.value = HttpErrorWhileLoading(throwable.code())
                    } else {
                        _messagesStates.value = NetworkErrorWhileLoading
                    }
                })
        }
    }

    /**
     * The only ViewModelState here that carries data; the fragment rebuilds its list from
     * messages.
     */
    data class MessagesLoaded(val messages: List<Message>) : ViewModelState()

    fun supprimerMonMessage(messageId: String) {
        _events.value = Pending
        launchRxJob {
            repository.supprimerMonMessage(messageId)
                .with(schedulerProvider)
                .subscribe({
                    _events.value = Success
                    // Observers then see Success on events, followed by Loading and MessagesLoaded
                    // on messagesStates.
                    checkMesMessages()
                }, { throwable ->
                    if (throwable is HttpException) {
                        // The list is not reloaded on failure; only the error reaches events.
                        _events.value = HttpErrorWhilePending(throwable.code())
                    } else {
                        _events.value = NetworkErrorWhilePending
                    }
                })
        }
    }

}
