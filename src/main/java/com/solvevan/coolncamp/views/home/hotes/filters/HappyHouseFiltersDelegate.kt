/*
 * Shows a panel of on/off filter criteria for the hotes search, restores which ones were on from
 * HoteSearchEngineMemory, saves them back, and turns the active ones into a boolean filter tree.
 * initFiltersUI inflates the layout into the parent, reads the saved codes for each of the four
 * categories (destination, ambiance, couchage, service) and creates every criterion view with its
 * starting state and a click handler that toggles it. storeFiltersStates reads each view's active
 * flag and replaces the shared map in HoteSearchEngineMemory. getFilters calls storeFiltersStates
 * first and then builds the filter from that map. initFiltersUI must run before the other two:
 * until then every view field is null, every category is saved empty, and getFilters returns null.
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
 * Builds its panel by inflating filterLayoutId into parentLayout with layoutInflater. Criterion
 * views are found by their string names in the inflated layout.
 */
class HappyHouseFiltersDelegate(val layoutInflater: LayoutInflater,
                                val parentLayout: LinearLayout,
                                private val filterLayoutId : Int) : FiltersDelegate() {
    /**
     * Each criterion view stays null until initFiltersUI assigns it. The reads use `?.active ==
     * true`, so a null view counts as inactive and is never saved.
     */
    private var filtreDestinationVille: FilterCriteriaView? = null
    private var filtreDestinationMer: FilterCriteriaView? = null
    private var filtreDestinationMontagne: FilterCriteriaView? = null
    private var filtreDestinationCampagne: FilterCriteriaView? = null

    private var filtreAmbianceFamille: FilterCriteriaView? = null
    private var filtreAmbianceSportive: FilterCriteriaView? = null
    private var filtreAmbianceCulture: FilterCriteriaView? = null
    private var filtreAmbianceVitivini: FilterCriteriaView? = null
    private var filtreAmbianceFetes: FilterCriteriaView? = null
    private var filtreAmbianceSeminaire: FilterCriteriaView? = null

    /**
     * Bed-count ranges. Their codes in the companion are range labels such as "13-29", not
     * numbers.
     */
    private var filtreCouchageMoins12: FilterCriteriaView? = null
    private var filtreCouchage1329: FilterCriteriaView? = null
    private var filtreCouchage3049: FilterCriteriaView? = null
    private var filtreCouchage50Plus: FilterCriteriaView? = null

    private var filtreServicesVueCadre: FilterCriteriaView? = null
    private var filtreServicesEcoResponsable: FilterCriteriaView? = null
    private var filtreServicesDecoAmbiance: FilterCriteriaView? = null
    private var filtreServicesBienEtre: FilterCriteriaView? = null
    private var filtreServicesAtypique: FilterCriteriaView? = null
    private var filtreServicesTechnologie: FilterCriteriaView? = null
    private var filtreServicesPiscine: FilterCriteriaView? = null

    /**
     * inflate is called with attachToRoot true, so it returns parentLayout itself. Criterion
     * lookups therefore search the whole parent, not only the newly inflated part. Calling this
     * twice would inflate a second copy into the same parent.
     */
    override fun initFiltersUI() {
        val rootView = layoutInflater.inflate(filterLayoutId, parentLayout, true)


        val mapFiltersStates = HoteSearchEngineMemory.filtersStates

        // A category missing from the saved map becomes an empty list. That is the case on first
        // use, so all its criteria start inactive.
        val destinationFiltersStates = mapFiltersStates[FILTER_DESTINATION] ?: emptyList()
        val ambianceFiltersStates = mapFiltersStates[FILTER_AMBIANCE] ?: emptyList()
        val couchageFiltersStates = mapFiltersStates[FILTER_COUCHAGE] ?: emptyList()
        val serviceFiltersStates = mapFiltersStates[FILTER_SERVICE] ?: emptyList()

        // Each call takes the view name, whether the criterion's code is in the saved list for its
        // category, and a click lambda. The lambda reads the field that this same call assigns. By
        // the time a click arrives the field is set, so the toggle acts on this view.
        filtreDestinationVille = initFilterCriteriaView(rootView, "filtre_destination_ville", destinationFiltersStates.contains(
            VILLE)) {
            filtreDestinationVille?.toggleState()
        }
        filtreDestinationMer = initFilterCriteriaView(rootView, "filtre_destination_mer", destinationFiltersStates.contains(
            MER)) {
            filtreDestinationMer?.toggleState()
        }
        filtreDestinationMontagne = initFilterCriteriaView(rootView, "filtre_destination_montagne", destinationFiltersStates.contains(
            MONTAGNE)) {
            filtreDestinationMontagne?.toggleState()
        }
        filtreDestinationCampagne = initFilterCriteriaView(rootView, "filtre_destination_campagne", destinationFiltersStates.contains(
            CAMPAGNE)) {
            filtreDestinationCampagne?.toggleState()
        }
        filtreAmbianceFamille = initFilterCriteriaView(rootView, "filtre_ambiance_famille", ambianceFiltersStates.contains(
            FAMILLE)) {
            filtreAmbianceFamille?.toggleState()
        }
        filtreAmbianceSportive = initFilterCriteriaView(rootView, "filtre_ambiance_sportive", ambianceFiltersStates.contains(
            SPORTIF)) {
            filtreAmbianceSportive?.toggleState()
        }
        filtreAmbianceCulture = initFilterCriteriaView(rootView, "filtre_ambiance_culture_patrimoine", ambianceFiltersStates.contains(
            CULTURE)) {
            filtreAmbianceCulture?.toggleState()
        }
        filtreAmbianceVitivini = initFilterCriteriaView(rootView, "filtre_ambiance_vitivini", ambianceFiltersStates.contains(
            VITIVINI)) {
            filtreAmbianceVitivini?.toggleState()
        }
        filtreAmbianceFetes = initFilterCriteriaView(rootView, "filtre_ambiance_fetes", ambianceFiltersStates.contains(
            FETES)) {
            filtreAmbianceFetes?.toggleState()
        }
        filtreAmbianceSeminaire = initFilterCriteriaView(rootView, "filtre_ambiance_seminaire", ambianceFiltersStates.contains(
            SEMINAIRE)) {
            filtreAmbianceSeminaire?.toggleState()
        }
        // The bed-count criteria are restored from the couchage list using the range codes, for
        // example "1-12" for filtreCouchageMoins12.
        filtreCouchageMoins12 = initFilterCriteriaView(rootView, "filtre_couchage_moins_12", couchageFiltersStates.contains(
            COUCHAGE_MOINS_12)) {
            filtreCouchageMoins12?.toggleState()
        }
        filtreCouchage1329 = initFilterCriteriaView(rootView, "filtre_couchage_13_29", couchageFiltersStates.contains(
            COUCHAGE_13_29)) {
            filtreCouchage1329?.toggleState()
        }
        filtreCouchage3049 = initFilterCriteriaView(rootView, "filtre_couchage_30_49", couchageFiltersStates.contains(
            COUCHAGE_30_49)) {
            filtreCouchage3049?.toggleState()
        }
        filtreCouchage50Plus = initFilterCriteriaView(rootView, "filtre_couchage_50_plus", couchageFiltersStates.contains(
            COUCHAGE_PLUS_50)) {
            filtreCouchage50Plus?.toggleState()
        }
        filtreServicesVueCadre = initFilterCriteriaView(rootView, "filtre_services_vue_cadre", serviceFiltersStates.contains(
            VUE_CADRE)) {
            filtreServicesVueCadre?.toggleState()
        }
        filtreServicesEcoResponsable = initFilterCriteriaView(rootView, "filtre_services_eco_responsable", serviceFiltersStates.contains(
            ECO_RESPONSABLE)) {
            filtreServicesEcoResponsable?.toggleState()
        }
        filtreServicesDecoAmbiance = initFilterCriteriaView(rootView, "filtre_services_deco_ambiance", serviceFiltersStates.contains(
            DECO_AMBIANCE)) {
            filtreServicesDecoAmbiance?.toggleState()
        }
        filtreServicesBienEtre = initFilterCriteriaView(rootView, "filtre_services_bien_etre", serviceFiltersStates.contains(
            BIEN_ETRE)) {
            filtreServicesBienEtre?.toggleState()
        }
        filtreServicesAtypique = initFilterCriteriaView(rootView, "filtre_services_atypique", serviceFiltersStates.contains(
            ATYPIQUE)) {
            filtreServicesAtypique?.toggleState()
        }
        filtreServicesTechnologie = initFilterCriteriaView(rootView, "filtre_services_technologie", serviceFiltersStates.contains(
            TECHNO)) {
            filtreServicesTechnologie?.toggleState()
        }
        filtreServicesPiscine = initFilterCriteriaView(rootView, "filtre_services_piscine", serviceFiltersStates.contains(
            PISCINE)) {
            filtreServicesPiscine?.toggleState()
        }


    }



    /**
     * Builds a new map each time rather than editing the one in memory. Categories with nothing
     * active are therefore saved as empty lists, not left out. The previous state is always fully
     * overwritten.
     */
    override fun storeFiltersStates() {
        val destinationFiltersStates: MutableList<String> = mutableListOf()
        val ambianceFiltersStates: MutableList<String> = mutableListOf()
        val couchageFiltersStates: MutableList<String> = mutableListOf()
        val serviceFiltersStates: MutableList<String> = mutableListOf()

        // Update filter state map
        val filtersStateMap : MutableMap<String, MutableList<String>> = hashMapOf()
        filtersStateMap[FILTER_DESTINATION] = destinationFiltersStates
        filtersStateMap[FILTER_AMBIANCE] = ambianceFiltersStates
        filtersStateMap[FILTER_COUCHAGE] = couchageFiltersStates
        // The lists are put into the map before they are filled. The map holds these same list
        // objects, so the adds below show up in it.
        filtersStateMap[FILTER_SERVICE] = serviceFiltersStates

        // Store states
        if (filtreDestinationVille?.active == true) { destinationFiltersStates.add(VILLE) }
        // Codes are added in field order, not click order. For example, with Campagne and Mer
        // active the destination list is ["MER", "CAMPAGNE"].
        if (filtreDestinationMer?.active == true) { destinationFiltersStates.add(MER) }
        if (filtreDestinationMontagne?.active == true) { destinationFiltersStates.add(MONTAGNE) }
        if (filtreDestinationCampagne?.active == true) { destinationFiltersStates.add(CAMPAGNE) }

        if (filtreAmbianceFamille?.active == true) { ambianceFiltersStates.add(FAMILLE) }
        if (filtreAmbianceSportive?.active == true) { ambianceFiltersStates.add(SPORTIF) }
        if (filtreAmbianceCulture?.active == true) { ambianceFiltersStates.add(CULTURE) }
        if (filtreAmbianceVitivini?.active == true) { ambianceFiltersStates.add(VITIVINI) }
        if (filtreAmbianceFetes?.active == true) { ambianceFiltersStates.add(FETES) }
        if (filtreAmbianceSeminaire?.active == true) { ambianceFiltersStates.add(SEMINAIRE) }

        if (filtreCouchageMoins12?.active == true) { couchageFiltersStates.add(COUCHAGE_MOINS_12) }
        if (filtreCouchage1329?.active == true) { couchageFiltersStates.add(COUCHAGE_13_29) }
        if (filtreCouchage3049?.active == true) { couchageFiltersStates.add(COUCHAGE_30_49) }
        if (filtreCouchage50Plus?.active == true) { couchageFiltersStates.add(COUCHAGE_PLUS_50) }

        // The service codes use hyphens, for example "VUE-CADRE". The same strings are what get
        // saved and what getFilters passes on.
        if (filtreServicesVueCadre?.active == true) { serviceFiltersStates.add(VUE_CADRE) }
        if (filtreServicesEcoResponsable?.active == true) { serviceFiltersStates.add(ECO_RESPONSABLE) }
        if (filtreServicesDecoAmbiance?.active == true) { serviceFiltersStates.add(DECO_AMBIANCE) }
        if (filtreServicesBienEtre?.active == true) { serviceFiltersStates.add(BIEN_ETRE) }
        if (filtreServicesAtypique?.active == true) { serviceFiltersStates.add(ATYPIQUE) }
        if (filtreServicesTechnologie?.active == true) { serviceFiltersStates.add(TECHNO) }
        if (filtreServicesPiscine?.active == true) { serviceFiltersStates.add(PISCINE) }

        // Store filter state in search engine memory
        HoteSearchEngineMemory.filtersStates = filtersStateMap
    }

    /**
     * Returns null when no criterion is active. Otherwise it returns an AndFilter holding one
     * sub-filter for each non-empty category.
     */
    override fun getFilters(): BoolStatement? {
        // Saves the current view states first, so the filter always matches what is on screen and
        // is persisted at the same time.
        storeFiltersStates()

        val filtersStates = HoteSearchEngineMemory.filtersStates
        val destinationFiltersStates = filtersStates[FILTER_DESTINATION] ?: emptyList()
        val ambianceFiltersStates = filtersStates[FILTER_AMBIANCE] ?: emptyList()
        val couchageFiltersStates = filtersStates[FILTER_COUCHAGE] ?: emptyList()
        val serviceFiltersStates = filtersStates[FILTER_SERVICE] ?: emptyList()

        // When all four categories are empty, null is returned instead of an empty AndFilter.
        if (destinationFiltersStates.isEmpty() && ambianceFiltersStates.isEmpty() && couchageFiltersStates.isEmpty() && serviceFiltersStates.isEmpty()) {
            return null
        } else {
            val statement : AndFilter = AndFilter()
            // Destination and couchage lists are wrapped in OrFilter, while ambiance and service
            // lists are wrapped in AndFilter. For example, with Mer and Montagne, the 13-29 range
            // and Piscine active, the result is AndFilter[OrFilter[MER, MONTAGNE],
            // OrFilter[13-29], AndFilter[PISCINE]]. Categories with no active criterion add
            // nothing.
            if (destinationFiltersStates.isNotEmpty()) {
                val destinationFilter = OrFilter(destinationFiltersStates)
                statement.add(destinationFilter)
            }
            if (ambianceFiltersStates.isNotEmpty()) {
                val ambianceFilter = AndFilter(ambianceFiltersStates)
                statement.add(ambianceFilter)
            }
            if (couchageFiltersStates.isNotEmpty()) {
                val couchageFilter = OrFilter(couchageFiltersStates)
                statement.add(couchageFilter)
            }
            if (serviceFiltersStates.isNotEmpty()) {
                val serviceFilter = AndFilter(serviceFiltersStates)
                statement.add(serviceFilter)
            }

            return statement
        }
    }

    /**
     * The FILTER_* values are the keys of the map in HoteSearchEngineMemory. The other values are
     * the codes that are saved and passed into the filters. Renaming one makes states saved under
     * the old string no longer restore.
     */
    companion object {
        const val FILTER_DESTINATION = "DESTINATION"
        const val VILLE = "VILLE"
        const val MER = "MER"
        const val MONTAGNE = "MONTAGNE"
        const val CAMPAGNE = "CAMPAGNE"

        const val FILTER_AMBIANCE = "AMBIANCE"
        const val FAMILLE = "FAMILLE"
        const val SPORTIF = "SPORTIF"
        const val CULTURE = "CULTURE"
        const val VITIVINI = "VITIVINI"
        const val FETES = "FETES"
        const val SEMINAIRE = "SEMINAIRE"

        const val FILTER_COUCHAGE = "COUCHAGE"
        const val COUCHAGE_MOINS_12 = "1-12"
        const val COUCHAGE_13_29 = "13-29"
        const val COUCHAGE_30_49 = "30-49"
        const val COUCHAGE_PLUS_50 = "50+"

        const val FILTER_SERVICE = "SERVICE"
        const val VUE_CADRE = "VUE-CADRE"
        const val ECO_RESPONSABLE = "ECO-RESPONSABLE"
        const val DECO_AMBIANCE = "DECO-AMBIANCE"
        const val BIEN_ETRE = "BIEN-ETRE"
        const val ATYPIQUE = "ATYPIQUE"
        const val TECHNO = "TECHNO"
        const val PISCINE = "PISCINE"
    }

    /**
     * This panel has no where criterion, so there is no label for it.
     */
    override fun getWhereCriteriaLabel(): String? {
        return null
    }

    /**
     * There is no where section to set up, and the callback is never called.
     */
    override fun initWhereFiltersUI(activity: AppCompatActivity, viewModel: HotesViewModel, callback: () -> Unit) {
        // Nothing to do
    }

    /**
     * No recap view is built for this panel.
     */
    override fun initRecapCriteriaUI(): View? {
        return null
    }

    /**
     * Has nothing to update, because initRecapCriteriaUI returns no view.
     */
    override fun updateRecapCriteriaUI(view: View) {
        // Nothing to do
    }

    /**
     * There is no where criterion to clear. The criterion states in HoteSearchEngineMemory are
     * left as they are.
     */
    override fun resetWhereCriteria() {
        // Nothing to do
    }
}
