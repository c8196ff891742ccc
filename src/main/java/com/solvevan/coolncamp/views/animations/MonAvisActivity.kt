/*
 * Collects a star rating from one to four and an optional comment for one activity of a host,
 * sends them through the view model, and closes with RESULT_OK once the send succeeds. onCreate
 * reads the host and activity ids from the launching intent and builds the screen only when both
 * are present; otherwise it returns to home. The chosen rating lives in a local variable that the
 * star listeners write and the send button listener reads. View model events decide the outcome:
 * success finishes the screen, while server or network errors hide the loader, re-enable the send
 * button and show a message.
 */
package com.solvevan.coolncamp.views.animations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.MonAvis
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class MonAvisActivity : AbstractCoolnCampActivity() {

    /**
     * Read from the EXTRA_HOTE_ID extra in onCreate; when initUI runs it is non-null, because
     * onCreate checks both ids first.
     */
    private var hoteId: String? = null

    private var activiteId: String? = null

    /**
     * Assigned only in initUI, so the error handlers that touch it depend on onCreate calling
     * initUI before initViewModel.
     */
    private lateinit var binding: SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding

    private val viewModel: ActiviteDetailViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.extras != null) {
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            activiteId = intent.extras?.getString(EXTRA_ACTIVITE_ID)
            // If either id is missing, the layout is never inflated, binding stays unassigned and
            // no events are observed.
            if (hoteId != null && activiteId != null) {
                initUI()
                // This order matters: the event handlers reached from initViewModel use binding,
                // which initUI creates.
                initViewModel()
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    /**
     * Viewmodel
     */
    private fun initViewModel() {
        // Observed with this activity as lifecycle owner; any event that matches none of the three
        // branches is ignored.
        viewModel.events.observe(this, { event ->
            when(event) {
                is ActiviteDetailViewModel.DonnerMonAvisSuccess -> handleAvisSent()
                is HttpErrorWhilePending -> handleServerError()
                // Matched by equality rather than by type, so NetworkErrorWhilePending is used as
                // a single object.
                NetworkErrorWhilePending -> handleNetworkError()
            }
        })
    }

    /**
     * initialise l'Ui de la vue
     */
    private fun initUI() {
        binding = SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Hides the soft keyboard tied to the comment field when the screen is set up.
        binding.sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext.closeSoftwareKeyboard()
        initAppBar(resources.getString(R.string.activitiesratecontroller_navbar_title))
        displayMonAvis()
    }

    /**
     * Comportement de la vue en cas d'erreur de connexion réseau
     */
    override fun handleNetworkError() {
        // Undoes what the send button did, hiding the loader and re-enabling the button so the
        // user can retry after the message.
        showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
        binding.sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton.isEnabled = true
        NotificationHelper.displayNotification(this, binding.sejourDetailSurplaceActivitesActiviteMonAvisActivity, R.string.error_network_ko)
    }

    /**
     * Comportement de la vue en cas d'erreur requete HTTP coté serveur
     */
    override fun handleServerError() {
        // Same recovery as the network case; only the message resource differs.
        showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
        binding.sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton.isEnabled = true
        NotificationHelper.displayNotification(this, binding.sejourDetailSurplaceActivitesActiviteMonAvisActivity, R.string.general_erreur_reseau)
    }

    /**
     * Affiche la zone concernant mon avis
     */
    private fun displayMonAvis() {
        // Captured by all five listeners below; 0 means no star has been tapped yet. Each star
        // sets note to its own position, fills every star up to it and empties the rest. For
        // example, tapping star 3 gives note = 3 with stars 1 to 3 full and star 4 empty.
        var note = 0
        binding.sejourDetailSurplaceActivitesActiviteMonAvisNote1.setOnClickListener {
            note = 1
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_etoile_pleine))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_etoile_vide))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_etoile_vide))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_etoile_vide))
        }
        binding.sejourDetailSurplaceActivitesActiviteMonAvisNote2.setOnClickListener {
            note = 2
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_etoile_pleine))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_etoile_pleine))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_etoile_vide))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_etoile_vide))
        }
        binding.sejourDetailSurplaceActivitesActiviteMonAvisNote3.setOnClickListener {
            note = 3
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_etoile_pleine))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_etoile_pleine))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_etoile_pleine))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_etoile_vide))
        }
        binding.sejourDetailSurplaceActivitesActiviteMonAvisNote4.setOnClickListener {
            note = 4
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_etoile_pleine))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_etoile_pleine))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_etoile_pleine))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_etoile_pleine))
        }
        // The loader is shown before the rating is checked. With note still 0, it is hidden again
        // at once and a missing-rating message appears, so a rating is required while the comment
        // may be empty.
        binding.sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton.setOnClickListener {
            showLoader(this, true, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
            if (note > 0) {
                // Blocks repeat sends while the request is pending; only the two error handlers
                // turn the button back on.
                binding.sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton.isEnabled = false
                val avis = MonAvis(
                    binding.sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext.text.toString(),
                    note)
                // The ids are mutable properties, so they are checked again here, and that check
                // is what the !! operators rely on.
                if (hoteId != null && activiteId != null) {
                    viewModel.sendMonAvis(hoteId!!, activiteId!!, avis)
                }
            } else {
                showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                NotificationHelper.displayNotification(this, binding.sejourDetailSurplaceActivitesActiviteMonAvisActivity, R.string.activitiesratecontroller_message_notemanquante)
            }
        }
    }

    /**
     * Affichage apres envoie de l'avis
     */
    private fun handleAvisSent() {
        // The result is set before leaving so that the launcher passed to
        // slideStartMonAvisActivityForResult receives RESULT_OK with an empty Intent.
        setResult(RESULT_OK, Intent())
        onBackPressed()
    }

    /**
     * Companion object
     */
    companion object {
        val TAG: String = MonAvisActivity::class.java.simpleName

        /**
         * These keys are shared by the launcher below, which writes them, and onCreate, which
         * reads them.
         */
        const val EXTRA_HOTE_ID: String = "hoteId"
        const val EXTRA_ACTIVITE_ID: String = "activiteId"

        /**
         * Ouvre la vue MonAvisActivity en lui passant l'id de l'hôte et l'id de l'activité concernée
         */
        fun slideStartMonAvisActivityForResult(activity: Activity, hoteId: String, activiteId: String, launcher: ActivityResultLauncher<Intent>) {
            // Both ids go into one bundle that is handed with the caller's launcher to
            // NavigationHelper, so the caller gets the result through that launcher.
            val bundle = Bundle()
            bundle.putString(EXTRA_ACTIVITE_ID, activiteId)
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            NavigationHelper.slideStartActivityForResult(activity, MonAvisActivity::class.java, launcher, bundle)
        }
    }
}
