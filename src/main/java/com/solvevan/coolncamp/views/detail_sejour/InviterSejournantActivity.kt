/*
 * Lets the user see who is invited to a stay, invite a new person by email and, if they own the
 * stay, revoke an invitee by swiping left. onCreate reads the stay id from the intent, builds the
 * view and starts two observers: SejourViewModel loads the stay, and InviterSejournantViewModel
 * reports invite and revoke results. Each loaded stay rebuilds mList and the RecyclerView through
 * displaySejournants. After each successful invite or revoke the stay is requested again, so the
 * list is always rebuilt from the server's answer rather than patched locally.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.AccountBusiness
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.data.Sejournant
import com.solvevan.coolncamp.databinding.SejourDetailReservationInviterSejournantActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.home_dynamique.SejourViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviterSejournantActivity : AbstractCoolnCampActivity(),
                                  RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

  //Données affichées
  private lateinit var binding: SejourDetailReservationInviterSejournantActivityBinding
  /**
   * Last stay received from SejourViewModel; it stays null until the first load, and until then no
   * swipe helper is attached.
   */
  private var sejour: Sejour? = null
  /**
   * Kept so later invite, revoke and refresh calls can reuse the id read in onCreate.
   */
  private var sejourId: String? = null
  private val sejourViewModel: SejourViewModel by viewModel()
  private val inviterSejournantViewModel: InviterSejournantViewModel by viewModel()

  //Gestion de la liste
  private var mList: MutableList<Sejournant> = arrayListOf()
  /**
   * Kept as a field so the previous helper can be detached before a new one is attached on each
   * refresh.
   */
  private var itemTouchHelper: ItemTouchHelper? = null


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    if (intent.extras != null) {
      // The view and observers are only set up when a stay id is present; a missing extras bundle
      // or a missing key both send the user home instead.
      when (val sejourId: String? = intent.extras?.getString(EXTRA_SEJOUR_ID)) {
        null -> {
          CoolnCampApplication.goToHome()
        }
        else -> {
          this.sejourId = sejourId

          //Init
          initUI()
          initViewModel(sejourId)
        }
      }
    } else {
      CoolnCampApplication.goToHome()
    }
  }

  private fun initViewModel(sejourId: String) {
    //Observe sejour
    sejourViewModel.sejourStates.observe(this, { state ->
      when (state) {
        is SejourViewModel.SejourLoaded -> {
          // Must be stored before displaySejournants runs, because that method reads sejour to
          // decide whether swipe-to-revoke is enabled.
          sejour = state.sejour
          displaySejournants(state.sejour.sejournants ?: listOf())
        }
        is HttpErrorWhileLoading, NetworkErrorWhileLoading -> {
          handleNetworkError()
        }
      }
    })

    //Requêter le séjour
    sejourViewModel.sejour(sejourId)

    //Observe events
    inviterSejournantViewModel.events.observe(this, { event ->
      when (event) {
        is InviterSejournantViewModel.AjoutSejournantSuccess -> {
          // The email from the event is passed on and shown in the confirmation dialog.
          handleSejournantInvite(event.email)
        }
        is InviterSejournantViewModel.RevoqueSejournantSuccess -> {
          handleSejournantRevoque()
        }
        is InviterSejournantViewModel.EmailDuplicateError -> {
          handleEmailDuplicateError(event.email)
        }
        is HttpErrorWhilePending, NetworkErrorWhilePending -> {
          handleNetworkError()
        }
      }
    })
  }


  /**
   * Initialise la vue
   */
  private fun initUI() {
    binding = SejourDetailReservationInviterSejournantActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)

    initAppBar(resources.getString(R.string.invitationcontroller_description_invite))

    initRecycler()
    binding.sejourDetailReservationInviterSejournantEmailTextinput.closeSoftwareKeyboard()
  }

  /**
   * Initialise la RecyclerView
   */
  private fun initRecycler() {
    binding.sejourDetailReservationInviterSejournantRecyclerview.layoutManager = LinearLayoutManager(this)
    binding.sejourDetailReservationInviterSejournantRecyclerview.itemAnimator = DefaultItemAnimator()
  }


  override fun handleNetworkError() {
    NotificationHelper.displayNotification(
        this,
        binding.sejourDetailReservationInviterSejournantContent,
        R.string.error_network_ko
    )
  }

  override fun handleServerError() {
    NotificationHelper.displayNotification(
        this,
        binding.sejourDetailReservationInviterSejournantContent,
        R.string.general_erreur_reseau
    )
  }


  /**
   * Initialise la liste de sejournants pour visualisation
   * @param list List<Sejournant> : liste des sejournants
   */
  private fun displaySejournants(list: List<Sejournant>) {
    //Exclure l'utilisateur courant de la liste
    mList = list.asSequence()
        .filter { sejournant -> sejournant.email != PreferencesHelper.email }
        .toMutableList()

    // mList has the current user removed. If nobody else is invited, the empty message replaces
    // the list.
    if (mList.isEmpty()) {
      binding.sejourDetailReservationInviterSejournantEmptyMessage.visibility = View.VISIBLE
      binding.sejourDetailReservationInviterSejournantRecyclerview.visibility = View.GONE
    } else {
      binding.sejourDetailReservationInviterSejournantEmptyMessage.visibility = View.GONE
      binding.sejourDetailReservationInviterSejournantRecyclerview.visibility = View.VISIBLE
      binding.sejourDetailReservationInviterSejournantRecyclerview.adapter = InviterSejournantAdapter(this, mList)
    }

    //Ajout de l'itemtouchhelper (suppression)
    if (sejour != null && sejour!!.isProprietaire) {
      val itemTouchHelperCallback: ItemTouchHelper.SimpleCallback =
          RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)
      itemTouchHelper?.attachToRecyclerView(null)
      itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
      itemTouchHelper?.attachToRecyclerView(binding.sejourDetailReservationInviterSejournantRecyclerview)
    }

    //Gérer la touche retour clavier pour inviter
    binding.sejourDetailReservationInviterSejournantEmailTextinput.setOnEditorActionListener { _, _, _ ->
      attemptInviter()
      true
    }
    binding.sejourDetailReservationInviterSejournantInviterButton.setOnClickListener { attemptInviter() }
  }


  /**
   * Gère le click sur le bouton "INVITER"
   */
  private fun attemptInviter() {
    // Empty input never reaches validation or the web service; it only shows a "required field"
    // notification.
    if (!binding.sejourDetailReservationInviterSejournantEmailTextinput.text.isNullOrEmpty()) {
      //Event click
      FirebaseAnalyticsHelper.logEvent(
          getMFirebaseAnalytics(),
          AnalyticsEvent.CLICK_EVENT,
          "Invitations",
          "Action_Inviter",
          sejour?.hote?.id,
          true
      )

      //Validation côté client de l'unicité et du format
      val emailList: List<String?> = mList.map { sejournant -> sejournant.email }
      val mail: String = binding.sejourDetailReservationInviterSejournantEmailTextinput.text.toString()

      // The checks run in order: format first, then duplicates, then the request. For example,
      // "a@b" with a bad format gets the format error even if it is also already in the list.
      when {
        //Format identifiant non valide
        !AccountBusiness.checkIdentifiantFormat(mail) -> {
          binding.sejourDetailReservationInviterSejournantEmailTextinputLayout.error =
              getString(R.string.error_format_identifiant_invalide)
          binding.sejourDetailReservationInviterSejournantEmailTextinputLayout.requestFocus()
        }

        //Email déjà existant
        emailList.contains(mail) || (mail == PreferencesHelper.email) -> {
          binding.sejourDetailReservationInviterSejournantEmailTextinputLayout.error =
              getString(R.string.api_message_invitation_emaildejaattache, mail)
          binding.sejourDetailReservationInviterSejournantEmailTextinputLayout.requestFocus()
        }

        //Mail valide
        else -> {
          //Appel WS
          sejourId?.let {
            // Reads the field again, which gives the same text as mail. The list itself is only
            // updated once AjoutSejournantSuccess triggers a refresh.
            inviterSejournantViewModel.inviterSejournant(
                it,
                binding.sejourDetailReservationInviterSejournantEmailTextinput.text.toString()
            )
          }

          // Clears any error left over from an earlier failed check once the input passes.
          binding.sejourDetailReservationInviterSejournantEmailTextinputLayout.error = ""
          binding.sejourDetailReservationInviterSejournantEmailTextinput.closeSoftwareKeyboard()
          binding.sejourDetailReservationInviterSejournantEmailTextinput.clearFocus()
        }
      }
    } else {
      NotificationHelper.displayNotification(
          this,
          binding.sejourDetailReservationInviterSejournantContent,
          R.string.error_champ_obligatoire
      )
    }
  }


  /**
   * Gère l'erreur d'email dupliqué
   * @param email String : email dupliqué
   */
  private fun handleEmailDuplicateError(email: String) {
    // The server still rejected an email that passed the client-side checks, so the field is
    // emptied and a blocking message names the email.
    binding.sejourDetailReservationInviterSejournantEmailTextinput.text!!.clear()

    NotificationHelper.displayBlockingNotification(
        binding.sejourDetailReservationInviterSejournantContent,
        getString(R.string.api_message_invitation_emaildejaattache, email),
        R.string.general_ok
    ) { }
  }


  /**
   * Gère le succès de l'invitation d'un séjournant
   * @param email String
   */
  private fun handleSejournantInvite(email: String) {
    //Vider le champ email
    binding.sejourDetailReservationInviterSejournantEmailTextinput.text!!.clear()

    //Rafraichir recyclerview
    sejourId?.let { sejourViewModel.sejour(it) }

    //Afficher message confirmation ajout à l'utilisateur
    val builder =
        MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setMessage(getString(R.string.message_inviter_sejournant_ok, email))
    // A dialog cannot be shown for an activity that is already finishing, so it is skipped if the
    // success event arrives during shutdown.
    if (!this.isFinishing) {
      builder.show()
    }
  }


  /**
   * Gère le succès de la révocation d'un séjournant
   */
  private fun handleSejournantRevoque() {
    //Vider le champ email
    binding.sejourDetailReservationInviterSejournantEmailTextinput.text!!.clear()

    //Rafraichir recyclerview
    sejourId?.let { sejourViewModel.sejour(it) }
  }


  /**
   * Gère le cas où le séjournant est swipé
   * @param viewHolder ViewHolder : view
   * @param direction Int : direction
   * @param position Int : position
   */
  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
    // Only swipes on this adapter's own holders are handled, and of those only left swipes, which
    // is the swipe direction the helper was built with.
    if (viewHolder is InviterSejournantAdapter.InviterSejournantAdapterHolder) {
      //Récupérer l'adapteur
      val adapter1: InviterSejournantAdapter =
          binding.sejourDetailReservationInviterSejournantRecyclerview.adapter as InviterSejournantAdapter

      when (direction) {
        ItemTouchHelper.LEFT -> { //Suppression
          //Récupérer le séjournant à supprimer
          val sejournant: Sejournant = mList[viewHolder.bindingAdapterPosition]

          //Supprimer l'item dans l'UI
          adapter1.removeItem(viewHolder.bindingAdapterPosition)

          //Event swipe
          FirebaseAnalyticsHelper.logEvent(
              getMFirebaseAnalytics(),
              AnalyticsEvent.SWAP_EVENT,
              "Invitations",
              "Action_Supprimer",
              sejour?.hote?.id,
              true
          )

          //Appel WS
          sejourId?.let { sejourId ->
            inviterSejournantViewModel.revoquerSejournant(
                sejourId,
                sejournant.email
            )
          }
        }
      }
    }
  }

  /**
   * Swipe is always reported as enabled, but a swipe only happens when displaySejournants has
   * attached a helper, which requires an owner.
   */
  override fun isItemViewSwipeEnabled(): Boolean {
    return true
  }


  companion object {
    //Clé d'intent
    const val EXTRA_SEJOUR_ID: String = "sejourId"

    //Tag log
    val TAG: String = InviterSejournantActivity::class.java.simpleName

    /**
     * Lance l'activité
     * @param context Context : context
     * @param sejourId String : id du séjour à consulter
     */
    fun slideStartInviterSejournantActivity(context: Context, sejourId: String) {
      val bundle = Bundle()
      bundle.putString(EXTRA_SEJOUR_ID, sejourId)
      // The context is cast to Activity, so a non-Activity context passed here throws a
      // ClassCastException.
      NavigationHelper.slideStartActivity(context as Activity, InviterSejournantActivity::class.java, bundle)
    }
  }
}
