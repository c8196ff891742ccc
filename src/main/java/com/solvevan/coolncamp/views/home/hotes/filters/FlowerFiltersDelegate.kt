/*
 * Builds a hotel filter panel by inflating a layout, restoring each criterion's checked state from
 * HoteSearchEngineMemory.filtersStates, and turning the active criteria back into a boolean
 * filter. initFiltersUI must run first, because it fills the nullable view fields that
 * storeFiltersStates reads. getFilters then saves the current view states to memory and builds its
 * result from that saved map. Destinations allow several choices at once, while a click in the
 * animation or rating group clears the other options of that group.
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

class FlowerFiltersDelegate(val layoutInflater: LayoutInflater,
                            val parentLayout: LinearLayout,
                            private val filterLayoutId: Int): FiltersDelegate() {


    /**
     * These stay null until initFiltersUI runs; every read uses a safe call, so a store made
     * before then records only empty lists.
     */
    private var filtreDestinationMer: FilterCriteriaView? = null
    private var filtreDestinationCampagne: FilterCriteriaView? = null
    private var filtreDestinationMontagne: FilterCriteriaView? = null
    private var filtreAnimationMini: FilterCriteriaView? = null
    private var filtreAnimationMidi: FilterCriteriaView? = null
    private var filtreAnimationMaxi: FilterCriteriaView? = null
    private var filtre3Etoiles: FilterCriteriaView? = null
    private var filtre4Etoiles: FilterCriteriaView? = null


    override fun initFiltersUI() {
        // With attachToRoot set to true, inflate returns parentLayout itself, so the criteria
        // lookups below search the whole parent rather than only the inflated layout.
        val rootView = layoutInflater.inflate(
                filterLayoutId,
                parentLayout, true)

        val filtersStates = HoteSearchEngineMemory.filtersStates
        // A missing key yields an empty list, so none of that group's criteria start active.
        val destinationsCriteres = filtersStates[FILTER_DESTINATION] ?: listOf()
        val animationsCriteres = filtersStates[FILTER_ANIMATION] ?: listOf()
        val classementCriteres = filtersStates[FILTER_CLASSEMENT] ?: listOf()

        // --- Destinations (multiples possibles) ---
        filtreDestinationMer = rootView.initFilterCriteriaView("filtre_destination_mer",
                destinationsCriteres.contains(MER)) { filtreDestinationMer?.toggleState() }

        filtreDestinationCampagne = rootView.initFilterCriteriaView("filtre_destination_campagne",
                destinationsCriteres.contains(CAMPAGNE)) { filtreDestinationCampagne?.toggleState() }

        filtreDestinationMontagne = rootView.initFilterCriteriaView("filtre_destination_montagne",
                destinationsCriteres.contains(MONTAGNE)) { filtreDestinationMontagne?.toggleState() }

        // --- Animations (une seule possible) ---
        filtreAnimationMini = rootView.initFilterCriteriaView("filtre_animation_mini",
                animationsCriteres.contains(MINI)) {
            // The clicked option toggles and its siblings are forced off. If Midi is active and
            // Mini is clicked, Mini turns on and Midi turns off. Clicking Mini again turns it off
            // and leaves no animation selected.
            filtreAnimationMini?.toggleState()
            filtreAnimationMidi?.setState(false)
            filtreAnimationMaxi?.setState(false)
        }

        filtreAnimationMidi = rootView.initFilterCriteriaView("filtre_animation_midi",
                animationsCriteres.contains(MIDI)) {
            filtreAnimationMini?.setState(false)
            filtreAnimationMidi?.toggleState()
            filtreAnimationMaxi?.setState(false)
        }

        filtreAnimationMaxi = rootView.initFilterCriteriaView("filtre_animation_maxi",
                animationsCriteres.contains(MAXI)) {
            filtreAnimationMini?.setState(false)
            filtreAnimationMidi?.setState(false)
            filtreAnimationMaxi?.toggleState()
        }

        filtre3Etoiles = rootView.initFilterCriteriaView("filtre_classement_3etoiles",
                classementCriteres.contains(ETOILES_3)) {
            // The same exclusive rule applies to the two star ratings: at most one stays active
            // after a click, and it can also be cleared.
            filtre3Etoiles?.toggleState()
            filtre4Etoiles?.setState(false)
        }

        filtre4Etoiles = rootView.initFilterCriteriaView("filtre_classement_4etoiles",
                classementCriteres.contains(ETOILES_4)) {
            filtre3Etoiles?.setState(false)
            filtre4Etoiles?.toggleState()
        }
    }


    override fun getFilters(): BoolStatement? {
        // Storing first makes memory match what the views show, and the filter below is built from
        // that stored map.
        storeFiltersStates()

        // retrieve filters criteria
        val filtersStates = HoteSearchEngineMemory.filtersStates
        val destinationsCriteres = filtersStates[FILTER_DESTINATION] ?: listOf()
        val animationsCriteres = filtersStates[FILTER_ANIMATION] ?: listOf()
        val classementCriteres = filtersStates[FILTER_CLASSEMENT] ?: listOf()

        // Either all, any or none is selected.
        // 1. none => return null
        // 2. all or any => compute criteria
        return if( destinationsCriteres.isEmpty()
                && classementCriteres.isEmpty()
                && animationsCriteres.isEmpty()) null
        else AndFilter().apply {
            // Each non-empty group adds one OrFilter of its values, and empty groups add nothing,
            // so they do not restrict results. For example, with Mer, Campagne and Maxi active,
            // the result is AndFilter(OrFilter([CAMPAGNE, MER]), OrFilter([MAXI])).
            if (destinationsCriteres.isNotEmpty()) add(OrFilter(destinationsCriteres))
            if (animationsCriteres.isNotEmpty()) add(OrFilter(animationsCriteres))
            if (classementCriteres.isNotEmpty()) add(OrFilter(classementCriteres))
        }
    }


    override fun storeFiltersStates() {
        // store filters state
        val destinations = mutableListOf<String>()
        val animations = mutableListOf<String>()
        val classements = mutableListOf<String>()
        // A new map replaces the stored one wholesale. All three keys are always present, even
        // when their lists are empty.
        val filtersStates = hashMapOf<String, MutableList<String>>()
        filtersStates[FILTER_DESTINATION] = destinations
        filtersStates[FILTER_ANIMATION] = animations
        filtersStates[FILTER_CLASSEMENT] = classements

        // The order of these checks sets the list order, so CAMPAGNE comes before MER, and
        // ETOILES_4 before ETOILES_3.
        if(filtreDestinationCampagne?.active == true) destinations.add(CAMPAGNE)
        if(filtreDestinationMer?.active == true) destinations.add(MER)
        if(filtreDestinationMontagne?.active == true) destinations.add(MONTAGNE)

        if(filtreAnimationMini?.active == true) animations.add(MINI)
        if(filtreAnimationMidi?.active == true) animations.add(MIDI)
        if(filtreAnimationMaxi?.active == true) animations.add(MAXI)

        if(filtre4Etoiles?.active == true) classements.add(ETOILES_4)
        if(filtre3Etoiles?.active == true) classements.add(ETOILES_3)

        HoteSearchEngineMemory.filtersStates = filtersStates
    }


    /**
     * This delegate has no "where" criteria or recap view. These overrides do nothing, and the
     * label and recap view are null.
     */
    override fun resetWhereCriteria() { }
    override fun getWhereCriteriaLabel() = null
    override fun initWhereFiltersUI(activity: AppCompatActivity, viewModel: HotesViewModel, callback: () -> Unit) { }
    override fun initRecapCriteriaUI() = null
    override fun updateRecapCriteriaUI(view: View) { }





    companion object {
        /**
         * Keys of the filtersStates map. The constants below are the criterion values stored in
         * its lists and passed to OrFilter.
         */
        const val FILTER_DESTINATION = "DESTINATION"
        const val FILTER_ANIMATION = "ANIMATION"
        const val FILTER_CLASSEMENT = "CLASSEMENT"

        const val MER = "MER"
        const val CAMPAGNE = "CAMPAGNE"
        const val MONTAGNE = "MONTAGNE"

        const val MINI = "MINI"
        const val MIDI = "MIDI"
        const val MAXI = "MAXI"

        const val ETOILES_3 = "3ETOILES"
        const val ETOILES_4 = "4ETOILES"

    }
}
