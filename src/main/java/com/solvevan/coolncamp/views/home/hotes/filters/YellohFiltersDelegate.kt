/*
 * Builds two filter panels into a shared parent layout: a where panel with single-choice
 * destination and ambiance chips, and a panel with two mutually exclusive accommodation-type
 * chips. While a panel is open, the current picks live in the fields; the store methods copy them
 * as string lists into HoteSearchEngineMemory.filtersStates, and getFilters, getWhereCriteriaLabel
 * and updateRecapCriteriaUI read them back from there. Each where-chip change asks HotesViewModel
 * for a first page of results using only those criteria, and the observer set up in initViewModel
 * turns the result into the validate button's label. initWhereFiltersUI must run before the button
 * or chips can act.
 */
package com.solvevan.coolncamp.views.home.hotes.filters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.filters.AndFilter
import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.business.filters.OrFilter
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.views.custom.FilterCriteriaView
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

/**
 * Every init method inflates the same filterLayoutId into parentLayout with attachToRoot true, so
 * the layout id passed here decides which tagged views the lookups can find.
 */
class YellohFiltersDelegate(val layoutInflater: LayoutInflater, val parentLayout: LinearLayout, private val filterLayoutId: Int) : FiltersDelegate() {

    /**
     * Application context, used for string lookups in getDestinationI18n and the recap, which run
     * without needing the activity field.
     */
    private val context: Context = CoolnCampApplication.instance.applicationContext
    /**
     * Both stay null until initViewModel sets them, so updateButtonLabel does nothing and
     * handleEmptyResult shows nothing before initWhereFiltersUI.
     */
    private var activity: AppCompatActivity? = null
    private var viewModel: HotesViewModel? = null

    /**
     * Latest first-page result; it starts empty, so a button click before any FirstPageHotesLoaded
     * shows the empty-result dialog.
     */
    private var hotes: List<HoteOverview> = emptyList()
    private var whereFilterButton: Button? = null

    private var filtreDestinationMer: FilterCriteriaView? = null
    private var filtreDestinationMontagne: FilterCriteriaView? = null
    private var filtreDestinationCampagne: FilterCriteriaView? = null
    private var filtreDestinationRiviere: FilterCriteriaView? = null
    private var filtreAmbianceClub: FilterCriteriaView? = null
    private var filtreAmbianceAuthentic: FilterCriteriaView? = null
    /**
     * Holds the constant of the one selected chip in each group, or null when none is selected.
     */
    private var currentSelectedDestination: String? = null
    private var currentSelectedAmbiance: String? = null

