/*
 * Builds the profile screen from two view models, one loading the user profile and one loading the
 * user's stays. Their state streams are observed on the view lifecycle, and both drive the same
 * loader overlay. A loaded profile is rendered by displayProfil, which shows or hides each link
 * depending on whether the account is anonymous and on boolean resource flags. The loaded stays
 * are only cached, and the reservations link reads that cache when clicked. The binding exists
 * only between onCreateView and onDestroyView, and the error handlers read it to anchor their
 * notifications.
 */
package com.solvevan.coolncamp.views.home.profil

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.databinding.ProfilActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.SejoursViewModel
import com.solvevan.coolncamp.views.home.sejours.MesSejoursActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfilFragment : AbstractCoolnCampFragment() {
    /**
     * Koin view models scoped to this fragment, so they are created lazily on first access and
     * kept across view recreation.
     */
    private val viewModel: ProfilViewModel by viewModel()
    private val sejoursViewModel: SejoursViewModel by viewModel()
    private val genericListViewModel: GenericListViewModel by viewModel()
    /**
     * Assigned by a cast in onCreateView, so the fragment must be hosted by a HomeActivity or a
     * ClassCastException is thrown there.
     */
    private lateinit var parentActivity: HomeActivity
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var genericListHelper: GenericListHelper
    private var _binding: ProfilActivityBinding? = null
    /**
     * Non-null access that throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val authHelper: AuthHelper by inject()
    /**
     * Stays null until a SejoursLoaded state arrives, and keeps its last value when the stays
     * request fails.
     */
    private var mesSejours: List<SejourOverview>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        parentActivity = activity as HomeActivity
        _binding = ProfilActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses the host activity's analytics instance, which requires the host to be an
        // AbstractCoolnCampActivity.
        mFirebaseAnalytics = (activity as AbstractCoolnCampActivity).mFirebaseAnalytics
        initViewModel()
        // The Marque click lambda in displayProfil reads this field only when clicked, by which
        // time this assignment has run.
        genericListHelper = GenericListHelper(this, genericListViewModel)
    }

    private fun initViewModel() {
        // Both observers toggle the same loader, so the first request to leave Loading hides it
        // even while the other is still running.
        viewModel.states.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> {
                    showLoader(true, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is ProfilViewModel.ProfileLoaded -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                    displayProfil(it.profile)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                    // Passes the HTTP status code to handleHttpError for display.
                    handleHttpError(it.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }
        // Triggered after the observer is attached so that every state emitted by the request is
        // received.
        viewModel.retrieveProfil()

        sejoursViewModel.states.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> {
                    showLoader(true, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is SejoursViewModel.SejoursLoaded -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                    mesSejours = it.sejours
                }
                is HttpErrorWhileLoading -> {
                    // Stay errors show no message and leave mesSejours as it was, so the
                    // reservations link stays inert if nothing was loaded before.
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                }
            }
        }
        sejoursViewModel.mesSejours()
    }

    private fun displayProfil(profil: UserProfile) {
        // The whole layout stays hidden while views are rebound and is shown again at the end of
        // this method.
        binding.fragmentLayout.visibility = View.GONE

        // The anonymous check reads stored preferences, not the profile, so a loaded profile is
        // ignored for anonymous accounts.
        if (!PreferencesHelper.isAnonymousAccount()) {
            binding.profilEmail.visibility = View.VISIBLE
            binding.profilEmail.text = profil.email
            binding.profilPrenomNom.visibility = View.VISIBLE
            // Trim drops the separating space when one part is empty: prenom "" and nom "X" gives
            // " X", shown as "X".
            binding.profilPrenomNom.text = "${profil.prenom} ${profil.nom}".trim()

            // The flag is a resource value, and showHide toggles visibility from it, while the
            // listener below is attached whether or not the link is visible.
            val flagGestionAbonnementNewsletter = resources.getBoolean(R.bool.flagGestionAbonnementNewsletter)
            binding.profilPreferenceCommunicationLink.showHide(flagGestionAbonnementNewsletter)
            binding.profilPreferenceCommunicationLink.setOnClickListener {
                PreferenceCommunicationActivity.slideStartPreferenceCommunicationActivity(requireContext())
            }

            val flagGestionAbonnementFidelite = resources.getBoolean(R.bool.flagGestionAbonnementFidelite)
            binding.profilProgrammeFideliteLink.showHide(flagGestionAbonnementFidelite)
            binding.profilProgrammeFideliteLink.setOnClickListener {
                ProgrammeFideliteActivity.slideStartProgrammeFideliteActivity(requireContext())
            }

            binding.profilMesReservationsLink.visibility = View.VISIBLE
            binding.profilMesReservationsLink.setOnClickListener {
                // Nothing happens until the stays have been loaded
                mesSejours?.let { sejours ->
                    if (sejours.isNotEmpty()) {
                        // Launched through the host's result launcher, so the selected stay is
                        // returned to HomeActivity rather than to this fragment.
                        MesSejoursActivity.slideStartActivitesActivityForResult(
                            activity as Activity,
                            parentActivity.monSejourSelectedForResultLauncher
                        )
                    } else {
                        // An empty but loaded list opens the no-stay screen in the host instead.
                        parentActivity.openAucunSejourFragment()
                    }
                }
            }

            val flagAfficherIndividusMoteurResaProfil =
                resources.getBoolean(R.bool.flagAfficherIndividusMoteurResaProfil)
            binding.profilParticipantLink.showHide(flagAfficherIndividusMoteurResaProfil)
            binding.profilParticipantLink.setOnClickListener {
                IndividusMoteurResaActivity.slideStartActiviteIndividusMoteurResaActivity(requireContext())
            }

            binding.profilSuppressionCompteLink.visibility = View.VISIBLE
            binding.profilSuppressionCompteLink.setOnClickListener {
                SuppressionCompteActivity.slideStartSuppressionCompteActivity(requireContext())
            }

            binding.profilCoordonneesLink.visibility = View.VISIBLE
            binding.profilCoordonneesLink.setOnClickListener {
                CoordonneesActivity.slideStartCoordonneesActivity(requireContext())
            }

            binding.profilImmatriculationLink.visibility = View.VISIBLE
            binding.profilImmatriculationLink.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Immat",
                    "Btn_Immat",
                    null,
                    null
                )
                ImmatriculationsActivity.slideStartImmatriculationsActivity(requireContext())
            }

            binding.profilUpdatePasswordLink.visibility = View.VISIBLE
            binding.profilUpdatePasswordLink.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Pwd",
                    "Btn_Change_Paswd",
                    null,
                    null
                )
                UpdatePasswordActivity.slideStartUpdatePasswordActivity(requireContext())
            }

            // The same button serves as logout here and as login for anonymous accounts, and
            // setOnClickListener replaces any earlier listener, so repeated profile loads do not
            // stack handlers.
            binding.profilDeconnexionButton.text = getString(R.string.menu_deconnecter)
            binding.profilDeconnexionButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Auth",
                    "Menu_Deconnexion",
                    null,
                    null
                )
                authHelper.doLogout()
            }
        } else {
            // Every member-only view is hidden explicitly because an earlier bind on the same view
            // may have made it visible.
            binding.profilEmail.visibility = View.GONE
            binding.profilPrenomNom.visibility = View.GONE
            binding.profilParticipantLink.visibility = View.GONE
            binding.profilPreferenceCommunicationLink.visibility = View.GONE
            binding.profilMesReservationsLink.visibility = View.GONE
            binding.profilSuppressionCompteLink.visibility = View.GONE
            binding.profilProgrammeFideliteLink.visibility = View.GONE
            binding.profilCoordonneesLink.visibility = View.GONE
            binding.profilImmatriculationLink.visibility = View.GONE
            binding.profilUpdatePasswordLink.visibility = View.GONE

            binding.profilDeconnexionButton.text = getString(R.string.menu_connecter)
            binding.profilDeconnexionButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Auth",
                    "Menu_Connexion",
                    null,
                    null
                )
                // Anonymous users are sent to the login flow through the application object rather
                // than by logging out.
                CoolnCampApplication.goToLogin()
            }
        }

        // The legal links are wired in both branches, and a click with an empty stored URL neither
        // logs an event nor opens anything.
        binding.profilPolitiqueLink.setOnClickListener {
            val url = PreferencesHelper.politiqueUrl
            if (url.isNotEmpty()) {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Politique",
                    "Menu_Politique",
                    null,
                    null
                )
                IntentHelper.openURL(requireContext(), url)
            }
        }
        binding.profilConditionsLink.setOnClickListener {
            val url = PreferencesHelper.conditionsUrl
            if (url.isNotEmpty()) {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Conditions Générales",
                    "Menu_Conditions",
                    null,
                    null
                )
                IntentHelper.openURL(requireContext(), url)
            }
        }
        // When the flag is false, the link is hidden and gets no listener.
        if (resources.getBoolean(R.bool.flagUniversMarque)) {
            binding.profilUniversMarqueLink.visibility = View.VISIBLE
            binding.profilUniversMarqueLink.setOnClickListener {
                // Requests the list with "marque" as both string arguments, and the trailing
                // lambda shows the network error notification whenever GenericListHelper invokes
                // it.
                genericListHelper.retrieveList(requireContext(), "marque", "marque", null) {
                    handleNetworkError()
                }
            }
        } else {
            binding.profilUniversMarqueLink.visibility = View.GONE
        }

        // Revealed only after all links are configured, so the user never sees a partially bound
        // screen.
        binding.fragmentLayout.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy, and handleNetworkError
        // checks for this null before showing anything.
        _binding = null
    }

    /**
     * Anchored on fragmentLayout, so nothing is shown once the view is gone.
     */
    override fun handleNetworkError() {
        val layout = _binding?.fragmentLayout ?: return
        NotificationHelper.displayNotification(
            requireContext(),
            layout,
            R.string.error_network_ko
        )
    }

    /**
     * Uses the non-null binding, so unlike handleNetworkError it must only be called while the
     * view exists.
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(
            requireContext(),
            binding.fragmentLayout,
            R.string.general_erreur_reseau
        )
    }
}
