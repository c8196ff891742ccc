/*
 * Inflates a filter panel into parentLayout, restores three destination toggles and two
 * accommodation-type toggles from HoteSearchEngineMemory.filtersStates, writes their states back,
 * and turns them into a BoolStatement. initFiltersUI has to run before storeFiltersStates or
 * getFilters, because the view fields stay null until then and a null view counts as inactive.
 * getFilters calls storeFiltersStates first, so building the filter also overwrites the shared
 * memory, including typeHebergement. The where-criteria and recap hooks do nothing here.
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

class GsiFiltersDelegate(
    val layoutInflater: LayoutInflater,
    val parentLayout : LinearLayout,
    private val filterLayoutId : Int) : FiltersDelegate() {

        /**
         * Keys of the shared filtersStates map and the values stored under them; the same strings
         * are handed to OrFilter.
         */
        companion object {
            const val FILTER_DESTINATION = "DESTINATION"

            const val PARADISKI = "PARADISKI"
            const val TROIS_VALLEES = "3VALLEES"
            const val GRANDOMAINE = "GRANDOMAINE"

            const val FILTER_TYPE_HEBERGEMENT = "TYPE_HEBERGEMENT"
            const val LOCATION = "LOCATION"
            const val EMPLACEMENT = "EMPLACEMENT"
        }

        /**
         * Set by tag lookup in initFiltersUI; each stays null if its tag is missing from the
         * layout.
         */
        private var filtreDestinationParadiski: FilterCriteriaView? = null
        private var filtreDestination3Vallees: FilterCriteriaView? = null
        private var filtreDestinationGrandomaine: FilterCriteriaView? = null
        private var filtreTypeHebergementChalet: FilterCriteriaView? = null
        private var filtreTypeHebergementAppartement: FilterCriteriaView? = null

        /**
         * LOCATION, EMPLACEMENT or null; the click listeners read it to know whether the other
         * type toggle must be switched off.
         */
        private var currentSelectedTypeHebergement: String? = null

        override fun initFiltersUI() {
            // With attachToRoot true, inflate returns parentLayout itself, so the tag lookups
            // below search the whole parent.
            val layout = layoutInflater.inflate(filterLayoutId, parentLayout, true)
            val filtersSelectedStates = HoteSearchEngineMemory.filtersStates

            // A missing key means nothing was stored yet, so every destination toggle starts off.
            val destinationCriteriaStates = filtersSelectedStates[FILTER_DESTINATION] ?: emptyList<String>()
            filtreDestinationParadiski = initFilterCriteriaView(layout, "filtre_destination_paradiski", destinationCriteriaStates.contains(
                PARADISKI)) {
                filtreDestinationParadiski?.toggleState()
            }
            filtreDestinationGrandomaine = initFilterCriteriaView(layout, "filtre_destination_grandomaine", destinationCriteriaStates.contains(
                GRANDOMAINE)) {
                filtreDestinationGrandomaine?.toggleState()
            }
            filtreDestination3Vallees = initFilterCriteriaView(layout, "filtre_destination_3_vallees", destinationCriteriaStates.contains(
                TROIS_VALLEES)) {
                filtreDestination3Vallees?.toggleState()
            }

            // Copied into a mutable list so a default can be added without changing the stored
            // map.
            val typeHebergementCriteriaStates = (filtersSelectedStates[FILTER_TYPE_HEBERGEMENT] ?: emptyList()).toMutableList()
            // When no type choice was ever stored, default to LOCATION so the chalet toggle starts active.
            if(filtersSelectedStates[FILTER_TYPE_HEBERGEMENT] == null){
                typeHebergementCriteriaStates.add(LOCATION)
            }
            // Only the first stored value becomes the current selection; a stored [EMPLACEMENT]
            // makes the appartement toggle current.
            currentSelectedTypeHebergement = typeHebergementCriteriaStates.firstOrNull()
            // Wired by hand rather than through initFilterCriteriaView because a click must also
            // switch off the other type.
            filtreTypeHebergementChalet = layout.findViewWithTag("filtre_type_hebergement_chalet")
            filtreTypeHebergementChalet?.let { criteriaFiltre ->
                criteriaFiltre.setState(typeHebergementCriteriaStates.contains(LOCATION))
                criteriaFiltre.setOnClickListener {
                    // Keeps at most one type on: with EMPLACEMENT current, a chalet tap turns
                    // appartement off, chalet on, and sets current to LOCATION; tapping an active
                    // chalet turns it off and leaves current null.
                    if(currentSelectedTypeHebergement == EMPLACEMENT){
                        filtreTypeHebergementAppartement?.toggleState()
                    }
                    criteriaFiltre.toggleState()
                    currentSelectedTypeHebergement = if(criteriaFiltre.active) LOCATION else null
                }
            }

            filtreTypeHebergementAppartement = layout.findViewWithTag("filtre_type_hebergement_appartement")
            filtreTypeHebergementAppartement?.let { criteriaFiltre ->
                criteriaFiltre.setState(typeHebergementCriteriaStates.contains(EMPLACEMENT))
                criteriaFiltre.setOnClickListener {
                    // Mirror of the chalet listener: a chalet that is on is switched off before
                    // appartement toggles.
                    if(currentSelectedTypeHebergement == LOCATION){
                        filtreTypeHebergementChalet?.toggleState()
                    }
                    criteriaFiltre.toggleState()
                    currentSelectedTypeHebergement = if(criteriaFiltre.active) EMPLACEMENT else null
                }
            }
        }

        override fun storeFiltersStates() {
            val destinationStates = ArrayList<String>()
            val typeHebergementStates = ArrayList<String>()
            val filtersStates = hashMapOf<String, MutableList<String>>(FILTER_DESTINATION to destinationStates, FILTER_TYPE_HEBERGEMENT to typeHebergementStates)
            // Cleared first so it ends null when neither type toggle is active.
            HoteSearchEngineMemory.typeHebergement = null
            if (filtreDestinationParadiski?.active == true)
                destinationStates.add(PARADISKI)
            if (filtreDestination3Vallees?.active == true)
                destinationStates.add(TROIS_VALLEES)
            if (filtreDestinationGrandomaine?.active == true)
                destinationStates.add(GRANDOMAINE)

            // The chalet check runs second, so if both toggles were on, typeHebergement ends as
            // LOCATION while the list holds both values.
            if (filtreTypeHebergementAppartement?.active == true){
                typeHebergementStates.add(EMPLACEMENT)
                HoteSearchEngineMemory.typeHebergement = EMPLACEMENT
            }
            if (filtreTypeHebergementChalet?.active == true){
                typeHebergementStates.add(LOCATION)
                HoteSearchEngineMemory.typeHebergement = LOCATION
            }
            // Replaces the whole map, so only these two keys remain afterwards.
            HoteSearchEngineMemory.filtersStates = filtersStates
        }

        override fun updateRecapCriteriaUI(view: View) {
        }

        /**
         * Reads back the map just stored; each non-empty group becomes an OrFilter over its values
         * and the groups are combined in one AndFilter.
         */
        override fun getFilters(): BoolStatement? {
            storeFiltersStates()
            val filtersSelectedStates = HoteSearchEngineMemory.filtersStates
            val destinationCriteriaState = filtersSelectedStates[FILTER_DESTINATION]?: emptyList()
            val hebergementTypeFilterState = filtersSelectedStates[FILTER_TYPE_HEBERGEMENT] ?: emptyList()
            return when {
                // No destination checked gives null whatever type is chosen; Paradiski and
                // Grandomaine checked with chalet on gives AND(OR(PARADISKI, GRANDOMAINE),
                // OR(LOCATION)).
                destinationCriteriaState.isEmpty() -> null
                else -> {
                    val andFilter = AndFilter()
                    if (destinationCriteriaState.isNotEmpty()) {
                        andFilter.add(
                            OrFilter(destinationCriteriaState)
                        )
                    }
                    if (hebergementTypeFilterState.isNotEmpty()) {
                        andFilter.add(
                            OrFilter(hebergementTypeFilterState)
                        )
                    }
                    return andFilter
                }
            }
        }

        override fun resetWhereCriteria() {
        }

        override fun getWhereCriteriaLabel(): String? {
            return null
        }

        override fun initWhereFiltersUI(
            activity: AppCompatActivity,
            viewModel: HotesViewModel,
            callback: () -> Unit
        ) {
            //no more where criteria to add
        }

        override fun initRecapCriteriaUI(): View? {
            //no more where criteria to add
            return null
        }
    }