    override fun initWhereFiltersUI(activity: AppCompatActivity, viewModel: HotesViewModel, callback: () -> Unit) {
        // With attachToRoot true, inflate returns parentLayout itself, so the tag lookups below
        // search the whole parent.
        val view = layoutInflater.inflate(filterLayoutId, parentLayout, true)
        val filtersStates = HoteSearchEngineMemory.filtersStates
        val destinationFilters = filtersStates[FILTER_DESTINATION] ?: emptyList<String>()
        val ambianceFilters = filtersStates[FILTER_AMBIANCE] ?: emptyList<String>()
        // Only the first stored value becomes the current pick, although contains() below can
        // switch on every chip whose value is stored.
        currentSelectedDestination = destinationFilters.firstOrNull()
        currentSelectedAmbiance = ambianceFilters.firstOrNull()
        // Must run before the chips exist because it starts the first count search from the
        // restored picks.
        initViewModel(activity, viewModel)
        // The lambda reads the field assigned by this call, which is set by the time a click
        // arrives. Example: with MER picked, tapping Montagne turns Mer off, turns Montagne on and
        // sets MONTAGNE; tapping Montagne again skips the previous toggle, turns it off and sets
        // null.
        filtreDestinationMer = initFilterCriteriaView(view, "filtre_destination_mer", destinationFilters.contains(MER)) {
            filtreDestinationMer?.let { filter ->
                if (currentSelectedDestination != MER) {
                    togglePreviousState(currentSelectedDestination)
                }
                filter.toggleState()
                currentSelectedDestination = if (filter.active) MER else null
                updateButtonLabel()
            }
        }
        filtreDestinationMontagne = initFilterCriteriaView(view, "filtre_destination_montagne", destinationFilters.contains(MONTAGNE)) {
            filtreDestinationMontagne?.let {filter ->
                if (currentSelectedDestination != MONTAGNE) {
                    togglePreviousState(currentSelectedDestination)
                }
                filter.toggleState()
                currentSelectedDestination = if (filter.active) MONTAGNE else null
                updateButtonLabel()
            }
        }
        filtreDestinationCampagne = initFilterCriteriaView(view, "filtre_destination_campagne", destinationFilters.contains(CAMPAGNE)) {
            filtreDestinationCampagne?.let { filter ->
                if (currentSelectedDestination != CAMPAGNE) {
                    togglePreviousState(currentSelectedDestination)
                }
                filter.toggleState()
                currentSelectedDestination = if (filter.active) CAMPAGNE else null
                updateButtonLabel()
            }
        }
        filtreDestinationRiviere = initFilterCriteriaView(view, "filtre_destination_riviere", destinationFilters.contains(RIVIERE)) {
            filtreDestinationRiviere?.let { filter ->
                if (currentSelectedDestination != RIVIERE) {
                    togglePreviousState(currentSelectedDestination)
                }
                filter.toggleState()
                currentSelectedDestination = if (filter.active) RIVIERE else null
                updateButtonLabel()
            }
        }
        // Ambiance picks are exclusive only among ambiance chips, because togglePreviousState gets
        // the ambiance value, so a destination chip is never switched off here.
        filtreAmbianceClub = initFilterCriteriaView(view, "filtre_ambiance_club", ambianceFilters.contains(CLUB)) {
            filtreAmbianceClub?.let { filter ->
                if (currentSelectedAmbiance != CLUB) {
                    togglePreviousState(currentSelectedAmbiance)
                }
                filter.toggleState()
                currentSelectedAmbiance = if (filter.active) CLUB else null
                updateButtonLabel()
            }
        }
        filtreAmbianceAuthentic = initFilterCriteriaView(view, "filtre_ambiance_authentic", ambianceFilters.contains(AUTHENTIC)) {
            filtreAmbianceAuthentic?.let { filter ->
                if (currentSelectedAmbiance != AUTHENTIC) {
                    togglePreviousState(currentSelectedAmbiance)
                }
                filter.toggleState()
                currentSelectedAmbiance = if (filter.active) AUTHENTIC else null
                updateButtonLabel()
            }
        }
        // Tapping the button with zero results keeps the panel open and stores nothing; otherwise
        // the chips are written to memory before the caller's callback runs.
        whereFilterButton = view.findViewWithTag("where_filters_hotes_button")
        whereFilterButton?.setOnClickListener {
            if (hotes.isEmpty()) {
                handleEmptyResult()
            } else {
                storeWhereFiltersStates()
                callback.invoke()
            }
        }
    }

    private fun handleEmptyResult() {
        // The dialog is built only when the activity is set and not finishing; it cannot be
        // dismissed by back or an outside tap, and its OK listener does nothing beyond the
        // dismissal.
        activity.takeIf { it?.isFinishing == false }?.let { activityNotNull ->
            AlertDialog.Builder(activityNotNull)
                .setMessage(activityNotNull.resources.getString(R.string.home_mes_promos_aucun_hote_trouve))
                .setCancelable(false)
                .setPositiveButton(activityNotNull.resources.getString(R.string.general_ok)) { _, _ -> }
                .show()
        }
    }

