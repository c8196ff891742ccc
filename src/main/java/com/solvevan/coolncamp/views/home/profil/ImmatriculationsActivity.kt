/*
 * Shows the user's registration plates in a list and lets them add a plate from a text field or
 * delete one by swiping left. Each change is sent to ProfilViewModel with the whole list. On
 * ModifierImmatriculationsSuccess the activity reloads the profile, and the resulting
 * ProfileLoaded state rebuilds mList and the adapter from the server copy. Loading and Pending
 * states show the loader, and every other handled state or event hides it before acting. mList is
 * the shared working copy read and changed by both the add path and the swipe path.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.databinding.ProfilImmatriculationsActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.ext.hideSoftInput
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel.ModifierImmatriculationsSuccess
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel.ProfileLoaded
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImmatriculationsActivity : AbstractCoolnCampActivity(),
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    private lateinit var binding: ProfilImmatriculationsActivityBinding

    /**
     * Working copy of the plates; replaced wholesale on every ProfileLoaded and sent in full to
     * modifierImmatriculations after each add or delete.
     */
    private var mList = emptyList<String>().toMutableList()

    private val viewModel: ProfilViewModel by viewModel()

    companion object {
        // Entry point for other screens; opens this activity through NavigationHelper's slide
        // transition.
        fun slideStartImmatriculationsActivity(context: Context) {
            NavigationHelper.slideStartActivity(context, ImmatriculationsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initUI must run first because the observers registered in initViewModel use binding, and
        // the initial retrieveProfil there can emit states that touch the views.
        initUI()
        initViewModel()
    }

    private fun initUI() {
        binding = ProfilImmatriculationsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(resources.getString(R.string.plaques_immatriculations_title))

        binding.profilImmatriculationsRecyclerview.apply {
            layoutManager = LinearLayoutManager(this@ImmatriculationsActivity)
            itemAnimator = DefaultItemAnimator()
        }

        // Ajoute l'écouteur d'évènements de type swipe
        val itemTouchHelperCallBack =
            RecyclerItemTouchHelper(
                0, ItemTouchHelper.LEFT,
                this
            )
        // The callback gets 0 and ItemTouchHelper.LEFT, with this activity as listener, so a left
        // swipe reaches onSwiped below.
        ItemTouchHelper(itemTouchHelperCallBack).attachToRecyclerView(
            binding.profilImmatriculationsRecyclerview
        )
    }

    private fun initViewModel() {

        viewModel.apply {

            // Long-running loads, such as the profile fetch, arrive as states, while save
            // operations arrive as events in the observer below.
            states.observe(this@ImmatriculationsActivity, { state ->
                when (state) {
                    is Loading ->
                        showLoader(
                            true,
                            binding.profilImmatriculationsLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                    is ProfileLoaded -> {
                        showLoader(
                            false,
                            binding.profilImmatriculationsLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        handleProfilLoaded(state.profile)
                    }
                    is HttpErrorWhileLoading -> {
                        showLoader(
                            false,
                            binding.profilImmatriculationsLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        handleHttpError(state.code)
                    }
                    is NetworkErrorWhileLoading -> {
                        showLoader(
                            false,
                            binding.profilImmatriculationsLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        handleNetworkError()
                    }
                }
            })

            // Events come from modifierImmatriculations; a successful save triggers a reload
            // rather than trusting the local list.
            events.observe(this@ImmatriculationsActivity, { event ->
                when (event) {
                    is Pending ->
                        showLoader(
                            true,
                            binding.profilImmatriculationsLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                    is ModifierImmatriculationsSuccess -> {
                        showLoader(
                            false,
                            binding.profilImmatriculationsLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        // The reload emits ProfileLoaded, which replaces mList with the list held
                        // by the server.
                        viewModel.retrieveProfil()
                    }
                    is HttpErrorWhilePending -> {
                        showLoader(
                            false,
                            binding.profilImmatriculationsLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        handleHttpError(event.code)
                    }
                    is NetworkErrorWhilePending -> {
                        showLoader(
                            false,
                            binding.profilImmatriculationsLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        handleNetworkError()
                    }
                }
            })

            // Charge les immatriculations
            viewModel.retrieveProfil()
        }
    }

    /**
     * Keeps swiping active for every row of the list.
     */
    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    private fun handleProfilLoaded(profil: UserProfile) {
        // A null list from the profile becomes an empty mutable list, so the add and swipe paths
        // can always call add and remove.
        mList = (profil.immatriculations ?: listOf()).toMutableList()

        // A new adapter is built on each load, so the list shown always matches the latest mList.
        binding.profilImmatriculationsRecyclerview.adapter =
            ImmatriculationAdapter(this, mList)

        // Référencement du bouton d'ajout ajout d'immatriculation
        binding.profilImmatriculationsAjouterButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                "Immat",
                "Btn_Immat_ajouter",
                null,
                null
            )
            // Récupère la valeur de l'immatriculation saisie dans l'eedittext
            ajoutImmatriculation()
        }

        // Exactly one of the empty-state text and the list is visible; with zero plates only the
        // text shows.
        if (mList.isNotEmpty()) {
            binding.profilImmatriculationsAucuneImmatriculationTextview.visibility =
                View.GONE
            binding.profilImmatriculationsRecyclerview.visibility = View.VISIBLE
        } else {
            binding.profilImmatriculationsAucuneImmatriculationTextview.visibility =
                View.VISIBLE
            binding.profilImmatriculationsRecyclerview.visibility = View.GONE
        }

        // Action lors de la saisie du champs eedittext de la nouvelle immatriculation
        binding.profilNewImmatriculation.setImeActionLabel("OK", KeyEvent.KEYCODE_ENTER)
        // Any editor action from the field triggers an add, not only the OK action set on the line
        // above.
        binding.profilNewImmatriculation.setOnEditorActionListener { _, _, _ ->
            // Appel la méthode d'ajout d'immatriculation
            ajoutImmatriculation()
            // Returning true marks the action as handled, so the default IME behaviour does not
            // also run.
            true
        }

    }

    /**
     * Shared by the button and the keyboard action. Empty input is ignored, but the text is not
     * trimmed, so a single space is added as a plate. No duplicate check is made, so entering the
     * same plate twice sends it twice.
     */
    private fun ajoutImmatriculation() {
        // Récupère la valeur de l'immatriculation saisie dans l'eedittext
        val immatriculation = binding.profilNewImmatriculation.text.toString()
        if (immatriculation.isNotEmpty()) {
            // masquage du clavier
            hideSoftInput()

            // Ajout de l'immat à la liste
            mList.add(immatriculation)
            // RAZ du champs
            binding.profilNewImmatriculation.text?.clear()

            // Appel de l'API
            viewModel.modifierImmatriculations(mList)
        }
    }

    /**
     * Deletes the swiped plate locally, logs the swipe, then saves the remaining list; the reload
     * that follows success refreshes the adapter again.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder,
                          direction: Int, position: Int) {
        // vérifie que l'on dispose d'un viewholder
        if (viewHolder is ImmatriculationAdapter.ImmatriculationAdapterHolder) {


            // The plate is read by bindingAdapterPosition before removeItem runs, because the
            // removal shifts the positions that follow. For example, swiping row 1 of [A, B, C]
            // captures B first. mList.remove then drops the first entry equal to B.
            if (mList.isNotEmpty()) {
                // récupère l'adapter
                val adapter = binding.profilImmatriculationsRecyclerview.adapter as ImmatriculationAdapter
                // récupère l'immatriculation affichée
                val immatriculation = mList[viewHolder.bindingAdapterPosition]
                // supprime l'item
                adapter.removeItem(viewHolder.bindingAdapterPosition)
                // Tracabilité
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.SWAP_EVENT,
                    "Immat",
                    "Action_Supprimer",
                    null,
                    null
                )
                //supprime l'immatriculation de la liste
                mList.remove(immatriculation)
                // Appel de l'API
                viewModel.modifierImmatriculations(mList)
            }
        }
    }

    /**
     * Overrides the shared handler so the message is anchored to this screen's layout.
     */
    override fun handleNetworkError() {
        // Erreur connexion
        NotificationHelper.displayNotification(
            this,
            binding.profilImmatriculationsLayout,
            R.string.error_network_ko
        )
    }

    /**
     * Same anchoring as handleNetworkError, but with the server-error text.
     */
    override fun handleServerError() {
        // Erreur serveur
        NotificationHelper.displayNotification(
            this,
            binding.profilImmatriculationsLayout,
            R.string.general_erreur_reseau
        )
    }
}
