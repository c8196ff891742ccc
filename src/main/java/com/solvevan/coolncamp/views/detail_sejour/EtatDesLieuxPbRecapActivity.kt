/*
 * Shows a recap of a report made of a stored Incident record, a stored Proprete record and the
 * absence authorisation, then sends it after the user confirms. onCreate reads the two ids from
 * the extras and the two records from stored JSON. Only when all four are present does it build
 * the UI and subscribe to the view model; any gap sends the user home. Sending shows the loader,
 * encodes photos on copies of the records and passes a payload to the view model. Its events come
 * back through the observer, which hides the loader and shows the server reply or an error;
 * confirming the reply clears the stored keys and returns to EtatDesLieuxActivity.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Incident
import com.solvevan.coolncamp.data.Proprete
import com.solvevan.coolncamp.databinding.SejourDetailReservationEtatDesLieuxPbRecapActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.GsonHelper
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.camera.AbstractCameraHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.util.PreviewPhotoActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EtatDesLieuxPbRecapActivity : AbstractCoolnCampActivity() {

	/**
	 * Set first thing in onCreate; every UI, loader and error method below relies on it being
	 * initialised.
	 */
	private lateinit var binding: SejourDetailReservationEtatDesLieuxPbRecapActivityBinding

	/**
	 * Its events LiveData is observed only once onCreate has validated the extras and stored
	 * records.
	 */
	private val viewModel: EtatDesLieuxViewModel by viewModel()

	/**
	 * Resolved lazily, so it is only created when a report with a declared problem is sent.
	 */
	private val cameraHelper: AbstractCameraHelper by inject()

	/**
	 * Both ids are kept for the whole screen: sejourId is needed to send, and both are needed to
	 * navigate back after success.
	 */
	private var hoteId: String? = null
	private var sejourId: String? = null

	/**
	 * Restored from stored JSON. Sending encodes a copy, so a retry still holds the photo paths.
	 */
	private var koIncident: Incident? = null

	/**
	 * Restored the same way as koIncident but under its own key, so the two records never
	 * overwrite each other.
	 */
	private var koProprete: Proprete? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// ViewBinding
		binding = SejourDetailReservationEtatDesLieuxPbRecapActivityBinding.inflate(layoutInflater)
		val view = binding.root
		setContentView(view)

		// Four exits lead home: no extras, a missing id, a null parse result or any exception
		// while restoring.
		if (intent.extras != null) {
			val hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
			val sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
			if (hoteId != null && sejourId != null) {
				this.hoteId = hoteId
				this.sejourId = sejourId

				// Used when nothing is stored under the key, so the screen can still open with a
				// record whose etat is false.
				val defaultIncidentJson = "{'incident': {'etat':false } }"
				try {
					val incidentJson = PropertiesStateHelper.restoreProperty("EtatDesLieuxKo_Incident", defaultIncidentJson)
					koIncident = GsonHelper.fromJson(incidentJson, Incident::class.java)

					val defaultPropreteJson = "{'proprete': {'etat':false } }"
					val propreteJson = PropertiesStateHelper.restoreProperty("EtatDesLieuxKo_Proprete", defaultPropreteJson)
					koProprete = GsonHelper.fromJson(propreteJson, Proprete::class.java)

					// Checked because the parse can yield null. The later !! on both fields
					// depends on this gate, since the send button is only wired inside initUI.
					if (koIncident != null && koProprete != null) {
						initUI()
						initViewModel()
					} else {
						CoolnCampApplication.goToHome()
					}
				} catch (e: Exception) {
					// An exception with no message is logged as an empty string rather than
					// skipped.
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

	private fun initViewModel() {
		// Every response path passes through here; each handler hides the loader that
		// declarerEtatDesLieux showed.
		viewModel.events.observe(this, { event ->
			when (event) {
				is EtatDesLieuxViewModel.EtatDesLieuxSent -> handleEtatDesLieuxDeclare(event.response)
				is HttpErrorWhilePending -> handleHttpError(event.code)
				is NetworkErrorWhilePending -> handleNetworkError()
			}
		})
	}

	private fun initUI() {
		// AppBar
		val appBarTitle = resources.getString(R.string.inventorycontroller_navbar_title)
		initAppBar(appBarTitle)

		// Alerte absence
		binding.absenceTextview.text = when (!authAbsence) {
			true -> getString(R.string.autorisationAbsenceKo)
			false -> getString(R.string.autorisationAbsenceOk)
		}

		// Alerte incident (facultative)
		koIncident?.let { incident ->
			// Déclaré
			if (incident.etat) {
				// A record with etat true but an empty or null message is shown exactly like one
				// with etat false.
				val message = incident.message
				if (!message.isNullOrEmpty()) {
					// Message + photos (facultatives)
					binding.pbRecapEtatDesLieuxAucunIncidentDeclare.visibility = View.GONE
					binding.pbRecapEtatDesLieuxIncidentDeclareLayout.visibility = View.VISIBLE

					binding.pbRecapEtatDesLieuxIncidentDeclareMessage.text = message

					val photos = incident.images
					if (photos.isNullOrEmpty()) {
						binding.pbRecapEtatDesLieuxIncidentDeclarePhotosLayout.visibility = View.GONE
					} else {
						binding.pbRecapEtatDesLieuxIncidentDeclarePhotosLayout.visibility = View.VISIBLE
						// 1e photo
						binding.pbRecapEtatDesLieuxIncidentDeclareImage1.visibility = View.VISIBLE
						// Only the first two entries are displayed. With three photos, index 2 is
						// never loaded; with one photo, image 2 is hidden.
						val uri1 = photos[0]
						ImageLoaderHelper.load(this, binding.pbRecapEtatDesLieuxIncidentDeclareImage1, uri1)
						// Each listener captures its own URI, so tapping a thumbnail previews that
						// exact photo.
						binding.pbRecapEtatDesLieuxIncidentDeclareImage1.setOnClickListener { handlePhotoClickListener(this, uri1) }
						// 2e photo
						if (photos.size > 1) {
							binding.pbRecapEtatDesLieuxIncidentDeclareImage2.visibility = View.VISIBLE
							val uri2 = photos[1]
							ImageLoaderHelper.load(this, binding.pbRecapEtatDesLieuxIncidentDeclareImage2, uri2)
							binding.pbRecapEtatDesLieuxIncidentDeclareImage2.setOnClickListener { handlePhotoClickListener(this, uri2) }
						} else {
							binding.pbRecapEtatDesLieuxIncidentDeclareImage2.visibility = View.GONE
						}
					}
				} else {
					// Non déclaré
					binding.pbRecapEtatDesLieuxAucunIncidentDeclare.visibility = View.VISIBLE
					binding.pbRecapEtatDesLieuxIncidentDeclareLayout.visibility = View.GONE
				}
			} else {
				// Non déclaré
				binding.pbRecapEtatDesLieuxAucunIncidentDeclare.visibility = View.VISIBLE
				binding.pbRecapEtatDesLieuxIncidentDeclareLayout.visibility = View.GONE
			}
		}

		// Alerte proprété (facultative)
		koProprete?.let { proprete ->
			// Déclaré
			if (proprete.etat) {
				// Same rules as the incident block: an empty message counts as not declared, and
				// at most two photos are shown.
				val message = proprete.message
				if (!message.isNullOrEmpty()) {
					// Message + photos (facultatives)
					binding.pbRecapEtatDesLieuxAucunPbPropreteDeclare.visibility = View.GONE
					binding.pbRecapEtatDesLieuxPbPropreteDeclareLayout.visibility = View.VISIBLE

					binding.pbRecapEtatDesLieuxPbPropreteDeclareMessage.text = message

					val photos = proprete.images
					if (photos.isNullOrEmpty()) {
						binding.pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout.visibility = View.GONE
					} else {
						binding.pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout.visibility = View.VISIBLE
						// 1e photo
						binding.pbRecapEtatDesLieuxPbPropreteDeclareImage1.visibility = View.VISIBLE
						val uri1 = photos[0]
						ImageLoaderHelper.load(this, binding.pbRecapEtatDesLieuxPbPropreteDeclareImage1, uri1)
						binding.pbRecapEtatDesLieuxPbPropreteDeclareImage1.setOnClickListener { handlePhotoClickListener(this, uri1) }
						// 2e photo
						if (photos.size > 1) {
							binding.pbRecapEtatDesLieuxPbPropreteDeclareImage2.visibility = View.VISIBLE
							val uri2 = photos[1]
							ImageLoaderHelper.load(this, binding.pbRecapEtatDesLieuxPbPropreteDeclareImage2, uri2)
							binding.pbRecapEtatDesLieuxPbPropreteDeclareImage2.setOnClickListener { handlePhotoClickListener(this, uri2) }
						} else {
							binding.pbRecapEtatDesLieuxPbPropreteDeclareImage2.visibility = View.GONE
						}
					}
				} else {
					// Non déclaré
					binding.pbRecapEtatDesLieuxAucunPbPropreteDeclare.visibility = View.VISIBLE
					binding.pbRecapEtatDesLieuxPbPropreteDeclareLayout.visibility = View.GONE
				}
			} else {
				// Non déclaré
				binding.pbRecapEtatDesLieuxAucunPbPropreteDeclare.visibility = View.VISIBLE
				binding.pbRecapEtatDesLieuxPbPropreteDeclareLayout.visibility = View.GONE
			}
		}

		// Bouton "Envoyer"
		binding.pbRecapEtatDesLieuxValiderButton.setOnClickListener { declarerEtatDesLieux() }
	}

	/**
	 * Re-read from storage on each access, so the label and the payload both reflect the value
	 * stored at that moment.
	 */
	private val authAbsence: Boolean
		get() {
			return PropertiesStateHelper.restorePropertyOrNull("AbsenceAuth") == "true"
		}

	/**
	 * Writes the URI and a flag that disables deletion, and only then starts the preview, so both
	 * values are stored before it opens.
	 */
	private fun handlePhotoClickListener(context: Context, uri: String) {
		// Sauvegarder l'URI dans le stockage local
		PropertiesStateHelper.saveProperty("PhotoPreview", uri)
		// Préciser qu'il ne faut pas afficher la corbeille de suppression de la photo dans la Preview
		PropertiesStateHelper.saveProperty("CanDeletePhotoPreview", "false")
		// Intent
		PreviewPhotoActivity.slideStartPreviewPhotoActivity(context)
	}

	/**
	 * Reached only from the observer after a successful send; the server text is shown as is.
	 */
	private fun handleEtatDesLieuxDeclare(reponse: String) {
		// Loader
		showLoader(
			false,
			binding.pbRecapEtatDesLieuxScrollviewLayout,
			binding.includeLoaderLayout.loaderLayout
		)

		// Afficher la réponse du serveur
		val alertDialog = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
			.setTitle(R.string.inventorycontroller_navbar_title)
			.setMessage(reponse)
			.setPositiveButton(R.string.inventorycontroller_confirmationalert_ok) { _, _ ->
				run {
					// Supprimer les préférences
					PropertiesStateHelper.removeProperty("AbsenceAuth")
					PropertiesStateHelper.removeProperty("EtatDesLieuxKo_Incident")
					PropertiesStateHelper.removeProperty("EtatDesLieuxKo_Proprete")
					PropertiesStateHelper.removeProperty("PhotoIncidentPaths")
					PropertiesStateHelper.removeProperty("PhotoPbPropretePaths")
					// Revenir à l'EtatDesLieuxActivity du séjour
					hoteId?.let { hoteId ->
						sejourId?.let { sejourId ->
							EtatDesLieuxActivity.slideStartEtatDesLieuxActivity(this, hoteId, sejourId, clearTop = true)
						}
					}
				}
			}

		// Skips the dialog if the activity is already closing, since a window cannot be shown for
		// a finishing activity.
		if (!isFinishing) {
			alertDialog.show()
		}
	}

	/**
	 * Nothing is sent until the positive button is pressed; cancel just closes the dialog.
	 */
	private fun declarerEtatDesLieux() {

		// Dialog
		val alertDialog = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
			.setTitle(R.string.inventorycontroller_confirmationalert_title)
			.setMessage(R.string.inventorycontroller_confirmationalert_message)
			.setPositiveButton(R.string.inventorycontroller_confirmationalert_send) { _, _ ->
				run {
					// Loader
					showLoader(
						true,
						binding.pbRecapEtatDesLieuxScrollviewLayout,
						binding.includeLoaderLayout.loaderLayout
					)

					// When declared, the saved photo paths on a copy are replaced by their encoded
					// form before the payload is built.
					val incident = koIncident!!.copy().also { incident ->
						if (incident.etat) {
							// Log FA
							FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "EDLArr", "Status_probleme_technique", hoteId, true)
							// On encode les images
							incident.images = cameraHelper.getEncodedPhotos(
								incident.images ?: emptyList()
							)
						} else {
							// On supprime le message + les photos
							incident.apply {
								// A record that is not declared is sent with just its etat, even
								// if a message or photos had been stored.
								images = null
								message = null
							}
						}
					}

					// Encoded independently of the incident, so either record can be declared on
					// its own.
					val proprete = koProprete!!.copy().also { proprete ->
						if (proprete.etat) {
							// Log FA
							FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "EDLArr", "Status_probleme_proprete", hoteId, true)
							// On encode les images
							proprete.images = cameraHelper.getEncodedPhotos(
								proprete.images ?: emptyList()
							)
						} else {
							// On supprime le message + les photos
							proprete.apply {
								images = null
								message = null
							}
						}
					}

					// Query
					val payload = CoolnCampService.EtatDesLieuxPayload(
						incident,
						proprete,
						authAbsence
					)
					// Envoi
					sejourId?.let { viewModel.envoyerEtatDesLieux(it, payload) }
				}
			}
			.setNegativeButton(R.string.inventorycontroller_confirmationalert_cancel) { _, _ ->
				run {
					// Cancel
				}
			}

		if (!isFinishing) {
			alertDialog.show()
		}
	}

	/**
	 * Called from the observer for NetworkErrorWhilePending; hiding the loader lets the user press
	 * send again.
	 */
	override fun handleNetworkError() {
		// Loader
		showLoader(
			false,
			binding.pbRecapEtatDesLieuxScrollviewLayout,
			binding.includeLoaderLayout.loaderLayout
		)
		// Erreur
		NotificationHelper.displayNotification(
			this,
			binding.sejourDetailReservationPbRecapEtatDesLieuxContent,
			R.string.error_network_ko
		)
	}

	/**
	 * Follows the same steps as the network case but with a more general message.
	 */
	override fun handleServerError() {
		// Loader
		showLoader(
			false,
			binding.pbRecapEtatDesLieuxScrollviewLayout,
			binding.includeLoaderLayout.loaderLayout
		)
		// Erreur
		NotificationHelper.displayNotification(
			this,
			binding.sejourDetailReservationPbRecapEtatDesLieuxContent,
			R.string.general_erreur_reseau
		)
	}

	companion object {

		/**
		 * Used as the log tag for restore failures in onCreate.
		 */
		val TAG: String = EtatDesLieuxPbRecapActivity::class.java.simpleName

		/**
		 * These keys are shared by the launcher below and by onCreate, so they must stay identical
		 * in both places.
		 */
		const val EXTRA_HOTE_ID = "hoteId"
		const val EXTRA_SEJOUR_ID = "sejourId"

		/**
		 * The only shown way to start this screen; both ids are non-null here, which satisfies the
		 * check in onCreate.
		 */
		fun slideStartEtatDesLieuxPbRecapActivity(context: Context, hoteId: String, sejourId: String) {
			val extras = Bundle().apply {
				putString(EXTRA_HOTE_ID, hoteId)
				putString(EXTRA_SEJOUR_ID, sejourId)
			}
			NavigationHelper.slideStartActivity(context, EtatDesLieuxPbRecapActivity::class.java, extras)
		}
	}
}
