package com.solvevan.coolncamp.mvvm

/**
 * What a screen shows; observers keep the latest one.
 */
abstract class ViewModelState

object Loading : ViewModelState()

data class HttpErrorWhileLoading(val code: Int) : ViewModelState()

object NetworkErrorWhileLoading : ViewModelState()
