/*
 * Defines the contract each hote filters panel implements: building its UI, saving its toggle
 * states, producing a BoolStatement, and the where and recap hooks. It also provides a shared
 * helper that wires up a FilterCriteriaView found by tag.
 */
package com.solvevan.coolncamp.views.home.hotes.filters

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.views.custom.FilterCriteriaView
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

abstract class FiltersDelegate {
    abstract fun initFiltersUI()

    abstract fun storeFiltersStates()

    abstract fun getFilters(): BoolStatement?

    abstract fun initRecapCriteriaUI(): View?

    abstract fun updateRecapCriteriaUI(view: View)

    abstract fun getWhereCriteriaLabel(): String?

    abstract fun initWhereFiltersUI(activity: AppCompatActivity, viewModel: HotesViewModel, callback: () -> Unit)

    abstract fun resetWhereCriteria()

    /**
     * The JVM name is needed because the extension below compiles to the same parameter list as
     * this method, with the receiver first.
     */
    @JvmName("initFilterCriteriaViewIn")
    fun initFilterCriteriaView(view: View, tag: String, state: Boolean, listener: View.OnClickListener) =
        view.initFilterCriteriaView(tag, state, listener)

    /**
     * Returns the view with its state and click listener set, or null when neither the view nor
     * any descendant carries the tag, in which case nothing is set.
     */
    fun View.initFilterCriteriaView(tag: String, state: Boolean, listener: View.OnClickListener) =
        this.findViewWithTag<FilterCriteriaView?>(tag)?.apply {
            setState(state)
            setOnClickListener(listener)
        }
}
