package com.solvevan.coolncamp.mvvm

/**
 * A one-shot outcome of a user action, sent through a SingleLiveEvent.
 */
abstract class ViewModelEvent

object Pending : ViewModelEvent()

object Success : ViewModelEvent()

data class HttpErrorWhilePending(val code: Int) : ViewModelEvent()

object NetworkErrorWhilePending : ViewModelEvent()
