/*
 * Shows a paged list of hotes from HotesViewModel, with pull-to-refresh, endless scrolling, a
 * criteria recap banner and swipe-to-delete with undo. onViewCreated attaches the state and event
 * observers, then asks the view model for the last position. The LastPositionRetrieved event runs
 * initUI, which wires the views and then either opens the search engine or loads page one. A first
 * page replaces HoteSearchEngineMemory.hotesFound and later pages append to it; after each,
 * handleHotesLoaded pushes the list to the adapter. The HIDE_SEARCH_ENGINE property is saved when
 * a card is opened and read and removed in initUI.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.databinding.HomeMespromosFragmentBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.EndlessRecyclerViewScrollListener
import com.solvevan.coolncamp.util.view.RecyclerItemTouchHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.hotes.filters.FiltersDelegate
import com.solvevan.coolncamp.views.home.hotes.filters.YellohFiltersDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel

class HotesFragment : AbstractCoolnCampFragment(), RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    private var _binding: HomeMespromosFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var delegate: FiltersDelegate? = null
    private var bandeauLayout: View? = null
    private lateinit var parentActivity: HomeActivity
    private val hotesViewModel: HotesViewModel by viewModel()
    /**
     * Passed as the second argument to EndlessRecyclerViewScrollListener in initRecycler.
     */
    private val scrollThreshold = 3
    private var currentPage = 0
    private var scrollListener : EndlessRecyclerViewScrollListener? = null
    /**
     * Given to the adapter when it is built. handleHotesLoaded later replaces this field with a
     * new list and passes that list to the adapter through updateList.
     */
    private var hotesFound = listOf<HoteOverview>().toMutableList()
    private var layoutManager: LinearLayoutManager? = null

    companion object {
        const val HIDE_SEARCH_ENGINE = "HIDE_SEARCH_ENGINE"
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // Assumes the host is a HomeActivity; any other host throws a ClassCastException here.
        parentActivity = activity as HomeActivity
        _binding = HomeMespromosFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to the destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are attached first, because the UI is built only when the
        // LastPositionRetrieved event reaches them.
        initViewModel()
        hotesViewModel.retrieveLastPosition()
    }

    private fun initUI() {

        binding.homeMespromosSwipeRefreshLayout.setOnRefreshListener {
            resetSearchHotes()
        }

        initRecapCriteria()
        initRecycler()
        initSwipe()

        // The default "true" means a missing property counts as "hide". Removing it right after
        // reading makes it apply to one initUI only. The search engine opens only when a value
        // other than "true" was stored.
        val hideSearchEngine = PropertiesStateHelper.restoreProperty(HIDE_SEARCH_ENGINE, "true")
        PropertiesStateHelper.removeProperty(HIDE_SEARCH_ENGINE)

        // When this flag is off, the stored property is ignored and the list is always loaded.
        if (resources.getBoolean(R.bool.flagFiltrerHotesADecouvrir)) {

            if (hideSearchEngine != "true") {
                openHoteSearchEngine()
            } else {
                resetSearchHotes()
            }
        } else {
            resetSearchHotes()
        }
    }

    private fun initRecapCriteria() {

        // The banner and its update button exist only under this flag. Without it, bandeauLayout
        // stays null.
        if (resources.getBoolean(R.bool.flagGestionMoteurDeResa)) {

            binding.homeMespromosRecapCriteriaContentLayout.visibility = View.VISIBLE
            binding.homeMespromosRecapCriteriaUpdateButton.setOnClickListener {
                openHoteSearchEngine()
            }

            initDelegate()
            delegate?.let {
                bandeauLayout = it.initRecapCriteriaUI()
            }
        } else {

            binding.homeMespromosRecapCriteriaContentLayout.visibility = View.GONE
        }
    }

    private fun initDelegate() {
        // Only the "Yelloh" issuer gets a delegate. For any other issuer, delegate is null and
        // handleHotesLoaded skips the banner refresh.
        delegate = when {
            getString(R.string.app_issuer) == "Yelloh" -> {
                YellohFiltersDelegate(layoutInflater,binding.homeMespromosRecapCriteriaLayout,
                    R.layout.home_hotes_bandeau_criteria_recap)
            }

            else -> null
        }
    }

    private fun initViewModel() {

        hotesViewModel.states.observe(viewLifecycleOwner) { state ->

            when (state) {

                is Loading ->
                    showLoader(true, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)

                is HotesViewModel.FirstPageHotesLoaded -> {

                    // An empty first page tells the listener the load failed and clears the
                    // displayed list. HoteSearchEngineMemory.hotesFound keeps its previous
                    // content.
                    if (state.hotes.isEmpty()) {

                        scrollListener?.onLoadDownwardFinsished(downwardLoadSuccess = false)
                        handleHotesLoaded(state.hotes)

                    } else {

                        scrollListener?.onLoadDownwardFinsished(downwardLoadSuccess = true)
                        // A copy is stored, so appending later pages changes the shared memory and
                        // not the state's list.
                        HoteSearchEngineMemory.hotesFound = ArrayList(state.hotes)
                        handleHotesLoaded(HoteSearchEngineMemory.hotesFound)
                        scrollToTop()
                    }

                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                }

                is HotesViewModel.NewHotesLoaded -> {

                    // An empty later page only stops the listener's loading; the list on screen is
                    // left as it is.
                    if (state.hotes.isEmpty()) {
                        scrollListener?.onLoadDownwardFinsished(downwardLoadSuccess = false)

                    } else {
                        scrollListener?.onLoadDownwardFinsished(downwardLoadSuccess = true)
                        // The whole accumulated list is re-rendered. For example, a first page of
                        // 20 followed by a page of 20 sends 40 items to the adapter.
                        HoteSearchEngineMemory.hotesFound.addAll(state.hotes)
                        handleHotesLoaded(HoteSearchEngineMemory.hotesFound)
                    }

                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                }

                is HttpErrorWhileLoading, is NetworkErrorWhileLoading ->
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
            }
        }

        // Both add and delete successes restart the search from page one through resetSearchHotes.
        hotesViewModel.events.observe(viewLifecycleOwner) { event ->

            when (event) {

                is HotesViewModel.AddSuccess, is HotesViewModel.DeleteSuccess ->
                    resetSearchHotes()

                is HotesViewModel.LastPositionRetrieved ->
                    initUI()
            }
        }
    }

    private fun openHoteSearchEngine() {
        HoteSearchEngineActivity.slideStartHoteSearchEngineActivityForResult(activity as Activity,
                                                                            parentActivity.filterPromoRequestForResultLauncher)
    }

    /**
     * Always true, but swiping works only when initSwipe has attached an ItemTouchHelper.
     */
    override fun isItemViewSwipeEnabled(): Boolean = true

    private fun initSwipe() {

        if (resources.getBoolean(R.bool.flagGestionHotesADecouvrir)) {
            // Passes no drag directions and allows a left swipe only.
            val itemTouchHelperCallback = RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)
            ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.homeMespromosRecyclerview)
        }
    }

    private fun initRecycler() {

        layoutManager = LinearLayoutManager(activity)
        binding.homeMespromosRecyclerview.layoutManager = layoutManager
        binding.homeMespromosRecyclerview.itemAnimator = DefaultItemAnimator()
        // A click logs the analytics event, then stores "true" so the next initUI loads the list
        // instead of opening the search engine.
        binding.homeMespromosRecyclerview.adapter = HotesAdapter(activity as Activity, hotesFound) { promoOverview ->

            FirebaseAnalyticsHelper.logEvent((activity as AbstractCoolnCampActivity).mFirebaseAnalytics,
                                             AnalyticsEvent.CLICK_EVENT,
                                             "DDécouvre", "Carte_Detail",
                                             promoOverview.hoteId, false)

            PropertiesStateHelper.saveProperty(HIDE_SEARCH_ENGINE, "true")
            FicheHoteActivity.slideStartFicheHoteActivity(requireContext(), promoOverview.hoteId)
        }

        // Each page number from the listener goes to searchNewHotes, and its results come back as
        // NewHotesLoaded.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager!!, scrollThreshold, false, false) {

            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                hotesViewModel.searchNewHotes(page)
            }
        }

        binding.homeMespromosRecyclerview.addOnScrollListener(scrollListener!!)
    }

    fun resetSearchHotes() {

        // The listener state is reset before the request, so paging starts again from the first
        // page.
        resetList()

        if (!this.isDetached) {

            // An IllegalStateException from the request is swallowed without a message, and the
            // list stays reset.
            try {
                hotesViewModel.searchFirstPageHotes()
            } catch (ex: IllegalStateException) { /* Do Nothing */
            }
        }
    }

    private fun resetList() {
        currentPage = 0
        scrollListener?.resetState()
    }

    /**
     * The row is removed from the adapter at once. Undo puts it back at its old index, and the
     * server delete is sent only if the snackbar times out.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {

        if (viewHolder is HotesAdapter.MesPromosAdapterHolder) {

            val homeMesPromosAdapter = binding.homeMespromosRecyclerview.adapter as HotesAdapter?

            homeMesPromosAdapter?.let {

                // The name, item and index are read before removeItem, because the holder's
                // position is no longer valid after removal.
                val nom = it.list[viewHolder.bindingAdapterPosition].nom
                val deletedItem = it.list[viewHolder.bindingAdapterPosition]
                val deletedIndex = viewHolder.bindingAdapterPosition

                it.removeItem(viewHolder.bindingAdapterPosition)

                val snackbar = Snackbar.make(binding.homeMespromosLayout,
                    "$nom ${getString(R.string.message_revoquer_sejournant_confirmation)}",
                    Snackbar.LENGTH_LONG)

                snackbar.setAction(getString(R.string.general_annuler)) { _ ->
                    it.restoreItem(deletedItem, deletedIndex)
                }

                snackbar.addCallback(object: Snackbar.Callback() {

                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {

                        // Only a timeout deletes. Pressing undo or any other way of dismissing the
                        // snackbar keeps the item on the server.
                        if (event == DISMISS_EVENT_TIMEOUT) {

                            FirebaseAnalyticsHelper.logEvent((activity as AbstractCoolnCampActivity).mFirebaseAnalytics,
                                                             AnalyticsEvent.SWAP_EVENT,
                                                             "Découvre", "Action_Supprimer",
                                                              deletedItem.id, null)

                            // A DeleteSuccess event that reaches the observer in initViewModel
                            // reloads the list from page one.
                            hotesViewModel.supprimerMaPromo(deletedItem.id)
                        }
                    }
                })

                snackbar.show()
            }
        }
    }

    /**
     * Both error handlers also stop the refresh spinner; they differ only in the message shown.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(requireContext(), binding.fragmentLayout, R.string.error_network_ko)
        binding.homeMespromosSwipeRefreshLayout.isRefreshing = false
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(requireContext(), binding.fragmentLayout, R.string.general_erreur_reseau)
        binding.homeMespromosSwipeRefreshLayout.isRefreshing = false
    }

    private fun handleHotesLoaded(hotes: List<HoteOverview>) {

        // The banner is refreshed only when both the delegate and its layout exist.
        bandeauLayout?.let { bandeau ->
            delegate?.let { d -> d.updateRecapCriteriaUI(bandeau) }
        }

        // A new list is made, so the adapter does not share the list object held in
        // HoteSearchEngineMemory.
        hotesFound = ArrayList(hotes)

        binding.homeMespromosRecyclerview.adapter?.let { it ->
            val adapter = it as HotesAdapter
            adapter.updateList(hotesFound)
            adapter.notifyDataSetChanged()
        }

        when {

            hotes.isNotEmpty() -> {
                binding.homeMespromosAucunHoteImageview.visibility = View.GONE
                binding.homeMespromosAucunHoteTextview.visibility = View.GONE
                binding.homeMespromosLayout.visibility = View.VISIBLE
            }

            resources.getBoolean(R.bool.flagGestionHotesADecouvrir) -> {
                binding.homeMespromosAucunHoteImageview.visibility = View.VISIBLE
                binding.homeMespromosLayout.visibility = View.GONE
            }

            else -> {
                binding.homeMespromosAucunHoteTextview.visibility = View.VISIBLE
                binding.homeMespromosLayout.visibility = View.GONE
            }
        }

        // Ends the pull-to-refresh spinner on every load, whether the list is empty or not.
        binding.homeMespromosSwipeRefreshLayout.isRefreshing = false
    }

    private fun scrollToTop() {
        layoutManager?.scrollToPosition(0)
    }
}
