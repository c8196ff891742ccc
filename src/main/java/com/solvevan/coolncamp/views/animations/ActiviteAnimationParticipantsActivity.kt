/*
 * Lets the user choose which saved favorites take part in an animation activity and sends that
 * choice as a pre-reservation. The screen reads a host id, an activity id and an optional validity
 * time from its extras, and a missing validity means existing inscriptions are being changed. It
 * loads the activity through ActiviteParticipantsViewModel, then loads all favorites through
 * ProfilViewModel, turns each favorite into a ParticipantDto and shows them in a list. Swipes
 * delete or edit a favorite, and the add button creates a new one. The inscription button cancels
 * the pre-reservation, warns, opens a referent screen or submits directly, and success ends the
 * screen with RESULT_OK.
 */
package com.solvevan.coolncamp.views.animations

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.Inscription
import com.solvevan.coolncamp.data.InscriptionsActivite
import com.solvevan.coolncamp.data.Referent
import com.solvevan.coolncamp.data.Regles
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesAnimationParticipantsActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.profil.FavoriCoordonneesActivity
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel
import com.solvevan.coolncamp.views.util.DialogCloseListener
import com.solvevan.coolncamp.views.util.SuccessDialog
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own RecyclerItemTouchHelperListener, so swipes on list rows come back to onSwiped
 * and isItemViewSwipeEnabled here.
 */
