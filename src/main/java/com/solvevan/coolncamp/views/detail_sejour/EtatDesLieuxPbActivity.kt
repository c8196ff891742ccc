/*
 * Runs a screen where the user flags two kinds of problem, incident and proprete, and sets an
 * absence switch. Each kind has a checkbox, a free-text description and two photo slots. Every
 * edit is written back to the model object, serialized and saved through PropertiesStateHelper,
 * and onCreate reads that saved state back, so the screen survives recreation and the recap screen
 * can use it. A photo slot tap either opens the preview screen for an existing photo or starts a
 * camera capture. Before the camera starts, the slot type and the temporary path are saved so the
 * capture callback can route the result. The declare button is enabled only when at least one
 * checked category has a non-empty description, and it opens the recap screen with the same host
 * and stay ids.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Incident
import com.solvevan.coolncamp.data.Proprete
import com.solvevan.coolncamp.databinding.SejourDetailReservationEtatDesLieuxPbActivityBinding
import com.solvevan.coolncamp.util.GsonHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.PermissionHelper
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.camera.AbstractCameraHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.custom.PhotoUpdateListener
import com.solvevan.coolncamp.views.util.PreviewPhotoActivity
import org.koin.android.ext.android.inject

class EtatDesLieuxPbActivity : AbstractCoolnCampActivity() {

    companion object {
        /**
         * Used as the log tag when restoring state in onCreate fails.
         */
        val TAG: String = EtatDesLieuxPbActivity::class.java.simpleName
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SEJOUR_ID = "sejourId"
        /**
         * Keys for PropertiesStateHelper. The two CURRENT_ETAT_KO keys hold the JSON of the
         * Incident and Proprete objects, and the absence key holds "true" or "false".
         */
        const val CURRENT_ETAT_KO_INCIDENT = "EtatDesLieuxKo_Incident"
        const val CURRENT_ETAT_KO_PROPRETE = "EtatDesLieuxKo_Proprete"
        const val CURRENT_ABSENCE_AUTH_STATE = "AbsenceAuth"
        const val TEMP_PHOTO_PATH_STATE = "TempPhotoPath"
        /**
         * Values stored under CURRENT_PHOTO_TYPE_STATE, so the capture callback knows whether a
         * new photo goes to the incident layout or the proprete layout.
         */
        const val CURRENT_PHOTO_TYPE_PROPRETE = "Proprete"
        const val CURRENT_PHOTO_TYPE_INCIDENT = "Incident"
        const val CURRENT_PHOTO_TYPE_STATE = "CurrentPhotoType"

        /**
         * Both ids must be supplied, because onCreate sends the user home when either extra is
         * missing.
         */
        fun slideStartEtatDesLieuxPbActivity(context: Context, hoteId: String, sejourId: String) {
            val b = Bundle()
            b.putString(EXTRA_HOTE_ID, hoteId)
            b.putString(EXTRA_SEJOUR_ID, sejourId)
            NavigationHelper.slideStartActivity(context, EtatDesLieuxPbActivity::class.java, b)
        }
    }

    /**
     * Set only when both intent extras are present, and passed unchanged to the recap screen.
     */
    private var hoteId: String? = null
    private var sejourId: String? = null
    /**
     * Path returned by the camera helper for the photo being taken. It is also saved as a
     * property, because this field may be lost if the activity is recreated while the camera is in
     * front.
     */
    private var tempPhotoPath: String? = null

    private lateinit var binding: SejourDetailReservationEtatDesLieuxPbActivityBinding

    /**
     * Non-null once onCreate has reached initUI, so every later handler dereferences them with !!.
     */
    private var koProprete: Proprete? = null
    private var koIncident: Incident? = null
    /**
     * Mirrors the absence switch. It is persisted on each change but has no effect on whether the
     * declare button is enabled.
     */
    private var absence: Boolean = false

    private lateinit var incidentPhoto1: ImageView
    private lateinit var incidentPhoto2: ImageView
    private lateinit var propretePhoto1: ImageView
    private lateinit var propretePhoto2: ImageView
    /**
     * Shown in a description view when its message is empty. getDescriptionDialog also compares a
     * view's text against it to tell a placeholder from real text.
     */
    private lateinit var emptyPlaceholderPropreteMessage: String
    private lateinit var emptyPlaceholderIncidentMessage: String

    /**
     * Full set handed to PermissionHelper. The click handlers require all three before starting a
     * capture.
     */
    private val permissions: Array<String> = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private lateinit var permissionHelper: PermissionHelper
    /**
     * Resolved lazily by Koin the first time it is used.
     */
    private val cameraHelper: AbstractCameraHelper by inject()

    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires. The path is read back from the saved property rather than the field, so a capture
     * still lands after the activity is recreated.
     */
    private val captureImage =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isImageCaptured ->
            tempPhotoPath = PropertiesStateHelper.restorePropertyOrNull(TEMP_PHOTO_PATH_STATE)
            if (isImageCaptured && tempPhotoPath != null) {
                // When no type was saved, the photo is treated as an incident photo.
                val photoType = PropertiesStateHelper.restoreProperty(
                    CURRENT_PHOTO_TYPE_STATE,
                    CURRENT_PHOTO_TYPE_INCIDENT
                )
                val isIncident = photoType == CURRENT_PHOTO_TYPE_INCIDENT
                val photoComponent = if (isIncident) {
                    binding.etatLieuxPbIncidentPhotoLayout
                } else {
                    binding.etatLieuxPbPropretePhotoLayout
                }
                // The content and loader views are passed in with the target photo layout. If that
                // layout reports an update, its listener from initUI persists the new path list.
                cameraHelper.handlePhotoTaken(
                    this,
                    tempPhotoPath!!,
                    binding.sejourDetailReservationEtatDesLieuxPbContent,
                    binding.includeLoaderLayout.loaderLayout,
                    photoComponent
                )
            }
            // Runs whether the capture succeeded or not, so a cancelled capture leaves no stale
            // path behind.
            PropertiesStateHelper.removeProperty(TEMP_PHOTO_PATH_STATE)
        }

    /**
     * One launcher per photo slot. The slot index is fixed in each callback, so a delete result
     * needs no saved index to find the photo to remove. The remaining paths are then persisted.
     */
    private val previewPhotoIncident0Launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == PreviewPhotoActivity.DELETE_PREVIEW_PHOTO_RESULT_CODE) {
                binding.etatLieuxPbIncidentPhotoLayout.deletePhotoPath(0)
                handleIncidentPhotoChange(binding.etatLieuxPbIncidentPhotoLayout.getAllPhotosPath())
            }
        }

    private val previewPhotoIncident1Launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == PreviewPhotoActivity.DELETE_PREVIEW_PHOTO_RESULT_CODE) {
                binding.etatLieuxPbIncidentPhotoLayout.deletePhotoPath(1)
                handleIncidentPhotoChange(binding.etatLieuxPbIncidentPhotoLayout.getAllPhotosPath())
            }
        }

    /**
     * Same delete handling as the incident launchers, but for the proprete layout and its
     * persistence.
     */
    private val previewPhotoProprete0Launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == PreviewPhotoActivity.DELETE_PREVIEW_PHOTO_RESULT_CODE) {
                binding.etatLieuxPbPropretePhotoLayout.deletePhotoPath(0)
                handlePbPropretePhotoChange(binding.etatLieuxPbPropretePhotoLayout.getAllPhotosPath())
            }
        }

    private val previewPhotoProprete1Launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == PreviewPhotoActivity.DELETE_PREVIEW_PHOTO_RESULT_CODE) {
                binding.etatLieuxPbPropretePhotoLayout.deletePhotoPath(1)
                handlePbPropretePhotoChange(binding.etatLieuxPbPropretePhotoLayout.getAllPhotosPath())
            }
        }

    /**
     * On any missing input or failure, control goes to the home screen instead of showing a
     * half-initialised page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SejourDetailReservationEtatDesLieuxPbActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        emptyPlaceholderIncidentMessage = getString(R.string.inventorycontroller_incident_placeholder)
        emptyPlaceholderPropreteMessage = getString(R.string.inventorycontroller_proprete_placeholder)

        // Both ids are required. A missing bundle or either missing extra takes the goToHome
        // branch.
        if (intent.extras != null) {
            val extraHoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            val extraSejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
            if (extraHoteId != null && extraSejourId != null) {
                try {
                    hoteId = extraHoteId
                    sejourId = extraSejourId

                    // Restore transient photo path that may still be present
                    tempPhotoPath = PropertiesStateHelper.restorePropertyOrNull(TEMP_PHOTO_PATH_STATE)

                    // Only the exact string "true" turns absence on. A missing or any other value
                    // leaves it false.
                    absence = false
                    val absenceFlag = PropertiesStateHelper.restorePropertyOrNull(CURRENT_ABSENCE_AUTH_STATE)
                    if (absenceFlag == "true") {
                        absence = true
                    }
                    // The default JSON, with etat false, is used when no state has been saved yet
                    // under this key.
                    var koIncidentEtatDesLieuxJson =
                        PropertiesStateHelper.restoreProperty(CURRENT_ETAT_KO_INCIDENT, "{'incident': {'etat':false } }")
                    koIncident = GsonHelper.fromJson(koIncidentEtatDesLieuxJson, Incident::class.java)
                    var koPropreteEtatDesLieuxJson =
                        PropertiesStateHelper.restoreProperty(CURRENT_ETAT_KO_PROPRETE, "{'proprete': {'etat':false } }")
                    koProprete =
                        GsonHelper.fromJson(koPropreteEtatDesLieuxJson, Proprete::class.java)

                    // Guards against fromJson giving null, since initUI and every handler assume
                    // both objects exist.
                    if ((koIncident != null) && (koProprete != null)) {
                        initUI()
                    } else {
                        CoolnCampApplication.goToHome()
                    }
                } catch (e: Exception) {
                    Log.e(TAG, e.message ?: "")
                    CoolnCampApplication.goToHome()
                }
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    /**
     * The checkboxes and switch get their restored values before their listeners are attached.
     * Attaching listeners first would make the restore itself trigger saves and button updates.
     */
    private fun initUI() {
        permissionHelper = PermissionHelper(this, permissions)
        initAppBar(resources.getString(R.string.inventorycontroller_navbar_title))

        // Tapping anywhere on the absence row toggles the switch, which fires the switch's
        // listener and persists the value.
        binding.etatLieuxPbAbsenceLayout.setOnClickListener {
            binding.etatLieuxPbAbsenceSwitch.toggle()
        }

        binding.etatLieuxPbPropreteCheckbox.isChecked = koProprete!!.etat
        binding.etatLieuxPbIncidentCheckbox.isChecked = koIncident!!.etat
        binding.etatLieuxPbAbsenceSwitch.isChecked = absence

        binding.etatLieuxPbPropreteCheckbox.setOnCheckedChangeListener { _, isChecked ->
            handlePbPropreteCheckChange(isChecked)
        }
        binding.etatLieuxPbIncidentCheckbox.setOnCheckedChangeListener { _, isChecked ->
            handleIncidentCheckChange(isChecked)
        }
        binding.etatLieuxPbAbsenceSwitch.setOnCheckedChangeListener { _, isChecked ->
            handleAbsenceCheckChange(isChecked)
        }
        // Called once after restore so the button reflects the saved messages and checkbox states
        // before any edit.
        updateButtonState()
        // Go to recap page from this page
        // This is forward navigation, so we use slide animation
        binding.etatLieuxPbDeclarerButton.setOnClickListener {
            if (hoteId != null && sejourId != null) {
                EtatDesLieuxPbRecapActivity.slideStartEtatDesLieuxPbRecapActivity(
                    this,
                    hoteId!!,
                    sejourId!!
                )
            }
        }

        // Both photo layouts use the same child ids image1 and image2, so each lookup is scoped to
        // its own layout.
        incidentPhoto1 = binding.etatLieuxPbIncidentPhotoLayout.findViewById<ImageView>(R.id.image1)
        incidentPhoto2 = binding.etatLieuxPbIncidentPhotoLayout.findViewById<ImageView>(R.id.image2)
        propretePhoto1 = binding.etatLieuxPbPropretePhotoLayout.findViewById<ImageView>(R.id.image1)
        propretePhoto2 = binding.etatLieuxPbPropretePhotoLayout.findViewById<ImageView>(R.id.image2)

        // The view named image1 maps to slot index 0 and image2 to slot index 1, matching the
        // indices the preview launchers delete.
        incidentPhoto1.setOnClickListener { handlePhotoIncidentClickListener(0) }
        incidentPhoto2.setOnClickListener { handlePhotoIncidentClickListener(1) }
        propretePhoto1.setOnClickListener { handlePhotoPropreteClickListener(0) }
        propretePhoto2.setOnClickListener { handlePhotoPropreteClickListener(1) }

        // Reports from the photo layout replace the stored image list with all current paths, not
        // just the changed one.
        binding.etatLieuxPbIncidentPhotoLayout.listener = object : PhotoUpdateListener {
            override fun onPhotoUpdated() {
                handleIncidentPhotoChange(binding.etatLieuxPbIncidentPhotoLayout.getAllPhotosPath())
            }
        }
        binding.etatLieuxPbPropretePhotoLayout.listener = object : PhotoUpdateListener {
            override fun onPhotoUpdated() {
                handlePbPropretePhotoChange(binding.etatLieuxPbPropretePhotoLayout.getAllPhotosPath())
            }
        }

        // Empty or null message: the placeholder is shown in the accent color with a border.
        // Otherwise the message is shown in the primary text color with no background. The
        // dialog's OK handler applies the same styling.
        if (koIncident!!.message.isNullOrEmpty()) {
            binding.etatLieuxPbIncidentDescription.text = emptyPlaceholderIncidentMessage
            binding.etatLieuxPbIncidentDescription.setTextColor(
                ContextCompat.getColor(this, R.color.accent)
            )
            binding.etatLieuxPbIncidentDescription.background =
                ContextCompat.getDrawable(this, R.drawable.textview_border)
        } else {
            binding.etatLieuxPbIncidentDescription.text = koIncident!!.message
            binding.etatLieuxPbIncidentDescription.setTextColor(
                ContextCompat.getColor(this, R.color.primary_text)
            )
            binding.etatLieuxPbIncidentDescription.background = null
        }

        binding.etatLieuxPbIncidentDescription.setOnClickListener {
            handleIncidentDescriptionClicked()
        }

        if (koProprete!!.message.isNullOrEmpty()) {
            binding.etatLieuxPbPropreteDescription.text = emptyPlaceholderPropreteMessage
            binding.etatLieuxPbPropreteDescription.setTextColor(
                ContextCompat.getColor(this, R.color.accent)
            )
            binding.etatLieuxPbPropreteDescription.background =
                ContextCompat.getDrawable(this, R.drawable.textview_border)
        } else {
            binding.etatLieuxPbPropreteDescription.text = koProprete!!.message
            binding.etatLieuxPbPropreteDescription.setTextColor(
                ContextCompat.getColor(this, R.color.primary_text)
            )
            binding.etatLieuxPbPropreteDescription.background = null
        }

        binding.etatLieuxPbPropreteDescription.setOnClickListener {
            handlePbPropreteDescriptionClicked()
        }
    }

    /**
     * Stored as the string form of the Boolean, which onCreate compares against "true".
     */
    private fun handleAbsenceCheckChange(isChecked: Boolean) {
        absence = isChecked
        PropertiesStateHelper.saveProperty(CURRENT_ABSENCE_AUTH_STATE, absence.toString())
    }

    /**
     * The slot number and photo type are saved before either branch runs, so the capture callback
     * can route a new photo to the incident layout.
     */
    private fun handlePhotoIncidentClickListener(photoNumber: Int) {
        PropertiesStateHelper.saveProperty("CurrentPhotoNumber", photoNumber.toString())
        PropertiesStateHelper.saveProperty(CURRENT_PHOTO_TYPE_STATE, CURRENT_PHOTO_TYPE_INCIDENT)
        // If picture has been already taken, display the photo preview activity
        if (binding.etatLieuxPbIncidentPhotoLayout.isPhotoTaken(photoNumber)) {
            // The path and a delete-allowed flag are saved as properties before the preview screen
            // is launched.
            val photoPath = binding.etatLieuxPbIncidentPhotoLayout.getPhotoPath(photoNumber)
            PropertiesStateHelper.saveProperty("PhotoPreview", photoPath)
            PropertiesStateHelper.saveProperty("CanDeletePhotoPreview", "true")
            // Slot 0 uses its own launcher. Any other number uses the slot 1 launcher.
            when (photoNumber) {
                0 ->
                    PreviewPhotoActivity.slideStartPreviewPhotoActivityForResult(
                        this,
                        previewPhotoIncident0Launcher
                    )

                else ->
                    PreviewPhotoActivity.slideStartPreviewPhotoActivityForResult(
                        this,
                        previewPhotoIncident1Launcher
                    )
            }
        } else {
            // All three permissions are needed to capture. Otherwise camera is asked first. If
            // camera is already granted, the first missing storage permission is asked, and the
            // user taps again to continue.
            if (
                PermissionHelper.hasPermissions(
                    this,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            ) {
                // takePhoto returns the path the camera will write to, or null. Only a non-null
                // path is persisted for the capture callback.
                tempPhotoPath = cameraHelper.takePhoto(this, captureImage)
                tempPhotoPath?.let {
                    PropertiesStateHelper.saveProperty(TEMP_PHOTO_PATH_STATE, it)
                }
            } else {
                if (!PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
                    permissionHelper.askPermissions(Manifest.permission.CAMERA)
                } else if (!PermissionHelper.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    permissionHelper.askPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                } else {
                    permissionHelper.askPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }
    }

    /**
     * Same flow as the incident handler, but the saved photo type is proprete, so a captured photo
     * goes to the proprete layout.
     */
    private fun handlePhotoPropreteClickListener(photoNumber: Int) {
        PropertiesStateHelper.saveProperty("CurrentPhotoNumber", photoNumber.toString())
        PropertiesStateHelper.saveProperty(CURRENT_PHOTO_TYPE_STATE, CURRENT_PHOTO_TYPE_PROPRETE)
        // If picture has been already taken, display the photo preview activity
        if (binding.etatLieuxPbPropretePhotoLayout.isPhotoTaken(photoNumber)) {
            val photoPath = binding.etatLieuxPbPropretePhotoLayout.getPhotoPath(photoNumber)
            PropertiesStateHelper.saveProperty("PhotoPreview", photoPath)
            PropertiesStateHelper.saveProperty("CanDeletePhotoPreview", "true")
            when (photoNumber) {
                0 ->
                    PreviewPhotoActivity.slideStartPreviewPhotoActivityForResult(
                        this,
                        previewPhotoProprete0Launcher
                    )

                else ->
                    PreviewPhotoActivity.slideStartPreviewPhotoActivityForResult(
                        this,
                        previewPhotoProprete1Launcher
                    )
            }
        } else {
            // Uses the same one-permission-per-tap order as the incident handler: camera, then
            // read storage, then write storage.
            if (
                PermissionHelper.hasPermissions(
                    this,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            ) {
                tempPhotoPath = cameraHelper.takePhoto(this, captureImage)
                tempPhotoPath?.let {
                    PropertiesStateHelper.saveProperty(TEMP_PHOTO_PATH_STATE, it)
                }
            } else {
                if (!PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
                    permissionHelper.askPermissions(Manifest.permission.CAMERA)
                } else if (!PermissionHelper.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    permissionHelper.askPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                } else {
                    permissionHelper.askPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }
    }

    /**
     * Replaces the whole image list and persists the incident. The button state is not updated,
     * because photos do not affect it.
     */
    fun handleIncidentPhotoChange(newList: List<String>) {
        // Save images on the instance and persist it
        koIncident!!.images = newList
        saveKoIncident()
    }

    /**
     * Replaces the whole image list and persists the proprete object. As with incidents, the
     * button state is left as is.
     */
    fun handlePbPropretePhotoChange(newList: List<String>) {
        // Save images on the instance and persist it
        koProprete!!.images = newList
        saveKoProprete()
    }

    private fun handleIncidentDescriptionClicked() {
        val descriptionDialog =
            getDescriptionDialog(
                binding.etatLieuxPbIncidentDescription,
                emptyPlaceholderIncidentMessage,
                ::handleIncidentDescriptionChange
            )
        // Skips showing the dialog once the activity is finishing, since a dialog cannot be
        // attached to a closing window.
        if (!isFinishing) {
            descriptionDialog.show()
        }
    }

    private fun handlePbPropreteDescriptionClicked() {
        val descriptionDialog =
            getDescriptionDialog(
                binding.etatLieuxPbPropreteDescription,
                emptyPlaceholderPropreteMessage,
                ::handlePbPropreteDescriptionChange
            )
        if (!isFinishing) {
            descriptionDialog.show()
        }
    }

    /**
     * Builds the shared description editor for both categories. The callback updates and persists
     * the model first, then the view is restyled as placeholder or real text.
     */
    private fun getDescriptionDialog(
        view: TextView,
        emptyMessage: String,
        handleDescriptionChange: (String) -> Unit
    ): AlertDialog {
        val alertDialogBuilder =
            MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
        alertDialogBuilder.setTitle(
            R.string.inventorycontroller_confirmationalert_description_title
        )
        val input = EditText(this)
        // When the view shows the placeholder, the editor starts empty, so the placeholder text is
        // never saved as a message.
        input.setText(if (view.text == emptyMessage) "" else view.text)

        // Multi-line text input, shown as exactly five rows with text aligned to the top-left.
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        input.isSingleLine = false
        input.setLines(5)
        input.maxLines = 5
        input.gravity = Gravity.START or Gravity.TOP
        alertDialogBuilder.setView(input)

        alertDialogBuilder.setPositiveButton(
            R.string.inventorycontroller_confirmationalert_ok
        ) { _, _ ->
            val newDescription = input.text.toString()
            // Runs before the view is updated, so the model and the button state already match the
            // new text. For example, clearing an incident description saves an empty message,
            // which can disable the button.
            handleDescriptionChange(newDescription)
            // An empty entry puts the placeholder back with the accent color and border, matching
            // the empty case in initUI.
            if (newDescription.isEmpty()) {
                view.text = emptyMessage
                view.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.accent
                    )
                )
                view.background =
                    ContextCompat.getDrawable(this, R.drawable.textview_border)
            } else {
                view.text = newDescription
                view.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.primary_text
                    )
                )
                view.background = null
            }
        }
        // Cancel only closes the dialog. Neither the model nor the view is changed.
        alertDialogBuilder.setNegativeButton(
            R.string.inventorycontroller_confirmationalert_cancel
        ) { dialog, _ ->
            dialog.dismiss()
        }
        return alertDialogBuilder.create()
    }

    /**
     * Order is mutate, persist, then update the button, so the enabled state is computed from the
     * new message.
     */
    private fun handleIncidentDescriptionChange(message: String) {
        koIncident!!.message = message
        saveKoIncident()
        updateButtonState()
    }

    private fun handlePbPropreteDescriptionChange(message: String) {
        koProprete!!.message = message
        saveKoProprete()
        updateButtonState()
    }

    /**
     * A checkbox change alone can enable or disable the button, because the button needs both a
     * check and a message.
     */
    private fun handleIncidentCheckChange(isChecked: Boolean) {
        koIncident!!.etat = isChecked
        saveKoIncident()
        updateButtonState()
    }

    private fun handlePbPropreteCheckChange(isChecked: Boolean) {
        koProprete!!.etat = isChecked
        saveKoProprete()
        updateButtonState()
    }

    /**
     * Overwrites the saved incident JSON that onCreate reads back on the next creation.
     */
    private fun saveKoIncident() {
        PropertiesStateHelper.saveProperty(CURRENT_ETAT_KO_INCIDENT, JsonHelper.toJson(koIncident))
    }

    private fun saveKoProprete() {
        PropertiesStateHelper.saveProperty(CURRENT_ETAT_KO_PROPRETE, JsonHelper.toJson(koProprete))
    }

    /**
     * Enabled when at least one category is both checked and has a non-empty message. For example,
     * incident checked with an empty message and proprete unchecked with "x" gives disabled.
     * Checking proprete then gives enabled.
     */
    private fun updateButtonState() {
        binding.etatLieuxPbDeclarerButton.isEnabled = if (
            (
                koIncident!!.etat &&
                !koIncident!!.message.isNullOrEmpty()
                ) || (
                koProprete!!.etat &&
                !koProprete!!.message.isNullOrEmpty()
                )
        ) {
            true
        } else {
            false
        }
    }
}
