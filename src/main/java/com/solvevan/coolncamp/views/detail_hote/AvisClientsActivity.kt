/*
 * Shows the paged customer reviews of one host, identified by the id in the launching intent, with
 * language and accommodation-type filters. onCreate builds the view and calls retrieveAvis, which
 * asks AvisClientsViewModel for a page. The observed states come back to refreshAvis (first load
 * or filter change) or to refreshNewPageAvis (later pages requested by the endless scroll
 * listener). The fields currentPage, currentLang, showLocation, showEmplacement and commentaires
 * hold the shared paging and filter state. Every filter change calls resetList first, so the next
 * result replaces the list instead of appending to it.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.AvisClient
import com.solvevan.coolncamp.data.Commentaire
import com.solvevan.coolncamp.data.TypeHebergement
import com.solvevan.coolncamp.databinding.SejourDetailHebergementAvisClientsActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.EndlessRecyclerViewScrollListener
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Activité qui présente les avis clients d'un hébergement, filtrables par langue et par type d'hébergement.
 */
class AvisClientsActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: SejourDetailHebergementAvisClientsActivityBinding
    private val viewModel: AvisClientsViewModel by viewModel()
    /**
     * Index of the last requested page; while it is 0, an AvisClientsLoaded result replaces the
     * list in refreshAvis rather than extending it.
     */
    private var currentPage = 0
    private var hoteId: String? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    val authHelper : AuthHelper by inject()

    /**
     * Page size sent with every request, both for the first page and for pages loaded on scroll.
     */
    private val itemPerPage = 10
    /**
     * Starts true, matching a visible filter panel; toggleFilter flips it and keeps the menu icon
     * and the panel visibility in step.
     */
    private var showFilter: Boolean = true
    /**
     * Together with showEmplacement, chooses the TypeHebergement sent to the view model; when both
     * are false, nothing is requested.
     */
    private var showLocation = true
    private var showEmplacement = true
    /**
     * Empty until the first load, when retrieveAvis or fetchDataFromApi fills it from the device
     * locale; after that it changes only through updateFlagUI.
     */
    private var currentLang = ""
    /**
     * Accumulated comments shown by the adapter; replaced on page 0 and appended to for later
     * pages.
     */
    private var commentaires: MutableList<Commentaire> = mutableListOf()

    /**
     * Passed to the endless scroll listener as its threshold for starting the next page load.
     */
    private val scrollThreshold = 3

    ///////////////////////////////////////////////
    // LIFECYCLE
    ///////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host id is required; a missing extras bundle and a missing key both give null here.
        this.hoteId = if (intent.extras != null) {
            intent.extras?.getString(EXTRA_HOTE_ID)
        } else {
            null
        }
        // binding must be inflated before initUI wires listeners on it, and initUI must run before
        // retrieveAvis so the recycler view and scroll listener exist; without an id none of this
        // runs and binding stays uninitialized.
        hoteId?.let {
            binding = SejourDetailHebergementAvisClientsActivityBinding.inflate(layoutInflater)
            setContentView(binding.root)
            initUI()
            initViewModel()
            retrieveAvis()
        } ?: run {
            CoolnCampApplication.goToHome()
        }
    }

    ///////////////////////////////////////////////
    // INITIALIZATION
    ///////////////////////////////////////////////

    private fun initViewModel() {
        // Routes each state to its handler: a first-page result rebuilds the list, a new-page
        // result appends to it, and the listed loading-error states go to handleNetworkError.
        this.viewModel.states.observe(this) { state: ViewModelState ->
            when (state) {
                is AvisClientsViewModel.AvisClientsLoaded -> refreshAvis(state.avisClients)
                is AvisClientsViewModel.NewPageAvisClientsLoaded -> refreshNewPageAvis(state.avisClients)
                is HttpErrorWhileLoading, NetworkErrorWhileLoading -> handleNetworkError()
            }
        }
    }

    /**
     * Hides the loader so it does not stay on screen after a failed request, and shows the network
     * error notification.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailHerbergementAvisClientsLayout, R.string.error_network_ko)
        showLoader(false, binding.sejourDetailHerbergementAvisClientsLayout, binding.includeLoaderLayout.loaderLayout)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailHerbergementAvisClientsLayout, R.string.error_network_ko)
        showLoader(false, binding.sejourDetailHerbergementAvisClientsLayout, binding.includeLoaderLayout.loaderLayout)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.avis_action_bar, menu)
        // Kept so that toggleFilter can swap the filter icon later; before this runs, the icon
        // update in toggleFilter has no effect.
        mMenu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filtre_avis -> {
                toggleFilter()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Example: the panel is visible at start (showFilter true), so the first tap sets it to false,
     * shows ic_filter_white and hides the panel; a second tap restores both.
     */
    private fun toggleFilter() {
        showFilter = !showFilter
        if (showFilter) {
            mMenu?.findItem(R.id.action_filtre_avis)?.icon =
                ContextCompat.getDrawable(this, R.drawable.ic_filter_on_white)
            binding.sejourDetailHerbergementAvisClientsFiltresLayout.visibility = View.VISIBLE
        } else {
            mMenu?.findItem(R.id.action_filtre_avis)?.icon =
                ContextCompat.getDrawable(this, R.drawable.ic_filter_white)
            binding.sejourDetailHerbergementAvisClientsFiltresLayout.visibility = View.GONE
        }
    }

    /**
     * Loads the page held in currentPage with the current filters; callers reset paging with
     * resetList first when filters change, so the result replaces the list.
     */
    private fun retrieveAvis() {
        showLoader(true, binding.sejourDetailHerbergementAvisClientsLayout, binding.includeLoaderLayout.loaderLayout)
        // recuperation de la langue
        if (currentLang.isEmpty()) {
            // Only the first call derives the language from the device locale, so a flag the user
            // picked is kept across later reloads.
            updateFlagUI(getDefaultLang(Locale.getDefault().toString()))
        }
        val filter = getTypeHebergementFilter(showLocation, showEmplacement)
        // With both accommodation types off there is nothing to ask for: the list is emptied, the
        // empty message is shown and the loader is hidden without calling the view model.
        if (filter == TypeHebergement.NONE) {
            commentaires = mutableListOf()
            binding.sejourDetailHerbergementAvisClientsAucunSejourTextview.visibility = View.VISIBLE
            binding.sejourDetailHerbergementAvisClientsCommentairesLayout.visibility = View.GONE
            showLoader(false, binding.sejourDetailHerbergementAvisClientsLayout, binding.includeLoaderLayout.loaderLayout)
        } else {
            viewModel.getAvis(hoteId!!, currentLang, currentPage, itemPerPage, filter)
        }
    }

    /**
     * Called by the scroll listener with the page it wants; runs the same checks as retrieveAvis,
     * but the request goes to getNewPageAvis, so the answer arrives as NewPageAvisClientsLoaded
     * and is appended.
     */
    fun fetchDataFromApi(page: Int) {
        currentPage = page
        showLoader(true, binding.sejourDetailHerbergementAvisClientsLayout, binding.includeLoaderLayout.loaderLayout)
        // recuperation de la langue
        if (currentLang.isEmpty()) {
            updateFlagUI(getDefaultLang(Locale.getDefault().toString()))
        }
        val filter = getTypeHebergementFilter(showLocation, showEmplacement)
        if (filter == TypeHebergement.NONE) {
            commentaires = mutableListOf()
            binding.sejourDetailHerbergementAvisClientsAucunSejourTextview.visibility = View.VISIBLE
            binding.sejourDetailHerbergementAvisClientsCommentairesLayout.visibility = View.GONE
            showLoader(false, binding.sejourDetailHerbergementAvisClientsLayout, binding.includeLoaderLayout.loaderLayout)
        } else {
            viewModel.getNewPageAvis(hoteId!!, currentLang, currentPage, itemPerPage, filter)
        }
    }

    /**
     * Matches the country suffix of Locale.toString, ignoring case: "fr_FR" gives "FR" and "de_DE"
     * gives "DE", while "fr_CA", "de_AT" and a locale without country such as "fr" all fall
     * through to "EN".
     */
    private fun getDefaultLang(currentLocale: String): String {
        return when {
            currentLocale.endsWith("_FR", true) -> {
                "FR"
            }
            currentLocale.endsWith("_ES", true) -> {
                "ES"
            }
            currentLocale.endsWith("_DE", true) -> {
                "DE"
            }
            currentLocale.endsWith("_IT", true) -> {
                "IT"
            }
            currentLocale.endsWith("_NL", true) -> {
                "NL"
            }
            else -> {
                "EN"
            }
        }
    }

    /**
     * Truth table: both true gives ALL, only location gives LOCATION, only emplacement gives
     * EMPLACEMENT, and both false gives NONE, which callers treat as a request for nothing.
     */
    private fun getTypeHebergementFilter(showLocation: Boolean, showEmplacement: Boolean): TypeHebergement {
        return when {
            showLocation && showEmplacement -> {
                TypeHebergement.ALL
            }
            showLocation && !showEmplacement -> {
                TypeHebergement.LOCATION
            }
            !showLocation && showEmplacement -> {
                TypeHebergement.EMPLACEMENT
            }
            else -> {
                TypeHebergement.NONE
            }
        }
    }

    /**
     * The reset must come before the reload so that currentPage is 0 and refreshAvis replaces the
     * list with comments in the new language.
     */
    private fun onLangClicked(lang: String) {
        resetList()
        updateFlagUI(lang)
        retrieveAvis()
    }

    /**
     * Sets currentLang and highlights exactly one flag, using the _on drawable for the chosen
     * language and the plain one for the five others; any value other than NL, IT, DE, ES or FR is
     * treated as EN.
     */
    private fun updateFlagUI(lang : String) {
        when (lang) {
            "NL" -> {
                currentLang = "NL"
                binding.sejourDetailHerbergementAvisClientsFiltreEn.setImageResource(R.drawable.ic_flag_en)
                binding.sejourDetailHerbergementAvisClientsFiltreFr.setImageResource(R.drawable.ic_flag_fr)
                binding.sejourDetailHerbergementAvisClientsFiltreEs.setImageResource(R.drawable.ic_flag_es)
                binding.sejourDetailHerbergementAvisClientsFiltreIt.setImageResource(R.drawable.ic_flag_it)
                binding.sejourDetailHerbergementAvisClientsFiltreDe.setImageResource(R.drawable.ic_flag_de)
                binding.sejourDetailHerbergementAvisClientsFiltreNl.setImageResource(R.drawable.ic_flag_nl_on)
            }
            "IT" -> {
                currentLang = "IT"
                binding.sejourDetailHerbergementAvisClientsFiltreEn.setImageResource(R.drawable.ic_flag_en)
                binding.sejourDetailHerbergementAvisClientsFiltreFr.setImageResource(R.drawable.ic_flag_fr)
                binding.sejourDetailHerbergementAvisClientsFiltreEs.setImageResource(R.drawable.ic_flag_es)
                binding.sejourDetailHerbergementAvisClientsFiltreIt.setImageResource(R.drawable.ic_flag_it_on)
                binding.sejourDetailHerbergementAvisClientsFiltreDe.setImageResource(R.drawable.ic_flag_de)
                binding.sejourDetailHerbergementAvisClientsFiltreNl.setImageResource(R.drawable.ic_flag_nl)
            }
            "DE" -> {
                currentLang = "DE"
                binding.sejourDetailHerbergementAvisClientsFiltreEn.setImageResource(R.drawable.ic_flag_en)
                binding.sejourDetailHerbergementAvisClientsFiltreFr.setImageResource(R.drawable.ic_flag_fr)
                binding.sejourDetailHerbergementAvisClientsFiltreEs.setImageResource(R.drawable.ic_flag_es)
                binding.sejourDetailHerbergementAvisClientsFiltreIt.setImageResource(R.drawable.ic_flag_it)
                binding.sejourDetailHerbergementAvisClientsFiltreDe.setImageResource(R.drawable.ic_flag_de_on)
                binding.sejourDetailHerbergementAvisClientsFiltreNl.setImageResource(R.drawable.ic_flag_nl)
            }
            "ES" -> {
                currentLang = "ES"
                binding.sejourDetailHerbergementAvisClientsFiltreEn.setImageResource(R.drawable.ic_flag_en)
                binding.sejourDetailHerbergementAvisClientsFiltreFr.setImageResource(R.drawable.ic_flag_fr)
                binding.sejourDetailHerbergementAvisClientsFiltreEs.setImageResource(R.drawable.ic_flag_es_on)
                binding.sejourDetailHerbergementAvisClientsFiltreIt.setImageResource(R.drawable.ic_flag_it)
                binding.sejourDetailHerbergementAvisClientsFiltreDe.setImageResource(R.drawable.ic_flag_de)
                binding.sejourDetailHerbergementAvisClientsFiltreNl.setImageResource(R.drawable.ic_flag_nl)
            }
            "FR" -> {
                currentLang = "FR"
                binding.sejourDetailHerbergementAvisClientsFiltreEn.setImageResource(R.drawable.ic_flag_en)
                binding.sejourDetailHerbergementAvisClientsFiltreFr.setImageResource(R.drawable.ic_flag_fr_on)
                binding.sejourDetailHerbergementAvisClientsFiltreEs.setImageResource(R.drawable.ic_flag_es)
                binding.sejourDetailHerbergementAvisClientsFiltreIt.setImageResource(R.drawable.ic_flag_it)
                binding.sejourDetailHerbergementAvisClientsFiltreDe.setImageResource(R.drawable.ic_flag_de)
                binding.sejourDetailHerbergementAvisClientsFiltreNl.setImageResource(R.drawable.ic_flag_nl)
            }
            else -> {
                currentLang = "EN"
                binding.sejourDetailHerbergementAvisClientsFiltreEn.setImageResource(R.drawable.ic_flag_en_on)
                binding.sejourDetailHerbergementAvisClientsFiltreFr.setImageResource(R.drawable.ic_flag_fr)
                binding.sejourDetailHerbergementAvisClientsFiltreEs.setImageResource(R.drawable.ic_flag_es)
                binding.sejourDetailHerbergementAvisClientsFiltreIt.setImageResource(R.drawable.ic_flag_it)
                binding.sejourDetailHerbergementAvisClientsFiltreDe.setImageResource(R.drawable.ic_flag_de)
                binding.sejourDetailHerbergementAvisClientsFiltreNl.setImageResource(R.drawable.ic_flag_nl)
            }
        }
    }

    /**
     * Brings paging back to the start so the next result replaces the list, and resets the scroll
     * listener so its page tracking starts over as well.
     */
    private fun resetList() {
        currentPage = 0
        this.scrollListener?.resetState()
    }

    /**
     * Handles pages after the first: an empty page is reported to the scroll listener with false;
     * a non-empty one is appended to commentaires, pushed to the current adapter and reported with
     * true. The loader is hidden in both cases.
     */
    private fun refreshNewPageAvis(avis: AvisClient) {
        // La page courante n'a pas de commentaire : plus rien à charger en bas de liste
        val comments = avis.commentaires ?: emptyList()
        if (comments.isEmpty()) {
            this.scrollListener?.onLoadDownwardFinsished(false)
        } else {
            val comms = (avis.commentaires ?: emptyList()).toMutableList()
            this.commentaires.addAll(comms)
            (binding.sejourDetailHerbergementAvisClientsRecyclerview.adapter as AvisClientsAdapter?)?.let {
                // Reuses the adapter built by refreshAvis; if none is set yet, the comments are
                // still added to commentaires but nothing is redrawn.
                it.updateList(this.commentaires)
                it.notifyDataSetChanged()
            }
            this.scrollListener?.onLoadDownwardFinsished(true)
        }
        showLoader(false, binding.sejourDetailHerbergementAvisClientsLayout, binding.includeLoaderLayout.loaderLayout)
    }

    /**
     * Fills the global rating header, then rebuilds the adapter from commentaires. Example: with
     * currentPage 0 and 4 comments received, the list becomes those 4; with currentPage 2 and 0
     * received, the existing list is kept unchanged.
     */
    private fun refreshAvis(avis: AvisClient) {
        binding.sejourDetailHerbergementAvisClientsNoteGlobale.text = avis.note.toString()
        binding.sejourDetailHerbergementAvisClientsNoteMax.text = "/" + avis.noteMax.toString()
        binding.sejourDetailHerbergementAvisClientsNbNotes.text = getString(R.string.nb_notes, avis.nbNotes.toString())
        val comms = (avis.commentaires ?: emptyList()).toMutableList()
        if (currentPage == 0) {
            this.commentaires = comms
        } else if (comms.isNotEmpty()){
            this.commentaires.addAll(comms)
        }
        // Creates a new adapter on each call and passes it noteMax, so every comment's score is
        // shown against the same maximum.
        binding.sejourDetailHerbergementAvisClientsRecyclerview.adapter = AvisClientsAdapter(
            this,
            this.commentaires,
            avis.noteMax
        )

        if (this.commentaires.isNotEmpty()) {
            binding.sejourDetailHerbergementAvisClientsAucunSejourTextview.visibility = View.GONE
            binding.sejourDetailHerbergementAvisClientsCommentairesLayout.visibility = View.VISIBLE
            binding.sejourDetailHerbergementAvisClientsNotesLayout.visibility = View.VISIBLE
        } else {
            // When nothing matches, the filter panel is forced visible so the user can change
            // language or type; toggleFilter is called only if the panel is hidden, because
            // calling it while shown would hide it.
            if (!showFilter) {
                toggleFilter()
            }
            binding.sejourDetailHerbergementAvisClientsAucunSejourTextview.visibility = View.VISIBLE
            binding.sejourDetailHerbergementAvisClientsCommentairesLayout.visibility = View.GONE
            binding.sejourDetailHerbergementAvisClientsNotesLayout.visibility = View.GONE
        }
        showLoader(false, binding.sejourDetailHerbergementAvisClientsLayout, binding.includeLoaderLayout.loaderLayout)
    }

    private fun initUI() {
        // Listener wiring needs binding and the recycler view first; initRecyclerView also creates
        // scrollListener, which resetList relies on.
        this.initAppBar(resources.getString(R.string.hebergementcontroller_button_avis_clients_title))
        initRecyclerView()
        binding.sejourDetailHerbergementAvisClientsFiltreEn.setOnClickListener {
            onLangClicked("EN")
        }
        binding.sejourDetailHerbergementAvisClientsFiltreFr.setOnClickListener {
            onLangClicked("FR")
        }
        binding.sejourDetailHerbergementAvisClientsFiltreEs.setOnClickListener {
            onLangClicked("ES")
        }
        binding.sejourDetailHerbergementAvisClientsFiltreIt.setOnClickListener {
            onLangClicked("IT")
        }
        binding.sejourDetailHerbergementAvisClientsFiltreDe.setOnClickListener {
            onLangClicked("DE")
        }
        binding.sejourDetailHerbergementAvisClientsFiltreNl.setOnClickListener {
            onLangClicked("NL")
        }

        // The first icons reflect the starting flags, which are both true, so both filters begin
        // with their active look.
        toogleIcon(
            R.drawable.ic_emplacement_filter,
            R.drawable.ic_emplacement_no_filter,
            this.showEmplacement,
            binding.sejourDetailHerbergementAvisClientsFiltreEmplacement
        )
        toogleIcon(
            R.drawable.ic_location_filter,
            R.drawable.ic_location_no_filter,
            this.showLocation,
            binding.sejourDetailHerbergementAvisClientsFiltreLocation
        )

        // Each type-filter click resets paging, flips its flag, updates its icon and reloads;
        // turning both filters off ends in the NONE branch of retrieveAvis.
        binding.sejourDetailHerbergementAvisClientsFiltreLocation.setOnClickListener {
            resetList()
            this.showLocation = !this.showLocation
            toogleIcon(
                R.drawable.ic_location_filter,
                R.drawable.ic_location_no_filter,
                this.showLocation,
                binding.sejourDetailHerbergementAvisClientsFiltreLocation
            )
            retrieveAvis()
        }
        binding.sejourDetailHerbergementAvisClientsFiltreEmplacement.setOnClickListener {
            resetList()
            this.showEmplacement = !this.showEmplacement
            toogleIcon(
                R.drawable.ic_emplacement_filter,
                R.drawable.ic_emplacement_no_filter,
                this.showEmplacement,
                binding.sejourDetailHerbergementAvisClientsFiltreEmplacement
            )
            retrieveAvis()
        }
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        binding.sejourDetailHerbergementAvisClientsRecyclerview.layoutManager = layoutManager
        binding.sejourDetailHerbergementAvisClientsRecyclerview.itemAnimator = DefaultItemAnimator()
        // Chargement de la page suivante lorsque la fin de la liste approche
        scrollListener = object : EndlessRecyclerViewScrollListener(
            layoutManager,
            scrollThreshold
        ) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                fetchDataFromApi(page)
            }
        }
        // The listener forwards each requested page to fetchDataFromApi; it is also kept in
        // scrollListener so that resetList can reset it when filters change.
        binding.sejourDetailHerbergementAvisClientsRecyclerview.addOnScrollListener(this.scrollListener!!)
    }

    /**
     * Picks the active or inactive drawable for a filter toggle according to the flag.
     */
    private fun toogleIcon(icon : Int, iconOff: Int, flag : Boolean, imageView: ImageView) {
        if (flag) {
            imageView.setImageResource(icon)
        } else {
            imageView.setImageResource(iconOff)
        }
    }

    ///////////////////////////////////////////////
    // COMPANION
    ///////////////////////////////////////////////
    companion object {
        private val TAG = AvisClientsActivity::class.java.simpleName
        fun getTAG(): String {
            return TAG
        }

        /**
         * Key under which slideStartAvisClientsActivity stores the host id and from which onCreate
         * reads it.
         */
        const val EXTRA_HOTE_ID = "hoteId"

        /**
         * Entry point for other screens: puts hoteId into the extras and opens this activity
         * through NavigationHelper.
         */
        fun slideStartAvisClientsActivity(context: Context, hoteId: String) {
            val extras = Bundle()
            extras.putString(EXTRA_HOTE_ID, hoteId)
            NavigationHelper.slideStartActivity(context, AvisClientsActivity::class.java, extras)
        }
    }
}
