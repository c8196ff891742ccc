/*
 * Shows the problems already reported for a stay and, while the stay is in progress, lets the user
 * report a new one with a message, up to two photos and an absence flag. onCreate reads the stay
 * id and its start and end dates from the intent extras, builds the views, then starts observing
 * the view model. Loaded ticket lists go to displayTickets, and a successful report clears the
 * form and reloads the list. The typed text and the pending camera file path are kept through
 * PropertiesStateHelper, so they outlive pause, resume and the trip to the camera app.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.TicketsWrapper
import com.solvevan.coolncamp.databinding.SejourDetailReservationSignalerPbActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.PermissionHelper
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.camera.AbstractCameraHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.util.PreviewPhotoActivity

import org.joda.time.LocalDate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignalerPbActivity: AbstractCoolnCampActivity() {

    private val viewModel: SignalerPbViewModel by viewModel()
    private val cameraHelper: AbstractCameraHelper by inject()

    /**
     * The same three permissions are checked one by one in handlePhotoClickListener before the
     * camera is launched.
     */
    private val permissions = arrayOf(android.Manifest.permission.CAMERA,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Set from the extras even when a date is missing, so it can be non-null on a screen that is
     * sending the user home.
     */
    private var sejourId: String? = null
    /**
     * The start and end dates are parsed only when all three extras are present, and
     * displayTickets dereferences them with !!, so it relies on onCreate having set them before
     * the view model emits.
     */
    private var sejourDebut: LocalDate? = null
    private var sejourFin: LocalDate? = null
    /**
     * Holds the path returned by cameraHelper.takePhoto. It is mirrored under
     * TEMP_PHOTO_PATH_STATE because the field alone is lost if the activity is rebuilt while the
     * camera app is in front.
     */
    private var tempPhotoPath: String? = null
    private lateinit var permissionHelper: PermissionHelper
    private lateinit var binding: SejourDetailReservationSignalerPbActivityBinding

    override fun onResume() {
        // Runs on every resume, so the field is refilled from the last onPause save; the ""
        // default leaves it empty on the first visit.
        super.onResume()
        // Restoration de l'état du texte saisi
        val ticketDescription = PropertiesStateHelper.restoreProperty(TICKET_DESCRIPTION_STATE, "")
        binding.sejourDetailReservationSignalerPbMessageTextArea.setText(ticketDescription)
    }

    override fun onPause() {
        super.onPause()
        // Sauvegarde de l'état du texte saisi
        PropertiesStateHelper.saveProperty(TICKET_DESCRIPTION_STATE, binding.sejourDetailReservationSignalerPbMessageTextArea.text.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initUI must run before initViewModel, because the observers and the view model's first
        // load write into binding.
        super.onCreate(savedInstanceState)
        // Restoration du chemin temporaire de photo
        tempPhotoPath = PropertiesStateHelper.restorePropertyOrNull(TEMP_PHOTO_PATH_STATE)

        val extras = intent.extras
        if (extras != null) {
            val sejourId = extras.getString(EXTRA_SEJOUR_ID)
            val sejourDebutVal = extras.getString(EXTRA_SEJOUR_DEBUT)
            val sejourFinVal = extras.getString(EXTRA_SEJOUR_FIN)
            this.sejourId = sejourId
            // All three extras are required; if any one is missing, the views are never built and
            // no tickets are requested.
            if (sejourId != null && sejourDebutVal != null && sejourFinVal != null) {
                sejourDebut = DateHelper.parseLocalDate(sejourDebutVal)
                sejourFin = DateHelper.parseLocalDate(sejourFinVal)
                initUI()
                initViewModel(sejourId)
            } else {
                // Retour a la page d'accueil
                CoolnCampApplication.goToHome()
            }
        } else {
            // Retour a la page d'accueil
            CoolnCampApplication.goToHome()
        }
    }

    private fun initViewModel(sejourId: String) {
        // Observe les etats
        viewModel.states.observe(this, { state ->
            when (state) {
                is SignalerPbViewModel.TicketsLoaded -> {
                    displayTickets(state.wrapper)
                }

                is HttpErrorWhileLoading -> {
                    handleHttpError(state.code)
                }

                is NetworkErrorWhileLoading -> {
                    handleNetworkError()
                }
            }
        })

        // Called after the states observer is registered, so the loaded list reaches
        // displayTickets.
        viewModel.tickets(sejourId)

        // Observe les events
        viewModel.events.observe(this, { event ->
            when (event) {
                is SignalerPbViewModel.SignalerPbSuccess -> {
                    handlePbSignale(event.reponse)
                }

                is HttpErrorWhilePending -> {
                    handleHttpError(event.code)
                }

                is NetworkErrorWhilePending -> {
                    handleNetworkError()
                }
            }
        })
    }

    private fun initUI() {
        // Created here because it needs the activity and the permissions array. It serves the
        // per-permission requests made from handlePhotoClickListener.
        permissionHelper = PermissionHelper(this, permissions)
        // Binding
        binding = SejourDetailReservationSignalerPbActivityBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Barre de navigation
        initAppBar(resources.getString(R.string.ticketcontroller_navbar_title))
        // Click listener pour le LinearLayout des absences
        binding.sejourDetailReservationSignalerPbAbsenceLayout.setOnClickListener {
            // Toggle du switch des absences
            binding.sejourDetailReservationSignalerPbAbsenceSwitch.toggle()
        }
        binding.sejourDetailReservationSignalerPbRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.sejourDetailReservationSignalerPbRecyclerview.itemAnimator = DefaultItemAnimator()
        // With nested scrolling off, the list does not take part in nested scrolling with its
        // parent.
        binding.sejourDetailReservationSignalerPbRecyclerview.isNestedScrollingEnabled = false
    }

    override fun handleNetworkError() {
        // Affiche le message d'erreur reseau
        NotificationHelper.displayNotification(this, binding.sejourDetailReservationSignalerPbLayout, R.string.error_network_ko)
        // Hiding the loader here keeps a failed load or submission from leaving the screen
        // blocked.
        showLoader(false, binding.sejourDetailReservationSignalerPbLayout, binding.includeLoaderLayout.loaderLayout)
    }

    override fun handleServerError() {
        // Affiche le message d'erreur technique
        NotificationHelper.displayNotification(this, binding.sejourDetailReservationSignalerPbLayout, R.string.general_erreur_reseau)
        showLoader(false, binding.sejourDetailReservationSignalerPbLayout, binding.includeLoaderLayout.loaderLayout)
    }

    private fun handlePbSignale(reponse: String) {
        // Purge du texte saisi
        binding.sejourDetailReservationSignalerPbMessageTextArea.text.clear()
        // Fermeture du clavier logiciel
        binding.sejourDetailReservationSignalerPbMessageTextArea.closeSoftwareKeyboard()
        // Suppression des photos
        binding.photoLayout.clearAllPhotos()
        // Recuperation des problemes signales
        if (sejourId != null) {
            // Reloading goes through the states stream into displayTickets, which shows the new
            // ticket and hides the loader shown at submission.
            viewModel.tickets(sejourId!!)
        }
        // Affiche le message de confirmation
        val builder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
        builder.setTitle(R.string.ticketcontroller_navbar_title)
            .setMessage(reponse)
        // The dialog is not shown once the activity is finishing.
        if (!isFinishing) {
            builder.show()
        }
    }

    private fun handlePhotoClickListener(photoNumber: Int) {
        // Sauvegarde du numero de la photo
        PropertiesStateHelper.saveProperty("CurrentPhotoNumber", photoNumber.toString())
        // A slot that already holds a photo opens the preview instead of the camera. The stored
        // path and the "true" delete flag are placed in the property store just before launching.
        // Slot 0 uses previewPhoto0Launcher and every other number uses previewPhoto1Launcher, so
        // a later deletion is applied to the right slot.
        if (binding.photoLayout.isPhotoTaken(photoNumber)) {
            // Preview de la photo
            val photoPath = binding.photoLayout.getPhotoPath(photoNumber)
            PropertiesStateHelper.saveProperty("PhotoPreview", photoPath)
            PropertiesStateHelper.saveProperty("CanDeletePhotoPreview", "true")
            PreviewPhotoActivity.slideStartPreviewPhotoActivityForResult(this, if (photoNumber == 0) previewPhoto0Launcher else previewPhoto1Launcher)
        } else {
            // If a permission is missing, only the first missing one is requested, in the order
            // camera, read, write. For example, with the camera granted and read storage denied,
            // this tap asks only for read storage; a later tap then asks for write storage if it
            // is still missing.
            if (PermissionHelper.hasPermissions(this, android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // takePhoto may return null; then nothing is stored and the capture callback finds
                // no path.
                tempPhotoPath = cameraHelper.takePhoto(this, captureImageLauncher)
                // Sauvegarde du chemin temporaire de la photo
                if (tempPhotoPath != null) {
                    PropertiesStateHelper.saveProperty(TEMP_PHOTO_PATH_STATE, tempPhotoPath!!)
                }
            } else if (!PermissionHelper.hasPermission(this, android.Manifest.permission.CAMERA)) {
                permissionHelper.askPermissions(android.Manifest.permission.CAMERA)
            } else if (!PermissionHelper.hasPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionHelper.askPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                permissionHelper.askPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    private fun displayTickets(wrapper: TicketsWrapper) {
        val today = LocalDate.now()
        // Uses today's date on each call, so the input area's visibility is decided again every
        // time the list reloads.
        val sejourInProgress = SejourBusiness.isSejourEnCours(today, sejourDebut!!, sejourFin!!)
        if (sejourInProgress) {
            binding.sejourDetailReservationSignalerPbInputLayout.visibility = View.VISIBLE
            // Click listener pour les photos
            binding.photoLayout.imageView1.setOnClickListener { handlePhotoClickListener(0) }
            binding.photoLayout.imageView2.setOnClickListener { handlePhotoClickListener(1) }
            // Autorise le scroll dans le texte saisi
            binding.sejourDetailReservationSignalerPbMessageTextArea.setOnTouchListener { view, event ->
                val action = event.action
                // While the finger is down, the parent may not take over the gesture, so the text
                // area scrolls its own content. Returning false leaves normal text handling
                // (focus, cursor) to the field.
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (action == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }
            // Click listener pour le bouton envoyer
            binding.sejourDetailReservationSignalerPbEnvoyerButton.setOnClickListener {
                // Recuperation de la description
                val message = binding.sejourDetailReservationSignalerPbMessageTextArea.text.toString()
                // Only an empty string is refused; a message made only of spaces is still sent.
                if (message.isEmpty()) {
                    NotificationHelper.displayNotification(this, binding.sejourDetailReservationSignalerPbLayout, R.string.ticketcontroller_message_problememanquant)
                } else if (sejourId != null) {
                    // Affichage du loader
                    showLoader(true, binding.sejourDetailReservationSignalerPbLayout, binding.includeLoaderLayout.loaderLayout)
                    // The loader shown above is hidden again in displayTickets when the list
                    // reloads after a successful report, or by the error handlers.
                    FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Problem", "Btn_Signaler", sejourId!!, true)
                    // Chaine base 64 des photos
                    val base64Photos = binding.photoLayout.getEncodedPhotos()
                    // Statut d'absence
                    val absent = binding.sejourDetailReservationSignalerPbAbsenceSwitch.isChecked
                    // Signalement du pb
                    viewModel.signalerPb(sejourId!!, message, base64Photos, absent)
                }
            }
        } else {
            binding.sejourDetailReservationSignalerPbInputLayout.visibility = View.GONE
        }
        // A null list and an empty list are treated the same. Before the stay starts
        // (isAvantSejour true), the empty-state text says so; otherwise the generic no-problem
        // text is shown.
        if (wrapper.tickets == null || wrapper.tickets!!.isEmpty()) {
            val message = if (SejourBusiness.isAvantSejour(LocalDate.now(), sejourDebut!!)) {
                getString(R.string.ticketcontroller_label_pasdeprobleme_avantsejour_text)
            } else {
                getString(R.string.ticketcontroller_label_pasdeprobleme_text)
            }
            binding.sejourDetailReservationSignalerPbAucunMessageTextview.setText(message)
            binding.sejourDetailReservationSignalerPbAucunMessageTextview.visibility = View.VISIBLE
        } else {
            binding.sejourDetailReservationSignalerPbAucunMessageTextview.visibility = View.GONE
        }
        showLoader(false, binding.sejourDetailReservationSignalerPbLayout, binding.includeLoaderLayout.loaderLayout)
        // Affichage de la description
        binding.sejourDetailReservationSignalerPbDescription.setText(wrapper.description)
        // Populate du recycler view
        binding.sejourDetailReservationSignalerPbRecyclerview.adapter = TicketAdapter(this, wrapper.tickets ?: emptyList())
        binding.sejourDetailReservationSignalerPbMessageTextArea.closeSoftwareKeyboard()
    }

    /**
     * The launcher is registered as a property initializer so registration happens while the
     * activity is being constructed, before it is started, as the Activity Result API requires.
     */
    private val captureImageLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
        // Recuperation du chemin temporaire de photo
        tempPhotoPath = PropertiesStateHelper.restorePropertyOrNull(TEMP_PHOTO_PATH_STATE)

        // A true result means the camera reported a saved picture; only then is the file handed to
        // cameraHelper for slot display.
        if (result) {
            if (tempPhotoPath != null) {
                cameraHelper.handlePhotoTaken(this, tempPhotoPath!!, binding.sejourDetailReservationSignalerPbLayout, binding.includeLoaderLayout.loaderLayout, binding.photoLayout)
            }
        }
        // Suppression du chemin temporaire de photo
        PropertiesStateHelper.removeProperty(TEMP_PHOTO_PATH_STATE)
    }

    private val previewPhoto0Launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        // Code retour de la preview quand la photo est supprimee
        if (result.resultCode == PreviewPhotoActivity.DELETE_PREVIEW_PHOTO_RESULT_CODE) {
            binding.photoLayout.deletePhotoPath(0)
        }
    }

    private val previewPhoto1Launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        // Code retour de la preview quand la photo est supprimee
        if (result.resultCode == PreviewPhotoActivity.DELETE_PREVIEW_PHOTO_RESULT_CODE) {
            binding.photoLayout.deletePhotoPath(1)
        }
    }

    companion object {

        val TAG: String = SignalerPbActivity::class.java.simpleName

        /**
         * Keys into PropertiesStateHelper; they are shared by onPause, onResume, onCreate and the
         * capture callback, so renaming one breaks the restore.
         */
        const val TICKET_DESCRIPTION_STATE: String = "TicketDescription"
        const val TEMP_PHOTO_PATH_STATE: String = "TempPhotoPath"

        /**
         * These extra keys must match between slideStartSignalerPbActivity and onCreate.
         */
        const val EXTRA_SEJOUR_ID: String = "sejourId"
        const val EXTRA_SEJOUR_DEBUT: String = "sejourDebut"
        const val EXTRA_SEJOUR_FIN: String = "sejourFin"

        /**
         * Demarre cette activite
         *
         * @param context Activite actuelle
         * @param sejourId Numero du sejour
         * @param debutStr Date de debut du sejour
         * @param finStr Date de fin du sejour
         */
        fun slideStartSignalerPbActivity(context: Context, sejourId: String, debutStr: String, finStr: String) {
            val extras = Bundle()
            extras.putString(EXTRA_SEJOUR_ID, sejourId)
            // The dates travel as strings and are parsed in onCreate with
            // DateHelper.parseLocalDate, so callers must pass text in the format that method
            // reads.
            extras.putString(EXTRA_SEJOUR_DEBUT, debutStr)
            extras.putString(EXTRA_SEJOUR_FIN, finStr)
            NavigationHelper.slideStartActivity(context, SignalerPbActivity::class.java, extras)
        }
    }

}
