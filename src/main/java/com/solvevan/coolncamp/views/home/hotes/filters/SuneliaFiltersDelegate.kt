/*
 * Builds a panel of on/off filter criteria in three groups (destination, ambiance, quality) and
 * keeps their state in HoteSearchEngineMemory.filtersStates, a map from group key to the list of
 * selected criterion keys. initFiltersUI inflates the layout, restores each criterion from that
 * map and wires a click that toggles it. storeFiltersStates rebuilds the map from the views'
 * active flags, and getFilters stores first, then turns the map into a query. The where-criteria
 * and recap overrides do nothing or return null. The view fields stay null until initFiltersUI
 * runs, so a store made before it records no selections.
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

/**
 * The layout given by filterLayoutId is inflated into parentLayout, so parentLayout must be the
 * container that holds this panel.
 */
class SuneliaFiltersDelegate(
    val layoutInflater: LayoutInflater,
    val parentLayout: LinearLayout,
    private val filterLayoutId: Int
) : FiltersDelegate() {

    /**
     * The FILTER_ keys name the groups in the stored map, and the other constants are the
     * criterion keys stored in each group's list.
     */
    companion object {
        const val FILTER_DESTINATION: String = "DESTINATION"
        const val FILTER_AMBIANCE: String = "AMBIANCE"
        const val FILTER_QUALITE: String = "QUALITE"

        const val ATLANTIQUE: String = "ATLANTIQUE"
        const val MEDITERRANEE: String = "MEDITERRANEE"
        const val MONTAGNE: String = "MONTAGNE"
        const val CAMPAGNE: String = "CAMPAGNE"

        const val CLUB: String = "CLUB"
        const val ZEN: String = "ZEN"

        const val COX0: String = "COX0"
        const val COX3: String = "COX3"
        const val COX4: String = "COX4"
        const val COX5: String = "COX5"
    }

    /**
     * Each field stays null until initFiltersUI assigns it, and a null field is treated as
     * inactive when states are stored.
     */
    private var filtreDestinationAtlantique: FilterCriteriaView? = null
    private var filtreDestinationMediterranee: FilterCriteriaView? = null
    private var filtreDestinationMontagne: FilterCriteriaView? = null
    private var filtreDestinationCampagne: FilterCriteriaView? = null

    private var filtreAmbianceClub: FilterCriteriaView? = null
    private var filtreAmbianceZen : FilterCriteriaView? = null

    private var filtreQualiteCox0: FilterCriteriaView? = null
    private var filtreQualiteCox3: FilterCriteriaView? = null
    private var filtreQualiteCox4: FilterCriteriaView? = null
    private var filtreQualiteCox5: FilterCriteriaView? = null

    override fun initWhereFiltersUI(activity: AppCompatActivity, viewModel: HotesViewModel, callback: () -> Unit) {
    }

    override fun resetWhereCriteria() {
    }

    override fun initRecapCriteriaUI(): View? {
        return null
    }

    override fun updateRecapCriteriaUI(view: View) {
    }

    override fun getWhereCriteriaLabel(): String? {
        return null
    }

    override fun initFiltersUI() {
        // With attachToRoot set to true, inflate returns parentLayout itself rather than the
        // inflated child, so the criterion lookups below search the whole parent.
        val filterView = layoutInflater.inflate(filterLayoutId, parentLayout, true)

        val filtersData = HoteSearchEngineMemory.filtersStates
        // A group that is missing from the map, for example before anything has been stored,
        // counts as having no selected criteria.
        val destinationKeys = filtersData[FILTER_DESTINATION] ?: emptyList()
        val ambianceKeys    = filtersData[FILTER_AMBIANCE]    ?: emptyList()
        val qualiteKeys     = filtersData[FILTER_QUALITE]     ?: emptyList()

        // The click lambda reads the field through a safe call because the field is assigned only
        // after initFilterCriteriaView returns, so the lambda must not capture a local value.
        filtreDestinationAtlantique = initFilterCriteriaView (
            filterView,
            "filtre_destination_atlantique",
            destinationKeys.contains(ATLANTIQUE)
        ){
            filtreDestinationAtlantique?.toggleState()
        }

        filtreDestinationMediterranee = initFilterCriteriaView (
            filterView,
            "filtre_destination_mediterranee",
            destinationKeys.contains(MEDITERRANEE)
        ){
            filtreDestinationMediterranee?.toggleState()
        }

        filtreDestinationMontagne = initFilterCriteriaView (
            filterView,
            "filtre_destination_montagne",
            destinationKeys.contains(MONTAGNE)
        ){
            filtreDestinationMontagne?.toggleState()
        }

        filtreDestinationCampagne = initFilterCriteriaView (
            filterView,
            "filtre_destination_campagne",
            destinationKeys.contains(CAMPAGNE)
        ){
            filtreDestinationCampagne?.toggleState()
        }

        filtreAmbianceClub = initFilterCriteriaView (
            filterView,
            "filtre_ambiance_club",
            ambianceKeys.contains(CLUB)
        ){
            filtreAmbianceClub?.toggleState()
        }

        filtreAmbianceZen = initFilterCriteriaView (
            filterView,
            "filtre_ambiance_zen",
            ambianceKeys.contains(ZEN)
        ){
            filtreAmbianceZen?.toggleState()
        }

        filtreQualiteCox0 = initFilterCriteriaView (
            filterView,
            "filtre_qualite_cox0",
            qualiteKeys.contains(COX0)
        ){
            filtreQualiteCox0?.toggleState()
        }

        filtreQualiteCox3 = initFilterCriteriaView (
            filterView,
            "filtre_qualite_cox3",
            qualiteKeys.contains(COX3)
        ){
            filtreQualiteCox3?.toggleState()
        }

        filtreQualiteCox4 = initFilterCriteriaView (
            filterView,
            "filtre_qualite_cox4",
            qualiteKeys.contains(COX4)
        ){
            filtreQualiteCox4?.toggleState()
        }

        filtreQualiteCox5 = initFilterCriteriaView (
            filterView,
            "filtre_qualite_cox5",
            qualiteKeys.contains(COX5)
        ){
            filtreQualiteCox5?.toggleState()
        }

    }

    override fun storeFiltersStates() {
        // Fresh lists are built on each call, so a criterion turned off since the last store
        // disappears from the saved state instead of lingering.
        val destinationKeys = ArrayList<String>()
        val ambianceKeys = ArrayList<String>()
        val qualiteKeys = ArrayList<String>()

        // All three group keys are always written, even with empty lists, so readers of the map
        // find every group present.
        val filtersData = HashMap<String,MutableList<String>>()
        filtersData[FILTER_DESTINATION] = destinationKeys
        filtersData[FILTER_AMBIANCE]    = ambianceKeys
        filtersData[FILTER_QUALITE]     = qualiteKeys

        // Comparing with true makes a null view count the same as an inactive one.
        if (filtreDestinationAtlantique?.active == true){
            destinationKeys.add(ATLANTIQUE)
        }

        if (filtreDestinationMediterranee?.active == true){
            destinationKeys.add(MEDITERRANEE)
        }

        if (filtreDestinationMontagne?.active == true){
            destinationKeys.add(MONTAGNE)
        }

        if (filtreDestinationCampagne?.active == true){
            destinationKeys.add(CAMPAGNE)
        }

        if (filtreAmbianceClub?.active == true){
            ambianceKeys.add(CLUB)
        }

        if (filtreAmbianceZen?.active == true){
            ambianceKeys.add(ZEN)
        }

        if (filtreQualiteCox0?.active == true){
            qualiteKeys.add(COX0)
        }

        if (filtreQualiteCox3?.active == true){
            qualiteKeys.add(COX3)
        }

        if (filtreQualiteCox4?.active == true){
            qualiteKeys.add(COX4)
        }

        if (filtreQualiteCox5?.active == true){
            qualiteKeys.add(COX5)
        }

        // The whole map is replaced, not merged, so any other keys held in filtersStates before
        // this call are dropped.
        HoteSearchEngineMemory.filtersStates = filtersData
    }

    override fun getFilters(): BoolStatement? {

        // Storing first syncs the shared map with the current toggles, so the query below reflects
        // what is on screen and not an older saved state.
        storeFiltersStates()

        val filtersData = HoteSearchEngineMemory.filtersStates
        val destinationKeys = filtersData[FILTER_DESTINATION] ?: emptyList()
        val ambianceKeys    = filtersData[FILTER_AMBIANCE]    ?: emptyList()
        val qualiteKeys     = filtersData[FILTER_QUALITE]     ?: emptyList()

        // Groups are ANDed together and the criteria inside a group are ORed. For example, with
        // Atlantique, Montagne and Zen selected, the result is AndFilter(OrFilter([ATLANTIQUE,
        // MONTAGNE]), OrFilter([ZEN])). With nothing selected, the result is null rather than an
        // empty AndFilter.
        return if (destinationKeys.isEmpty() && ambianceKeys.isEmpty() && qualiteKeys.isEmpty()) {
            null
        } else {
            val filters = AndFilter()
            // Empty groups are skipped so they add no empty OrFilter to the result. The groups are
            // added in the fixed order destination, ambiance, quality.
            if (destinationKeys.isNotEmpty()) {
                filters.add(OrFilter(destinationKeys))
            }
            if (ambianceKeys.isNotEmpty()) {
                filters.add(OrFilter(ambianceKeys))
            }
            if (qualiteKeys.isNotEmpty()) {
                filters.add(OrFilter(qualiteKeys))
            }
            filters
        }
    }
}
