/*
 * Shows a host's activities as a sectioned list with sticky date headers that loads more items as
 * the user scrolls up or down. onCreate reads the host id and calls initViewModel, which asks
 * HoteViewModel for the host; once it arrives, initUI wires the layout manager, scroll listener
 * and adapter and asks ActivitesViewModel for a first page around referenceDate.
 * ActivitesViewModel answers in three ways: a fresh list replaces `list`, a past page is put in
 * front of it and a later page is added at its end; each path then hands the result to the
 * adapter. The "Mes animations" toggle and the category filter both feed every request and reset
 * the list. When the activity detail screen returns, the matching items are updated in place.
 */
package com.solvevan.coolncamp.views.animations

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.data.InscriptionOverview
import com.solvevan.coolncamp.data.InscriptionsActiviteOverview
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.view.EndlessRecyclerViewScrollListenerStickyHeaderLayoutManager
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.detail_hote.HoteViewModel
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.zakariya.stickyheaders.StickyHeaderLayoutManager

class ActivitesActivity : AbstractCoolnCampActivity() {

    companion object {

        val TAG  = ActivitesActivity::class.java.simpleName

        /**
         * Intent extra key for the host id; onCreate goes home when it is missing.
         */
        const val EXTRA_HOTE_ID = "hoteId"

        /**
         * Filter value that getFiltre sends to the view model only while the "Mes animations"
         * button is checked; otherwise no filter is sent.
         */
        const val FILTRE_MES_ANIMATIONS = "FILTRE_MES_ANIMATIONS"

        /**
         * Puts hoteId into a bundle under EXTRA_HOTE_ID and opens this screen through
         * NavigationHelper's slide transition.
         */
        fun slideStartActivitesActivity(activity: Activity, hoteId: String) {
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            NavigationHelper.slideStartActivity(activity, ActivitesActivity::class.java, bundle)
        }
    }

    private val hoteViewModel by viewModel<HoteViewModel>()
    private val activitesViewModel: ActivitesViewModel by viewModel()

    /**
     * Set only on HoteLoaded; initUI, reloadFreshList, fetchDataFromApi and the item click all use
     * hote!!, so they must only run after the host has loaded.
     */
    private var hote: Hote? = null

    private lateinit var  binding: SejourDetailSurplaceActivitesActivityBinding

