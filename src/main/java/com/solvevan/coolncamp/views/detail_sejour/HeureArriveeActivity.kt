/*
 * Lets a guest pick an arrival hour for one stay and send it, returning RESULT_OK to the caller
 * once the declaration succeeds. The stay id arrives as an intent extra, and the stay is loaded
 * first. Only when the stay arrives does the activity store the host id and the start of the
 * already declared hour, and then request the list of hour slots. When the slots arrive, that
 * stored start is written into the adapter's shared companion selection before the adapter is
 * attached, and the send button later reads the same shared value. Load and send failures from
 * both view models end in the network error notification.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.SejourDetailReservationHeureArriveeActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.home_dynamique.SejourViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HeureArriveeActivity : AbstractCoolnCampActivity() {

    companion object {
        val TAG = HeureArriveeActivity::class.java.simpleName
        const val EXTRA_SEJOUR_ID = "sejourId"

        /**
         * The context is cast to Activity, so passing an application or service context throws
         * ClassCastException. The stay id travels under EXTRA_SEJOUR_ID, the only extra onCreate
         * reads.
         */
        fun slideStartHeureArriveeActivity(context: Context, sejourId: String) {
            val extras = Bundle()
            extras.putString(EXTRA_SEJOUR_ID, sejourId)
            NavigationHelper.slideStartActivity(
                context as Activity,
                HeureArriveeActivity::class.java,
                extras
            )
        }

        /**
         * Takes the same extras as the plain start; the given launcher receives the result, which
         * is RESULT_OK after a successful declaration.
         */
        fun slideStartHeureArriveeActivityForResult(context: Context, sejourId: String, launcher: ActivityResultLauncher<Intent>) {
            val extras = Bundle()
            extras.putString(EXTRA_SEJOUR_ID, sejourId)
            NavigationHelper.slideStartActivityForResult(
                context as Activity,
                HeureArriveeActivity::class.java,
                launcher,
                extras
            )
        }
    }

    //----------------------------------------------------------------------------------------------
    // Properties
    //----------------------------------------------------------------------------------------------

    private lateinit var binding: SejourDetailReservationHeureArriveeActivityBinding

    /**
     * Set from the loaded stay and used only as a parameter of the send button's analytics event.
     */
    private var hoteId: String? = null

    /**
     * Start of the hour already declared for this stay, or null when there is none; it seeds the
     * adapter's selection so the matching row is shown checked.
     */
    private var etaDebut: String? = null

    private val sejourViewModel : SejourViewModel        by viewModel()
    private val heureArriveeViewModel : HeureArriveeViewModel by viewModel()

    private var sejourId: String? = null

    //----------------------------------------------------------------------------------------------
    // AppCompatActivity
    //----------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a stay id nothing can be loaded, so both a missing extras bundle and a missing
        // id send the user to the home screen without inflating the layout.
        if (intent.extras != null) {
            val sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
            if (sejourId != null) {
                this.sejourId = sejourId
                this.initUI()
                this.initViewModel(sejourId)
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    //----------------------------------------------------------------------------------------------
    // Private methods - initialization
    //----------------------------------------------------------------------------------------------

    private fun initUI() {
        binding = SejourDetailReservationHeureArriveeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.initAppBar(resources.getString(R.string.horairearriveecontroller_navbar_title))
        this.initRecycler()
    }

    private fun initViewModel(sejourId: String) {
        // The slot request is chained inside SejourLoaded, so hoteId and etaDebut are already set
        // when displayListHeureArrivee runs and seeds the adapter.
        this.sejourViewModel.sejourStates.observe(this) {
            when (it) {
                is SejourViewModel.SejourLoaded -> {
                    this.hoteId = it.sejour.hote.id
                    this.etaDebut = it.sejour.eta?.debut
                    this.heureArriveeViewModel.getListHeureArrivee(sejourId)
                }
                is HttpErrorWhileLoading,
                NetworkErrorWhileLoading -> {
                    this.handleNetworkError()
                }
            }
        }
        this.sejourViewModel.sejour(sejourId)
        // Each EtaLoaded rebuilds the description, the button listener and a new adapter, so a
        // later emission resets the checked row to the declared hour.
        this.heureArriveeViewModel.states.observe(this) {
            when (it) {
                is HeureArriveeViewModel.EtaLoaded -> {
                    this.displayListHeureArrivee(it.payload)
                }
                is HttpErrorWhileLoading,
                NetworkErrorWhileLoading -> {
                    this.handleNetworkError()
                }
            }
        }
        // Send outcomes arrive on this separate events stream. Success closes the screen, while
        // HTTP and network failures show the same notification as load failures.
        this.heureArriveeViewModel.events.observe(this) {
            when (it) {
                is HeureArriveeViewModel.DeclarerEtaSuccess -> {
                    this.handleHeureArriveeDeclared()
                }
                is HttpErrorWhilePending,
                NetworkErrorWhilePending -> {
                    this.handleNetworkError()
                }
            }
        }
    }

    private fun initRecycler() {
        binding.sejourDetailReservationHeureArriveeRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.sejourDetailReservationHeureArriveeRecyclerview.itemAnimator = DefaultItemAnimator()
    }

    //----------------------------------------------------------------------------------------------
    // ViewModel handle functions
    //----------------------------------------------------------------------------------------------

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailReservationHeureArriveeContent, R.string.error_network_ko)
    }

    /**
     * Uses the same notification target as handleNetworkError, but with the general network error
     * string.
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailReservationHeureArriveeContent, R.string.general_erreur_reseau)
    }

    /**
     * The empty Intent only carries RESULT_OK, and the back navigation right after it leaves the
     * screen so the caller sees that result.
     */
    private fun handleHeureArriveeDeclared() {
        this.setResult(RESULT_OK, Intent())
        this.onBackPressed()
    }

    //----------------------------------------------------------------------------------------------
    // Private methods - handle UI - Update
    //----------------------------------------------------------------------------------------------

    private fun displayListHeureArrivee(payload: CoolnCampService.EtaPayload) {
        binding.sejourDetailReservationHeureArriveeEnvoyerButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "HourArr", "Btn_Envoyer", this.hoteId, true)
            // This is the adapter's companion value. It is set to the declared start before the
            // adapter is attached and replaced by each row tap, so if the stay already had a
            // declared hour and the guest taps nothing, that hour is sent again.
            val selected = HeureArriveeAdapter.selected
            if (selected != null) {
                // sejourId is always assigned in onCreate before the view models are observed, so
                // this let only satisfies the nullable type.
                this.sejourId?.let { sejourId ->
                    this.heureArriveeViewModel.declareEtaHeureArrivee(sejourId, selected)
                }
            } else {
                // A null selection means no hour was declared before and no row has been tapped.
                NotificationHelper.displayNotification(this, binding.sejourDetailReservationHeureArriveeContent,
                    R.string.horairearriveecontroller_message_horairemanquant)
            }
        }
        binding.sejourDetailReservationHeureArriveeDescription.setText(payload.description)
        // This must run before the adapter is attached, so the first binding already shows the
        // declared hour as checked, and no slot picked for another stay.
        HeureArriveeAdapter.selected = this.etaDebut
        // A fresh adapter is attached for each emission, and its rows compare each slot's debut
        // with the shared selection to decide which check icon shows.
        binding.sejourDetailReservationHeureArriveeRecyclerview.adapter = HeureArriveeAdapter(this, payload.eta)
    }
}
