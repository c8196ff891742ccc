package com.solvevan.coolncamp.mvvm

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Keeps the subscriptions started by the ViewModel and disposes of them when it is cleared.
 */
abstract class RxViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    protected fun launchRxJob(job: () -> Disposable) {
        disposables.add(job())
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
