/*
 * Turns a flat activity list into an agenda by inserting a date header before each run of items
 * that share a date.
 */
package com.solvevan.coolncamp.business

import com.solvevan.coolncamp.views.animations.ActivitesViewModel.ActiviteUIModel
import com.solvevan.coolncamp.views.animations.ActivitesViewModel.DateUIModel
import com.solvevan.coolncamp.views.animations.ActivitesViewModel.OverviewUImodel

object ActiviteBusiness {

    fun makeDatedList(list: List<ActiviteUIModel>): List<OverviewUImodel> {
        val agendaList = mutableListOf<OverviewUImodel>()
        var dateModel: DateUIModel? = null
        list.forEach {
            // Each item is compared only with the last header's date, so unsorted input repeats
            // headers. For example, dates A, A, B, A give headers A, B, A.
            if (dateModel == null || dateModel!!.date != it.date) {
                dateModel = DateUIModel(it.date)
                agendaList.add(dateModel!!)
            }
            agendaList.add(it)
        }
        return agendaList
    }
}