    @ExperimentalStdlibApi
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = SejourDetailSurplaceActivitesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both the extras bundle and the id string must be present; otherwise nothing is observed
        // and the app returns home.
        if (intent.extras != null && intent.extras!!.getString(EXTRA_HOTE_ID) != null) {
            initViewModel(intent.extras!!.getString(EXTRA_HOTE_ID)!!)
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    @ExperimentalStdlibApi
    private fun initViewModel(hoteId: String) {
        // The loader shown on Loading is hidden on either error or when the first activity list
        // arrives, not on HoteLoaded, so it stays up until the activities are ready.
        hoteViewModel.hoteStates.observe(this) {
            when(it) {
                // Sur le loading, on affiche un loader
                is Loading -> showLoader(
                    true,
                    binding.sejourDetailSurplaceActivitesLayout,
                    binding.includeLoaderLayout.loaderLayout
                )
                // L'hote est récupéré avec succès
                is HoteViewModel.HoteLoaded -> {
                    // hote must be assigned before initUI, which reads it right away to request
                    // the first page.
                    hote = it.hote
                    initAppBar(resources.getString(R.string.surplacecontroller_activities))
                    initUI()
                }
                // En cas d'erreur HTTP
                is HttpErrorWhileLoading -> it.let {
                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleHttpError(it.code)
                }
                // En cas d'erreur réseau
                is NetworkErrorWhileLoading -> {
                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleNetworkError()
                }
            }
        }

        hoteViewModel.hote(hoteId)

        // Only the fresh-list state hides the loader; the past and later pages arrive while the
        // list is already visible.
        activitesViewModel.states.observe(this){
            when(it){
                is ActivitesViewModel.ActiviteOverviewsLoaded -> {
                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    displayFreshActivitesList(it.list)
                }
                is ActivitesViewModel.NewPastActiviteOverviewsLoaded -> {
                    displayListWithNewPastActivities(it.list, it.firstVisibleActivity)
                }
                is ActivitesViewModel.NewLaterActiviteOverviewsLoaded -> {
                    displayListWithNewLaterActivities(it.list)
                }
            }
        }
    }

    private fun initUI() {
        val elevation = resources.getDimension(R.dimen.stick_header_elevation)
        // Only the sticky header gets the dimension's elevation; headers scrolling in the list go
        // back to 0.
        stickyHeaderLayoutManager.setHeaderPositionChangedCallback { sectionIndex, header, oldPosition, newPosition ->
            //set elevation of header as it sticks and unsticks
            val isSticking = newPosition == StickyHeaderLayoutManager.HeaderPosition.STICKY
            header.elevation = if (isSticking) elevation else 0f
        }
        binding.sejourDetailSurplaceActivitesRecyclerview.layoutManager = stickyHeaderLayoutManager
        // onLoadMore gives a page whose sign sets the direction; fetchDataFromApi turns it into a
        // past or later request.
        scrollListener = object : EndlessRecyclerViewScrollListenerStickyHeaderLayoutManager(stickyHeaderLayoutManager, 20){
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                fetchDataFromApi(page)
            }
        }
        binding.sejourDetailSurplaceActivitesRecyclerview.addOnScrollListener(scrollListener!!)
        // The second flag tells the adapter whether a category filter is active. The first
        // callback logs the click and opens the detail screen for a result. The second toggles the
        // filter: with no filter, tapping category "X" sets it to "X"; with any filter set,
        // tapping any category clears it; then the list reloads.
        activitesAdapter = ActivitesAdapter(this, categorieFiltre != null,{
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Activités", "Carte_Detail", hote?.id, false, it.id)
            ActiviteActivity.slideStartActiviteActivityForResult(this, hote!!.id, it.id, sendActiviteRequestLauncher)
        }, {
            categorieFiltre = if(categorieFiltre != null) {
                null
            } else {
                it
            }
            reloadFreshList()
        })
        binding.sejourDetailSurplaceActivitesRecyclerview.adapter = activitesAdapter
        binding.sejourDetailSurplaceActivitesRecyclerview.setHasFixedSize(true)
        // Checked before the listener below is added, so this does not trigger reloadFreshList;
        // the first request below is sent without filters.
        binding.filtreAnimationsGroup.check(R.id.filtre_programme)
        activitesViewModel.getListActivites(hote!!.id, referenceDate)

        // A toggle group fires once for the button being unchecked and once for the newly checked
        // one; reloading only on isChecked sends one request per switch.
        binding.filtreAnimationsGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            //On appelle une seule fois
            if (isChecked) {
                reloadFreshList()
            }
        }
    }

    /**
     * @return si l'option "Mes Activités" est active ou pas
     */
    private fun displayMesAnimations(): Boolean {
        return binding.filtreAnimationsGroup.checkedButtonId == R.id.filtre_mes_animations
    }

    private val stickyHeaderLayoutManager = StickyHeaderLayoutManager()
    private var scrollListener: EndlessRecyclerViewScrollListenerStickyHeaderLayoutManager? = null

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as the Activity Result API requires.
     */
    private val sendActiviteRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleSendActiviteResquestReturn(result)
    }

    /**
     * The detail screen returns the updated activity as Moshi JSON in the "activity" extra. Every
     * item in `list` with the same id is updated in place. With no result data nothing changes; a
     * missing extra or unparsable JSON throws because of the !!.
     */
    private fun handleSendActiviteResquestReturn(result: ActivityResult) {
        val data = result.data
        if(data != null) {
            val activite = JsonHelper.moshi.adapter(Activite::class.java).fromJson(data.getStringExtra("activity")!!)!!
            list.filter { it is ActivitesViewModel.ActiviteUIModel && it.id == activite.id }.forEach { activiteUIModel ->
                activiteUIModel as ActivitesViewModel.ActiviteUIModel
                activite.let {
                    activiteUIModel.rappel = it.rappel
                    activiteUIModel.avis = it.avis
                    // Sign-up fields change only when the returned activity has a reservation. If
                    // mesInscriptions holds two sign-ups, the item gets two first names,
                    // dejaInscrit true and rappel forced to true. If it is null, mesInscriptions
                    // becomes null and dejaInscrit false, and rappel keeps the returned value.
                    it.reservation?.let { reservationOverview ->
                        activiteUIModel.reservation?.inscrits = reservationOverview.inscrits
                        activiteUIModel.mesInscriptions = if (it.mesInscriptions == null) {
                            null
                        } else {
                            InscriptionsActiviteOverview((it.mesInscriptions?.inscriptions ?: listOf()).map { inscription ->
                                InscriptionOverview(prenom = inscription.prenom)
                            })
                        }
                        activiteUIModel.dejaInscrit = (it.mesInscriptions?.inscriptions ?: listOf()).isNotEmpty()
                        if (activiteUIModel.dejaInscrit) {
                            activiteUIModel.rappel = true
                        }
                    }
                }
            }
            //On update le tableau avec une nouvelle instance
            list = list.toMutableList()
            displayActivites()
        }
    }

    private var list: MutableList<ActivitesViewModel.OverviewUImodel> = mutableListOf()
    private var activitesAdapter: ActivitesAdapter? = null
    private var categorieFiltre: String? = null
    private var fancyShowCaseView: FancyShowCaseView? = null

    private fun getFiltre(): String? {
        return if (isMesAnimationsActif()){ FILTRE_MES_ANIMATIONS } else null
    }

    private fun isMesAnimationsActif(): Boolean {
        return binding.filtreAnimationsGroup.checkedButtonId == R.id.filtre_mes_animations
    }

    /**
     * Empties the list and requests the first page again with the current toggle and category
     * filters; the answer comes back as ActiviteOverviewsLoaded and replaces the list.
     */
    private fun reloadFreshList() {
        list = mutableListOf()
        activitesViewModel.getListActivites(hote!!.id, referenceDate, filtre = getFiltre(), categorieFiltre = categorieFiltre)
    }

    /**
     * Date de référence : il y a 7 jours
     */
    private val referenceDate = LocalDate.now().minusDays(7)


    /**
     * A positive page loads later activities, a negative one loads earlier ones, and zero does
     * nothing. Earlier pages need the first visible activity as an anchor so the list can scroll
     * back to it after items are added in front; without a visible holder or a matching activity,
     * no request is sent.
     */
    private fun fetchDataFromApi(page: Int) {
        if (page > 0) {
            activitesViewModel.getNewLaterActivities(hote!!.id, referenceDate, page, filtre = getFiltre(), categorieFiltre = categorieFiltre)
        } else if (page < 0) {
            //On récupère la 1ere visible situé en haut de page
            val firstVisibleItemViewHolder = stickyHeaderLayoutManager.getFirstVisibleItemViewHolder(false)
            if(firstVisibleItemViewHolder != null) {
                //A partir de l'adapter, on va chercher l'activité en question
                val activity = activitesAdapter?.getActivity(firstVisibleItemViewHolder.section, firstVisibleItemViewHolder.positionInSection)
                if(activity != null) {
                    activitesViewModel.getNewPastActivities(hote!!.id, referenceDate, page, firstVisibleActivity = activity, filtre = getFiltre(), categorieFiltre = categorieFiltre)
                }
            }
        }
    }

    /**
     * Jumps to the section header for today's date, as located by the adapter.
     */
    private fun scrollToToday() {
        if(list.isNotEmpty()) {
            val findScrollPositionForGivenDate = findScrollPositionForGivenDate(LocalDate.now())
            binding.sejourDetailSurplaceActivitesRecyclerview.scrollToPosition(findScrollPositionForGivenDate)
        }
    }

    /**
     * Falls back to position 1 when the list is empty or the adapter is absent or finds no header
     * for the date.
     */
    private fun findScrollPositionForGivenDate(reqDate: LocalDate): Int {
        return if (list.isEmpty()) {
            1
        } else {
            activitesAdapter?.getAdapterPositionForSectionHeader(reqDate) ?: 1
        }
    }

    /**
     * Same fallback as above, but locates the first item under the date's header rather than the
     * header itself.
     */
    private fun findFirstItemPositionForGivenDate(reqDate: LocalDate): Int {
        return if (list.isEmpty()) {
            1
        } else {
            activitesAdapter?.getAdapterPositionForFirstSectionItem(reqDate) ?: 1
        }
    }

    /**
     * With an empty list, the toggle decides which empty-state layout is shown. With a non-empty
     * list, the adapter is updated at once, while the tutorial check is posted so it runs after
     * the RecyclerView has laid out and view holders exist.
     */
    private fun displayActivites() {
        if (list.isEmpty()) {
            if (displayMesAnimations()) {
                binding.mesReservationsAucuneActiviteLayout.visibility = View.VISIBLE
                binding.sejourDetailSurplaceActivitesAucuneActiviteLayout.visibility = View.GONE
                binding.sejourDetailSurplaceActivitesRecyclerview.visibility = View.GONE
            } else {
                binding.mesReservationsAucuneActiviteLayout.visibility = View.GONE
                binding.sejourDetailSurplaceActivitesAucuneActiviteLayout.visibility = View.VISIBLE
                binding.sejourDetailSurplaceActivitesRecyclerview.visibility = View.GONE
            }
        } else {
            binding.mesReservationsAucuneActiviteLayout.visibility = View.GONE
            binding.sejourDetailSurplaceActivitesAucuneActiviteLayout.visibility = View.GONE
            binding.sejourDetailSurplaceActivitesRecyclerview.visibility = View.VISIBLE
            binding.sejourDetailSurplaceActivitesRecyclerview.post {
                val firstVisiblePosition = findFirstItemPositionForGivenDate(LocalDate.now())
                val firstItemHolder = binding.sejourDetailSurplaceActivitesRecyclerview.findViewHolderForAdapterPosition(firstVisiblePosition)
                // The category tutorial appears only when the item at today's first position is an
                // activity row with a category view and the tutorial has not been seen. It is
                // marked as seen as soon as it is shown, so it appears at most once.
                if(firstItemHolder != null && firstItemHolder is ActivitesAdapter.ActiviteViewHolder && firstItemHolder.categorie != null && !PreferencesHelper.hasSeenCategoriesTutorial()) {
                    fancyShowCaseView = FancyShowCaseView.Builder(this)
                        .focusOn(firstItemHolder.categorie)
                        .customView(R.layout.fancy_showcase_layout, object : OnViewInflateListener {
                            override fun onViewInflated(view: View) {
                                val text = view.findViewById<View>(R.id.fscv_title) as TextView
                                // Posting lets the title be placed after the showcase view is laid
                                // out; Presenter turns the focus center and height into top and
                                // bottom margins for the text.
                                text.post {
                                    text.text = getString(R.string.activite_filtre_categorie_tuto)
                                    fancyShowCaseView?.let {
                                        val position = Presenter(it.getFocusCenterY(), it.getFocusHeight()).calcAutoTextPosition()
                                        val layoutParams = text.layoutParams as RelativeLayout.LayoutParams
                                        layoutParams.topMargin = position.topMargin
                                        layoutParams.bottomMargin = position.bottomMargin
                                        text.layoutParams = layoutParams
                                    }
                                }
                            }
                        }).build()
                    fancyShowCaseView?.show()
                    PreferencesHelper.categoriesTutorialTerminated()

                } else {
                    // Otherwise the values that blocked the tutorial are printed to standard
                    // output.
                    println("firstVisiblePosition: $firstVisiblePosition")
                    println("firstItemHolder.class: ${firstItemHolder?.javaClass}")
                    println("hasSeenCategoriesTutorial: ${PreferencesHelper.hasSeenCategoriesTutorial()}")
                }
            }
            // Runs before the posted block above, so the tutorial lookup sees the updated adapter.
            activitesAdapter?.let {
                it.isCategorieFiltred = categorieFiltre != null
                it.updateList(list)
                it.notifyAllSectionsDataSetChanged()
            }
        }
    }


    /**
     * Affiche la liste fraichement chargee
     *
     * @param list: loaded list
     */
    private fun displayFreshActivitesList(list: List<ActivitesViewModel.OverviewUImodel>) {

        // On initialise le tableau
        this.list = list.toMutableList()

        // In the empty case, scrollToToday does nothing because it checks for a non-empty list.
        if (list.isEmpty()) {
            if (displayMesAnimations()) {
                binding.mesReservationsAucuneActiviteLayout.visibility = View.VISIBLE
                binding.sejourDetailSurplaceActivitesAucuneActiviteLayout.visibility = View.GONE
                binding.sejourDetailSurplaceActivitesRecyclerview.visibility = View.GONE
                scrollToToday()
            } else {
                binding.mesReservationsAucuneActiviteLayout.visibility = View.GONE
                binding.sejourDetailSurplaceActivitesAucuneActiviteLayout.visibility = View.VISIBLE
                binding.sejourDetailSurplaceActivitesRecyclerview.visibility = View.GONE
            }
        } else {
            // The scroll listener is reset after a fresh load so its paging state starts over for
            // the new list.
            displayActivites()

            // On réinitialise le listener
            scrollListener?.resetState()

            // Puis on scroll jusqu'à aujourd'hui
            scrollToToday()

            // On masque les messages "aucune activité" et on affiche la liste
            binding.mesReservationsAucuneActiviteLayout.visibility = View.GONE
            binding.sejourDetailSurplaceActivitesAucuneActiviteLayout.visibility = View.GONE
            binding.sejourDetailSurplaceActivitesRecyclerview.visibility = View.VISIBLE
        }

    }

    /**
     * Puts the past page in front of the current list. For example, 5 new items and 20 existing
     * items give 25, and the view scrolls to the anchor activity's new position so the user stays
     * where they were. An empty page tells the listener the upward load found nothing.
     */
    private fun displayListWithNewPastActivities(list: List<ActivitesViewModel.OverviewUImodel>, firstVisibleActivity: ActivitesViewModel.ActiviteUIModel) {
        if (list.isEmpty()) {
            scrollListener?.onLoadUpwardFinsished(false)
        } else {
            // The first date of the new page is logged as the point the user scrolled up to.
            val date = list.first().currentDate
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.SWAP_EVENT, "Activités", "Scroll_Haut", hote?.id, false, date)
            val newList = ArrayList<ActivitesViewModel.OverviewUImodel>()
            newList.addAll(list)
            newList.addAll(this.list)
            //Important : recréer une nouvelle instance de la liste
            this.list = newList
            activitesAdapter?.updateList(newList)
            activitesAdapter?.notifyAllSectionsDataSetChanged()
            scrollListener?.onLoadUpwardFinsished(true)
            val positionForSectionItem = activitesAdapter?.getAdapterPositionForSectionItem(firstVisibleActivity) ?: 0
            //On scroll directement à l'activité
            binding.sejourDetailSurplaceActivitesRecyclerview.scrollToPosition(positionForSectionItem)
        }
    }

    /**
     * Adds the later page to the end of `list` in place and logs its last date. An empty page
     * tells the listener the downward load found nothing.
     */
    private fun displayListWithNewLaterActivities(list: List<ActivitesViewModel.OverviewUImodel>) {
        if (list.isEmpty()) {
            scrollListener?.onLoadDownwardFinsished(false)
        } else {
            val date = list.last().currentDate
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.SWAP_EVENT, "Activités", "Scroll_Bas", hote?.id, false, date)
            this.list.addAll(list)
            activitesAdapter?.updateList(this.list)
            activitesAdapter?.notifyAllSectionsDataSetChanged()
            scrollListener?.onLoadDownwardFinsished(true)
        }
    }

}
