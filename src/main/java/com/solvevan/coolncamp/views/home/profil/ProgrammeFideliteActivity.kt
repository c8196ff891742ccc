/*
 * Shows the user's loyalty-program status and lets a non-member start registering. On creation,
 * initUI inflates the layout and wires the join button, and initViewModel then observes the view
 * model's states and events streams before asking it to load the profile. A profile can arrive in
 * two ways: from the view model, or as JSON returned by the registration screen through the
 * launcher. Both paths go to handleProfilLoaded, which switches between the non-member panel and
 * the member panel. Every state or event branch first shows or hides the loader over the main
 * layout, then shows content or an error notification.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.databinding.ProfilProgrammeFideliteActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.TextHtmlHelper
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProgrammeFideliteActivity : AbstractCoolnCampActivity() {
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // MEMBERS
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private lateinit var binding: ProfilProgrammeFideliteActivityBinding

    /**
     * Registered as a field initializer, so it is set up before the activity starts, as the
     * Activity Result API requires. A result updates the screen only with RESULT_OK, non-null
     * extras and an EXTRA_PROFILE string; any other result is silently ignored.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data?.extras ?: return@registerForActivityResult
            val profileJson = data.getString(EXTRA_PROFILE) ?: return@registerForActivityResult
            // The returned JSON is decoded with the shared Moshi instance and rendered the same
            // way as a profile loaded by the view model, so the screen updates without a new
            // request.
            val adapter = JsonHelper.moshi.adapter(UserProfile::class.java)
            handleProfilLoaded(adapter.fromJson(profileJson)!!)
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // VIEW MODEL
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private val viewModel: ProfilViewModel by viewModel()

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // LIFECYCLE
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initUI must run first: the observers and handlers in initViewModel all dereference the
        // lateinit binding.
        initUI()
        initViewModel()
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // INIT
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun initUI() {
        binding = ProfilProgrammeFideliteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(resources.getString(R.string.profil_programmefildelite))

        binding.profilFideliteAdhererButton.setOnClickListener {
            // Passing the launcher means the registration screen's result comes back to the
            // launcher callback above, which refreshes this screen with the updated profile.
            CoordonneesActivity.slideStartCoordonneesActivityForFidRegistration(this, launcher)
        }
    }

    private fun initViewModel() {

        viewModel.run {

            // The states stream covers loading the profile; any state not matched here falls into
            // the empty else branch and leaves the screen unchanged.
            states.observe(this@ProgrammeFideliteActivity) {
                when (it) {
                    is Loading -> {
                        showLoader(
                            true,
                            binding.profilProgrammeFideliteLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                    }
                    is ProfilViewModel.ProfileLoaded -> {
                        showLoader(
                            false,
                            binding.profilProgrammeFideliteLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        // The loader is hidden before the profile is rendered, so the rendered
                        // panels are not left behind the loader.
                        handleProfilLoaded(it.profile)
                    }

                    is HttpErrorWhileLoading -> {
                        // display an error message
                        showLoader(
                            false,
                            binding.profilProgrammeFideliteLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        // The HTTP status code is passed to the base class handler, which decides
                        // which message to show.
                        handleHttpError(it.code)
                    }
                    is NetworkErrorWhileLoading -> {
                        // display an error message
                        showLoader(
                            false,
                            binding.profilProgrammeFideliteLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        handleNetworkError()
                    }
                    else -> {}
                }
            }
            // The events stream covers one-off actions. Pending shows the same loader as Loading,
            // and each outcome below hides it again before notifying.
            events.observe(this@ProgrammeFideliteActivity) {
                when (it) {
                    is Pending -> {
                        showLoader(
                            true,
                            binding.profilProgrammeFideliteLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                    }
                    is ProfilViewModel.SubcribeNewsletterSuccess -> {
                        showLoader(
                            false,
                            binding.profilProgrammeFideliteLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        // Newsletter subscribe and unsubscribe outcomes are reported here only as
                        // notifications; the loyalty panels are not redrawn.
                        handleNewsletterSubscribed()
                    }
                    is ProfilViewModel.UnsubcribeNewsletterSuccess -> {
                        showLoader(
                            false,
                            binding.profilProgrammeFideliteLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        handleNewsletterUnsubscribed()
                    }
                    is HttpErrorWhilePending -> {
                        // display an error message
                        showLoader(
                            false,
                            binding.profilProgrammeFideliteLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        handleHttpError(it.code)
                    }
                    is NetworkErrorWhilePending -> {
                        // display an error message
                        showLoader(
                            false,
                            binding.profilProgrammeFideliteLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        handleNetworkError()
                    }
                    else -> {}
                }
            }

            // Called after both observers are attached, so the Loading and ProfileLoaded states it
            // produces reach the handlers above.
            retrieveProfil()
        }
    }

    /**
     * Renders either the non-member panel or the member panel from a profile, and toggles the
     * optional member fields on what the profile contains.
     */
    private fun handleProfilLoaded(profil: UserProfile) {
        // These views are found by tag and may be absent from the layout. Each later use goes
        // through ?., so a missing tagged view is simply skipped rather than failing.
        val descriptionInscrit = binding.root.findViewWithTag<TextView>("profil_fidelite_description_inscrit")
        val validityPointsLabel = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_date_validite_points_label")
        val validityPointsDate = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_date_validite_points")
        val pointsUsedLabel = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_points_consommes_label")
        val pointsUsed = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_points_consommes")
        val cguLink = binding.root.findViewWithTag<TextView>("profil_fidelite_cgu_link")
        when {
            // A profile counts as a non-member unless the flag is true and a loyalty id is
            // present. For example, abonnementFidelite true with a null fideliteId still shows the
            // join panel.
            !profil.abonnementFidelite || profil.fideliteId == null -> {
                binding.profilFideliteNonAbonneLayout.visibility = View.VISIBLE
                // The non-member description is an HTML string resource, rendered to styled text
                // by TextHtmlHelper.
                binding.profilFideliteDescription.text = TextHtmlHelper.getHtmlRendered(getString(R.string.profil_fidelite_non_inscrit))
                binding.profilFideliteAbonneLayout.visibility = View.GONE
            }
            else -> {
                binding.profilFideliteNonAbonneLayout.visibility = View.GONE
                binding.profilFideliteAbonneNumero.text = profil.fideliteId
                // The points count is converted to a string and inserted into a formatted string
                // resource.
                binding.profilFideliteAbonnePoints.text = getString(R.string.profil_fidelite_points, profil.pointFidelite.toString())
                descriptionInscrit?.displayIfNotNullOrEmpty(profil.abonnementFideliteDescription)
                // The label and the value are shown or hidden together. The date is parsed by
                // DateHelper and formatted with the device's locale date format only when present,
                // so a null date is never parsed.
                validityPointsLabel?.showHide(profil.dateValiditePointFidelite != null)
                validityPointsDate?.showHide(profil.dateValiditePointFidelite != null)
                if (profil.dateValiditePointFidelite != null) validityPointsDate?.text = DateFormat.getDateFormat(this).format(DateHelper.parseLocalDate(profil.dateValiditePointFidelite).toDate())
                // Consumed points follow the same rule: the label and value appear only when the
                // value is non-null, and the text is set only then.
                pointsUsedLabel?.showHide(profil.pointFideliteConsommes != null)
                pointsUsed?.showHide(profil.pointFideliteConsommes != null)
                if (profil.pointFideliteConsommes != null) pointsUsed?.text = getString(R.string.profil_fidelite_points_consommes, profil.pointFideliteConsommes)
                // The link is hidden when the terms URL is null or empty. The click listener is
                // still attached, but it opens a URL only when the value is non-null.
                cguLink?.showHide(!profil.abonnementFideliteCGU.isNullOrEmpty())
                cguLink?.setOnClickListener { profil.abonnementFideliteCGU?.let { cgu -> IntentHelper.openURL(this, cgu) } }
                // The member panel is made visible only after all of its fields have been filled
                // in.
                binding.profilFideliteAbonneLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun handleNewsletterSubscribed() {
        NotificationHelper.displayNotification(this, binding.profilProgrammeFideliteLayout, R.string.newsletterSubscribed)
    }

    private fun handleNewsletterUnsubscribed() {
        NotificationHelper.displayNotification(this, binding.profilProgrammeFideliteLayout, R.string.newsletterUnsubscribed)
    }

    /**
     * Overrides the base activity's hooks so that error messages appear as notifications anchored
     * to this screen's main layout.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.profilProgrammeFideliteLayout, R.string.error_network_ko)
    }

    /**
     * Shows the generic network error string as a notification on the main layout.
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.profilProgrammeFideliteLayout, R.string.general_erreur_reseau)
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // COMPANION
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    companion object {
        /**
         * Key under which the registration screen returns the updated profile as a JSON string in
         * its result extras.
         */
        const val EXTRA_PROFILE = "profile"

        /**
         * Entry point for other screens; opens this activity through NavigationHelper's slide
         * transition.
         */
        fun slideStartProgrammeFideliteActivity(context: Context) {
            NavigationHelper.slideStartActivity(context, ProgrammeFideliteActivity::class.java)
        }
    }
}
