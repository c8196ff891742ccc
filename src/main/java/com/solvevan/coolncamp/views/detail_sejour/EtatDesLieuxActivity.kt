/*
 * Shows and lets the user declare the arrival inventory of a stay, which is identified by the host
 * and stay ids passed as intent extras. onCreate checks both extras and then hands the stay id to
 * initViewModel. initViewModel attaches one observer for load states and one for send events, then
 * asks the view model for the inventory. Each loaded inventory is routed by displayEtatDesLieux to
 * exactly one of four panels: deadline passed, declared with no problem, declared with problems,
 * or not yet declared. A "no problem" declaration is sent from here after a confirmation dialog,
 * and the inventory is reloaded once the reply arrives; declaring a problem is handed off to
 * EtatDesLieuxPbActivity.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.EtatDesLieux
import com.solvevan.coolncamp.data.Incident
import com.solvevan.coolncamp.data.Proprete
import com.solvevan.coolncamp.databinding.SejourDetailReservationEtatDesLieuxHomeActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.WebViewHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.util.PreviewPhotoActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class EtatDesLieuxActivity : AbstractCoolnCampActivity() {

    /**
     * Resolved through Koin and created lazily on first access, which is the observe call in
     * initViewModel.
     */
    private val viewModel: EtatDesLieuxViewModel by viewModel()

    private lateinit var binding: SejourDetailReservationEtatDesLieuxHomeActivityBinding

    /**
     * Both ids are set together in onCreate, and only when both extras are present. The button and
     * dialog callbacks later read them, so on any path that reaches those callbacks they are
     * non-null.
     */
    private var hoteId: String? = null
    private var sejourId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SejourDetailReservationEtatDesLieuxHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Stays true unless both extras are non-null strings. For example, if the intent carries
        // hoteId but no sejourId, onCreate skips the app bar and the view model, and goes straight
        // to goToHome.
        var extraError = true
        if (intent.extras != null) {
            val extrasHoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            val extrasSejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
            if (extrasHoteId != null && extrasSejourId != null) {
                extraError = false

                initAppBar(getString(R.string.inventorycontroller_navbar_title))

                hoteId = extrasHoteId
                sejourId = extrasSejourId

                // Runs only on the valid-extras path, so no observer or request exists when the
                // user is redirected home.
                initViewModel(extrasSejourId)
            }
        }

        if (extraError) {
            // redirection vers l'acceuil
            CoolnCampApplication.goToHome()
        }
    }

    private fun initViewModel(sejourId: String) {
        // init observer - ViewModelState

        viewModel.states.observe(
            this,
            Observer<ViewModelState> { state ->
                when (state) {
                    is Loading -> {
                        // Loading is the only state that shows the loader. Any other
                        // ViewModelState subclass matches no branch and is ignored.
                        showLoader(
                            true,
                            binding.sejourDetailReservationEtatDesLieuxLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                    }

                    is EtatDesLieuxViewModel.EtatDesLieuxLoaded -> {
                        showLoader(
                            false,
                            binding.sejourDetailReservationEtatDesLieuxLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        // The loader is hidden before rendering, so the panel chosen below is
                        // visible at once.
                        displayEtatDesLieux(state.etatDesLieux)
                    }

                    is NetworkErrorWhileLoading -> {
                        showLoader(
                            false,
                            binding.sejourDetailReservationEtatDesLieuxLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        handleNetworkError()
                    }

                    is HttpErrorWhileLoading -> {
                        showLoader(
                            false,
                            binding.sejourDetailReservationEtatDesLieuxLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        // The HTTP status code from the state is passed on so the inherited
                        // handler can react to it.
                        handleHttpError(state.code)
                    }
                }
            }
        )

        // init observer - ViewModelEvent

        viewModel.events.observe(
            this,
            Observer<ViewModelEvent> { event ->
                when (event) {
                    is Pending -> {
                        showLoader(
                            true,
                            binding.sejourDetailReservationEtatDesLieuxLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                    }

                    is EtatDesLieuxViewModel.EtatDesLieuxSent -> {
                        showLoader(
                            false,
                            binding.sejourDetailReservationEtatDesLieuxLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        // The server reply text is shown to the user, and the inventory is
                        // reloaded.
                        handleEtatDesLieuxDeclare(event.response)
                    }

                    is NetworkErrorWhilePending -> {
                        showLoader(
                            false,
                            binding.sejourDetailReservationEtatDesLieuxLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        handleNetworkError()
                    }

                    is HttpErrorWhilePending -> {
                        showLoader(
                            false,
                            binding.sejourDetailReservationEtatDesLieuxLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        handleHttpError(event.code)
                    }
                }
            }
        )

        // Called only after both observers are attached, so the states produced by this request
        // are rendered by the observer above.
        viewModel.etatDesLieux(sejourId)
    }

    /**
     * The checks run in a fixed priority order. An inventory whose deadline has passed always
     * shows the deadline panel, even if the helper would also class it as declared OK or KO.
     * Anything matching none of the three checks is treated as not declared.
     */
    private fun displayEtatDesLieux(etatDesLieux: EtatDesLieux) {
        if (EtatDesLieuxHelper.isEtatDesLieuxDepasse(etatDesLieux)) {
            displayEtatDesLieuxDateDepassee(etatDesLieux)
        } else if (EtatDesLieuxHelper.isEtatDesLieuxDeclareOK(etatDesLieux)) {
            displayEtatDesLieuxDeclareOK(etatDesLieux)
        } else if (EtatDesLieuxHelper.isEtatDesLieuxDeclareKO(etatDesLieux)) {
            displayEtatDesLieuxDeclareKO(etatDesLieux)
        } else {
            displayEtatDesLieuxNonDeclare(etatDesLieux)
        }
    }

    /**
     * Each display method makes its own panel VISIBLE and the other three GONE. A reload after a
     * send therefore switches panels cleanly instead of stacking them.
     */
    private fun displayEtatDesLieuxDateDepassee(etatDesLieux: EtatDesLieux) {
        // ouverture affichage et fermeture des autres
        binding.etatDesLieuxChoixLayout.visibility = View.GONE
        binding.recapAucunPbLayout.visibility = View.GONE
        binding.recapDelaiDepasseLayout.visibility = View.VISIBLE
        binding.recapEtatDesLieuxLayout.visibility = View.GONE

        // Created with an empty callback, so nothing extra happens when the helper calls it back.
        val webView: WebView = WebViewHelper.createWebViewWithExternalUrlLoading(
            binding.recapDelaiDepasseWebview,
            baseContext
        ) { }
        // loadData is told the data is base64, so the HTML must go through encodeHtmlData first. A
        // null description becomes an empty page.
        webView.loadData(
            WebViewHelper.encodeHtmlData(etatDesLieux.description ?: ""),
            "text/html",
            "base64"
        )

        // A null message leaves the TextView empty.
        binding.recapDelaiDepasseMessage.text = etatDesLieux.message
    }

    private fun displayEtatDesLieuxDeclareOK(etatDesLieux: EtatDesLieux) {
        // ouverture affichage et fermeture des autres
        binding.etatDesLieuxChoixLayout.visibility = View.GONE
        binding.recapAucunPbLayout.visibility = View.VISIBLE
        binding.recapDelaiDepasseLayout.visibility = View.GONE
        binding.recapEtatDesLieuxLayout.visibility = View.GONE

        val webView: WebView = WebViewHelper.createWebViewWithExternalUrlLoading(
            binding.recapAucunPbWebview,
            baseContext
        ) { }
        webView.loadData(
            WebViewHelper.encodeHtmlData(etatDesLieux.description ?: ""),
            "text/html",
            "base64"
        )

        // Built as the "sent on" prefix, a space, then the helper's formatted date. The same
        // format is used again in the KO panel.
        val message = "${getString(R.string.inventorycontroller_date_part1)} ${
            EtatDesLieuxHelper.formatDateTime(
                this,
                etatDesLieux
            )
        }"
        binding.recapAucunPbEnvoyeLe.text = message
    }

    private fun displayEtatDesLieuxDeclareKO(etatDesLieux: EtatDesLieux) {
        // ouverture affichage et fermeture des autres
        binding.etatDesLieuxChoixLayout.visibility = View.GONE
        binding.recapAucunPbLayout.visibility = View.GONE
        binding.recapDelaiDepasseLayout.visibility = View.GONE
        binding.recapEtatDesLieuxLayout.visibility = View.VISIBLE

        // autorisation absence
        val autorisation = if (etatDesLieux.absence) {
            getString(R.string.autorisationAbsenceOk)
        } else {
            getString(R.string.autorisationAbsenceKo)
        }
        binding.absenceTextview.text = autorisation

        val webView: WebView = WebViewHelper.createWebViewWithExternalUrlLoading(
            binding.recapEtatDesLieuxWebview,
            baseContext
        ) { }
        webView.loadData(
            WebViewHelper.encodeHtmlData(etatDesLieux.description ?: ""),
            "text/html",
            "base64"
        )

        val message = "${getString(R.string.inventorycontroller_date_part1)} ${
            EtatDesLieuxHelper.formatDateTime(
                this,
                etatDesLieux
            )
        }"
        binding.recapEtatDesLieuxEnvoyeLe.text = message

        val incident = etatDesLieux.incident
        val proprete = etatDesLieux.proprete

        // affichage id ou non d'un incident
        if (incident == null || !incident.etat || incident.message.isNullOrEmpty()) {
            binding.recapEtatDesLieuxAucunIncidentDeclare.visibility = View.VISIBLE
            binding.recapEtatDesLieuxIncidentDeclareLayout.visibility = View.GONE
        } else {
            binding.recapEtatDesLieuxAucunIncidentDeclare.visibility = View.GONE
            binding.recapEtatDesLieuxIncidentDeclareLayout.visibility = View.VISIBLE
            binding.recapEtatDesLieuxIncidentDeclareMessage.text = incident.message

            // affichage d'une photo si il y en a une
            if (incident.images.isNullOrEmpty()) {
                binding.recapEtatDesLieuxIncidentDeclarePhotosLayout.visibility = View.GONE
            } else {
                binding.recapEtatDesLieuxIncidentDeclarePhotosLayout.visibility = View.VISIBLE

                binding.recapEtatDesLieuxIncidentDeclareImage1.visibility = View.VISIBLE
                ImageLoaderHelper.load(
                    this,
                    binding.recapEtatDesLieuxIncidentDeclareImage1,
                    incident.images!![0]
                )
                binding.recapEtatDesLieuxIncidentDeclareImage1.setOnClickListener {
                    // ouverture pop-up preview photo
                    handlePhotoClickListener(this, incident.images!![0])
                }

                if (incident.images!!.size > 1) {
                    binding.recapEtatDesLieuxIncidentDeclareImage2.visibility = View.VISIBLE
                    ImageLoaderHelper.load(
                        this,
                        binding.recapEtatDesLieuxIncidentDeclareImage2,
                        incident.images!![1]
                    )
                    binding.recapEtatDesLieuxIncidentDeclareImage2.setOnClickListener {
                        // ouverture pop-up preview photo
                        handlePhotoClickListener(this, incident.images!![1])
                    }
                } else {
                    // Set explicitly so that, when there is a single image, the second slot does
                    // not keep the visibility from an earlier render.
                    binding.recapEtatDesLieuxIncidentDeclareImage2.visibility = View.GONE
                }
            }
        }

        // affichage id ou non d'un probleme de proprete
        if (proprete == null || !proprete.etat || proprete.message.isNullOrEmpty()) {
            binding.recapEtatDesLieuxAucunPbPropreteDeclare.visibility = View.VISIBLE
            binding.recapEtatDesLieuxPbPropreteDeclareLayout.visibility = View.GONE
        } else {
            binding.recapEtatDesLieuxAucunPbPropreteDeclare.visibility = View.GONE
            binding.recapEtatDesLieuxPbPropreteDeclareLayout.visibility = View.VISIBLE
            binding.recapEtatDesLieuxPbPropreteDeclareMessage.text = proprete.message

            // affichage d'une photo si il y en a une
            if (proprete.images.isNullOrEmpty()) {
                binding.recapEtatDesLieuxPbPropreteDeclarePhotosLayout.visibility = View.GONE
            } else {
                binding.recapEtatDesLieuxPbPropreteDeclarePhotosLayout.visibility = View.VISIBLE

                binding.recapEtatDesLieuxPbPropreteDeclareImage1.visibility = View.VISIBLE
                ImageLoaderHelper.load(
                    this,
                    binding.recapEtatDesLieuxPbPropreteDeclareImage1,
                    proprete.images!![0]
                )
                binding.recapEtatDesLieuxPbPropreteDeclareImage1.setOnClickListener {
                    // ouverture pop-up preview photo
                    handlePhotoClickListener(this, proprete.images!![0])
                }

                if (proprete.images!!.size > 1) {
                    binding.recapEtatDesLieuxPbPropreteDeclareImage2.visibility = View.VISIBLE
                    ImageLoaderHelper.load(
                        this,
                        binding.recapEtatDesLieuxPbPropreteDeclareImage2,
                        proprete.images!![1]
                    )
                    binding.recapEtatDesLieuxPbPropreteDeclareImage2.setOnClickListener {
                        // ouverture pop-up preview photo
                        handlePhotoClickListener(this, proprete.images!![1])
                    }
                } else {
                    binding.recapEtatDesLieuxPbPropreteDeclareImage2.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The preview reads its input from PropertiesStateHelper, not from intent extras. Both
     * properties must therefore be saved before the preview activity starts.
     */
    private fun handlePhotoClickListener(
        context: Context,
        imageUrl: String
    ) {
        // sauvegarde preview photo
        PropertiesStateHelper.saveProperty(
            "PhotoPreview", imageUrl
        )
        // sauvegarde contrainte sur bouton suppression
        PropertiesStateHelper.saveProperty(
            "CanDeletePhotoPreview", "false"
        )

        PreviewPhotoActivity
            .slideStartPreviewPhotoActivity(
                context
            )
    }

    /**
     * This is the only panel that takes input. The two radio buttons decide which action button is
     * offered.
     */
    private fun displayEtatDesLieuxNonDeclare(etatDesLieux: EtatDesLieux) {
        // ouverture affichage et fermeture des autres
        binding.etatDesLieuxChoixLayout.visibility = View.VISIBLE
        binding.recapAucunPbLayout.visibility = View.GONE
        binding.recapDelaiDepasseLayout.visibility = View.GONE
        binding.recapEtatDesLieuxLayout.visibility = View.GONE

        val webView: WebView = WebViewHelper.createWebViewWithExternalUrlLoading(
            binding.etatDesLieuxChoixWebview,
            baseContext
        ) { }
        webView.loadData(
            WebViewHelper.encodeHtmlData(etatDesLieux.description ?: ""),
            "text/html",
            "base64"
        )

        // Both radio buttons re-run the same visibility check, so the action buttons follow the
        // current selection.
        binding.etatDesLieuxChoixAucunIncidentRadio.setOnClickListener {
            updateButtonVisibility()
        }
        binding.etatDesLieuxChoixIncidentRadio.setOnClickListener {
            updateButtonVisibility()
        }

        // Runs once at display time so the buttons match the initial radio state. If neither radio
        // is checked, the else branch shows the description button.
        updateButtonVisibility()
    }

    /**
     * update la visibilité des boutons en fonction de la selection
     */
    private fun updateButtonVisibility() {
        // Only an explicit "no incident" choice offers direct validation. Any other selection,
        // including none, leads to the problem-declaration screen.
        if (binding.etatDesLieuxChoixAucunIncidentRadio.isChecked) {
            binding.etatDesLieuxChoixDescriptionButton.visibility = View.GONE
            binding.etatDesLieuxChoixValiderButton.visibility = View.VISIBLE
            // The listener is set again on every call, which replaces the previous one, so only
            // one send is wired to the button.
            binding.etatDesLieuxChoixValiderButton.setOnClickListener {
                declarerEtatDesLieuxOK()
            }
        } else {
            binding.etatDesLieuxChoixValiderButton.visibility = View.GONE
            binding.etatDesLieuxChoixDescriptionButton.visibility = View.VISIBLE
            binding.etatDesLieuxChoixDescriptionButton.setOnClickListener {
                // lancement page pour la declaration d'un incident
                hoteId?.let { frontHoteId ->
                    sejourId?.let { frontSejourId ->
                        EtatDesLieuxPbActivity
                            .slideStartEtatDesLieuxPbActivity(
                                this,
                                frontHoteId,
                                frontSejourId
                            )
                    }
                }
            }
        }
    }

    /**
     * The reload runs first, so the panel moves from "not declared" to the declared recap while
     * the dialog shows the server reply on top.
     */
    private fun handleEtatDesLieuxDeclare(reponse: String) {
        // recharger l'etat des lieux
        sejourId?.let {
            viewModel.etatDesLieux(it)
        }

        // affichage de la reponse recu du back
        val mAlertDialog = MaterialAlertDialogBuilder(
            this,
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )
            .setTitle(R.string.inventorycontroller_navbar_title)
            .setMessage(reponse)
        // The dialog is skipped when the activity is finishing, because a dialog shown on a
        // closing window could fail.
        if (!isFinishing) {
            mAlertDialog.show()
        }
    }

    /**
     * declaration d'un etat des lieux ok = aucun incident
     */
    private fun declarerEtatDesLieuxOK() {
        // ouverture d'une modal de confirmation
        val mAlertDialog = MaterialAlertDialogBuilder(
            this,
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )
            .setTitle(R.string.inventorycontroller_confirmationalert_title)
            .setMessage(R.string.inventorycontroller_confirmationalert_message)
            .setPositiveButton(R.string.inventorycontroller_confirmationalert_send) { _, _ ->
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "EDLArr",
                    "Status_OK",
                    hoteId,
                    true
                )
                // A "no problem" declaration: incident and cleanliness both have etat = false, a
                // null message and no images, and absence is false. Once reloaded, this payload
                // falls under the declared-OK check.
                val etatDesLieuxPayload = CoolnCampService.EtatDesLieuxPayload(
                    Incident(
                        etat = false,
                        message = null,
                        images = emptyList()
                    ),
                    Proprete(
                        etat = false,
                        message = null,
                        images = emptyList()
                    ),
                    absence = false
                )
                // envoi de la declaration du sejour
                sejourId?.let { frontSejourId ->viewModel.envoyerEtatDesLieux(frontSejourId, etatDesLieuxPayload) }
            }
            .setNegativeButton(R.string.inventorycontroller_confirmationalert_cancel) { _, _ -> }
        if (!isFinishing) {
            mAlertDialog.show()
        }
    }

    /**
     * The message is shown on the content view, with the network-unavailable text.
     */
    override fun handleNetworkError() {
        NotificationHelper
            .displayNotification(
                this,
                binding.sejourDetailReservationEtatDesLieuxContent,
                R.string.error_network_ko
            )
    }

    /**
     * Uses a different string from the network case, on the same content view.
     */
    override fun handleServerError() {
        NotificationHelper
            .displayNotification(
                this,
                binding.sejourDetailReservationEtatDesLieuxContent,
                R.string.general_erreur_reseau
            )
    }

    companion object {
        val TAG: String = EtatDesLieuxActivity::class.java.simpleName
        /**
         * The keys shared by the navigation helper below and by onCreate.
         */
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SEJOUR_ID = "sejourId"

        /**
         * methode de navigation vers la classe
         */
        fun slideStartEtatDesLieuxActivity(
            context: Context,
            hoteId: String,
            sejourId: String,
            clearTop: Boolean = false
        ) {
            // The keys must match the ones onCreate reads, or the screen redirects to home.
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            bundle.putString(EXTRA_SEJOUR_ID, sejourId)
            NavigationHelper.slideStartActivity(
                context,
                EtatDesLieuxActivity::class.java,
                bundle,
                clearTop = clearTop
            )
        }
    }

}
