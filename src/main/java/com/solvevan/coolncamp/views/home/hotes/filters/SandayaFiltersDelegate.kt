/*
 * Inflates a filter panel into parentLayout with two destination toggles and two star-rating
 * toggles, restoring their on/off state from HoteSearchEngineMemory.filtersStates. Every toggle is
 * independent, so any mix can be on at once. storeFiltersStates rebuilds the shared map from the
 * views, and getFilters calls it before turning each non-empty group into an OrFilter joined by an
 * AndFilter. initFiltersUI has to run first, since until then every view field is null and counts
 * as inactive; the where-criteria and recap hooks do nothing.
 */
package com.solvevan.coolncamp.views.home.hotes.filters

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.solvevan.coolncamp.business.filters.AndFilter
import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.business.filters.OrFilter
import com.solvevan.coolncamp.views.custom.FilterCriteriaView
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

class SandayaFiltersDelegate(
    val layoutInflater: LayoutInflater,
    val parentLayout : LinearLayout,
    private val filterLayoutId : Int) : FiltersDelegate() {

        /**
         * Map keys and the values stored under them, reused as the terms given to OrFilter.
         */
        companion object {
            const val FILTER_DESTINATION = "DESTINATION"
            const val MER = "MER"
            const val CAMPAGNE = "CAMPAGNE"

            const val FILTER_CLASSEMENT = "CLASSEMENT"
            const val ETOILES_4 = "4ETOILES"
            const val ETOILES_5 = "5ETOILES"
        }

        /**
         * Null until initFiltersUI finds the view by tag; a missing tag leaves it null.
         */
        private var filtreDestinationMer: FilterCriteriaView? = null
        private var filtreDestinationCampagne: FilterCriteriaView? = null
        private var filtre4Etoiles: FilterCriteriaView? = null
        private var filtre5Etoiles: FilterCriteriaView? = null

        override fun initFiltersUI() {
            // attachToRoot true makes inflate return parentLayout, so tag lookups cover the whole
            // parent.
            val layout = layoutInflater.inflate(filterLayoutId, parentLayout, true)
            val filtersSelectedStates = HoteSearchEngineMemory.filtersStates
            //destinations
            val destinationCriteriaStates = filtersSelectedStates[FILTER_DESTINATION] ?: emptyList<String>()
            // The click lambda reads the field, which is assigned once initFilterCriteriaView
            // returns, so by the time a click arrives it points at this view.
            filtreDestinationMer = initFilterCriteriaView(layout, "filtre_destination_mer", destinationCriteriaStates.contains(MER)) {
                filtreDestinationMer?.toggleState()
            }
            filtreDestinationCampagne = initFilterCriteriaView(layout, "filtre_destination_campagne", destinationCriteriaStates.contains(CAMPAGNE)) {
                filtreDestinationCampagne?.toggleState()
            }
            //classements
            val classementCriteriaStates = filtersSelectedStates[FILTER_CLASSEMENT] ?: emptyList<String>()
            filtre4Etoiles = initFilterCriteriaView(layout, "filtre_classement_4etoiles", classementCriteriaStates.contains(ETOILES_4)) {
                filtre4Etoiles?.toggleState()
            }
            filtre5Etoiles = initFilterCriteriaView(layout, "filtre_classement_5etoiles", classementCriteriaStates.contains(ETOILES_5)) {
                filtre5Etoiles?.toggleState()
            }
        }

        /**
         * Built from scratch on each call, so a toggle that is off simply leaves its value out.
         */
        override fun storeFiltersStates() {
            val destinationStates = ArrayList<String>()
            val classementStates = ArrayList<String>()
            // Both keys are always present, holding empty lists when nothing is checked.
            val filtersStates = hashMapOf<String, MutableList<String>>(FILTER_DESTINATION to destinationStates, FILTER_CLASSEMENT to classementStates)
            if (filtreDestinationMer?.active == true)
                destinationStates.add(MER)
            if (filtreDestinationCampagne?.active == true)
                destinationStates.add(CAMPAGNE)

            if (filtre4Etoiles?.active == true)
                classementStates.add(ETOILES_4)
            if (filtre5Etoiles?.active == true)
                classementStates.add(ETOILES_5)
            // Replaces the whole shared map rather than merging into it.
            HoteSearchEngineMemory.filtersStates = filtersStates
        }

        override fun updateRecapCriteriaUI(view: View) {
            // pas de criteres where ni d'affichage especial.
        }

        /**
         * Stores first so the filter always matches the current toggles.
         */
        override fun getFilters(): BoolStatement? {
            storeFiltersStates()
            val filtersSelectedStates = HoteSearchEngineMemory.filtersStates
            val destinationCriteriaState = filtersSelectedStates[FILTER_DESTINATION]?: emptyList()
            val classementCriteriaState = filtersSelectedStates[FILTER_CLASSEMENT] ?: emptyList()
            return when {
                // Null only when both groups are empty; Mer alone with both ratings gives
                // AND(OR(MER), OR(4ETOILES, 5ETOILES)), and 5 stars alone gives an AndFilter
                // holding only OR(5ETOILES).
                destinationCriteriaState.isEmpty() && classementCriteriaState.isEmpty() -> null
                else -> {
                    val andFilter = AndFilter()
                    if (destinationCriteriaState.isNotEmpty()) {
                        andFilter.add(
                            OrFilter(destinationCriteriaState)
                        )
                    }
                    if (classementCriteriaState.isNotEmpty()) {
                        andFilter.add(
                            OrFilter(classementCriteriaState)
                        )
                    }
                    return andFilter
                }
            }
        }

        override fun resetWhereCriteria() {
            //no more filter criteria
        }

        override fun getWhereCriteriaLabel(): String? {
            //no more filter criteria
            return null
        }

        override fun initWhereFiltersUI(
            activity: AppCompatActivity,
            viewModel: HotesViewModel,
            callback: () -> Unit
        ) {
            //no more where criteria to add
        }

        /**
         * No recap view is built for this panel.
         */
        override fun initRecapCriteriaUI(): View? {
            //no more where criteria to add
            return null
        }
    }
