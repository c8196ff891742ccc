package com.solvevan.coolncamp.util.rx

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Subscribes on the io scheduler and delivers the result on the ui one.
 */
fun <T> Single<T>.with(schedulerProvider: SchedulerProvider): Single<T> =
    subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())

fun Completable.with(schedulerProvider: SchedulerProvider): Completable =
    subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
