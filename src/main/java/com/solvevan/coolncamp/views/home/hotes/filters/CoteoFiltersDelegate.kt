/*
 * Builds a region and ambiance filter for the hote search from five FilterCriteriaView toggles
 * that are found by tag, with state kept in HoteSearchEngineMemory.filtersStates under the
 * DESTINATION and AMBIANCE keys. initFiltersUI inflates the layout, finds each toggle and restores
 * its state from the stored lists, and each click toggles only that view. storeFiltersStates
 * captures the active toggles. getFilters stores first and then builds the BoolStatement, so it
 * reflects a selection only after initFiltersUI has run. The where and recap hooks do nothing
 * here.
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

class CoteoFiltersDelegate constructor(
    val layoutInflater: LayoutInflater,
    val parentLayout: LinearLayout,
    @LayoutRes private val filterLayoutId: Int,
) : FiltersDelegate() {
    /**
     * Null until initFiltersUI runs, or for good if no view in the layout carries the tag.
     */
    private var filtreDestinationNormandie: FilterCriteriaView? = null
    private var filtreDestinationCharente: FilterCriteriaView? = null
    private var filtreDestinationBretagne: FilterCriteriaView? = null
    private var filtreAmbianceVillage: FilterCriteriaView? = null
    private var filtreAmbianceClub: FilterCriteriaView? = null

    override fun resetWhereCriteria() {}

    override fun getWhereCriteriaLabel(): String? = null

    override fun getFilters(): BoolStatement? {
        // Without this call, the filter would use whatever lists an earlier store, possibly by
        // another delegate, left in memory.
        storeFiltersStates()
        val filtersStates = HoteSearchEngineMemory.filtersStates
        val destinations = filtersStates[FILTER_DESTINATION] ?: emptyList()
        val ambiances = filtersStates[AMBIANCE] ?: emptyList()

        if (destinations.isEmpty() && ambiances.isEmpty()) {
            return null
        }

        // Example: Bretagne and Normandie active with Club active gives
        // AndFilter(OrFilter([NORMANDIE, BRETAGNE]), OrFilter([CLUB])). Region order follows
        // storeFiltersStates, not the order of clicks.
        val andFilter = AndFilter()
        if (destinations.isNotEmpty()) {
            andFilter.add(OrFilter(destinations))
        }
        if (ambiances.isNotEmpty()) {
            andFilter.add(OrFilter(ambiances))
        }
        return andFilter
    }

    override fun initFiltersUI() {
        // With attachToRoot true, inflate returns parentLayout, so the lookups search the whole
        // parent.
        val filterUI = layoutInflater.inflate(filterLayoutId, parentLayout, true)

        val filtersStates = HoteSearchEngineMemory.filtersStates
        val destinations = filtersStates[FILTER_DESTINATION] ?: emptyList()
        val ambiances = (filtersStates[AMBIANCE] ?: emptyList()).toMutableList()

        filtreDestinationNormandie =
            filterUI.initFilterCriteriaView("filtre_destination_normandie", destinations.contains(NORMANDIE)) {
                filtreDestinationNormandie?.toggleState()
            }
        // The tag ends in charente, while the stored value is CHARENTE-MARITIME with a hyphen. The
        // tag must match the layout, and the value must match the stored data.
        filtreDestinationCharente =
            filterUI.initFilterCriteriaView(
                "filtre_destination_charente",
                destinations.contains(CHARENTE_MARITIME)
            ) {
                filtreDestinationCharente?.toggleState()
            }
        filtreDestinationBretagne =
            filterUI.initFilterCriteriaView("filtre_destination_bretagne", destinations.contains(BRETAGNE)) {
                filtreDestinationBretagne?.toggleState()
            }
        filtreAmbianceVillage =
            filterUI.initFilterCriteriaView("filtre_ambiance_village", ambiances.contains(VILLAGE)) {
                filtreAmbianceVillage?.toggleState()
            }
        filtreAmbianceClub =
            filterUI.initFilterCriteriaView("filtre_ambiance_club", ambiances.contains(CLUB)) {
                filtreAmbianceClub?.toggleState()
            }
    }

    /**
     * Rebuilds the lists from scratch in a fixed order: NORMANDIE, CHARENTE-MARITIME, BRETAGNE,
     * then VILLAGE, CLUB.
     */
    override fun storeFiltersStates() {
        val destinations: MutableList<String> = mutableListOf()
        val ambiances: MutableList<String> = mutableListOf()

        if (filtreDestinationNormandie?.active == true) {
            destinations.add(NORMANDIE)
        }
        if (filtreDestinationCharente?.active == true) {
            destinations.add(CHARENTE_MARITIME)
        }
        if (filtreDestinationBretagne?.active == true) {
            destinations.add(BRETAGNE)
        }
        if (filtreAmbianceVillage?.active == true) {
            ambiances.add(VILLAGE)
        }
        if (filtreAmbianceClub?.active == true) {
            ambiances.add(CLUB)
        }
        // Replaces the whole map, so a TYPE_HEBERGEMENT entry written by
        // CampingQualiteFiltersDelegate is dropped. Its DESTINATION key has the same value, so
        // both delegates read and write one shared entry.
        HoteSearchEngineMemory.filtersStates = hashMapOf(FILTER_DESTINATION to destinations, AMBIANCE to ambiances)
    }

    override fun initRecapCriteriaUI(): View? = null

    override fun updateRecapCriteriaUI(view: View) {}

    override fun initWhereFiltersUI(activity: AppCompatActivity, viewModel: HotesViewModel, callback: () -> Unit) {}

    /**
     * These strings are both the stored values and the ones passed to OrFilter.
     */
    companion object {
        const val BRETAGNE = "BRETAGNE"
        const val NORMANDIE = "NORMANDIE"
        const val CHARENTE_MARITIME = "CHARENTE-MARITIME"

        const val CLUB = "CLUB"
        const val VILLAGE = "VILLAGE"

        const val FILTER_DESTINATION = "DESTINATION"
        const val AMBIANCE = "AMBIANCE"
    }
}
