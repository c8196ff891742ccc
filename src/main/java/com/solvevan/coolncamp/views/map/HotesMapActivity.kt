/*
 * Shows the hotes found by a search as map markers with a matching list, and lets the user refine
 * the search or open one hote's detail. Observation starts with a last-position request; its
 * LastPositionRetrieved event starts the first-page search. The FirstPageHotesLoaded state stores
 * the full results in HoteSearchEngineMemory, keeps only hotes that have coordinates, and builds
 * markers with the issuer-specific builder. A filter screen that returns RESULT_OK runs the search
 * again through the same state path.
 */
package com.solvevan.coolncamp.views.map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.MapView
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.databinding.MapHotesActivityBinding
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel
import com.solvevan.coolncamp.views.map.markers.DefaultMapMarkerBuilder
import com.solvevan.coolncamp.views.map.markers.YellohMapMarkerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

class HotesMapActivity : AbstractMapActivity() {

    private lateinit var binding: MapHotesActivityBinding
    /**
     * Chosen once in onCreate before observation starts, so a loaded state always finds it set.
     */
    private lateinit var delegate: MapMarkerBuilder
    private val hotesViewModel: HotesViewModel by viewModel()

    /**
     * Holds only hotes with both coordinates. It starts empty, is replaced on every first-page
     * load, and also seeds the adapter.
     */
    private var hotesList : List<HoteOverview> = listOf()

    /**
     * Null until initRecyclerAdapter runs, so selection updates before then do nothing.
     */
    private var mAdapter: HotesMapAdapter? = null

    companion object {
        val TAG: String = HotesMapActivity::class.java.simpleName

        fun slideStartHotesMapActivityForResult(activity: Activity,
                                                launcher: ActivityResultLauncher<Intent>) {
            val args = Bundle()
            NavigationHelper.slideStartActivityForResult(activity,
                HotesMapActivity::class.java,
                launcher,
                args)
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity is started.
     * Any result other than RESULT_OK, such as a cancel, keeps the current results.
     */
    private val filterPromoRequestForResultLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        result: ActivityResult ->
        if ( result.resultCode == Activity.RESULT_OK) {
            hotesViewModel.searchFirstPageHotes()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appIssuer = getString(R.string.app_issuer)
        // Exact, case-sensitive match; any other issuer value falls back to the default marker
        // builder.
        delegate = if (appIssuer == "Yelloh") {
            YellohMapMarkerBuilder()
        } else {
            DefaultMapMarkerBuilder()
        }

        // Reads binding, which only initUI assigns, so binding must already be inflated at this
        // point or the lateinit access throws.
        initFilterView()
        initViewModel()
    }

    private fun initFilterView() {
        val flagFiltrerHotesADecouvrir = resources.getBoolean(R.bool.flagFiltrerHotesADecouvrir)
        if (flagFiltrerHotesADecouvrir) {
            binding.mapActivityFilterLayout.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden filter takes no layout space.
            binding.mapActivityFilterLayout.visibility = View.GONE
        }
    }

    override fun initUI() {
        binding = MapHotesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.mapActivityClose.setOnClickListener {
            // Reports RESULT_OK with an empty Intent to whoever launched this map.
            setResult(Activity.RESULT_OK, Intent())
            onBackPressed()
        }

        binding.mapActivityFilter.setOnClickListener {
            HoteSearchEngineActivity.slideStartHoteSearchEngineActivityForResult(this,
                filterPromoRequestForResultLauncher)
        }
    }

    fun initViewModel() {
        hotesViewModel.states.observe(this) {
            state ->
            when (state) {
                is Loading -> {
                    showLoader(true,
                        binding.mapActivityContentLayout,
                        binding.includeLoaderLayout.loaderLayout)
                }
                is HotesViewModel.FirstPageHotesLoaded -> {
                    showLoader(false,
                        binding.mapActivityContentLayout,
                        binding.includeLoaderLayout.loaderLayout)
                    // The shared memory gets a new list holding every hote, including those
                    // without coordinates. For example, 5 results with 2 missing a latitude leave
                    // 5 in memory and 3 on the map.
                    HoteSearchEngineMemory.hotesFound = ArrayList(state.hotes)
                    // Only hotes that can be placed on the map
                    hotesList = HoteSearchEngineMemory.hotesFound.asSequence()
                        .filter { it.latitude != null }
                        .filter { it.longitude != null }
                        .toList()
                    fillMapWithItems()
                }
                else -> {
                    showLoader(false,
                        binding.mapActivityContentLayout,
                        binding.includeLoaderLayout.loaderLayout)
                }
            }
        }
        // A retrieved last position is the only trigger for the initial search.
        hotesViewModel.events.observe(this) { event ->
            when (event) {
                is HotesViewModel.LastPositionRetrieved -> {
                    hotesViewModel.searchFirstPageHotes()
                }
            }
        }
        // Starts the chain: position first, then search, then map fill.
        hotesViewModel.retrieveLastPosition()
    }

    override fun fillMapWithItems() {

        // Markers follow hotesList order, so marker positions line up with the adapter's item
        // positions.
        val listItems = hotesList.map { hote -> delegate.getMapMarker(this, hote) }
        fillMap(listItems)

        refreshLayout()
    }

    override fun updateSelectedIdx(oldIdx: Int, newIdx: Int) {
        // Forwards the selection change to the list so its highlight follows the selected marker.
        mAdapter?.updateSelectedIdx(oldIdx, newIdx)
    }

    override fun initRecyclerAdapter() {
        // Gets its own mutable copy of hotesList. A click logs the analytics event before opening
        // the hote detail by hoteId.
        mAdapter = HotesMapAdapter(this,
            hotesList.toMutableList()) { hote ->
            FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                "Découvre",
                "Carte_Detail",
                hote.hoteId,
                false)

            FicheHoteActivity.slideStartFicheHoteActivity(this, hote.hoteId)
        }
        binding.mapActivityRecyclerview.adapter = mAdapter
    }

    override fun getMapView(): MapView {
        return binding.mapActivityMapview
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.mapActivityRecyclerview
    }

    override fun getListLayout(): LinearLayout {
        return binding.mapActivityListLayout
    }

    override fun getFilterButton(): ImageButton {
        return binding.mapActivityFilter
    }
}