class ActiviteAnimationParticipantsActivity : AbstractCoolnCampActivity(), RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    /**
     * Set only in initUI, which onCreate calls only when both ids are present; every handler and
     * observer below reads it on the assumption that this path ran.
     */
    private lateinit var binding: SejourDetailSurplaceActivitesAnimationParticipantsActivityBinding

    private val activityParticipantViewModel: ActiviteParticipantsViewModel by viewModel()
    /**
     * Supplies the favorites list and deletes favorites; its observers share the same loader
     * overlay as the participants view model.
     */
    val profilViewModel: ProfilViewModel by viewModel()

    private var hoteId: String? = null
    private var activiteId: String? = null
    private var activite: Activite? = null
    private var regles: Regles? = null
    private var favoris: List<FavoriInscription> = listOf()
    /**
     * Built in handleActivityLoaded and keyed by inscription id, so buildParticipantDto treats a
     * favorite as registered only when its id equals an inscription id.
     */
    private var activiteInscriptionMap: Map<String, Inscription?> = mapOf()

    /**
     * Kept with registered participants first. displayUI gives the adapter a copy of this list, so
     * deletions and additions must be made in both lists, while edits made through the shared DTO
     * objects show up in both.
     */
    private var participants: MutableList<ParticipantDto> = mutableListOf()

    /**
     * Non-null only for a new pre-reservation; it drives the countdown banner in
     * displayValiditeStatus.
     */
    private var validity: DateTime? = null
    /**
     * True when no validity extra was given; it switches the button label and the empty-selection
     * behaviour.
     */
    private var isUpdate: Boolean = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Taken from mesInscriptions.places and shown in the countdown text.
     */
    private var placesReservees: Int? = null

    /**
     * Launchers are registered as property initializers, so they exist before the activity starts,
     * as the Activity Result API requires.
     */
    private val updateFavoriRequestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult -> handleUpdateFavoriReturn(activityResult) }

    private val createNewFavoriRequestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult -> handleCreateNewFavoriReturn(activityResult) }

    /**
     * On RESULT_OK it reads the "refrentJson" extra, parses a Referent with Moshi and submits the
     * inscriptions with it. Any other result code, or a missing extra, leaves the screen as it
     * was.
     */
    private val activiteAnimationReferentActivityForResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) { result.data?.extras?.getString("refrentJson")?.let {
                    val adapter = JsonHelper.moshi.adapter(Referent::class.java)
                    val referent = adapter.fromJson(it)!!
                    handleValidateInscription(referent)
                }
            }
        }

    /**
     * Without extras or without either id, the screen goes home and never inflates its layout or
     * starts loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.extras != null) {
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            activiteId = intent.extras?.getString(EXTRA_ACTIVITE_ID)
            val validiteStr = intent.extras?.getString(EXTRA_VALIDITE)
            // A validity extra marks a new pre-reservation. Only
            // slideStartActivityAnimationParticipantsActivityForResultForNewPreReservation puts it
            // in the bundle.
            if (validiteStr != null) { validity = DateHelper.parseLocalDateTime(validiteStr)
                isUpdate = false
            } else {
                isUpdate = true
            }
            if (hoteId != null && activiteId != null) {
                // initUI must run before initViewModel, because every observer callback reads
                // binding.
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
        binding = SejourDetailSurplaceActivitesAnimationParticipantsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Called with no title here; handleActivityLoaded calls it again with the activity title
        // once the activity arrives.
        initAppBar()
        initRecyclerView()
        binding.sejourDetailSurplaceActivitesAnimationParticipantsAjouterButton.setOnClickListener { handleAjouterParticipant() }
        binding.sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton.setOnClickListener { handleInscriptionButtonClicked() }
    }

    private fun initRecyclerView() {
        binding.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView.itemAnimator = DefaultItemAnimator()
        // Passes 0 and LEFT or RIGHT as the direction flags, and this activity as the listener
        // that receives the swipes.
        val itemTouchHelperCallback: ItemTouchHelper.SimpleCallback = RecyclerItemTouchHelper(0, ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT, this)
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView)
    }

    /**
     * Looks the participant up in the activity's own list by the holder's adapter position, so it
     * relies on that list and the adapter's list staying in the same order.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        if (viewHolder is ActiviteAnimationParticipantsAdapter.ParticipantAdapterHolder) { val adapter = binding.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView.adapter as ActiviteAnimationParticipantsAdapter
            val participantPosition = viewHolder.bindingAdapterPosition
            val participantId = participants[participantPosition].id
            // Swipe left asks to delete the favori, any other direction opens it for editing
            if (direction == ItemTouchHelper.LEFT) {
                // A swipe has already moved the row off screen. Cancelling, or closing the dialog,
                // calls notifyItemChanged to redraw it in place.
                val builder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog).setTitle(R.string.activite_warning_suppression_title).setMessage(R.string.activite_reservations_confirmation_suppression_favori).setNegativeButton(R.string.general_annuler) { _: DialogInterface?, _: Int -> adapter.notifyItemChanged(position) }.setOnCancelListener { adapter.notifyItemChanged(position) }.setPositiveButton(R.string.action_supprimer) { _: DialogInterface?, _: Int ->
                        profilViewModel.supprimerFavoris(participantId)
                        // Both lists lose the row at once. The delete request is sent without
                        // waiting, and FavoriDeleted only hides the loader.
                        participants.removeAt(participantPosition)
                        adapter.removeItem(viewHolder.bindingAdapterPosition)
                    }
                // Skips showing the dialog when the activity is finishing, so no dialog is
                // attached to a window that is going away.
                if (!isFinishing) { builder.show() }
            } else {
                // Opens the favorite editor for this id; its result arrives in
                // handleUpdateFavoriReturn.
                FavoriCoordonneesActivity.slideStartActiviteFavoriCoordonneesActivityForResult(this, participantId, updateFavoriRequestLauncher)
            }
        }
    }

    /**
     * Builds a DTO from the returned favorite only to reuse its field mapping. Only nom, prenom
     * and dateNaissance are copied onto the existing entry, so its registration and its swim,
     * allergy and leave-alone choices stay as they were. The adapter sees the change because it
     * holds the same objects.
     */
    private fun handleUpdateFavoriReturn(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) { result.data?.extras?.getString("favoriJSON")?.let {
                val adapter = JsonHelper.moshi.adapter(FavoriInscription::class.java)
                val favoriRetour = adapter.fromJson(it)!!
                val modifiedParticipant = buildParticipantDto(favoriRetour)
                val participant = participants.firstOrNull { p -> p.id == modifiedParticipant.id }
                if (participant != null) {
                    participant.nom = modifiedParticipant.nom
                    participant.prenom = modifiedParticipant.prenom
                    participant.dateNaissance = modifiedParticipant.dateNaissance
                }
                val adapter2 = binding.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView.adapter as ActiviteAnimationParticipantsAdapter
                adapter2.updateItem(participant)
            }
        } else { val adapter2 = binding.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView.adapter as ActiviteAnimationParticipantsAdapter
            // A cancelled edit still left the swiped row off screen, so the whole list is redrawn
            // to bring it back.
            adapter2.notifyDataSetChanged()
        }
    }

    /**
     * Loading runs as a chain: getActivite, then ActiviteLoaded calls handleActivityLoaded, which
     * calls getAllFavoris, then FavorisLoaded calls handleFavorisLoaded, which builds the list.
     * Every branch that ends work hides the loader again.
     */
    private fun initViewModel(hoteId: String, activiteId: String) {
        activityParticipantViewModel.states.observe(this) { state: ViewModelState? ->
            when (state) {
                is Loading -> showLoader(this, true, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                is ActiviteParticipantsViewModel.ActiviteLoaded -> { showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleActivityLoaded(state.activite)
                }
                is HttpErrorWhileLoading -> { showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> { showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
                else -> Unit
            }
        }
        // Starts the first step of the loading chain once the state observer is in place.
        activityParticipantViewModel.getActivite(hoteId, activiteId)
        activityParticipantViewModel.events.observe(this) { event: ViewModelEvent? ->
            when (event) {
                is Pending -> showLoader(this, true, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                is ActiviteParticipantsViewModel.PreReservationCanceled -> { showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    // Cancelling the pre-reservation ends the screen and reports RESULT_OK to the
                    // caller.
                    handleFinish(Activity.RESULT_OK)
                }
                is ActiviteParticipantsViewModel.ValidateInscriptionDone -> { showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleValidateInscriptionDone()
                }
                is ActiviteParticipantsViewModel.ReservationError -> {
                    showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    // The server's message is shown in a dialog that reuses the suppression
                    // warning title.
                    val title = getString(R.string.activite_warning_suppression_title)
                    NotificationHelper.displayNotificationAsDialog(this, title, event.message)
                }
                is HttpErrorWhilePending -> { showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> { showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
                else -> Unit
            }
        }
        // FavorisLoaded arrives only after handleActivityLoaded asked for favorites, so the
        // inscription map and rules are already filled in when the list is built.
        profilViewModel.states.observe(this) { state: ViewModelState? ->
            when (state) {
                is Loading -> showLoader(this, true, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                is ProfilViewModel.FavorisLoaded -> { showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleFavorisLoaded(state.favoris)
                }
                is HttpErrorWhileLoading -> { showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> { showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
                else -> Unit
            }
        }
        // FavoriPatched and FavoriDeleted only hide the loader, because the list was already
        // changed locally before the request was sent.
        profilViewModel.events.observe(this) { event: ViewModelEvent? ->
            when (event) {
                is Pending -> showLoader(this, true, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                is ProfilViewModel.FavoriPatched -> { showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is ProfilViewModel.FavoriDeleted -> { showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is HttpErrorWhilePending -> { showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> { showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
                else -> Unit
            }
        }
    }

    /**
     * Overrides the base activity's handler: it hides the loader and shows the network message
     * anchored on the root view.
     */
    override fun handleNetworkError() {
        showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(this,
            binding.sejourDetailSurplaceActivitesAnimationParticipantsActivity,
            R.string.error_network_ko
        )
    }

    /**
     * Works like handleNetworkError but shows the general network error string.
     */
    override fun handleServerError() {
        showLoader(this, false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(this,
            binding.sejourDetailSurplaceActivitesAnimationParticipantsActivity,
            R.string.general_erreur_reseau
        )
    }

    private fun handleAjouterParticipant() {
        // A null favorite id opens the editor in creation mode; the result arrives in
        // handleCreateNewFavoriReturn.
        FavoriCoordonneesActivity.slideStartActiviteFavoriCoordonneesActivityForResult(
            this, null, createNewFavoriRequestLauncher)
    }

    /**
     * A newly created favorite is registered right away and added at the end of both lists. The
     * adapter cast is nullable because the adapter exists only after favorites load. If it is
     * missing, the entry goes only into the activity's list, which displayUI later copies.
     */
    private fun handleCreateNewFavoriReturn(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) { result.data?.extras?.getString("favoriJSON")?.let {
                val adapter = JsonHelper.moshi.adapter(FavoriInscription::class.java)
                val favoriRetour = adapter.fromJson(it)!!
                val participant = buildParticipantDto(favoriRetour)
                participant.isInscrit = true
                participants.add(participant)
                val adapter2 = binding.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView.adapter as ActiviteAnimationParticipantsAdapter?
                adapter2?.addItem(participant)
            }
        }
    }

    /**
     * Decision tree for the main button, based on the registered rows in the adapter. With no rows
     * in update mode, it asks to cancel the pre-reservation. With no rows in a new
     * pre-reservation, it shows a warning. Otherwise it opens the referent screen or submits
     * directly.
     */
    private fun handleInscriptionButtonClicked() {
        if (getCurrentInscriptions().isEmpty()) {
            if (isUpdate) {
                // Confirming sends the cancel request with the current inscriptions' token;
                // nothing is sent if the activity or its mesInscriptions is null.
                val builder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog).setTitle(R.string.activite_warning_suppression_title).setMessage(R.string.activite_warning_suppression).setNegativeButton(R.string.activite_warning_suppression_cancel) { _: DialogInterface?, _: Int -> }.setPositiveButton(R.string.activite_warning_suppression_confirm) { _: DialogInterface?, _: Int ->
                        activite?.mesInscriptions?.let { inscriptions ->
                            activityParticipantViewModel.annulerPreReserverPlacesActivite(hoteId!!, activiteId!!, inscriptions.token)
                        }
                    }
                if (!isFinishing) { builder.show() }
            } else {
                // No buttons are set, so this dialog only informs and is closed by cancelling it.
                val builder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog).setTitle(R.string.activite_warning_aucun_inscrit_title).setMessage(R.string.activite_warning_aucun_inscrit)
                if (!isFinishing) {
                    builder.show()
                }
            }
        } else { val adapter = binding.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView.adapter as ActiviteAnimationParticipantsAdapter
            val participantsDtos = adapter.participants
            // Collects the formatted birth dates of registered rows only, taken from the adapter's
            // list, which holds the user's current toggles.
            val inscriptionsAgesNaissance = participantsDtos.filter { inscription -> inscription.isInscrit }.map { participant -> participant.dateNaissanceFormatted!! }
            // Falls back to 18 when the activity has no reservation data or no ageLegal value.
            val ageLegal = activite?.reservation?.ageLegal ?: 18
            if (ActivitesHelper.isReferentRequired(inscriptionsAgesNaissance, ageLegal)) {
                // Opens the referent screen prefilled by getReferent; its result comes back
                // through activiteAnimationReferentActivityForResultLauncher.
                ActiviteAnimationReferentActivity.slideStartActiviteAnimationReferentActivityForResultForUpdate(this, getReferent(), activiteAnimationReferentActivityForResultLauncher)
            } else {
                handleValidateInscription()
            }
        }
    }

    /**
     * Prefers the referent already saved on the current inscriptions. Otherwise it builds one from
     * the stored user profile, with an empty string for each missing field.
     */
    private fun getReferent(): Referent {
        return if (activite?.mesInscriptions?.referent != null) { activite?.mesInscriptions?.referent!!
        } else { val userProfile = PreferencesHelper.userProfile
            Referent(
                userProfile?.nom ?: "",
                userProfile?.prenom ?: "",
                userProfile?.telephoneMobile ?: ""
            ) }
    }

    /**
     * The referent defaults to null when none is required. Nothing is sent when the activity or
     * its mesInscriptions is null, because the token comes from there.
     */
    private fun handleValidateInscription(referent: Referent? = null) {
        activite?.mesInscriptions?.let {
            activityParticipantViewModel.envoyerParticipantsPreReservationActivite(hoteId!!, activiteId!!,
                InscriptionsActivite(token = it.token, referent = referent, inscriptions = getCurrentInscriptions()))
        }
    }

    /**
     * Reads the adapter's list, not the activity's, so isInscrit toggles made in the adapter
     * count. Only id, prenom, swim, allergies and leaveAlone go into each Inscription.
     */
    private fun getCurrentInscriptions(): List<Inscription> { val adapter = binding.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView.adapter as ActiviteAnimationParticipantsAdapter
        return adapter.participants.filter { inscription -> inscription.isInscrit }.map { participant -> Inscription(participant.id, participant.prenom, participant.swim, participant.allergies, participant.leaveAlone) }
    }

    /**
     * Back always ends the screen with RESULT_CANCELED, even after changes.
     */
    override fun onBackPressed() {
        handleFinish(Activity.RESULT_CANCELED)
    }

    private fun handleFinish(resultCode: Int = Activity.RESULT_CANCELED) {
        // An empty Intent goes back as the result; callers get only the result code.
        val resultIntent = Intent()
        setResult(resultCode, resultIntent)
        finish()
    }

    /**
     * Rebuilds the first names from the current selection for the success message. The screen
     * finishes with RESULT_OK only when the dialog is closed, and if activite is null no dialog
     * appears and the screen stays open.
     */
    private fun handleValidateInscriptionDone() {
        activite?.let {
            val participantsInscrits = getCurrentInscriptions()
            val prenoms = ActivitesHelper.formatPrenomInscrits(participantsInscrits)
            val titreActivite = it.titre
            val dateActivite = DateHelper.formatDateForActivity(it.date, this)
            val heureActivite = it.heureDebut
            val title: String = getString(R.string.general_confirmation)
            val subTitle = getString(R.string.general_felicitation)
            val message = getString(R.string.activite_felicitation_detail, prenoms, titreActivite, dateActivite, heureActivite)
            val button = getString(R.string.activite_felicitation_bouton_fermer)
            SuccessDialog.display(supportFragmentManager, title, subTitle, message, button)
                .dismissListener(object : DialogCloseListener {
                    override fun handleDialogClose() { handleFinish(Activity.RESULT_OK) }
                })
        }
    }

    private fun handleActivityLoaded(activite: Activite) {
        initAppBar(activite.titre)
        this.activite = activite
        val inscriptions = activite.mesInscriptions?.inscriptions ?: listOf()
        // Inscriptions without an id are dropped, because they cannot be matched to a favorite.
        activiteInscriptionMap = inscriptions.filter { inscription -> inscription.id != null }.associateBy { inscription -> inscription.id!! }
        this.placesReservees = activite.mesInscriptions?.places
        this.regles = activite.reservation?.regles
        // Favorites are requested only now, so the map and rules used by buildParticipantDto are
        // ready when they arrive.
        profilViewModel.getAllFavoris()
    }

    /**
     * Appends to participants without clearing it, so each FavorisLoaded adds its whole list
     * again.
     */
    private fun handleFavorisLoaded(favoris: List<FavoriInscription>) {
        this.favoris = favoris
        val participantsDtos = favoris.map { favori -> buildParticipantDto(favori) }
        // Registered rows come first and each group keeps the favorites' order. Example: A (not
        // registered), B (registered), C (not registered) gives B, A, C.
        participants.addAll(participantsDtos.filter { inscription -> inscription.isInscrit })
        participants.addAll(participantsDtos.filter { inscription -> !inscription.isInscrit })
        displayUI()
    }

    /**
     * Each flag comes from the existing inscription when there is one. Otherwise it is false when
     * the rules require it, so it must be answered, and null when the rules do not ask for it.
     * Example: no inscription and swimming required gives swim = false, while swimming not
     * required gives swim = null.
     */
    private fun buildParticipantDto(favori: FavoriInscription): ParticipantDto {
        val inscriptionActivite = activiteInscriptionMap.getOrDefault(favori.id, null)
        val swim = inscriptionActivite?.swim ?: if (ActivitesHelper.isSwimRequired(regles)) false else null
        val leaveAlone = inscriptionActivite?.leaveAlone ?: if (ActivitesHelper.isLeaveAloneRequired(regles)) false else null
        val allergies = inscriptionActivite?.allergies ?: if (ActivitesHelper.isAllergieRequired(regles)) false else null
        val isInscrit = inscriptionActivite != null
        return ParticipantDto(favori.id, favori.nom, favori.prenom, favori.dateNaissance, swim, allergies, leaveAlone, isInscrit)
    }

    /**
     * Sets the button label for the mode, shows or hides the validity banner, and then attaches a
     * new adapter built from a copy of participants.
     */
    private fun displayUI() {
        if (isUpdate) {
            binding.sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton.text = getString(R.string.general_modifier)
        } else {
            binding.sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton.text = getString(R.string.activite_reservations_bouton_inscrire)
        }
        if (validity == null) {
            binding.sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus.visibility = View.GONE
        } else {
            displayValiditeStatus()
            binding.sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus.visibility = View.VISIBLE
        }
        // The copy means later structural changes must be made on both lists, as onSwiped and
        // handleCreateNewFavoriReturn do.
        val adapter = ActiviteAnimationParticipantsAdapter(this, participants.toMutableList(), regles)
        binding.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView.adapter = adapter
    }

    /**
     * Counts down from now to the validity time and refreshes the banner every second. If the time
     * has already passed, the duration is zero or negative and CountDownTimer calls onFinish right
     * away.
     */
    private fun displayValiditeStatus() {
        val validite = validity
        if (validite != null) {
            val currentTime: Long = DateTime.now().millis
            val dateLimite: Long = validite.millis
            val countDownInterval: Long = 1000
            val secondesParMinute: Long = 60
            val countDownDuration = dateLimite - currentTime
            // Stops any earlier timer first, so two timers never write to the same banner.
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(countDownDuration, countDownInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    // Example: millisUntilFinished = 125400 ms gives 125 s, which is 2 minutes and 5 seconds.
                    // Seconds are not zero-padded.
                    val seconds = millisUntilFinished / 1000
                    val minutes = seconds / secondesParMinute
                    val remainingSeconds = seconds - minutes * secondesParMinute
                    // The string gets the number of held places, the minutes and the seconds left,
                    // in that order.
                    binding.sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus.text = getString(R.string.activite_reservations_places_garanties_title, placesReservees.toString(), minutes.toString(), remainingSeconds.toString())
                    binding.sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus.setBackgroundColor(getColor(R.color.places_garanties_background_color))
                    binding.sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus.setTextColor(getColor(R.color.places_garanties_color))
                }
                // When time runs out, the banner switches to the places-not-guaranteed text and
                // colours.
                override fun onFinish() {
                    binding.sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus.text = getString(R.string.activite_reservations_places_non_garanties_title)
                    binding.sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus.setBackgroundColor(getColor(R.color.places_non_garanties_background_color))
                    binding.sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus.setTextColor(getColor(R.color.places_non_garanties_color))
                }
            }
            countDownTimer?.start()
        }
    }

    /**
     * Swiping is allowed on every row.
     */
    override fun isItemViewSwipeEnabled(): Boolean { return true }

    override fun onDestroy() {
        // Stops the ticks so they no longer update views after the activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    companion object {
        val TAG: String = ActiviteAnimationParticipantsActivity::class.java.simpleName

        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_ACTIVITE_ID = "activiteId"
        /**
         * Whether this extra is present decides between a new pre-reservation and an update.
         */
        const val EXTRA_VALIDITE = "validite"

        /**
         * Leaves out the validity extra, so the screen opens in update mode with no countdown
         * banner.
         */
        fun slideStartActiviteAnimationParticipantsActivityForResultForUpdate(activity: Activity, hoteId: String, activiteId: String, launcher: ActivityResultLauncher<Intent>) {
            val bundle = Bundle()
            bundle.putString(EXTRA_ACTIVITE_ID, activiteId)
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            NavigationHelper.slideStartActivityForResult(activity, ActiviteAnimationParticipantsActivity::class.java, launcher, bundle)
        }

        /**
         * Passes the validity string, which onCreate parses with DateHelper.parseLocalDateTime to
         * run the countdown.
         */
        fun slideStartActivityAnimationParticipantsActivityForResultForNewPreReservation(activity: Activity, hoteId: String, activiteId: String, validityStr: String, launcher: ActivityResultLauncher<Intent>) {
            val bundle = Bundle()
            bundle.putString(EXTRA_ACTIVITE_ID, activiteId)
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            bundle.putString(EXTRA_VALIDITE, validityStr)
            NavigationHelper.slideStartActivityForResult(activity, ActiviteAnimationParticipantsActivity::class.java, launcher, bundle)
        }
    }
}
