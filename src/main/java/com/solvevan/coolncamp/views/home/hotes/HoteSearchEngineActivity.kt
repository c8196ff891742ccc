/*
 * Runs the hote search form: place, dates, number of persons and issuer-specific filters, with the
 * criteria kept in the shared HoteSearchEngineMemory object so they survive this screen. The place
 * and date pickers are separate activities whose results come back through the two launchers and
 * refresh the labels. The filter button either opens a hote sheet, when memory holds a hote id, or
 * asks HotesViewModel for a first page. The observed states then toggle the loader, show an
 * empty-result dialog, or store the filters and close with RESULT_OK. initDelegate must run before
 * the place label is refreshed, because that label comes from the delegate.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeHotesSearchEngineActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.home.hotes.filters.CampingQualiteFiltersDelegate
import com.solvevan.coolncamp.views.home.hotes.filters.CoteoFiltersDelegate
import com.solvevan.coolncamp.views.home.hotes.filters.FiltersDelegate
import com.solvevan.coolncamp.views.home.hotes.filters.FlowerFiltersDelegate
import com.solvevan.coolncamp.views.home.hotes.filters.GsiFiltersDelegate
import com.solvevan.coolncamp.views.home.hotes.filters.HappyHouseFiltersDelegate
import com.solvevan.coolncamp.views.home.hotes.filters.SandayaFiltersDelegate
import com.solvevan.coolncamp.views.home.hotes.filters.SuneliaFiltersDelegate
import com.solvevan.coolncamp.views.home.hotes.filters.WineNGoFiltersDelegate
import com.solvevan.coolncamp.views.home.hotes.filters.YellohFiltersDelegate
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

class HoteSearchEngineActivity : AbstractCoolnCampActivity() {

	companion object {
		val TAG: String = HoteSearchEngineActivity::class.java.simpleName

		/**
		 * Sends an empty extras bundle. The caller's launcher gets the result; every close path
		 * shown here goes through onBackPressed, which reports RESULT_OK.
		 */
		fun slideStartHoteSearchEngineActivityForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
			val extras = Bundle()
			NavigationHelper.slideStartActivityForResult(activity, HoteSearchEngineActivity::class.java, launcher, extras)
		}
	}

	private val hotesViewModel: HotesViewModel by viewModel()

	private lateinit var binding: HomeHotesSearchEngineActivityBinding
	/**
	 * Stays null when the issuer string matches no known delegate; then the filter button gets no
	 * listener and the place label is never filled.
	 */
	private var delegate: FiltersDelegate? = null

	/**
	 * Registered as a property initializer so registration happens before the activity starts,
	 * which registerForActivityResult requires.
	 */
	private val whenRequestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		handleWhenResquestReturn(result)
	}

	private val whereRequestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		handleWhereResquestReturn(result)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Initialisation XML
		binding = HomeHotesSearchEngineActivityBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// Apparence
		initAppBar(resources.getString(R.string.filter_activity_navbar_title))

		initUI()
		initViewModel()
	}

	private fun initUI() {
		initWhereLayout()
		initWhenLayout()
		initPersonnesLayout()
		initDelegate()

		// Refreshes both labels from memory on every creation, so criteria chosen on an earlier
		// visit are shown again.
		hanldeUpdateWhenCriteria()
		hanldeUpdateWhereCriteria()

		// Restauration des données du filtre
		if (HoteSearchEngineMemory.personnes != null) {
			// Rewrites the persons label from memory even when the persons layout is hidden by its
			// flag.
			handlePersonnesChanged(HoteSearchEngineMemory.personnes!!)
		}
		if (delegate != null) {
			delegate!!.initFiltersUI()

			binding.homeMespromosFilterActivityFiltreButton.setOnClickListener {
				// Runs before either branch, so both the hote sheet path and the search path
				// follow the delegate's store call.
				delegate?.storeFiltersStates()
				// A hote id in memory takes precedence: no search is made, the hote sheet opens,
				// and this screen stays open underneath.
				if (HoteSearchEngineMemory.hasHoteId()) {
					openHoteWithCriteria()
				}
				else {
					searchHotesWithCriteria()
				}
			}
		}
	}

	private fun openHoteWithCriteria() {
		HoteSearchEngineMemory.hoteId?.let {
			FicheHoteActivity.slideStartFicheHoteActivity(this, it)
		}
	}

	private fun searchHotesWithCriteria() {
		delegate?.let {
			// Only the delegate's filters are passed; the outcome arrives asynchronously through
			// the states observer set up in initViewModel.
			hotesViewModel.searchFirstPageHotesWithOnlyWhereCriteria(it.getFilters())
		}
	}

	private fun initWhenLayout() {
		val flagFiltrerHotesADecouvrirAfficherQuand = resources.getBoolean(R.bool.flagFiltrerHotesADecouvrirAfficherQuand)
		if (flagFiltrerHotesADecouvrirAfficherQuand) {
			binding.homeHotesSearchEngineFiltersWhenLayout.visibility = View.VISIBLE
			binding.homeHotesSearchEngineFiltersWhenEdittext.setOnClickListener {
				// Passes the current dates from memory to the picker; its answer is read by
				// handleWhenResquestReturn.
				HoteSearchEngineWhenFilterActivity.slideStartHoteSearchEngineWhenFilterActivityForResult(
					this, whenRequestLauncher,
					HoteSearchEngineMemory.dateDebut, HoteSearchEngineMemory.dateFin)
			}
			binding.homeHotesSearchEngineFiltersWhenClearButton.setOnClickListener {
				// Passing two nulls routes to hanldeResetWhenCriteria, which clears both dates in
				// memory.
				hanldeUpdateWhenCriteria(null, null)
			}
		}
		else {
			binding.homeHotesSearchEngineFiltersWhenLayout.visibility = View.GONE
		}
	}

	private fun initWhereLayout()
	{
		val flagFiltrerHotesADecouvrirAfficherOu = resources.getBoolean(R.bool.flagFiltrerHotesADecouvrirAfficherOu)
		// showHide sets visibility from the flag; the click listeners are attached only when the
		// section is shown.
		binding.homeHotesSearchEngineFiltersWhereLayout.showHide(flagFiltrerHotesADecouvrirAfficherOu)
		if (flagFiltrerHotesADecouvrirAfficherOu) {
			binding.homeHotesSearchEngineFiltersWhereEdittext.setOnClickListener {
				HoteSearchEngineWhereFilterActivity.slideStartHoteSearchEngineWhereFilterActivityForResult(this, whereRequestLauncher)
			}
			binding.homeHotesSearchEngineFiltersWhereClearButton.setOnClickListener {
				hanldeResetWhereCriteria()
			}
		}
	}

	private fun initPersonnesLayout() {
		val flagFiltrerHotesADecouvrirAfficherPersonnes = resources.getBoolean(R.bool.flagFiltrerHotesADecouvrirAfficherPersonnes)
		if (flagFiltrerHotesADecouvrirAfficherPersonnes) {
			binding.homeHotesSearchEngineFiltersPersonnesLayout.visibility = View.VISIBLE
			binding.homeHotesSearchEngineFiltersPersonnesSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
				override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
					// Progress is zero-based and the count is one-based: progress 0 gives 1
					// person, progress 3 gives 4.
					handlePersonnesChanged(progress + 1)
				}

				override fun onStartTrackingTouch(seekBar: SeekBar) {}
				override fun onStopTrackingTouch(seekBar: SeekBar) {}
			})
			// Defaults to 1 person, so the seek bar starts at progress 0 on a first visit.
			if (HoteSearchEngineMemory.personnes == null) {
				HoteSearchEngineMemory.personnes = 1
			}
			// Converts the stored count back to progress, for example 2 persons becomes progress
			// 1.
			val progress = (HoteSearchEngineMemory.personnes ?: 1) - 1
			binding.homeHotesSearchEngineFiltersPersonnesSeekBar.setProgress(progress)
		}
		else {
			binding.homeHotesSearchEngineFiltersPersonnesLayout.visibility = View.GONE
		}
	}

	private fun handlePersonnesChanged(nombrePersonnes: Int) {
		HoteSearchEngineMemory.personnes = nombrePersonnes
		// The label is read back from memory after the store, so it always matches the saved
		// value.
		binding.homeHotesSearchEngineFiltersPersonnesTextview.text = HoteSearchEngineMemory.getPersonnesCriteriaLabel(this)
	}

	private fun initViewModel() {
		// The observer is bound to this activity's lifecycle, so states are not delivered after it
		// is destroyed.
		hotesViewModel.states.observe(this) { state ->
			when (state) {
				is Loading -> {
					showLoader(
						true,
						binding.homeHotesSearchEngineContentLayout,
						binding.includeLoaderLayout.loaderLayout
					)
				}
				is HotesViewModel.FirstPageHotesLoaded -> {
					showLoader(
						false,
						binding.homeHotesSearchEngineContentLayout,
						binding.includeLoaderLayout.loaderLayout
					)
					// An empty list keeps the user on this screen with a dialog, so the criteria
					// can be changed and the search retried.
					if (state.hotes.isEmpty()) {
						handleEmptyResult()
					}
					else {
						// With no delegate, the loader is hidden and nothing else happens.
						delegate?.let {
							handleNonEmptyResult(it)
						}
					}
				}
				is HttpErrorWhileLoading, NetworkErrorWhileLoading -> {
					// Without is, NetworkErrorWhileLoading is matched by equality, while
					// HttpErrorWhileLoading is matched by type.
					showLoader(
						false,
						binding.homeHotesSearchEngineContentLayout,
						binding.includeLoaderLayout.loaderLayout
					)
					handleNetworkError()
				}
				else -> {
				}
			}
		}
	}

	private fun handleEmptyResult() {
		// Skips the dialog when the activity is closing, since showing a window on a finishing
		// activity can fail.
		if (!isFinishing) {
			val builder = AlertDialog.Builder(this)
			builder.setMessage(resources.getString(R.string.home_mes_promos_aucun_hote_trouve))
				.setCancelable(false)
				.setPositiveButton(resources.getString(R.string.general_ok)) { dialog: DialogInterface, which: Int -> }
			builder.show()
		}
	}

	private fun handleNonEmptyResult(delegate: FiltersDelegate) {
		// Stockage des filtres de recherche d'hôtes
		Log.i(TAG, "Filters = ${JsonHelper.toJson(delegate.getFilters())}")
		// Filters are stored only after a non-empty result, then the screen closes so the caller
		// can reload with them.
		HoteSearchEngineMemory.filters = delegate.getFilters()
		onBackPressed()
	}

	// Commun
	private fun initDelegate() {
		// Gestion des filtres
		delegate = when (getString(R.string.app_issuer)) {
			"Yelloh" -> {
				// The issuer string resource selects the delegate. Every branch gets the same
				// inflater, container and layout id, and any other issuer leaves delegate null.
				YellohFiltersDelegate(
					layoutInflater,
					binding.homeMespromosFilterActivityFiltersLayout,
					R.layout.home_hotes_filter_activity_filters)
			}
			"Winengo" -> {
				WineNGoFiltersDelegate(
					layoutInflater,
					binding.homeMespromosFilterActivityFiltersLayout,
					R.layout.home_hotes_filter_activity_filters)
			}
			"Sandaya" -> {
				SandayaFiltersDelegate(
					layoutInflater,
					binding.homeMespromosFilterActivityFiltersLayout,
					R.layout.home_hotes_filter_activity_filters)
			}
			"Sunelia" -> {
				SuneliaFiltersDelegate(
					layoutInflater,
					binding.homeMespromosFilterActivityFiltersLayout,
					R.layout.home_hotes_filter_activity_filters)
			}
			"Gsi" -> {
				GsiFiltersDelegate(
					layoutInflater,
					binding.homeMespromosFilterActivityFiltersLayout,
					R.layout.home_hotes_filter_activity_filters)
			}
			"Coteo" -> {
				CoteoFiltersDelegate(
					layoutInflater,
					binding.homeMespromosFilterActivityFiltersLayout,
					R.layout.home_hotes_filter_activity_filters)
			}
			"CampingQualite" -> {
				CampingQualiteFiltersDelegate(
					layoutInflater,
					binding.homeMespromosFilterActivityFiltersLayout,
					R.layout.home_hotes_filter_activity_filters)
			}
			"HappyHouse" -> {
				HappyHouseFiltersDelegate(
					layoutInflater,
					binding.homeMespromosFilterActivityFiltersLayout,
					R.layout.home_hotes_filter_activity_filters)
			}
			"Flower" -> {
				FlowerFiltersDelegate(
					layoutInflater,
					binding.homeMespromosFilterActivityFiltersLayout,
					R.layout.home_hotes_filter_activity_filters)
			}
			else -> null
		}
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.promo_filter_action_bar, menu)
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == R.id.action_filtre_raz_liste) {
			// The reset action clears the stored filters and closes at once, still reporting
			// RESULT_OK.
			HoteSearchEngineMemory.clearFilters()
			onBackPressed()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onBackPressed() {
		// Every close through here returns RESULT_OK with an empty Intent, so the caller cannot
		// tell a search from a plain back press and must read HoteSearchEngineMemory instead.
		setResult(Activity.RESULT_OK, Intent())
		finish()
	}

	// Gestion du retour du choix du lieu
	private fun handleWhereResquestReturn(result: ActivityResult) {
		if (result.resultCode == RESULT_OK) {
			// No data from the result is read; the label is rebuilt from the delegate.
			hanldeUpdateWhereCriteria()
		}
	}

	// Gestion du retour du choix de la date
	private fun handleWhenResquestReturn(result: ActivityResult) {
		if (result.resultCode == RESULT_OK) {
			// Missing data or extras leave the dates unchanged, while a missing key gives null,
			// which resets both dates.
			result.data?.let { data ->
				data.extras?.let { extras ->
					val dateDebutAsString = extras.getString("dateDebut")
					val dateDebut = if (dateDebutAsString != null) DateHelper.parseLocalDate(dateDebutAsString) else null
					val dateFinAsString = extras.getString("dateFin")
					val dateFin = if (dateFinAsString != null) DateHelper.parseLocalDate(dateFinAsString) else null
					hanldeUpdateWhenCriteria(dateDebut, dateFin)
				}
			}
		}
	}

	// Gestion du critère lieu
	private fun hanldeUpdateWhereCriteria() {
		delegate?.let { filtersDelegate ->
			filtersDelegate.getWhereCriteriaLabel()?.let {
				// A non-null label fills the field and shows the clear button; a null label
				// empties the field and hides the button.
				binding.homeHotesSearchEngineFiltersWhereEdittext.setText(it)
				binding.homeHotesSearchEngineFiltersWhereClearButton.visibility = View.VISIBLE
			} ?: run {
				binding.homeHotesSearchEngineFiltersWhereEdittext.setText("")
				binding.homeHotesSearchEngineFiltersWhereClearButton.visibility = View.GONE
			}
		}
	}

	private fun hanldeResetWhereCriteria() {
		// The delegate is reset first so the refresh that follows reads the cleared label.
		delegate?.resetWhereCriteria()
		hanldeUpdateWhereCriteria()
	}

	// Gestion du critère date ...
	private fun hanldeUpdateWhenCriteria(dateDebutParam: LocalDate?, dateFinParam: LocalDate?) {
		val dateDebut = dateDebutParam
		val dateFin = dateFinParam
		// Both dates are required; a start date with a null end, for example, clears both.
		if (dateDebut != null && dateFin != null) {
			handleSetNewDateRange(dateDebut, dateFin)
		}
		else {
			hanldeResetWhenCriteria()
		}
	}

	private fun hanldeResetWhenCriteria() {
		HoteSearchEngineMemory.dateDebut = null
		HoteSearchEngineMemory.dateFin = null
		// Calls the no-argument overload, which redraws the field from the cleared memory.
		hanldeUpdateWhenCriteria()
	}

	private fun handleSetNewDateRange(dateDebut: LocalDate, dateFin: LocalDate) {
		HoteSearchEngineMemory.dateDebut = dateDebut
		HoteSearchEngineMemory.dateFin = dateFin
		// Calls the no-argument overload, which redraws the field from the dates just stored.
		hanldeUpdateWhenCriteria()
	}

	private fun hanldeUpdateWhenCriteria() {
		// Display depends only on memory, not on the arguments of the overload that called it.
		val hasCriteria = HoteSearchEngineMemory.hasWhenCriteriaDefined()
		if (!hasCriteria) {
			binding.homeHotesSearchEngineFiltersWhenEdittext.setText("")
			binding.homeHotesSearchEngineFiltersWhenClearButton.visibility = View.GONE
		}
		else {
			// The label text is built by HoteSearchEngineMemory from the stored dates.
			val whenCriteriaLabel = HoteSearchEngineMemory.getWhenCriteriaLabel(this)
			binding.homeHotesSearchEngineFiltersWhenEdittext.setText(whenCriteriaLabel)
			binding.homeHotesSearchEngineFiltersWhenClearButton.visibility = View.VISIBLE
		}
	}
}
