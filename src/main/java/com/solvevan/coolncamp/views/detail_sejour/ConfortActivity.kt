/*
 * Shows the comfort options that can be added to a stay, and is always started with a stay id
 * extra; without one it sends the user home. The stay is loaded first through SejourViewModel.
 * Once it arrives, the host id and end date are kept and ConfortViewModel is asked for the
 * options. The loaded list fills the RecyclerView through ConfortAdapter. Tapping an option opens
 * ConfortDetailActivity for a result, and an OK result reloads the options. A successful pre-order
 * event returns RESULT_OK to the caller and closes the screen.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Confort
import com.solvevan.coolncamp.databinding.SejourDetailReservationConfortActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.home_dynamique.SejourViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfortActivity : AbstractCoolnCampActivity() {

    /**
     * sejourId comes from the intent in onCreate. hoteId and sejourFinStr are filled only when the
     * stay loads, and displayConfortDetail force-unwraps all three.
     */
    private var sejourId: String? = null
    private var hoteId: String? = null
    private var sejourFinStr: String? = null

    private val confortViewModel: ConfortViewModel by viewModel()
    private val sejourViewModel: SejourViewModel by viewModel()

    private lateinit var binding: SejourDetailReservationConfortActivityBinding

    companion object {
        /**
         * Both starters write the stay id under this key, and onCreate reads it back from the same
         * key.
         */
        private const val EXTRA_SEJOUR_ID : String = "sejourId"
        val TAG: String = ConfortActivity::class.java.simpleName

        fun slideStartConfortActivity(context: Context, sejourId: String) {
            val extras = Bundle()
            //Fill extras
            extras.putString(EXTRA_SEJOUR_ID, sejourId)
            // The cast means callers must pass an Activity as context; any other Context throws
            // ClassCastException.
            NavigationHelper.slideStartActivity(context as Activity, ConfortActivity::class.java, extras)
        }

        fun slideStartConfortActivityForResult(context: Context, sejourId: String, resultLauncher: ActivityResultLauncher<Intent>) {
            val extras = Bundle()
            //Fill extras
            extras.putString(EXTRA_SEJOUR_ID, sejourId)

            // The caller's launcher receives RESULT_OK when a pre-order succeeds here (see
            // handleOptionsOrdered).
            NavigationHelper.slideStartActivityForResult(context as Activity, ConfortActivity::class.java, resultLauncher, extras)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initUI runs before initViewModel because the observers' callbacks use binding.
        if(intent.extras != null && intent.extras!!.getString(EXTRA_SEJOUR_ID) != null) {
            sejourId = intent.extras!!.getString(EXTRA_SEJOUR_ID)!!
            initUI()
            initViewModel(sejourId!!)
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        binding = SejourDetailReservationConfortActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(resources.getString(R.string.confortscontroller_navbar_title))
        initRecycler()
    }

    private fun initViewModel(sejourId: String) {
        // The options are requested only from the SejourLoaded branch, so hoteId and sejourFinStr
        // are already set when the list arrives. A load error from either view model shows the
        // same network notification.
        sejourViewModel.sejourStates.observe(this) {
            if(it is SejourViewModel.SejourLoaded) {
                hoteId = it.sejour.hote.id
                sejourFinStr = it.sejour.dateFinStr
                confortViewModel.optionsConfort(sejourId)
            } else if(it is HttpErrorWhileLoading || it is NetworkErrorWhileLoading) {
                handleNetworkError()
            }
        }
        // The observer above is already registered, so the result of this load is not missed.
        sejourViewModel.sejour(sejourId)

        confortViewModel.states.observe(this) {
            if(it is ConfortViewModel.OptionsConfortLoaded) {
                displayOptionsConfort(it.list)
            } else if(it is HttpErrorWhileLoading || it is NetworkErrorWhileLoading) {
                handleNetworkError()
            }
        }

        // One-off events carry the pre-order outcome; its pending-time errors are checked here
        // rather than in states.
        confortViewModel.events.observe(this){
            if(it is ConfortViewModel.OptionsConfortPreOrderSuccess) {
                handleOptionsOrdered()
            } else if(it is HttpErrorWhilePending || it is NetworkErrorWhilePending) {
                handleNetworkError()
            }
        }
    }

    private fun initRecycler() {
        binding.sejourDetailReservationConfortRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.sejourDetailReservationConfortRecyclerview.itemAnimator = DefaultItemAnimator()
    }

    override fun handleNetworkError() {
        // A network failure shows error_network_ko, while a server error shows
        // general_erreur_reseau; both are anchored on the content view.
        NotificationHelper.displayNotification(this, binding.sejourDetailReservationConfortContent, R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailReservationConfortContent, R.string.general_erreur_reseau)
    }

    private fun handleOptionsOrdered() {
        // The Intent is empty, so callers get only the result code.
        setResult(RESULT_OK, Intent())
        onBackPressed()
    }

    private fun displayOptionsConfort(list: List<Confort>) {
        // Options are only shown once the stay has been loaded
        if (sejourFinStr != null) {
            //Init Adapter
            val hasAtleastOneThumbnail = list.any { it.imageThumbnail != null }

            // A new adapter replaces the old one on every load, including the reload after the
            // detail screen returns OK.
            binding.sejourDetailReservationConfortRecyclerview.adapter = ConfortAdapter(this@ConfortActivity, list, hasAtleastOneThumbnail) {
                displayConfortDetail(it)
            }
        }
    }

    private fun displayConfortDetail(confort: Confort) {
        // These force-unwraps rely on the adapter being created only after SejourLoaded has set
        // hoteId and sejourFinStr.
        val dto = ConfortDetailActivity.ConfortDetailDto(hoteId!!, sejourId!!, sejourFinStr!!, confort)
        ConfortDetailActivity.slideStartConfortDetailActivityForResult(this@ConfortActivity, dto, confortDetailActivityForResultLauncher)
    }
    /**
     * This is registered as a property initializer during construction, since the Activity Result
     * API requires registration before the activity is started.
     */
    private val confortDetailActivityForResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // Reloading emits OptionsConfortLoaded again, which rebuilds the list through
            // displayOptionsConfort.
            confortViewModel.optionsConfort(sejourId!!)
        }
    }
}
