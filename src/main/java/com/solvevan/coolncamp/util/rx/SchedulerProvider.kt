package com.solvevan.coolncamp.util.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Where requests run (io) and where their results are delivered (ui).
 */
interface SchedulerProvider {
    fun io(): Scheduler
    fun ui(): Scheduler
}

class ApplicationSchedulerProvider : SchedulerProvider {
    override fun io(): Scheduler = Schedulers.io()
    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
