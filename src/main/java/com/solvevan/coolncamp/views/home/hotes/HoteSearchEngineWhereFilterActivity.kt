/*
 * Lets the user pick a host by name from an autocomplete list, stores the choice in
 * HoteSearchEngineMemory and closes with RESULT_OK. onCreate inflates the binding and creates a
 * filters delegate only when the app_issuer string is "Yelloh". The delegate then builds its own
 * where-filters UI. Next the activity observes HotesViewModel; a HotesNamesLoaded state saves the
 * list and feeds its names to the dropdown. Both a list pick and the delegate's criteria press end
 * in handleWhereCriteriaPressed.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeHotesSearchEngineWhereFilterActivityBinding
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.hotes.filters.FiltersDelegate
import com.solvevan.coolncamp.views.home.hotes.filters.YellohFiltersDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel

class HoteSearchEngineWhereFilterActivity : AbstractCoolnCampActivity() {


    companion object {
        fun slideStartHoteSearchEngineWhereFilterActivityForResult(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>
        ) {
            // The bundle stays empty because this screen reads no input extras.
            val bundle = Bundle()
            NavigationHelper.slideStartActivityForResult(
                activity,
                HoteSearchEngineWhereFilterActivity::class.java,
                launcher,
                bundle
            )
        }
    }

    private lateinit var binding: HomeHotesSearchEngineWhereFilterActivityBinding

    private var delegate: FiltersDelegate? = null

    private val hotesViewModel: HotesViewModel by viewModel()

    /**
     * Keeps the full records so a clicked name can be mapped back to its id and url. It is empty
     * until HotesNamesLoaded arrives.
     */
    private var hotes: List<CoolnCampService.HoteNom> = listOf()

    /**
     * Passed to the delegate and also called after a host is stored. The result intent carries no
     * extras, so the caller must read the choice from HoteSearchEngineMemory.
     */
    val handleWhereCriteriaPressed : () -> Unit = {
        val mainActivityResultIntent = Intent()
        setResult(Activity.RESULT_OK, mainActivityResultIntent)
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeHotesSearchEngineWhereFilterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initDelegate reads binding.whereFiltersLayout, so it must run after binding is set.
        // initUI must run after initDelegate, or delegate is still null and no where-filters UI is
        // built.
        initDelegate()
        initAppBar()
        initUI()
        initViewModel()
    }

    private fun initViewModel() {
        hotesViewModel.states.observe(this) {
            when(it) {
                is HotesViewModel.HotesNamesLoaded -> {
                    hotes =it.list
                    val hotesNames = hotes.map { hote -> hote.nom }
                    initAutoComplete(hotesNames.toTypedArray())
                }
            }
        }

        hotesViewModel.getHotesNames()
    }

    private fun initAutoComplete(hotesNames: Array<String>) {
        val adapter = CustomArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, hotesNames.toList())
        binding.whereFiltersHotesAutocomplete.setAdapter(adapter)
        binding.whereFiltersHotesAutocomplete.setOnItemClickListener { adapterView, view, i, l ->
            val hoteName = (view as AppCompatTextView).text
            // first throws NoSuchElementException if no name matches. With duplicate names, the
            // earliest entry wins.
            val hote = hotes.first { hote ->  hote.nom.equals(hoteName) }
            handleStoreHoteCriteria(hote)
        }
    }

    private fun handleStoreHoteCriteria(hote: CoolnCampService.HoteNom) {
        // Clears the delegate's where criteria before the host fields are written, so choosing a
        // host replaces them.
        delegate?.resetWhereCriteria()
        HoteSearchEngineMemory.hoteId = hote.id
        HoteSearchEngineMemory.hoteName = hote.nom
        HoteSearchEngineMemory.hoteUrl = hote.url
        handleWhereCriteriaPressed.invoke()
    }

    private fun initUI() {
        delegate?.initWhereFiltersUI(this, hotesViewModel, handleWhereCriteriaPressed)
    }

    private fun initDelegate() {
        val app_issuer = getString(R.string.app_issuer)
        // For any other issuer, delegate stays null and every delegate call is skipped.
        if (app_issuer == "Yelloh") {
            delegate = YellohFiltersDelegate(
                layoutInflater,
                binding.whereFiltersLayout,
                R.layout.home_hotes_filter_activity_filters_where
            )
        }
    }




}