    private fun initViewModel(activity: AppCompatActivity, viewModel: HotesViewModel) {
        this.activity = activity
        this.viewModel = viewModel
        // Tied to the activity lifecycle. Loading hides the button, a loaded page shows it again
        // with a count, and any other state leaves it as it was.
        viewModel.states.observe(activity) { state ->
            when (state) {
                is Loading -> whereFilterButton?.visibility = View.GONE
                is HotesViewModel.FirstPageHotesLoaded -> {
                    hotes = state.hotes
                    val resultsCount = state.hotes.size.toString()
                    // A count of 0 or 1 uses the singular string; for example, 3 results gives the
                    // plural string formatted with "3".
                    whereFilterButton?.text = if (hotes.size > 1) {
                        activity.getString(R.string.where_filter_button_valider_plurial_title, resultsCount)
                    } else {
                        activity.getString(R.string.where_filter_button_valider_singular_title, resultsCount)
                    }
                    whereFilterButton?.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
        // Starts the first search for the restored picks.
        updateButtonLabel()
    }

    /**
     * The label changes only when the observer later receives FirstPageHotesLoaded for this
     * search.
     */
    private fun updateButtonLabel() {
        viewModel?.searchFirstPageHotesWithOnlyWhereCriteria(getOnlyCurrentWhereCriteria())
    }

    /**
     * Returns null with nothing picked; otherwise returns one single-value OrFilter per picked
     * group, ANDed together. For example, MER and CLUB give And(Or[MER], Or[CLUB]).
     */
    private fun getOnlyCurrentWhereCriteria(): BoolStatement? {
        return if (currentSelectedDestination == null && currentSelectedAmbiance == null) {
            null
        } else {
            val filter = AndFilter()
            currentSelectedDestination?.let {
                filter.add(OrFilter(listOf(it)))
            }
            currentSelectedAmbiance?.let {
                filter.add(OrFilter(listOf(it)))
            }
            filter
        }
    }

    /**
     * A null or unknown value matches no branch, so no chip is toggled.
     */
    private fun togglePreviousState(filterValue: String?) {
        when (filterValue) {
            AUTHENTIC -> filtreAmbianceAuthentic?.toggleState()
            MER -> filtreDestinationMer?.toggleState()
            CLUB -> filtreAmbianceClub?.toggleState()
            MONTAGNE -> filtreDestinationMontagne?.toggleState()
            CAMPAGNE -> filtreDestinationCampagne?.toggleState()
            RIVIERE -> filtreDestinationRiviere?.toggleState()
        }
    }

    //Criteria -> Building request criteria part
    private fun storeWhereFiltersStates() {
        // Clearing first also drops any specific hote id, name and URL, so filtering by where
        // replaces a previously chosen hote.
        resetWhereCriteria()
        val ambianceFilters = mutableListOf<String>()
        val destinationFilters = mutableListOf<String>()
        // The new lists go into the map before they are filled; the map keeps these same list
        // objects, so the adds below land in memory.
        HoteSearchEngineMemory.filtersStates[FILTER_AMBIANCE] = ambianceFilters
        HoteSearchEngineMemory.filtersStates[FILTER_DESTINATION] = destinationFilters

        filtreDestinationMer?.let {
            if(it.active) {
                destinationFilters.add(MER)
            }
        }
        filtreDestinationMontagne?.let {
            if(it.active) {
                destinationFilters.add(MONTAGNE)
            }
        }
        filtreDestinationCampagne?.let {
            if(it.active) {
                destinationFilters.add(CAMPAGNE)
            }
        }
        filtreDestinationRiviere?.let {
            if(it.active) {
                destinationFilters.add(RIVIERE)
            }
        }
        filtreAmbianceClub?.let {
            if(it.active) {
                ambianceFilters.add(CLUB)
            }
        }
        filtreAmbianceAuthentic?.let {
            if(it.active) {
                ambianceFilters.add(AUTHENTIC)
            }
        }
    }

    override fun resetWhereCriteria() {
        // The stored lists are emptied in place rather than replaced.
        HoteSearchEngineMemory.filtersStates[FILTER_DESTINATION]?.clear()
        HoteSearchEngineMemory.filtersStates[FILTER_AMBIANCE]?.clear()
        HoteSearchEngineMemory.hoteId = null
        HoteSearchEngineMemory.hoteName = null
        HoteSearchEngineMemory.hoteUrl = null
    }

    //Criteria -> Recap criteria part
    override fun getWhereCriteriaLabel(): String? {
        // The group lists are read from memory, not from the chips, so the label reflects the last
        // store call.
        val destinationFilters = HoteSearchEngineMemory.filtersStates[FILTER_DESTINATION] ?: emptyList()
        val ambianceFilters = HoteSearchEngineMemory.filtersStates[FILTER_AMBIANCE] ?: emptyList()
        return if (destinationFilters.isEmpty() && ambianceFilters.isEmpty()) {
            // With no where filters, the label is the chosen hote's name when a hote id is set,
            // otherwise null.
            if (HoteSearchEngineMemory.hoteId != null) HoteSearchEngineMemory.hoteName else null
        } else {
            // The destination is localized but the ambiance is shown as its raw constant; empty
            // parts are dropped. For example, MER and CLUB give the Mer label plus " / CLUB", and
            // CLUB alone gives "CLUB".
            listOf(getDestinationI18n(destinationFilters.firstOrNull()), ambianceFilters.firstOrNull())
                .asSequence()
                .filter { !it.isNullOrEmpty() }
                .joinToString(" / ")
        }
    }

    /**
     * Unknown or null values return null, which the label builder filters out.
     */
    private fun getDestinationI18n(filterValue: String?): String? {
        return when(filterValue) {
            MER -> context.getString(R.string.filter_criteria_type_destination_1_label)
            MONTAGNE -> context.getString(R.string.filter_criteria_type_destination_2_label)
            CAMPAGNE -> context.getString(R.string.filter_criteria_type_destination_3_label)
            RIVIERE -> context.getString(R.string.filter_criteria_type_destination_4_label)
            else -> null
        }
    }

    /**
     * State for the accommodation-type panel, kept apart from the where-panel fields.
     */
    private var currentSelectedTypeHebergement: String? = null
    private var filtreTypeHebergementEmplacement: FilterCriteriaView? = null
    private var filtreTypeHebergementLocation: FilterCriteriaView? = null

    override fun initFiltersUI() {
        val view = layoutInflater.inflate(filterLayoutId, parentLayout, true)
        val filtersStates = HoteSearchEngineMemory.filtersStates
        // Copied into a new list so that adding the default does not change memory; with nothing
        // stored, Location starts selected.
        val currentStates = (filtersStates[FILTER_TYPE_HEBERGEMENT] ?: emptyList()).toMutableList()
        if (currentStates.isEmpty()) {
            currentStates.add(LOCATION)
        }
        currentSelectedTypeHebergement = currentStates.firstOrNull()
        // A missing tag leaves the field null and the chip without a listener.
        val locationView: FilterCriteriaView? = view.findViewWithTag("filtre_type_hebergement_location")
        filtreTypeHebergementLocation = locationView
        if (locationView != null) {
            locationView.setState(currentStates.contains(LOCATION))
            locationView.setOnClickListener {
                // Tapping one chip switches the other off first, so at most one ends up active;
                // tapping the active chip leaves both off and the pick null.
                if (currentSelectedTypeHebergement == EMPLACEMENT) {
                    filtreTypeHebergementEmplacement?.toggleState()
                }
                locationView.toggleState()
                currentSelectedTypeHebergement = if (locationView.active) LOCATION else null
            }
        }
        val emplacementView: FilterCriteriaView? = view.findViewWithTag("filtre_type_hebergement_emplacement")
        filtreTypeHebergementEmplacement = emplacementView
        if (emplacementView != null) {
            emplacementView.setState(currentStates.contains(EMPLACEMENT))
            emplacementView.setOnClickListener {
                if (currentSelectedTypeHebergement == LOCATION) {
                    filtreTypeHebergementLocation?.toggleState()
                }
                emplacementView.toggleState()
                currentSelectedTypeHebergement = if (emplacementView.active) EMPLACEMENT else null
            }
        }
    }
    
    override fun storeFiltersStates() {
        // A new list replaces the stored one. If both chips were somehow active, both values are
        // stored and typeHebergement ends as LOCATION, because Location is checked last.
        val typeHebergementFilters = mutableListOf<String>()
        HoteSearchEngineMemory.filtersStates[FILTER_TYPE_HEBERGEMENT] = typeHebergementFilters
        HoteSearchEngineMemory.typeHebergement = null
        filtreTypeHebergementEmplacement?.let {
            if(it.active) {
                typeHebergementFilters.add(EMPLACEMENT)
                HoteSearchEngineMemory.typeHebergement = EMPLACEMENT
            }
        }
        filtreTypeHebergementLocation?.let {
            if(it.active) {
                typeHebergementFilters.add(LOCATION)
                HoteSearchEngineMemory.typeHebergement = LOCATION
            }
        }
    }

    /**
     * Returns parentLayout, the root that inflate hands back when attaching.
     */
    override fun initRecapCriteriaUI(): View {
        return layoutInflater.inflate(filterLayoutId, parentLayout, true)
    }

    override fun updateRecapCriteriaUI(view: View) {
        // The layout must hold all three tagged TextViews; a missing tag makes the cast throw.
        val recapCriteriaText1 = view.findViewWithTag("recapCriteriaText1") as TextView
        val recapCriteriaText2 = view.findViewWithTag("recapCriteriaText2") as TextView
        val recapCriteriaText3 = view.findViewWithTag("recapCriteriaText3") as TextView
        // Falls back to the anywhere string when the where label is null.
        recapCriteriaText1.text = getWhereCriteriaLabel() ?: context.getString(R.string.general_anywhere)
        if (HoteSearchEngineMemory.hasWhenCriteriaDefined()) {
            recapCriteriaText2.text = HoteSearchEngineMemory.getWhenCriteriaLabel(context).toString()
        } else {
            recapCriteriaText2.text = ""
        }
        if (HoteSearchEngineMemory.typeHebergement == null) {
            recapCriteriaText3.text =  HoteSearchEngineMemory.getPersonnesCriteriaLabel(context)
        } else {
            // Shows the raw type constant before the persons label, for example "LOCATION, "
            // followed by that label.
            recapCriteriaText3.text = "${HoteSearchEngineMemory.typeHebergement}, ${HoteSearchEngineMemory.getPersonnesCriteriaLabel(context)}"
        }
    }

    //Criteria -> Building request criteria part
    override fun getFilters(): BoolStatement? {
        // Stores the type chips first so the type list matches the screen; the where lists come
        // from the last storeWhereFiltersStates.
        storeFiltersStates()
        val filtersStates = HoteSearchEngineMemory.filtersStates
        val destinationFilters = filtersStates[FILTER_DESTINATION] ?: emptyList<String>()
        val ambianceFilters = filtersStates[FILTER_AMBIANCE] ?: emptyList<String>()
        val typeHebergementFilters = filtersStates[FILTER_TYPE_HEBERGEMENT] ?: emptyList<String>()
        // Null only when all three groups are empty. Otherwise each non-empty group becomes one
        // OrFilter, for example MER, CLUB and LOCATION give And(Or[MER], Or[CLUB], Or[LOCATION]).
        return if (destinationFilters.isEmpty() && ambianceFilters.isEmpty() && typeHebergementFilters.isEmpty()) {
            null
        } else {
            val filter = AndFilter()
            if (destinationFilters.isNotEmpty()) {
                filter.add(OrFilter(destinationFilters))
            }
            if (ambianceFilters.isNotEmpty()) {
                filter.add(OrFilter(ambianceFilters))
            }
            if (typeHebergementFilters.isNotEmpty()) {
                filter.add(OrFilter(typeHebergementFilters))
            }
            filter
        }
    }

    companion object {

        /**
         * Keys of HoteSearchEngineMemory.filtersStates under which each group's selected values
         * are stored.
         */
        const val FILTER_DESTINATION = "DESTINATION"
        const val FILTER_AMBIANCE = "AMBIANCE"
        const val FILTER_TYPE_HEBERGEMENT = "TYPE_HEBERGEMENT"

        /**
         * These strings are stored in memory, placed in OrFilters, and compared in
         * togglePreviousState, so each one must be distinct.
         */
        const val MER = "MER"
        const val MONTAGNE = "MONTAGNE"
        const val CAMPAGNE = "CAMPAGNE"
        const val RIVIERE = "RIVIERE"
        const val CLUB = "CLUB"
        const val AUTHENTIC = "AUTHENTIC"
        const val EMPLACEMENT = "EMPLACEMENT"
        const val LOCATION = "LOCATION"
    }
}
