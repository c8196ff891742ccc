/*
 * Shows two groups of wine-related toggle criteria, categories and services, restores their on/off
 * state from HoteSearchEngineMemory.filtersStates, writes it back, and turns it into a
 * BoolStatement. initFiltersUI must run first: it inflates the layout and assigns every view
 * field. storeFiltersStates and getFilters only read those fields, and before that call they see
 * nulls and treat every criterion as off. The shared map holds two lists of the companion codes,
 * keyed by FILTER_CATEGORIE and FILTER_SERVICE. The where-criteria and recap hooks are empty or
 * return null.
 */
package com.solvevan.coolncamp.views.home.hotes.filters

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.solvevan.coolncamp.business.filters.AndFilter
import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.views.custom.FilterCriteriaView
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

/**
 * Inflates filterLayoutId into parentLayout and keeps one FilterCriteriaView reference per
 * criterion, so each criterion's state can be read back later.
 */
class WineNGoFiltersDelegate(
    val layoutInflater: LayoutInflater,
    val parentLayout: LinearLayout,
    private val filterLayoutId: Int): FiltersDelegate() {

    /**
     * Category toggles. Each one is null until initFiltersUI assigns it, and every read goes
     * through ?., so an unassigned toggle counts as inactive.
     */
    private var filtreCategoriesChateaux: FilterCriteriaView?=null
    private var filtreCategoriesDomaines: FilterCriteriaView?=null
    private var filtreCategoriesCavistes: FilterCriteriaView?=null
    private var filtreCategoriesRestaurants: FilterCriteriaView?=null
    private var filtreCategoriesBars: FilterCriteriaView?=null
    private var filtreCategoriesTerroir: FilterCriteriaView?=null
    private var filtreCategoriesCompetence: FilterCriteriaView?=null
    private var filtreCategoriesPerformance: FilterCriteriaView?=null
    private var filtreCategoriesEmploi: FilterCriteriaView?=null
    private var filtreCategoriesOenotourisme: FilterCriteriaView?=null
    private var filtreCategoriesEvenements: FilterCriteriaView?=null

    /**
     * Service toggles, handled the same way as the category ones but written to the FILTER_SERVICE
     * list.
     */
    private var filtreServicesVisite: FilterCriteriaView?=null
    private var filtreServicesVisiteGuidee: FilterCriteriaView?=null
    private var filtreServicesDegustation: FilterCriteriaView?=null
    private var filtreServicesDomicile: FilterCriteriaView?=null
    private var filtreServicesRestauration: FilterCriteriaView?=null
    private var filtreServicesHebergement: FilterCriteriaView?=null
    private var filtreServicesBoutique: FilterCriteriaView?=null
    private var filtreServicesBoutiqueLigne: FilterCriteriaView?=null
    private var filtreServicesFormation: FilterCriteriaView?=null
    private var filtreServicesPermanent: FilterCriteriaView?=null
    private var filtreServicesSaisonnier: FilterCriteriaView?=null

    /**
     * Because attachToRoot is true, LayoutInflater.inflate returns parentLayout itself rather than
     * the inflated child. Every lookup below therefore works on the whole parent layout. Calling
     * this twice would inflate the layout into the parent a second time.
     */
    override fun initFiltersUI() {
        // Inflate the filters layout and attach it to the parent
        val filtersView = layoutInflater.inflate(
            filterLayoutId,
            parentLayout,
            true
        )
        val filters = HoteSearchEngineMemory.filtersStates
        // A missing key gives an empty list, so every toggle in that group starts off. For
        // example, with no stored state at all, all 22 criteria start inactive.
        val categories = filters[FILTER_CATEGORIE]?: listOf()
        val services = filters[FILTER_SERVICE]?: listOf()
        // The lambda reads the field only when it runs, so it reaches the view assigned here once
        // initFilterCriteriaView returns. If it ran during that call, the field would still be
        // null and ?. would make it a no-op.
        filtreCategoriesChateaux = initFilterCriteriaView(filtersView,
             "filtre_categories_chateaux",
            categories.contains(CHATEAUX)) { filtreCategoriesChateaux ?.toggleState() }
        filtreCategoriesDomaines = initFilterCriteriaView(filtersView,
             "filtre_categories_domaines",
            categories.contains(DOMAINES)) { filtreCategoriesDomaines?.toggleState() }
        filtreCategoriesCavistes = initFilterCriteriaView(filtersView,
             "filtre_categories_cavistes",
            categories.contains(CAVISTES)) { filtreCategoriesCavistes?.toggleState() }
        filtreCategoriesRestaurants = initFilterCriteriaView(filtersView,
             "filtre_categories_restaurants",
            categories.contains(RESTAURANTS)) { filtreCategoriesRestaurants?.toggleState() }
        filtreCategoriesBars = initFilterCriteriaView(filtersView,
             "filtre_categories_bars",
            categories.contains(BARS)) { filtreCategoriesBars?.toggleState() }
        filtreCategoriesTerroir = initFilterCriteriaView(filtersView,
             "filtre_categories_terroir",
            categories.contains(TERROIR)) { filtreCategoriesTerroir?.toggleState() }
        filtreCategoriesCompetence = initFilterCriteriaView(filtersView,
             "filtre_categories_competence",
            categories.contains(COMPETENCE)) { filtreCategoriesCompetence?.toggleState() }
        filtreCategoriesPerformance = initFilterCriteriaView(filtersView,
             "filtre_categories_performance",
            categories.contains(PERFORMANCE)) { filtreCategoriesPerformance?.toggleState() }
        filtreCategoriesEmploi = initFilterCriteriaView(filtersView,
             "filtre_categories_emploi",
            categories.contains(EMPLOI)) { filtreCategoriesEmploi?.toggleState() }
        filtreCategoriesOenotourisme = initFilterCriteriaView(filtersView,
             "filtre_categories_oenotourisme",
            categories.contains(OENOTOURISME)) { filtreCategoriesOenotourisme?.toggleState() }
        filtreCategoriesEvenements = initFilterCriteriaView(filtersView,
             "filtre_categories_evenements",
           categories.contains(EVENEMENTS)) { filtreCategoriesEvenements?.toggleState() }

        // Service toggles start active only if their code appears in the stored FILTER_SERVICE
        // list, for example GUIDEE for the guided-visit toggle.
        filtreServicesVisite = initFilterCriteriaView(filtersView,
             "filtre_services_visite",
               services.contains(VISITE)) { filtreServicesVisite?.toggleState() }
        filtreServicesVisiteGuidee = initFilterCriteriaView(filtersView,
             "filtre_services_visite_guidee",
                services.contains(GUIDEE)) { filtreServicesVisiteGuidee?.toggleState() }
        filtreServicesDegustation = initFilterCriteriaView(filtersView,
             "filtre_services_degustation",
               services.contains(DEGUSTATION)) { filtreServicesDegustation?.toggleState() }
        filtreServicesDomicile = initFilterCriteriaView(filtersView,
             "filtre_services_domicile",
               services.contains(DOMICILE)) { filtreServicesDomicile?.toggleState() }
        filtreServicesRestauration = initFilterCriteriaView(filtersView,
             "filtre_services_restauration",
               services.contains(RESTAURATION)) { filtreServicesRestauration?.toggleState() }
        filtreServicesHebergement = initFilterCriteriaView(filtersView,
             "filtre_services_hebergement",
                services.contains(HEBERGEMENT)) { filtreServicesHebergement?.toggleState() }
        filtreServicesBoutique = initFilterCriteriaView(filtersView,
             "filtre_services_boutique",
                services.contains(BOUTIQUE)) { filtreServicesBoutique?.toggleState() }
        filtreServicesBoutiqueLigne = initFilterCriteriaView(filtersView,
             "filtre_services_boutique_ligne",
                services.contains(BOUTIQUE_LIGNE)) { filtreServicesBoutiqueLigne?.toggleState() }
        filtreServicesFormation = initFilterCriteriaView(filtersView,
             "filtre_services_formation",
                services.contains(FORMATION)) { filtreServicesFormation?.toggleState() }
        filtreServicesPermanent = initFilterCriteriaView(filtersView,
             "filtre_services_permanent",
                services.contains(PERMANENT)) { filtreServicesPermanent?.toggleState() }
        filtreServicesSaisonnier= initFilterCriteriaView(filtersView,
             "filtre_services_saisonnier",
                services.contains(SAISONNIER)) { filtreServicesSaisonnier?.toggleState() }
    }

    /**
     * Left empty: this delegate builds no where-criteria UI and never invokes the callback.
     */
    override fun initWhereFiltersUI(
        activity: AppCompatActivity,
        viewModel: HotesViewModel,
        callback: () -> Unit,
    ) {

    }

    /**
     * Nothing to reset, since this delegate keeps no where criteria.
     */
    override fun resetWhereCriteria() {

    }

    /**
     * Rebuilds the whole state map from the live toggles and replaces
     * HoteSearchEngineMemory.filtersStates with it, so any other keys in the previous map are
     * lost. Example: if Chateaux, Bars and Degustation are active, the result is
     * {CATEGORIE=[CHATEAUX, BARS], SERVICE=[DEGUSTATION]}.
     */
    override fun storeFiltersStates() {
        val categories = mutableListOf<String>()
        val services = mutableListOf<String>()
        // The map holds the same list objects that the checks below fill, so the adds show up in
        // the map without reinserting. Both keys are always present, even when a list stays empty.
        val filters = hashMapOf<String, MutableList<String>>(
            FILTER_CATEGORIE to categories,
            FILTER_SERVICE  to services
        )
        // Codes are appended in the order of these checks, which fixes the list order that
        // getFilters passes on.
        if (filtreCategoriesChateaux?.active == true) { categories.add(CHATEAUX) }
        if (filtreCategoriesDomaines?.active == true) { categories.add(DOMAINES) }
        if (filtreCategoriesCavistes?.active == true) { categories.add(CAVISTES) }
        if (filtreCategoriesRestaurants?.active == true) { categories.add(RESTAURANTS) }
        if (filtreCategoriesBars?.active == true) { categories.add(BARS) }
        if (filtreCategoriesTerroir?.active == true) { categories.add(TERROIR) }
        if (filtreCategoriesCompetence?.active == true) { categories.add(COMPETENCE) }
        if (filtreCategoriesPerformance?.active == true) { categories.add(PERFORMANCE) }
        if (filtreCategoriesEmploi?.active == true) { categories.add(EMPLOI) }
        if (filtreCategoriesOenotourisme?.active == true) { categories.add(OENOTOURISME) }
        if (filtreCategoriesEvenements?.active == true) { categories.add(EVENEMENTS) }

        // Same pattern for services. A toggle that is still null fails the == true test and is
        // skipped.
        if (filtreServicesVisite?.active == true) { services.add(VISITE) }
        if (filtreServicesVisiteGuidee?.active == true) { services.add(GUIDEE) }
        if (filtreServicesDegustation?.active == true) { services.add(DEGUSTATION) }
        if (filtreServicesDomicile?.active == true) { services.add(DOMICILE) }
        if (filtreServicesRestauration?.active == true) { services.add(RESTAURATION) }
        if (filtreServicesHebergement?.active == true) { services.add(HEBERGEMENT) }
        if (filtreServicesBoutique?.active == true) { services.add(BOUTIQUE) }
        if (filtreServicesBoutiqueLigne?.active == true) { services.add(BOUTIQUE_LIGNE) }
        if (filtreServicesFormation?.active == true) { services.add(FORMATION) }
        if (filtreServicesPermanent?.active == true) { services.add(PERMANENT) }
        if (filtreServicesSaisonnier?.active == true) { services.add(SAISONNIER) }
        // Assigned last, so other code reading the memory never sees a half-filled map from this
        // method.
        HoteSearchEngineMemory.filtersStates = filters
    }

    /**
     * No where criteria, so there is no label to show.
     */
    override fun getWhereCriteriaLabel(): String? = null

    /**
     * Returning null means this delegate supplies no recap view.
     */
    override fun initRecapCriteriaUI(): View? = null

    /**
     * Never has anything to update, because initRecapCriteriaUI supplies no view.
     */
    override fun updateRecapCriteriaUI(view: View) {

    }

    /**
     * Calls storeFiltersStates first, so the result always reflects the current toggles, and the
     * shared memory is updated as a side effect. Returns null when nothing is selected. Otherwise
     * it returns an outer AndFilter with one child per non-empty group. Example: categories
     * [CHATEAUX, BARS] with no services gives an outer AndFilter holding a single
     * AndFilter([CHATEAUX, BARS]).
     */
    override fun getFilters(): BoolStatement? {
        storeFiltersStates()
        val filters = HoteSearchEngineMemory.filtersStates
        // Both keys were just written by storeFiltersStates, so the ?: fallbacks only guard the
        // nullable map lookup.
        val categories = filters[FILTER_CATEGORIE]?: listOf()
        val services = filters[FILTER_SERVICE]?: listOf()
        // With both groups empty there is nothing to match on, so null is returned instead of an
        // empty AndFilter.
        return if (categories.isEmpty() && services.isEmpty()) null
        else AndFilter().apply {
            if (categories.isNotEmpty()) { add(AndFilter(categories)) }
            if (services.isNotEmpty()) { add(AndFilter(services)) }
        }
    }

    /**
     * These string codes are both what is stored in HoteSearchEngineMemory and what is passed to
     * AndFilter. Changing a value changes the built filters, and previously stored lists holding
     * the old value would no longer match the contains checks in initFiltersUI.
     */
    companion object {
        const val FILTER_CATEGORIE = "CATEGORIE"
        const val FILTER_SERVICE = "SERVICE"
        const val CHATEAUX = "CHATEAUX"
        const val DOMAINES = "DOMAINES"
        const val CAVISTES = "CAVISTES"
        const val RESTAURANTS = "RESTAURANTS"
        const val BARS = "BARS"
        const val TERROIR = "TERROIR"
        const val COMPETENCE = "COMPETENCE"
        const val PERFORMANCE = "PERFORMANCE"
        const val EMPLOI = "EMPLOI"
        const val OENOTOURISME = "OENOTOURISME"
        const val EVENEMENTS = "EVENEMENTS"

        const val VISITE = "VISITE"
        const val GUIDEE = "GUIDEE"

        const val DEGUSTATION = "DEGUSTATION"
        const val DOMICILE = "DOMICILE"
        const val RESTAURATION = "RESTAURATION"
        const val HEBERGEMENT = "HEBERGEMENT"
        const val BOUTIQUE = "BOUTIQUE"
        const val BOUTIQUE_LIGNE = "BOUTIQUE_LIGNE"
        const val FORMATION = "FORMATION"
        const val PERMANENT = "PERMANENT"
        const val SAISONNIER = "SAISONNIER"
    }



}
