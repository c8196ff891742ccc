/*
 * Lists the user's stays in current, upcoming and past sections, and returns the tapped stay's id
 * to the caller as an activity result. onCreate inflates the layout, subscribes to the view
 * model's states, asks for the stays, and then sets up the RecyclerView. Each state drives the
 * loader, and a loaded state rebuilds the whole list. The caller must start this screen through
 * the companion helper with an ActivityResultLauncher so that it can read the "SejourId" extra
 * when a stay is picked.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.databinding.HomeMessejoursActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.SejoursViewModel
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import org.koin.androidx.viewmodel.ext.android.viewModel

class MesSejoursActivity : AbstractCoolnCampActivity() {


    /**
     * Koin's viewModel delegate ties the view model to this activity, so it is kept across
     * configuration changes.
     */
    private val sejoursViewModel: SejoursViewModel by viewModel()

    private lateinit var binding: HomeMessejoursActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HomeMessejoursActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(getString(R.string.homecontroller_button_sejours_title))

        initViewModel()
        initRecyclerView()
    }

    /**
     * This only sets the layout and animation; the adapter is attached later, in refreshSejours,
     * once stays have loaded.
     */
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)

        binding.mesSejoursRecyclerview.layoutManager = layoutManager
        binding.mesSejoursRecyclerview.itemAnimator = DefaultItemAnimator()


    }

    private fun initViewModel() {

        // The activity is the lifecycle owner. Any state type without a branch falls through the
        // when and leaves the screen unchanged.
        sejoursViewModel.states.observe(this) {

            when (it) {

                is Loading -> {

                    showLoader(true, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                }

                is SejoursViewModel.SejoursLoaded -> {

                    showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)

                    refreshSejours(it.sejours)
                }

                is HttpErrorWhileLoading, is NetworkErrorWhileLoading -> {

                    showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                }
            }
        }


        // The load is requested after the observer is registered, so the states it produces reach
        // the branches above.
        sejoursViewModel.mesSejours()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.mes_sejours_action_bar, menu)
        // The inflated menu is kept in the inherited mMenu field.
        mMenu=menu
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the help item is handled here. Super is still called for every item, including this
        // one, and its result is what gets returned.
        if (item.itemId == R.id.action_aide_sejour) {

            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                "Aide",
                "Btn_Aide",
                null, null);

            HomeAideSejourActivity.slideStartHomeAideSejourActivity(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.contentLayout, R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.contentLayout, R.string.general_erreur_reseau)
    }

    /**
     * A new adapter is built on every load instead of updating the old one. Sections are added in
     * the order current, upcoming, past, and only when non-empty. For example, 2 current, 0
     * upcoming and 3 past give two sections: a header with the count 2 and its 2 items, then the
     * past header and its 3 items.
     */
    private fun refreshSejours(sejours: List<SejourOverview>) {

        val adapter = GroupieAdapter()

        if (sejours.isNotEmpty()) {

            // Sejours en cours
            val sejoursEnCours = SejourBusiness.getSejoursEnCours(sejours)
            if (sejoursEnCours.isNotEmpty()) {

                // Only the current-stays header is formatted with its count.
                val sectionEnCoursHeaderText = getString(R.string.mes_sejours_en_cours, sejoursEnCours.size)
                val enCoursSection = Section().apply {
                    setHeader(MesSejoursHeader(sectionEnCoursHeaderText))
                    // Each item gets this activity as its context and handleSejourClicked as its
                    // click callback.
                    addAll(sejoursEnCours.map { MesSejoursItem(this@MesSejoursActivity, it, ::handleSejourClicked) })
                }

                adapter.add(enCoursSection)
            }

            // Prochains séjours
            val prochainsSejours = SejourBusiness.getProchainsSejours(sejours)
            if (prochainsSejours.isNotEmpty()) {

                val sectionProchainsSejoursHeaderText = getString(R.string.mes_sejours_prochains)

                val prochainsSectionItem = Section().apply {

                    setHeader(MesSejoursHeader(sectionProchainsSejoursHeaderText))
                    addAll(prochainsSejours.map { MesSejoursItem(this@MesSejoursActivity, it, ::handleSejourClicked) })
                }

                adapter.add(prochainsSectionItem)
            }

            // Séjours passés
            val sejoursPasses = SejourBusiness.getSejoursPasses(sejours)
            if (sejoursPasses.isNotEmpty()) {

                val sectionSejoursPassesHeaderText = getString(R.string.mes_sejours_passes)

                val passesSectionItem = Section().apply {

                    setHeader(MesSejoursHeader(sectionSejoursPassesHeaderText))
                    addAll(sejoursPasses.map { MesSejoursItem(this@MesSejoursActivity, it, ::handleSejourClicked) })
                }

                adapter.add(passesSectionItem)
            }

            binding.mesSejoursRecyclerview.adapter = adapter
            binding.mesSejoursRecyclerview.visibility = View.VISIBLE

        } else {

            // Aucun séjour
            binding.mesSejoursRecyclerview.visibility = View.GONE
        }
    }

    /**
     * The id is returned under the key "SejourId" with RESULT_OK, and the screen closes. The
     * caller must read that exact key.
     */
    private fun handleSejourClicked(sejourOverview: SejourOverview) {

        val returnIntent = Intent().apply {
            putExtra("SejourId", sejourOverview.id)
        }

        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    companion object {
        val TAG: String = MesSejoursActivity::class.java.simpleName

        /**
         * The bundle is empty; the result comes back to the caller through the given launcher.
         */
        fun slideStartActivitesActivityForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            val bundle = Bundle()

            NavigationHelper.slideStartActivityForResult(activity, MesSejoursActivity::class.java, launcher, bundle)
        }
    }
}
