/*
 * Shows the location overviews of one hote, whose id comes from the fragment arguments under
 * EXTRA_HOTE_ID. Loading starts in onViewCreated once that id is known. The view model's states
 * LiveData then drives the screen: a loaded list rebuilds the recycler and its adapter, while HTTP
 * or network errors show a notification and stop the refresh spinner. The first load and
 * pull-to-refresh both call nosLocations with the same id, so every result comes back through the
 * same observer.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.LocationOverview
import com.solvevan.coolncamp.databinding.LocationsEmplacementsNoslocationsFragmentBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.zakariya.stickyheaders.StickyHeaderLayoutManager

/**
 * A fragment displaying the list of [LocationOverview] of a hote.
 * Use the [LocationsFragment.getLocationsFragment] factory method to create an instance of this fragment.
 */
class LocationsFragment : AbstractCoolnCampFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding accessor
     * below throws outside that window, so it must only be read while the view exists.
     */
    private var _binding: LocationsEmplacementsNoslocationsFragmentBinding? = null

    private val binding get() = _binding!!

    private val viewModel by viewModel<LocationsEmplacementsViewModel>()

    private var hoteId: String? = null

    var mParentView: View? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Read before inflating so onViewCreated can decide whether to load or leave; a missing
        // argument leaves hoteId null.
        this.hoteId = this.arguments?.getString(EXTRA_HOTE_ID)
        _binding = LocationsEmplacementsNoslocationsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an id nothing can be loaded, so the user is sent home rather than left on an
        // empty screen.
        hoteId?.let {
            initViewModel(it)
        } ?: run {
            Log.e(TAG, "Can't retrieve context... Goto home")
            CoolnCampApplication.goToHome()
        }
    }

    private fun initViewModel(hoteId: String) {
        // Register observers
        viewModel.states.observe(viewLifecycleOwner) {
            when (it) {
                is LocationsEmplacementsViewModel.LocationOverviewsLoaded -> refreshLocations(it.list)
                is HttpErrorWhileLoading -> handleHttpError(it.code)
                is NetworkErrorWhileLoading -> handleNetworkError()
            }
        }

        // Pull-to-refresh reloads through the view model, and the result arrives through the
        // states observer above.
        binding.homeNoslocationsSwipeRefreshLayout.setOnRefreshListener {
            viewModel.nosLocations(hoteId)
        }

        // Load data
        viewModel.nosLocations(hoteId)
    }

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(requireContext(), mParentView, R.string.error_network_ko)
        binding.homeNoslocationsSwipeRefreshLayout.isRefreshing = false
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(requireContext(), mParentView, R.string.general_erreur_reseau)
        binding.homeNoslocationsSwipeRefreshLayout.isRefreshing = false
    }

    private fun refreshLocations(list: List<LocationOverview>) {
        // Add swipe to refresh
        binding.homeNoslocationsSwipeRefreshLayout.setOnRefreshListener {
            hoteId?.let {
                viewModel.nosLocations(it)
            }
        }

        val elev = resources.getDimension(R.dimen.stick_header_elevation)
        val layoutManager = StickyHeaderLayoutManager().apply {
            // Only the header currently stuck at the top gets the elevation; any other header
            // position resets it to 0 so it lies flat.
            setHeaderPositionChangedCallback { _, v, _, headerPosition ->
                v.elevation = if (headerPosition == StickyHeaderLayoutManager.HeaderPosition.STICKY) elev else 0.0f
            }
        }

        binding.homeNoslocationsRecyclerview.layoutManager = layoutManager
        // Tapping an item opens the detail screen for that location's id, tagged with the type
        // LOCATION; hoteId is non-null here because loading only starts once it is set.
        binding.homeNoslocationsRecyclerview.adapter = LocationsAdapter(activity as Activity, list) {
            LocationsEmplacementsDetailActivity.slideStartLocationsEmplacementsDetailActivity(
                    requireContext(),
                    hoteId!!,
                    "LOCATION",
                    it.id
            )
        }
        binding.homeNoslocationsRecyclerview.setHasFixedSize(true)

        // An empty list hides the recycler container and shows the no-location text instead, so
        // zero items show only the message.
        if (list.isNotEmpty()) {
            binding.homeNoslocationsAucuneLocationTextview.visibility = View.GONE
            binding.homeNoslocationsLayout.visibility = View.VISIBLE
        } else {
            binding.homeNoslocationsAucuneLocationTextview.visibility = View.VISIBLE
            binding.homeNoslocationsLayout.visibility = View.GONE
        }

        // Stops the spinner started by a pull-to-refresh once the new list is in place.
        binding.homeNoslocationsSwipeRefreshLayout.isRefreshing = false
    }

    companion object {

        val TAG: String = LocationsFragment::class.java.simpleName

        /**
         * Extra value [String]
         */
        const val EXTRA_HOTE_ID = "hoteId"

        /**
         * Factory method to create a new instance of this fragment using the provided parameters.
         *
         * @param hoteId Id of hote.
         *
         * @return [LocationsFragment] fragment
         */
        fun getLocationsFragment(hoteId: String): LocationsFragment {
            // The id is passed in the arguments bundle rather than a constructor, so it is kept
            // when the system recreates the fragment.
            val bundle = Bundle()
                    .apply {
                        putString(EXTRA_HOTE_ID, hoteId)
                    }

            return LocationsFragment().apply {
                arguments = bundle
            }
        }
    }
}
