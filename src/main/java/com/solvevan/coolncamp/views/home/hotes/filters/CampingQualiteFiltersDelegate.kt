/*
 * Builds a destination and accommodation-type filter for the hote search from six
 * FilterCriteriaView toggles that are found by tag, and keeps their state in
 * HoteSearchEngineMemory.filtersStates. initFiltersUI inflates the layout into parentLayout, looks
 * up each toggle and sets it from the stored lists. storeFiltersStates reads the toggles' active
 * flags back into two string lists under the DESTINATION and TYPE_HEBERGEMENT keys. getFilters
 * stores first and then turns those lists into a BoolStatement. The where and recap hooks of
 * FiltersDelegate do nothing here or return null.
 */
package com.solvevan.coolncamp.views.home.hotes.filters

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

import com.solvevan.coolncamp.business.filters.AndFilter
import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.business.filters.OrFilter
import com.solvevan.coolncamp.views.custom.FilterCriteriaView
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

class CampingQualiteFiltersDelegate constructor(
    val layoutInflater: LayoutInflater,
    val parentLayout: LinearLayout,
    @LayoutRes private val filterLayoutId: Int,
) : FiltersDelegate() {
    /**
     * Null until initFiltersUI runs, and stays null when the inflated layout has no view with the
     * matching tag.
     */
    private var filtreDestinationMer: FilterCriteriaView? = null
    private var filtreDestinationVille: FilterCriteriaView? = null
    private var filtreDestinationMontagne: FilterCriteriaView? = null
    private var filtreDestinationCampagne: FilterCriteriaView? = null
    private var filtreTypeHebergementLocation: FilterCriteriaView? = null
    private var filtreTypeHebergementEmplacement: FilterCriteriaView? = null
    /**
     * Set from the stored types in initFiltersUI, then replaced by each click on a type toggle.
     */
    private var currentSelectedTypeHebergement: String? = null

    override fun resetWhereCriteria() {}

    override fun getWhereCriteriaLabel(): String? = null

    override fun getFilters(): BoolStatement? {
        // Storing first makes the lists read back below match the toggles as they are now; before
        // initFiltersUI the fields are null, so both lists come back empty and the method returns
        // null.
        storeFiltersStates()
        val filtersStates = HoteSearchEngineMemory.filtersStates
        val destinations = filtersStates[FILTER_DESTINATION] ?: emptyList()
        val typesHebergement = filtersStates[FILTER_TYPE_HEBERGEMENT] ?: emptyList()

        if (destinations.isEmpty() && typesHebergement.isEmpty()) {
            return null
        }

        // Each non-empty group becomes one OrFilter inside the AndFilter. Example: Mer and
        // Montagne active with Location active gives AndFilter(OrFilter([MER, MONTAGNE]),
        // OrFilter([LOCATION])); with only Ville active, the AndFilter holds the single
        // OrFilter([VILLE]).
        val andFilter = AndFilter()
        if (destinations.isNotEmpty()) {
            andFilter.add(OrFilter(destinations))
        }
        if (typesHebergement.isNotEmpty()) {
            andFilter.add(OrFilter(typesHebergement))
        }
        return andFilter
    }

    override fun initFiltersUI() {
        // With attachToRoot true, inflate returns parentLayout itself, so the tag lookups below
        // search the whole parent, not just the new layout.
        val filterUI = layoutInflater.inflate(filterLayoutId, parentLayout, true)

        val filtersStates = HoteSearchEngineMemory.filtersStates
        val destinations = filtersStates[FILTER_DESTINATION] ?: emptyList()
        val typesHebergement = (filtersStates[FILTER_TYPE_HEBERGEMENT] ?: emptyList()).toMutableList()

        // Accommodation type defaults to rental when nothing was stored
        if (typesHebergement.isEmpty()) {
            typesHebergement.add(LOCATION)
        }

        // After the default above, this is LOCATION unless the stored list starts with
        // EMPLACEMENT.
        currentSelectedTypeHebergement = typesHebergement.firstOrNull()

        // Each lambda reads its field only at click time, after the assignment has finished, so
        // referring to the field being assigned is fine.
        filtreDestinationMer =
            filterUI.initFilterCriteriaView("filtre_destination_mer", destinations.contains(MER)) {
                filtreDestinationMer?.toggleState()
            }
        filtreDestinationVille =
            filterUI.initFilterCriteriaView("filtre_destination_ville", destinations.contains(VILLE)) {
                filtreDestinationVille?.toggleState()
            }
        filtreDestinationMontagne =
            filterUI.initFilterCriteriaView("filtre_destination_montagne", destinations.contains(MONTAGNE)) {
                filtreDestinationMontagne?.toggleState()
            }
        filtreDestinationCampagne =
            filterUI.initFilterCriteriaView("filtre_destination_campagne", destinations.contains(CAMPAGNE)) {
                filtreDestinationCampagne?.toggleState()
            }
        filtreTypeHebergementLocation =
            filterUI.initFilterCriteriaView("filtre_type_hebergement_location", typesHebergement.contains(LOCATION)) {
                // The two type toggles act as a pair, unlike the destination toggles. A click
                // makes the clicked one active and the other inactive, so clicking a type that is
                // already active leaves it active.
                filtreTypeHebergementEmplacement?.setState(false)
                filtreTypeHebergementLocation?.setState(true)
                currentSelectedTypeHebergement = LOCATION
            }
        filtreTypeHebergementEmplacement =
            filterUI.initFilterCriteriaView("filtre_type_hebergement_emplacement", typesHebergement.contains(EMPLACEMENT)) {
                filtreTypeHebergementEmplacement?.setState(true)
                filtreTypeHebergementLocation?.setState(false)
                currentSelectedTypeHebergement = EMPLACEMENT
            }

    }

    /**
     * Rebuilds both lists from scratch in a fixed order (MER, VILLE, MONTAGNE, CAMPAGNE, then
     * LOCATION, EMPLACEMENT), whatever order the clicks came in.
     */
    override fun storeFiltersStates() {
        val destinations: MutableList<String> = mutableListOf()
        val typesHebergement: MutableList<String> = mutableListOf()

        if (filtreDestinationMer?.active == true) {
            destinations.add(MER)
        }
        if (filtreDestinationVille?.active == true) {
            destinations.add(VILLE)
        }
        if (filtreDestinationMontagne?.active == true) {
            destinations.add(MONTAGNE)
        }
        if (filtreDestinationCampagne?.active == true) {
            destinations.add(CAMPAGNE)
        }
        if (filtreTypeHebergementLocation?.active == true) {
            typesHebergement.add(LOCATION)
        }
        if (filtreTypeHebergementEmplacement?.active == true) {
            typesHebergement.add(EMPLACEMENT)
        }
        // Replaces the whole map, so any other keys held in HoteSearchEngineMemory.filtersStates
        // are dropped.
        HoteSearchEngineMemory.filtersStates = hashMapOf(FILTER_DESTINATION to destinations, FILTER_TYPE_HEBERGEMENT to typesHebergement)
    }

    override fun initRecapCriteriaUI(): View? = null

    override fun updateRecapCriteriaUI(view: View) {}

    override fun initWhereFiltersUI(activity: AppCompatActivity, viewModel: HotesViewModel, callback: () -> Unit) {}

    /**
     * These strings are the values stored in memory and handed to OrFilter; initFiltersUI matches
     * the stored lists against them with contains.
     */
    companion object {
        const val MER = "MER"
        const val VILLE = "VILLE"
        const val MONTAGNE = "MONTAGNE"
        const val CAMPAGNE = "CAMPAGNE"

        const val LOCATION = "LOCATION"
        const val EMPLACEMENT = "EMPLACEMENT"

        const val FILTER_DESTINATION = "DESTINATION"
        const val FILTER_TYPE_HEBERGEMENT = "TYPE_HEBERGEMENT"
    }
}
