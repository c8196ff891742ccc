/*
 * Shows one activity of a stay for a given host and runs its registration, reminder and review
 * flows. onCreate reads the host and activity ids from the intent, inflates the layout, subscribes
 * to the view model's states and events streams, then requests the activity. Each loaded activity
 * goes through displayActivite, which picks a past, ongoing or future layout from its dates; for a
 * future activity it also picks a registration state, which sets the bottom sheet's content,
 * buttons and reminder switch. Registration, update and review each open another screen through a
 * result launcher, and most of their results end in a new getActivite call that redraws the page.
 * The ids, the last loaded activity, the current pre-booking token and the chosen number of places
 * are fields that these steps share.
 */
package com.solvevan.coolncamp.views.animations

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesActiviteActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.AvisHelper
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActiviteActivity : AbstractCoolnCampActivity() {

    /**
     * Set only by initUI. Every method that touches a view relies on initUI having run, and
     * onCreate calls it only when both ids are present.
     */
    private lateinit var binding: SejourDetailSurplaceActivitesActiviteActivityBinding
    /**
     * Both ids come from the launching intent. The many `!!` uses below rely on onCreate having
     * found them non-null before any view, observer or click handler exists.
     */
    private var hoteId: String? = null
    private var activiteId: String? = null

    /**
     * The last activity passed to displayActivite. cancelReservation, onBackPressed and the
     * reminder error branches read it, the last of these to put the switch back to the loaded
     * value.
     */
    private var activiteCourante: Activite? = null

    // Pour la réservation
    private var tokenCourant: String? = null
    /**
     * Number of places picked in the registration dialog. It stays -1 until the dialog's first
     * button is selected automatically, and then holds the index of the selected button plus one.
     */
    private var reserverNbPlaces: Int = -1

    /**
     * Resolved through Koin's viewModel delegate, so it is created on first access in
     * initViewModel and outlives configuration changes.
     */
    private val viewModel: ActiviteDetailViewModel by viewModel()

    companion object {
        val TAG: String = ActiviteActivity::class.java.simpleName

        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_ACTIVITE_ID = "activiteId"

        // Registration states: displayFutureActivity chooses one and displayBottomSheet dispatches
        // on it. They are compared as plain strings.
        const val STATE_NO_REGISTRATION = "STATE_NO_REGISTRATION"
        const val STATE_REGISTRATION_NOT_YET_OPEN = "STATE_REGISTRATION_NOT_YET_OPEN"
        const val STATE_REGISTRATION_OPEN = "STATE_REGISTRATION_OPEN"
        const val STATE_REGISTRATION_COMPLETE = "STATE_REGISTRATION_COMPLETE"
        const val STATE_REGISTRATION_CLOSED = "STATE_REGISTRATION_CLOSED"
        const val STATE_REGISTRED = "STATE_REGISTRED"

        // Puts both ids under the extra keys that onCreate reads back, then starts this screen
        // through the given launcher, so the caller receives the result set in onBackPressed.
        fun slideStartActiviteActivityForResult(
            activity: Activity,
            hoteId: String,
            activiteId: String,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val bundle = Bundle()
            bundle.putString(EXTRA_ACTIVITE_ID, activiteId)
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            NavigationHelper.slideStartActivityForResult(activity, ActiviteActivity::class.java, launcher, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both ids are required. If the bundle is missing, or either id is missing, the user is
        // sent home without inflating the layout or starting the view model.
        if (intent.extras != null) {
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            activiteId =  intent.extras?.getString(EXTRA_ACTIVITE_ID)

            if (hoteId != null && activiteId != null) {
                // initUI must run before initViewModel, because the observers use binding as soon
                // as a value is delivered.
                initUI()
                initViewModel(hoteId!!, activiteId!!)
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        binding = SejourDetailSurplaceActivitesActiviteActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
    }

    private fun initViewModel(hoteId: String, activiteId: String) {
        // Two streams are observed with this activity as lifecycle owner. states covers loading
        // the activity and the pre-reservation steps, and events covers the outcome of reminder
        // toggles.
        viewModel
            .let { viewModel ->
                viewModel.states.observe(this, Observer<ViewModelState> {
                    when (it) {
                        is Loading -> {
                            // Loading hides the scroll content behind the shared loader view.
                            // Every other branch that ends a request turns the loader off again.
                            showLoader(true, binding.sejourDetailSurplaceActivitesActiviteScrollview, binding.includeLoaderLayout.loaderLayout)
                        }
                        is ActiviteDetailViewModel.ActiviteLoaded -> {
                            showLoader(false, binding.sejourDetailSurplaceActivitesActiviteScrollview, binding.includeLoaderLayout.loaderLayout)
                            initAppBar(it.activite.titre)
                            displayActivite(it.activite)
                        }
                        is ActiviteDetailViewModel.PreReservationLoaded -> {
                            showLoader(false, binding.sejourDetailSurplaceActivitesActiviteScrollview, binding.includeLoaderLayout.loaderLayout)
                            // A new pre-booking token leads to the participants screen; see
                            // openNewPreReservation.
                            openNewPreReservation(it.token)
                        }
                        is ActiviteDetailViewModel.PreReservationCanceled -> {
                            // After a cancellation the page is reloaded so the bottom sheet shows
                            // the freed places. The loader is not touched here, because the
                            // reload's own states take care of it.
                            viewModel.getActivite(hoteId, activiteId)
                        }
                        is ActiviteDetailViewModel.NoMoreToken -> {
                            showLoader(false, binding.sejourDetailSurplaceActivitesActiviteScrollview, binding.includeLoaderLayout.loaderLayout)
                            // NoMoreToken only shows a message, and the bottom sheet keeps its
                            // current content.
                            NotificationHelper.displayNotification(binding.sejourDetailSurplaceActivitesActiviteActivity, getString(R.string.activite_reservations_token_places_insufisent_error))
                        }
                        is HttpErrorWhileLoading -> {
                            showLoader(false, binding.sejourDetailSurplaceActivitesActiviteScrollview, binding.includeLoaderLayout.loaderLayout)
                            handleHttpError(it.code)
                        }
                        is NetworkErrorWhileLoading -> {
                            showLoader(false, binding.sejourDetailSurplaceActivitesActiviteScrollview, binding.includeLoaderLayout.loaderLayout)
                            handleNetworkError()
                        }
                        else -> {}
                    }
                })

                // This is the initial load, and its result arrives through the states observer
                // above.
                viewModel.getActivite(hoteId, activiteId)

                viewModel.events.observe(this, Observer<ViewModelEvent> {
                    when (it) {
                        is Pending -> {
                            showLoader(true, binding.sejourDetailSurplaceActivitesActiviteScrollview, binding.includeLoaderLayout.loaderLayout)
                        }
                        is Success -> {
                            showLoader(false, binding.sejourDetailSurplaceActivitesActiviteScrollview, binding.includeLoaderLayout.loaderLayout)
                            // A saved reminder triggers a full reload, so the switch and labels
                            // are redrawn from the server's value.
                            handleNotificationRappelDone()
                        }
                        is HttpErrorWhilePending -> {
                            showLoader(false, binding.sejourDetailSurplaceActivitesActiviteScrollview, binding.includeLoaderLayout.loaderLayout)
                            // The reminder was not saved: the switch goes back to the loaded value.
                            activiteCourante?.let { activite -> setReminderSwitchBehavior(activite) }
                            handleHttpError(it.code)
                        }
                        is NetworkErrorWhilePending -> {
                            showLoader(false, binding.sejourDetailSurplaceActivitesActiviteScrollview, binding.includeLoaderLayout.loaderLayout)
                            activiteCourante?.let { activite -> setReminderSwitchBehavior(activite) }
                            handleNetworkError()
                        }
                        else -> {}
                    }
                })
            }
    }

    /**
     * Stores the token id so that, if the participants screen is cancelled,
     * handleSendNewPreReservationResquestReturn can release the held places. It then opens that
     * screen for a new booking, passing the token's validity.
     */
    private fun openNewPreReservation(token: CoolnCampService.TokenReservationActivite) {
        showLoader(false, binding.sejourDetailSurplaceActivitesActiviteScrollview, binding.includeLoaderLayout.loaderLayout)
        tokenCourant = token.id

        ActiviteAnimationParticipantsActivity.slideStartActivityAnimationParticipantsActivityForResultForNewPreReservation(this, hoteId!!, activiteId!!, token.validite, sendNewPreReservationRequestLauncher)
    }

    /**
     * Opens the participants screen in update mode. Whatever that screen returns, its launcher
     * callback reloads the activity.
     */
    private fun openPreReservationForUpdate() {
        showLoader(false, binding.sejourDetailSurplaceActivitesActiviteScrollview, binding.includeLoaderLayout.loaderLayout)

        ActiviteAnimationParticipantsActivity.slideStartActiviteAnimationParticipantsActivityForResultForUpdate(this, hoteId!!, activiteId!!, sendUpdatePreReservationRequestLauncher)
    }

    /**
     * Cancels using the token stored in the user's existing registration, and sends nothing if
     * there is no registration. The states observer then reloads the page when
     * PreReservationCanceled arrives.
     */
    private fun cancelReservation() {
        val mesInscriptions = activiteCourante?.mesInscriptions
        if (mesInscriptions != null) {
            viewModel.annulerPreReserverPlacesActivite(hoteId!!, activiteId!!, mesInscriptions.token)
        }
    }

    /**
     * Called when a reminder event succeeds. The reload replaces the displayed rappel value with
     * the saved one.
     */
    private fun handleNotificationRappelDone() {
        viewModel.getActivite(hoteId!!, activiteId!!)
    }

    /**
     * When another screen launched this one, the activity is serialized to JSON under the
     * "activity" extra and returned with RESULT_OK, so the caller can refresh its copy. As the
     * task root there is no caller, so the app goes home instead.
     */
    override fun onBackPressed() {
        if (!isTaskRoot) {
            activiteCourante?.let {
                intent = Intent()
                intent.putExtra("activity", JsonHelper.toJson(it))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    /**
     * Both overrides hide the loader first, because any loading branch can reach them. They then
     * show a message anchored on the root layout.
     */
    override fun handleNetworkError() {
        showLoader(false, binding.sejourDetailSurplaceActivitesActiviteScrollview, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(this, binding.sejourDetailSurplaceActivitesActiviteActivity, R.string.error_network_ko)
    }

    override fun handleServerError() {
        showLoader(false, binding.sejourDetailSurplaceActivitesActiviteScrollview, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(this, binding.sejourDetailSurplaceActivitesActiviteActivity, R.string.general_erreur_reseau)
    }


    /**
     * Entry point for every load and reload. It stores the activity, fills the header and info
     * blocks shared by all cases, then picks one layout from the dates. A start still ahead gives
     * the future layout and an end already passed gives the past layout. An activity that has
     * started but not yet ended fails both tests and falls through to the ongoing layout.
     */
    private fun displayActivite(activite: Activite) {

        activiteCourante = activite

        showLoader(false, binding.sejourDetailSurplaceActivitesActiviteScrollview, binding.includeLoaderLayout.loaderLayout)

        displayHeaderInfos(activite)
        displayGeneralInfos(activite)

        if (DateHelper.isAfterNow(activite.dateDebutFormatted)) {
            displayFutureActivity(activite)
        } else if (DateHelper.isBeforeNow(activite.dateFinFormatted)) {
            displayPastActivity(activite)
        } else {
            displayOnGoingActivity(activite)
        }

    }

    /**
     * Past activities get no bottom sheet. They show the reviews block and, if the user was
     * registered, the registered first names.
     */
    private fun displayPastActivity(activite: Activite) {
        hideBottomSheet()
        displayAvisLayout(activite)
        displayInscrits(activite)
    }

    /**
     * Shows the line with registered names only when the activity has a reservation block and the
     * user has registrations. Otherwise the line is removed from the layout.
     */
    private fun displayInscrits(activite: Activite) {
        val isAlreadyRegistred = isAlreadyRegistred(activite)
        if (isAlreadyRegistred) {
            val formatPrenomInscrits = ActivitesHelper.formatPrenomInscrits(activite.mesInscriptions?.inscriptions)
            binding.sejourDetailSurplaceActivitesActiviteInscriptionText.text = resources.getString(R.string.activite_reservation_inscription, formatPrenomInscrits)
            binding.sejourDetailSurplaceActivitesActiviteInscriptionText.visibility = View.VISIBLE
        } else {
            binding.sejourDetailSurplaceActivitesActiviteInscriptionText.visibility = View.GONE
        }
    }

    /**
     * Same as the past case but without the reviews block.
     */
    private fun displayOnGoingActivity(activite: Activite) {
        hideBottomSheet()
        displayInscrits(activite)
        binding.sejourDetailSurplaceActivitesActiviteAvis.visibility = View.GONE
    }

    /**
     * Returns false when there is no reservation or no start date, because `== true` turns a null
     * into false.
     */
    private fun hasRegistrationNotYetOpened(activite: Activite): Boolean {
        val reservation = activite.reservation
        return reservation?.dateDebutFormatted?.isAfterNow == true

    }

    /**
     * Same null handling: no reservation or no end date means the window does not count as closed.
     */
    private fun hasRegistrationClosed(activite: Activite): Boolean {
        val reservation = activite.reservation
        return reservation?.dateFinFormatted?.isBeforeNow == true
    }

    /**
     * Both blocks must be present. User registrations without a reservation block do not count as
     * registered.
     */
    private fun isAlreadyRegistred(activite: Activite): Boolean =
        activite.reservation != null && activite.mesInscriptions != null

    /**
     * True only inside the window, meaning the start has passed and the end is still ahead. A null
     * reservation or null start makes the whole test false before dateFinFormatted is read.
     */
    private fun hasOnGoingRegistration(activite: Activite): Boolean {
        val reservation = activite.reservation
        return reservation?.dateDebutFormatted?.isBeforeNow == true &&
                reservation.dateFinFormatted.isAfterNow
    }

    /**
     * The activity counts as full only while registration is open and capacity equals the
     * registered count. For example, 12 places with 12 registered is full. A capacity of 0 or null
     * never counts as full.
     */
    private fun isRegistrationComplete(activite: Activite): Boolean {
        var result = false;
            if (hasOnGoingRegistration(activite)) {
                val reservation = activite.reservation
                if (reservation != null) {
                    val maxPlaces = reservation.places
                    val nbInscrits = reservation.inscrits
                    if (maxPlaces != null && maxPlaces == nbInscrits && maxPlaces != 0) {
                        result = true
                    }
                }
            }
        return result
    }


    // Activité à venir
    private fun displayFutureActivity(activite: Activite) {
        // Future activities hide the registered-names line, because the bottom sheet shows those
        // names to a registered user instead.
        binding.sejourDetailSurplaceActivitesActiviteInscriptionText.visibility = View.GONE

        // Pas d'avis en cas d'activité réservées ou à venir
        binding.sejourDetailSurplaceActivitesActiviteAvis.visibility = View.GONE

        // The order of the checks sets priority. A registered user sees their registration even
        // after the window closes, and closed beats not-yet-open. Complete is checked before open
        // because a full window is also an open one. With no reservation block every test fails,
        // so STATE_NO_REGISTRATION is used.
        val state = if (isAlreadyRegistred(activite)) STATE_REGISTRED
        else if (hasRegistrationClosed(activite)) STATE_REGISTRATION_CLOSED
        else if (hasRegistrationNotYetOpened(activite)) STATE_REGISTRATION_NOT_YET_OPEN
        else if (isRegistrationComplete(activite)) STATE_REGISTRATION_COMPLETE
        else if (hasOnGoingRegistration(activite)) STATE_REGISTRATION_OPEN
        else STATE_NO_REGISTRATION

        // ------------------------------
        // Affichage de la partie inf.
        // ------------------------------

        displayBottomSheet(state, activite)
    }


    /**
     * Each image view is shown only when its URL is non-empty and is hidden otherwise, so a view
     * left visible by an earlier load is hidden again.
     */
    private fun displayHeaderInfos(activite: Activite) {
        if (!activite.image.isNullOrEmpty()) {
            binding.sejourDetailSurplaceActivitesActivitePhoto.visibility = View.VISIBLE
            ImageLoaderHelper.load(this, binding.sejourDetailSurplaceActivitesActivitePhoto, activite.image)
        } else {
            binding.sejourDetailSurplaceActivitesActivitePhoto.visibility = View.GONE
        }

        if (!activite.picto.isNullOrEmpty()) {
            binding.sejourDetailSurplaceActivitesActiviteIcon.visibility = View.VISIBLE
            ImageLoaderHelper.load(this, binding.sejourDetailSurplaceActivitesActiviteIcon, activite.picto)
        } else {
            binding.sejourDetailSurplaceActivitesActiviteIcon.visibility = View.GONE
        }
    }

    private fun displayGeneralInfos(activite: Activite) {

        // A price of "0" is treated the same as no price and hidden.
        if (!activite.tarif.isNullOrEmpty() && activite.tarif != "0") {
            binding.sejourDetailSurplaceActivitesActiviteTarifText.visibility = View.VISIBLE
            binding.sejourDetailSurplaceActivitesActiviteTarifText.text = activite.tarif
        } else {
            binding.sejourDetailSurplaceActivitesActiviteTarifText.visibility = View.GONE
        }

        if (activite.lieu.isEmpty()) {
            binding.sejourDetailSurplaceActivitesActiviteLieuText.visibility = View.GONE
        } else {
            binding.sejourDetailSurplaceActivitesActiviteLieuText.visibility = View.VISIBLE
            binding.sejourDetailSurplaceActivitesActiviteLieuText.text = activite.lieu
        }

        // Names are joined with joinToString's default ", " separator.
        if (activite.animateurs.isNullOrEmpty()) {
            binding.sejourDetailSurplaceActivitesActiviteAnimateursText.visibility = View.GONE
        } else {
            binding.sejourDetailSurplaceActivitesActiviteAnimateursText.text = activite.animateurs.orEmpty().joinToString { animateur ->
                "${animateur}"
            }
            binding.sejourDetailSurplaceActivitesActiviteAnimateursText.visibility = View.VISIBLE
        }

        // The link, document and video icons follow one pattern. If the string is non-empty, the
        // icon is shown with a click handler that logs an analytics click and then opens the
        // string as a URL. If it is empty, the icon is hidden.
        if (!activite.url.isNullOrEmpty()) {
            binding.sejourDetailSurplaceActivitesActiviteUrlIcon.visibility = View.VISIBLE
            binding.sejourDetailSurplaceActivitesActiviteUrlIcon.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Activités", "Btn_Url", hoteId, false, activiteId)
                IntentHelper.openURL(this, activite.url)
            }
        } else {
            binding.sejourDetailSurplaceActivitesActiviteUrlIcon.visibility = View.GONE
        }

        if (!activite.document.isNullOrEmpty()) {
            binding.sejourDetailSurplaceActivitesActiviteDocumentIcon.visibility = View.VISIBLE
            binding.sejourDetailSurplaceActivitesActiviteDocumentIcon.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Activités", "Btn_Document", hoteId, false, activiteId)
                IntentHelper.openURL(this, activite.document)
            }
        } else {
            binding.sejourDetailSurplaceActivitesActiviteDocumentIcon.visibility = View.GONE
        }

        if (!activite.video.isNullOrEmpty()) {
            binding.sejourDetailSurplaceActivitesActiviteVideoIcon.visibility = View.VISIBLE
            binding.sejourDetailSurplaceActivitesActiviteVideoIcon.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Activités", "Btn_Video", hoteId, false, activiteId)
                IntentHelper.openURL(this, activite.video)
            }
        } else {
            binding.sejourDetailSurplaceActivitesActiviteVideoIcon.visibility = View.GONE
        }

        binding.sejourDetailSurplaceActivitesActiviteDateText.text =
            DateHelper.formatDateForActivity(activite.date, baseContext)

        // The duration is computed from the end and start dates. The line reads "start hour - end
        // hour - duration".
        val duration = DateHelper.formatDuration(activite.dateFinFormatted, activite.dateDebutFormatted)
        binding.sejourDetailSurplaceActivitesActiviteHeureText.text = "${activite.heureDebut} - ${activite.heureFin} - ${duration}"

        binding.sejourDetailSurplaceActivitesActiviteCategorieChip.text = activite.categorie

        // Capacity is hidden both when it is unknown and when it is 0, matching how
        // isRegistrationComplete and displayInscriptionOpen treat 0.
        if (activite.reservation?.places != null && activite.reservation?.places != 0) {
            binding.sejourDetailSurplaceActivitesActiviteCapaciteText.visibility = View.VISIBLE
            binding.sejourDetailSurplaceActivitesActiviteCapaciteText.text = resources.getString(R.string.activite_reservations_capacite, activite.reservation?.places.toString())
        } else {
            binding.sejourDetailSurplaceActivitesActiviteCapaciteText.visibility = View.GONE
        }

        if (!activite.description.isNullOrEmpty()) {
            binding.sejourDetailSurplaceActivitesActiviteDescriptionText.visibility = View.VISIBLE
            binding.sejourDetailSurplaceActivitesActiviteDescriptionText.text = activite.description
        } else {
            binding.sejourDetailSurplaceActivitesActiviteDescriptionText.visibility = View.GONE
        }

    }

    /**
     * The aggregate rating is shown only for a non-zero review total. After that, either the
     * button to leave a review or the user's own review is shown.
     */
    private fun displayAvisLayout(activite: Activite) {
        binding.sejourDetailSurplaceActivitesActiviteAvis.visibility = View.VISIBLE

        val avis = activite.avis
        if (avis?.total != null && avis.total != 0) {
            binding.sejourDetailSurplaceActivitesActiviteAvisLayout.visibility = View.VISIBLE
            binding.sejourDetailSurplaceActivitesActiviteTotalAvis.text = "${avis.total} ${resources.getString(R.string.ratingview_globalrating_text)}"
            AvisHelper.displayNoteWithStars(this, avis.note, binding.sejourDetailSurplaceActivitesActiviteNote)
        } else {
            binding.sejourDetailSurplaceActivitesActiviteAvisLayout.visibility = View.GONE
        }

        // The button appears only for a non-anonymous account, when reviews are allowed and the
        // user has not reviewed yet. The review screen's result comes back through
        // sendMonAvisRequestLauncher.
        if(!PreferencesHelper.isAnonymousAccount() && activite.avisAutorise && activite.monAvis == null) {
            binding.sejourDetailSurplaceActivitesActiviteMonAvisButton.visibility = View.VISIBLE
            binding.sejourDetailSurplaceActivitesActiviteMonAvisLayout.visibility = View.GONE

            if (activite.avisAutorise) {
                binding.sejourDetailSurplaceActivitesActiviteMonAvisButton.visibility = View.VISIBLE
                binding.sejourDetailSurplaceActivitesActiviteMonAvisLayout.visibility = View.GONE
                binding.sejourDetailSurplaceActivitesActiviteMonAvisButton.setOnClickListener {
                    hoteId?.let {
                        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Activités", "Btn_Donner_mon_avis", hoteId, false, activiteId)
                        MonAvisActivity.slideStartMonAvisActivityForResult(this, it, activite.id, sendMonAvisRequestLauncher)
                    }
                }
            }
        } else {
            // In every other case the user's review, if any, is shown with its stars. Its comment
            // is shown only when non-empty.
            binding.sejourDetailSurplaceActivitesActiviteMonAvisButton.visibility = View.GONE
            val monAvis =  activite.monAvis
            if (monAvis != null) {
                binding.sejourDetailSurplaceActivitesActiviteMonAvisLayout.visibility = View.VISIBLE
                AvisHelper.displayNoteWithStars(this, monAvis.note, binding.sejourDetailSurplaceActivitesActiviteMonAvisNote)
                if (monAvis.commentaire.isEmpty()) {
                    binding.sejourDetailSurplaceActivitesActiviteMonAvisCommentaire.visibility = View.GONE
                } else {
                    binding.sejourDetailSurplaceActivitesActiviteMonAvisCommentaire.visibility = View.VISIBLE
                    binding.sejourDetailSurplaceActivitesActiviteMonAvisCommentaire.text = monAvis.commentaire
                }
            } else {
                binding.sejourDetailSurplaceActivitesActiviteMonAvisLayout.visibility = View.GONE
            }
        }

    }

    /**
     * Fills the sheet for the given state, shows it expanded, then collapses it after 500 ms, so
     * its full content is briefly visible. The callback added below keeps the scroll view's bottom
     * margin equal to the part of the sheet on screen, so the end of the content is not hidden
     * under it.
     */
    private fun displayBottomSheet(state: String, activite: Activite) {
        when (state) {
            STATE_NO_REGISTRATION -> {
                displayBottomSheetForNotYetOpenRegistrationOrNoRegistration(activite)
            }
            STATE_REGISTRATION_NOT_YET_OPEN -> {
                displayBottomSheetForNotYetOpenRegistrationOrNoRegistration(activite)
            }
            STATE_REGISTRATION_OPEN -> {
                displayBottomSheetForOpenRegistration(activite)
            }
            STATE_REGISTRATION_COMPLETE -> {
                displayBottomSheetForCompleteRegistration()
            }
            STATE_REGISTRATION_CLOSED -> {
                displayBottomSheetForClosedRegistration()
            }
            STATE_REGISTRED -> {
                displayBottomSheetForRegistred(activite)
            }
        }

        // Layouts
        binding.bottomSheetLayout.visibility = View.VISIBLE
        binding.bottomSheetButtonsLayout.visibility = View.VISIBLE

        // Bottom sheet behavior
        BottomSheetBehavior.from(binding.bottomSheetLayout).apply {
            this.state = BottomSheetBehavior.STATE_EXPANDED

            // The delayed collapse goes through the callback added just below, which is attached
            // before the 500 ms have elapsed.
            binding.bottomSheetLayout.postDelayed({
                this.state = BottomSheetBehavior.STATE_COLLAPSED
            }, 500)

            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            val params = binding.sejourDetailSurplaceActivitesActiviteScrollview.layoutParams as CoordinatorLayout.LayoutParams
                            val rect = Rect()
                            binding.bottomSheetLayout.getGlobalVisibleRect(rect)
                            // When collapsed, only part of the sheet is on screen, so the height
                            // of its visible rectangle is used rather than its full measured
                            // height.
                            params.bottomMargin = rect.height()
                            binding.sejourDetailSurplaceActivitesActiviteScrollview.layoutParams = params
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            val params = binding.sejourDetailSurplaceActivitesActiviteScrollview.layoutParams as CoordinatorLayout.LayoutParams
                            // When expanded, the whole sheet is on screen, so its full measured
                            // height becomes the margin.
                            params.bottomMargin = binding.bottomSheetLayout.measuredHeight
                            binding.sejourDetailSurplaceActivitesActiviteScrollview.layoutParams = params
                        }
                        else -> {
                        }
                    }

                    // This runs after every state change. The buttons layout made visible above
                    // therefore disappears for a not-yet-open window once the sheet first changes
                    // state, for example at the delayed collapse.
                    if (hasRegistrationNotYetOpened(activite)) {
                        binding.bottomSheetButtonsLayout.visibility = View.GONE
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            })
        }


        // Button listeners and the reminder switch are set for every state, including states where
        // the buttons are hidden.
        setButtonsBehavior(activite)

        setReminderSwitchBehavior(activite)
    }

    /**
     * Shared by the no-registration and not-yet-open states. All registration buttons are hidden,
     * and the reminder title and label depend on whether a reservation block exists.
     */
    private fun displayBottomSheetForNotYetOpenRegistrationOrNoRegistration(activite: Activite) {
        // Layout
        binding.regsitrationNotYetOpenOrNoRegsitrationLayout.visibility = View.VISIBLE
        binding.regsitrationOpenLayout.visibility = View.GONE
        binding.regsitrationCompleteLayout.visibility = View.GONE
        binding.regsitrationClosedLayout.visibility = View.GONE
        binding.regsitrationDoneLayout.visibility = View.GONE

        // Boutons d'inscription
        binding.bottomSheetPills.visibility = View.GONE
        binding.bottomSheetInscriptionButton.visibility = View.GONE
        binding.bottomSheetModifierInscriptionButton.visibility = View.GONE
        binding.bottomSheetAnnulerInscriptionButton.visibility = View.GONE

        // Label
        val reservation = activite.reservation
        if (reservation != null) {
            // substringBefore("T") drops everything from the first 'T' onward, so only the date
            // part of a date-time string is formatted. A string without a 'T' passes through
            // whole.
            val dateDebutLong = DateHelper.formatDateTimeWithDay(reservation.dateDebut.substringBefore("T"), applicationContext)
            binding.labelNotificationLayout.text = resources.getString(R.string.activitiesdetailscontroller_button_reminder_registration_title)
            binding.sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel.text = resources.getString(
                R.string.activite_reservations_inscriptions_pas_encore_ouvertes, dateDebutLong, reservation.heureDebut
            )
            binding.sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel.visibility = View.VISIBLE
        } else {
            binding.labelNotificationLayout.text = resources.getString(R.string.activitiesdetailscontroller_button_reminder_title)
            binding.sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel.visibility = View.GONE
        }
    }

    /**
     * Open window: shows the pills and the register button, plus the closing date and the
     * remaining places.
     */
    private fun displayBottomSheetForOpenRegistration(activite: Activite) {
        // Layout
        binding.regsitrationNotYetOpenOrNoRegsitrationLayout.visibility = View.GONE
        binding.regsitrationOpenLayout.visibility = View.VISIBLE
        binding.regsitrationCompleteLayout.visibility = View.GONE
        binding.regsitrationClosedLayout.visibility = View.GONE
        binding.regsitrationDoneLayout.visibility = View.GONE

        // Boutons d'inscription
        binding.bottomSheetPills.visibility = View.VISIBLE
        binding.bottomSheetInscriptionButton.visibility = View.VISIBLE
        binding.bottomSheetModifierInscriptionButton.visibility = View.GONE
        binding.bottomSheetAnnulerInscriptionButton.visibility = View.GONE

        // Label
        displayInscriptionOpen(activite)
    }

    /**
     * Full window: this layout is informative only, and no registration button is offered.
     */
    private fun displayBottomSheetForCompleteRegistration() {
        // Layouts
        binding.regsitrationNotYetOpenOrNoRegsitrationLayout.visibility = View.GONE
        binding.regsitrationOpenLayout.visibility = View.GONE
        binding.regsitrationCompleteLayout.visibility = View.VISIBLE
        binding.regsitrationClosedLayout.visibility = View.GONE
        binding.regsitrationDoneLayout.visibility = View.GONE

        // Boutons d'inscription
        binding.bottomSheetPills.visibility = View.GONE
        binding.bottomSheetInscriptionButton.visibility = View.GONE
        binding.bottomSheetModifierInscriptionButton.visibility = View.GONE
        binding.bottomSheetAnnulerInscriptionButton.visibility = View.GONE
    }

    /**
     * Closed window: also informative only, with every registration button hidden.
     */
    private fun displayBottomSheetForClosedRegistration() {
        // Layouts
        binding.regsitrationNotYetOpenOrNoRegsitrationLayout.visibility = View.GONE
        binding.regsitrationOpenLayout.visibility = View.GONE
        binding.regsitrationCompleteLayout.visibility = View.GONE
        binding.regsitrationClosedLayout.visibility = View.VISIBLE
        binding.regsitrationDoneLayout.visibility = View.GONE

        // Boutons d'inscription
        binding.bottomSheetPills.visibility = View.GONE
        binding.bottomSheetInscriptionButton.visibility = View.GONE
        binding.bottomSheetModifierInscriptionButton.visibility = View.GONE
        binding.bottomSheetAnnulerInscriptionButton.visibility = View.GONE
    }

    /**
     * Registered user: the modify and cancel buttons always stay visible. Whether the open or
     * closed sub-layout is shown depends only on whether the window's end has passed.
     */
    private fun displayBottomSheetForRegistred(activite: Activite) {
        // Layouts : 2 états possibles
        binding.regsitrationNotYetOpenOrNoRegsitrationLayout.visibility = View.GONE
        binding.regsitrationCompleteLayout.visibility = View.GONE
        binding.regsitrationDoneLayout.visibility = View.VISIBLE

        // Boutons d'inscription
        binding.bottomSheetPills.visibility = View.VISIBLE
        binding.bottomSheetInscriptionButton.visibility = View.GONE
        binding.bottomSheetModifierInscriptionButton.visibility = View.VISIBLE
        binding.bottomSheetAnnulerInscriptionButton.visibility = View.VISIBLE

        if (hasRegistrationClosed(activite)) {
            // -------------------------------
            // Clôture des inscription passée
            // -------------------------------
            binding.regsitrationOpenLayout.visibility = View.GONE
            binding.regsitrationClosedLayout.visibility = View.VISIBLE

        } else {
            // ------------------------------------
            // Clôture des inscription pas encore passée
            // ------------------------------------
            displayInscriptionOpen(activite)

            binding.regsitrationOpenLayout.visibility = View.VISIBLE
            binding.regsitrationClosedLayout.visibility = View.GONE
        }


        activite.mesInscriptions?.let {
            val nomsInscrits = ActivitesHelper.formatPrenomInscrits(it.inscriptions)
            binding.sejourDetailSurplaceActivitesActiviteReservationInscriptionText.text = resources.getString(R.string.activite_reservation_inscription, nomsInscrits)
        }
    }

    /**
     * Remaining places are capacity minus the registered count. For example, 10 places with 7
     * registered gives 3. With no reservation block or no capacity the result is 0.
     */
    private fun nombrePlacesDisponibles(activite: Activite): Int {
        val reservation = activite.reservation
        val capacite = reservation?.places
        val nombreInscrits = reservation?.inscrits

        return if (reservation != null && capacite != null) {
            capacite - nombreInscrits!!
        } else {
            0
        }
    }

    /**
     * Sets the label with the closing date and hour. The remaining places are shown only when
     * capacity is known and non-zero.
     */
    private fun displayInscriptionOpen(activite: Activite) {
        val reservation = activite.reservation
        if (reservation != null) {
            val dateFinLong = DateHelper.formatDateTimeWithDay(reservation.dateFin.substringBefore("T"), applicationContext)
            binding.sejourDetailSurplaceActivitesActiviteReservationLabel.text = resources.getString(
                R.string.activite_reservations_inscriptions_ouvertes, dateFinLong, reservation.heureFin
            )

            if (reservation.places != null && reservation.places != 0) {
                binding.sejourDetailSurplaceActivitesActiviteReservationNbPlacesLabel.visibility = View.VISIBLE
                binding.sejourDetailSurplaceActivitesActiviteReservationNbPlacesLabel.text = resources.getString(R.string.activite_reservation_places, nombrePlacesDisponibles(activite))
            } else {
                binding.sejourDetailSurplaceActivitesActiviteReservationNbPlacesLabel.visibility = View.GONE
            }
        }
    }

    /**
     * The margin is reset so the scroll content uses the full height once the sheet is gone.
     */
    private fun hideBottomSheet() {
        binding.bottomSheetLayout.visibility = View.GONE
        val params = binding.sejourDetailSurplaceActivitesActiviteScrollview.layoutParams as CoordinatorLayout.LayoutParams
        params.bottomMargin = 0
        binding.sejourDetailSurplaceActivitesActiviteScrollview.layoutParams = params
    }

    /**
     * These listeners are reassigned on every display, replacing those set by the previous load.
     */
    private fun setButtonsBehavior(activite: Activite) {
        // "Modifier" pour chaque inscription
        binding.bottomSheetModifierInscriptionButton.setOnClickListener {
            openPreReservationForUpdate()
        }
        // "Annuler" pour chaque inscription
        binding.bottomSheetAnnulerInscriptionButton.setOnClickListener {
            // Only the positive button cancels the registration. The dialog is not shown once the
            // activity is finishing.
            MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setTitle(R.string.activite_warning_suppression_title)
                .setMessage(R.string.activite_warning_suppression)
                .setNegativeButton(R.string.general_annuler) { _, _ ->
                }
                .setPositiveButton(R.string.general_ok) { _, _ ->
                    cancelReservation()
                }
                .also {
                    if (!isFinishing) {
                        it.show()
                    }
                }
        }

        // "Inscription"
        binding.bottomSheetInscriptionButton.setOnClickListener {
            // Open popup
            val dialogView = layoutInflater.inflate(R.layout.reservation_input_number, null)

            // The popup is built from reservation_input_number, with ok and cancel buttons and a
            // row of number buttons.
            val okButton = dialogView.findViewById<Button>(R.id.ok_button)
            val cancelButton= dialogView.findViewById<Button>(R.id.cancel_button)

            // There are ten buttons, so one booking can ask for at most 10 places.
            val numberButtons = mutableListOf<Button>().also {
                it.add(dialogView.findViewById(R.id.button1))
                it.add(dialogView.findViewById(R.id.button2))
                it.add(dialogView.findViewById(R.id.button3))
                it.add(dialogView.findViewById(R.id.button4))
                it.add(dialogView.findViewById(R.id.button5))
                it.add(dialogView.findViewById(R.id.button6))
                it.add(dialogView.findViewById(R.id.button7))
                it.add(dialogView.findViewById(R.id.button8))
                it.add(dialogView.findViewById(R.id.button9))
                it.add(dialogView.findViewById(R.id.button10))
            }
            // Pre-selects the first button and disables those beyond the free places. Selecting
            // the first button sets reserverNbPlaces to 1 before the user taps anything.
            initNumberButtons(numberButtons,  nombrePlacesDisponibles(activite))
            val popupBuilder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setView(dialogView)

            val popup = popupBuilder.create()

            cancelButton.setOnClickListener {
                popup.dismiss()
            }
            okButton.setOnClickListener {
                popup.dismiss()
                // Sends the count picked in the dialog. The view model's answer is handled by the
                // states observer, for example PreReservationLoaded or NoMoreToken.
                viewModel.preReserverPlacesActivite(hoteId!!, activiteId!!, reserverNbPlaces)
            }

            if (!isFinishing) {
                popup.show()
            }
        }
    }

    private fun initNumberButtons(buttons: List<Button>, nbPlaces: Int) {
        selectButton(buttons, nbPlaces, 0)
    }

    /**
     * Restyles every button on each pass. The chosen index is tested first, then buttons with an
     * index below nbPlaces stay enabled and the rest are disabled. For example, with 3 free places
     * and the second button tapped, button 2 is selected (reserverNbPlaces = 2), buttons 1 and 3
     * are unselected and buttons 4 to 10 are disabled.
     */
    private fun selectButton(buttons: List<Button>, nbPlaces: Int, choixIndice: Int) {
        buttons.withIndex().forEach {
            val button = it.value
            val index = it.index
            if (it.index == choixIndice) {
                setButtonSelected(button, choixIndice + 1)
            } else  if (it.index < nbPlaces) {
                setButtonUnSelected(button)
            } else {
                setButtonDisabled(button)
            }
            // Each pass registers the click handlers again with the same list and limit, so any
            // later tap redraws the whole row.
            button.setOnClickListener {
                selectButton(buttons, nbPlaces, index)
            }
        }
    }

    private fun setButtonSelected(button: Button, choixNbPlaces: Int) {
        button.isEnabled = true
        button.setTextAppearance(R.style.NumberSelectedOutlinedButton)
        button.setBackgroundColor(getColor(R.color.participant_number_selected_background))

        // Receives the index plus one from selectButton, so the first button means 1 place.
        reserverNbPlaces = choixNbPlaces
    }

    private fun setButtonUnSelected(button: Button) {
        button.isEnabled = true
        button.setTextAppearance(R.style.NumberOutlinedButton)
        button.setBackgroundColor(getColor(R.color.participant_number_unselected_background))
    }

    private fun setButtonDisabled(button: Button) {
        button.isEnabled = false
        button.setTextAppearance(R.style.NumberDisabledOutlinedButton)
        button.setBackgroundColor(getColor(R.color.participant_number_disabled_background))
    }

    /**
     * The switch reflects the activity's loaded rappel value. User toggles are sent to the view
     * model, and the events observer either reloads on success or calls this method again to
     * restore the switch.
     */
    private fun setReminderSwitchBehavior(activite: Activite) {
        // The value is assigned with no listener attached, so a reload sends no reminder request.
        binding.notificationSwitch.setOnCheckedChangeListener(null)
        binding.notificationSwitch.isChecked = activite.rappel
        // The analytics label comes from the loaded value, not the new one: a loaded rappel of
        // true means the user is turning the reminder off.
        binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Activités", if (activite.rappel) "Btn_Rappel_OFF" else "Btn_Rappel_ON", hoteId, false, activiteId)
            // The request is sent whatever the system notification setting is, and its outcome
            // arrives on the events observer.
            viewModel.notificationRappel(hoteId!!, activiteId!!, isChecked)

            // When system notifications are disabled for the app, a dialog offers to open the app
            // settings, while the reminder request above still goes out.
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                    .setTitle(R.string.activitiesdetailscontroller_notificationsalert_title)
                    .setMessage(R.string.activitiesdetailscontroller_notificationsalert_message)
                    .setNeutralButton(R.string.general_reglages) { _, _ ->
                        IntentHelper.openApplicationSettings(this)
                    }
                    .setPositiveButton(R.string.inventorycontroller_confirmationalert_ok) { _,_ -> }
                    .also { if (!isFinishing) it.show() }
            }
        }
    }

    /**
     * TnR : enregistrement de la réservation
     */
    private val sendNewPreReservationRequestLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        handleSendNewPreReservationResquestReturn(result)
    }

    /**
     * The three launchers are property initializers, so they are registered while the activity is
     * constructed, which registerForActivityResult requires before the activity starts. Here
     * RESULT_OK reloads the activity, RESULT_CANCELED releases the places held by the token stored
     * in openNewPreReservation, and any other code is ignored.
     */
    private fun handleSendNewPreReservationResquestReturn(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                viewModel.getActivite(hoteId!!, activiteId!!)
            }
            Activity.RESULT_CANCELED -> {
                tokenCourant?.let {
                    viewModel.annulerPreReserverPlacesActivite(hoteId!!, activiteId!!, it)
                }
            }
            else -> {
            }
        }
    }

    /**
     * TnR : modification de la réservation
     */
    private val sendUpdatePreReservationRequestLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        // Any result, including a cancellation, reloads the activity.
        handleSendUpdatePreReservationResquestReturn()
    }

    private fun handleSendUpdatePreReservationResquestReturn() {
        viewModel.getActivite(hoteId!!, activiteId!!)
    }

    /**
     * TnR : dépot d'un avis par l'utilisateur
     */
    private val sendMonAvisRequestLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        handleSendMonAvisResquestReturn(result)
    }

    /**
     * Only RESULT_OK shows the blocking success message and then reloads the activity to display
     * the new review. Any other result changes nothing.
     */
    private fun handleSendMonAvisResquestReturn(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                NotificationHelper.displayBlockingNotification(this, binding.sejourDetailSurplaceActivitesActiviteActivity, R.string.api_message_activity_rate_success, R.string.general_ok, {}) // Affiche une alerte bloquante
                viewModel.getActivite(hoteId!!, activiteId!!)
            }
            else -> {
            }
        }
    }

}
