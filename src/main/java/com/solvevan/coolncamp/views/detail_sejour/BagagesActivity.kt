/*
 * Shows the baggage categories of a stay in sticky-header sections and sends the user's changes
 * back through the view model. onCreate needs both EXTRA_HOTE_ID and EXTRA_SEJOUR_ID. If either is
 * missing, it goes home without building the UI. Otherwise initUI builds the layout and recycler,
 * and initViewModel then observes two streams: states for the initial load or its errors, and
 * events for the result of saving. A loaded list creates the BagagesAdapter, the send button hands
 * that adapter's current selections to majBagages, and a successful save closes the screen.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.os.Bundle
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.BagageCategory
import com.solvevan.coolncamp.databinding.SejourDetailReservationBagagesActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.zakariya.stickyheaders.StickyHeaderLayoutManager

class BagagesActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: SejourDetailReservationBagagesActivityBinding

    private val viewModel by viewModel<BagagesViewModel>()

    private var sejourId: String? = null

    private var hoteId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both ids are required; the stay id loads and saves the baggage, while the hote id is
        // only passed to the analytics event.
        if (intent.extras != null) {
            this.hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            this.sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
            if (hoteId != null && sejourId != null) {
                initUI()
                initViewModel(
                        this.sejourId!!
                )
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        // The binding is created here rather than at declaration, so it exists only on the path
        // where both ids were found.
        binding = SejourDetailReservationBagagesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(resources.getString(R.string.bagagescontroller_label_bagages))

        initRecycler()
    }

    private fun initRecycler() {
        val layoutManager = StickyHeaderLayoutManager()
        val elev = resources.getDimension(R.dimen.stick_header_elevation)
        // Only the header stuck at the top is raised to the elevation dimension; headers in any
        // other position are set back to 0.
        layoutManager.setHeaderPositionChangedCallback { _, v, _, headerPosition ->
            v.elevation = if (headerPosition == StickyHeaderLayoutManager.HeaderPosition.STICKY) elev else 0.0f
        }

        binding.sejourDetailBagagesRecyclerview.layoutManager = layoutManager
        binding.sejourDetailBagagesRecyclerview.setHasFixedSize(true)
    }

    private fun initViewModel(sejourId: String) {
        // Register observers
        viewModel.states.observe(this) {
            when (it) {
                is BagagesViewModel.BagagesLoaded -> displayBagages(it.list)
                is HttpErrorWhileLoading -> handleHttpError(it.code)
                is NetworkErrorWhileLoading -> handleNetworkError()
            }
        }
        // The load is requested before the events observer is registered; its result is delivered
        // through the states observer above.
        viewModel.bagages(sejourId)

        // Save results arrive on a separate stream, which reports errors with the Pending types
        // rather than the Loading ones used by states.
        viewModel.events.observe(this) {
            when (it) {
                is BagagesViewModel.UpdateBagagesSuccess -> handleMajBagages()
                is HttpErrorWhilePending -> handleHttpError(it.code)
                is NetworkErrorWhilePending -> handleNetworkError()
            }
        }
    }

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailBagagesContent, R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailBagagesContent, R.string.general_erreur_reseau)
    }

    private fun displayBagages(bagagesList: List<BagageCategory>) {
        binding.sejourDetailBagagesEnvoyerButton.setOnClickListener {
            // Firebase event
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Bagages", "Btn_Envoyer", hoteId, true)

            // The selections are read from the adapter at click time, so whatever the user has
            // changed since the list was shown gets sent.
            val bagagesByCategories = (binding.sejourDetailBagagesRecyclerview.adapter as BagagesAdapter).bagagesByCategories
            this.sejourId?.let {
                viewModel.majBagages(it, bagagesByCategories)
            }
        }

        val headers = bagagesList.map { it.categorie }
        // A null bagages list becomes an empty section; e.g. categories A and B with B's list null
        // give headers [A, B] and sections {A: its items, B: []}. If two entries share a category,
        // headers keeps both but the map keeps only the last one's items.
        val sectionMap = bagagesList.map { it.categorie to (it.bagages ?: emptyList()) }.toMap()
        // A new adapter is built on each load, replacing any earlier one together with the
        // selections it held.
        binding.sejourDetailBagagesRecyclerview.adapter = BagagesAdapter(this, headers, sectionMap)
        (binding.sejourDetailBagagesRecyclerview.adapter as BagagesAdapter).collapseAllSections()
    }

    private fun handleMajBagages() {
        // A successful save leaves the screen through the normal back navigation.
        onBackPressed()
    }

    companion object {

        val TAG: String = BagagesActivity::class.java.simpleName

        /**
         * Extra value [String]
         */
        const val EXTRA_HOTE_ID = "hoteId"

        /**
         * Extra value [String]
         */
        const val EXTRA_SEJOUR_ID = "sejourId"

        /**
         * Fabrique qui permet de démarrer la page [BagagesActivity] en slide
         *
         * @param context  Contexte de l'application ou de l'activité appelante.
         *
         * @param hoteId Id de l'hotel.
         *
         * @param sejourId Id du sejour.
         */
        fun slideStartBagagesActivity(
                context: Context,
                hoteId: String,
                sejourId: String) {
            // Both ids go into the extras that onCreate reads back; without either one, the
            // activity sends the user home.
            val bundle = Bundle()
                    .apply {
                        putString(EXTRA_SEJOUR_ID, sejourId)
                        putString(EXTRA_HOTE_ID, hoteId)
                    }

            NavigationHelper.slideStartActivity(context, BagagesActivity::class.java, bundle)
        }
    }
}
