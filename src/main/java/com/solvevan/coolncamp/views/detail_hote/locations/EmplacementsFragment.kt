package com.solvevan.coolncamp.views.detail_hote.locations

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.EmplacementOverview
import com.solvevan.coolncamp.databinding.LocationsEmplacementsNosemplacementsFragmentBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.zakariya.stickyheaders.StickyHeaderLayoutManager

class EmplacementsFragment : AbstractCoolnCampFragment() {
	
	/* * * * * * * * * * * * * * * Properties  * * * * * * * * * * * * * * * */
	
	private val viewModel: LocationsEmplacementsViewModel by viewModel()
	
	var mParentView: View? = null
	
	/**
	 * Le binding de la vue du fragment (ne pas le manipuler si la vue
	 * n'est pas affichée).
	 */
	private var _binding: LocationsEmplacementsNosemplacementsFragmentBinding? = null
	
	/**
	 * Throws if read before onCreateView or after onDestroyView, so use it only while the view
	 * exists.
	 */
	private val binding get() = _binding!!
	
	private var hoteId: String? = null
	
	/* * * * * * * * * * * * * * * Cycle de vie   * * * * * * * * * * * * * * */
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		hoteId = arguments?.getString(EXTRA_HOTE_ID)
		_binding = LocationsEmplacementsNosemplacementsFragmentBinding.inflate(inflater, container, false)
		return binding.root
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the binding so the fragment stops holding the destroyed view hierarchy; any later
		// read through binding then throws.
		_binding = null
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// Without the id argument nothing can be loaded, so the user is sent home and no observer
		// is set up.
		if (hoteId == null) {
			Log.e(TAG, "Can't retrieve context... Goto home")
			CoolnCampApplication.goToHome()
		} else {
			binding.homeNosemplacementsRecyclerview.layoutManager = LinearLayoutManager(activity)
			binding.homeNosemplacementsRecyclerview.itemAnimator = DefaultItemAnimator()
			binding.homeNosemplacementsSwipeRefreshLayout.setOnRefreshListener {
				hoteId?.let { viewModel.nosEmplacements(it) }
			}
			initViewModel(hoteId!!)
		}
	}
	
	
	/* * * * * * * * * * * * * * * Méthodes  * * * * * * * * * * * * * * * * */
	
	/**
	 * Crée le viewModel et souscrit à l'observeur des états
	 */
	private fun initViewModel(hoteId: String) {
		// Tied to the view lifecycle, so the observer is removed with the view and a recreated
		// view subscribes again without doubling callbacks.
		viewModel.states.observe(viewLifecycleOwner) { state ->
			if (state is LocationsEmplacementsViewModel.EmplacementOverviewsLoaded) {
				refreshEmplacements(state.list)
			} else if (state is HttpErrorWhileLoading) {
				handleHttpError(state.code)
			} else if (state is NetworkErrorWhileLoading) {
				handleNetworkError()
			}
		}
		viewModel.nosEmplacements(hoteId)
	}
	
	/**
	 * Affiche une notification d'erreur indiquant que la connexion au réseau est impossible
	 */
	override fun handleNetworkError() {
		NotificationHelper.displayNotification(requireContext(), mParentView, R.string.error_network_ko)
		// Arrêt de l'animation de reload
		binding.homeNosemplacementsSwipeRefreshLayout.isRefreshing = false
	}
	
	
	/**
	 * Affiche une notification d'erreur indiquant une erreur de connexion au serveur
	 */
	override fun handleServerError() {
		NotificationHelper.displayNotification(requireContext(), mParentView, R.string.general_erreur_reseau)
		// Arrêt de l'animation de reload
		binding.homeNosemplacementsSwipeRefreshLayout.isRefreshing = false
	}
	
	/**
	 * Affiche les vues selon l'état des emplacements.
	 * @param list La liste à passer dans l'adapteur
	 */
	private fun refreshEmplacements(list: List<EmplacementOverview>) = binding.run {
		// Pour rafraîchir la liste que l'utilisateur pourrait faire
		homeNosemplacementsSwipeRefreshLayout.setOnRefreshListener {
			// Reloads with the id read when the user pulls, and does nothing if it is null.
			hoteId?.let {
				viewModel.nosEmplacements(it)
			}
		}
		
		// Pour les stickyHeaders
		val headerElevation = resources.getDimension(R.dimen.stick_header_elevation)
		val headerLayoutManager = StickyHeaderLayoutManager()
		// Headers get elevation only while in the STICKY position, and 0 in any other position.
		headerLayoutManager.setHeaderPositionChangedCallback { sectionIndex, header, oldPosition, newPosition ->
			header.elevation =
				if (newPosition === StickyHeaderLayoutManager.HeaderPosition.STICKY) headerElevation else 0F
		}
		// Replaces the LinearLayoutManager set in onViewCreated, and is rebuilt on every new list.
		homeNosemplacementsRecyclerview.layoutManager = headerLayoutManager
		
		// La liste
		homeNosemplacementsRecyclerview.adapter =
			EmplacementsAdapter(
				activity as Activity, list
			) { overview ->
				LocationsEmplacementsDetailActivity.slideStartLocationsEmplacementsDetailActivity(
					requireContext(),
					hoteId!!,
					"EMPLACEMENT",
					overview.id
				)
			}
		
		// S'il y a des données à afficher
		if (list.isNotEmpty()) {
			// A non-empty list shows the list layout; an empty one shows only the "no emplacement"
			// text.
			homeNosemplacementsAucunEmplacementTextview.visibility = View.GONE
			homeNosemplacementsLayout.visibility = View.VISIBLE
		} else {
			homeNosemplacementsAucunEmplacementTextview.visibility = View.VISIBLE
			homeNosemplacementsLayout.visibility = View.GONE
		}
		
		// Arrêt de l'animation de reload
		homeNosemplacementsSwipeRefreshLayout.isRefreshing = false
	}
	
	companion object {
		val TAG: String = EmplacementsFragment::class.java.simpleName
		const val EXTRA_HOTE_ID = "hoteId"
		
		/**
		 * Retourne une nouvelle instance du fragment
		 * @param hoteId l'id de l'hôte à passer en bundle
		 *
		 * @return l'instance de [EmplacementsFragment]
		 */
		fun getEmplacementsFragment(hoteId: String): EmplacementsFragment {
			// Passed through arguments rather than a field so the id is restored when the system
			// recreates the fragment.
			val args = Bundle()
			args.putString(EXTRA_HOTE_ID, hoteId)
			val emplacementsFragment = EmplacementsFragment()
			emplacementsFragment.arguments = args
			return emplacementsFragment
		}
	}
}
