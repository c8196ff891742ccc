/*
 * Shows the user's IndividuMoteurResa records in a swipeable list backed by ProfilViewModel.
 * onCreate builds the layout and swipe handling first, then observes the view model and asks it to
 * load every individu. Each IndividusMoteurResaLoaded state replaces the adapter with a fresh one.
 * Swiping left confirms a deletion, which the view model performs while the row is removed
 * locally. Any other swipe, like the add button, opens the coordinates screen through a result
 * launcher whose callback reloads the list.
 */
package com.solvevan.coolncamp.views.home.profil

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.IndividuMoteurResa
import com.solvevan.coolncamp.databinding.IndividusMoteurResaActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class IndividusMoteurResaActivity : AbstractCoolnCampActivity(),
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    /**
     * Assigned in initUI, which onCreate runs before initViewModel, so observers and swipe
     * handlers can always read it.
     */
    private lateinit var binding: IndividusMoteurResaActivityBinding

    val profilViewModel: ProfilViewModel by viewModel()

    /**
     * Last list received from the view model; displayUI hands the adapter a mutable copy, so local
     * removals never change this field.
     */
    private var individus: List<IndividuMoteurResa> = listOf()

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; reloads after an edit whatever the result code.
     */
    private val updateIndividuRequestLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            profilViewModel.getAllIndividusMoteurResa()
        }

    /**
     * Reloads only on RESULT_OK, so cancelling the creation screen leaves the current list
     * untouched.
     */
    private val createNewIndividuRequestLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                profilViewModel.getAllIndividusMoteurResa()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initUI must come first because the observers registered in initViewModel touch binding.
        initUI()
        initViewModel()
    }

    private fun initViewModel() {
        val states = profilViewModel.states

        // Every branch except Loading hides the loader, so a load always ends with the content
        // visible again.
        states.observe(this) {
            when (it) {
                is Loading -> {
                    showLoader(true, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is ProfilViewModel.IndividusMoteurResaLoaded -> {
                    showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleIndividusLoaded(it.individus)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(it.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }

        // A successful deletion only hides the loader and triggers no reload, because onSwiped has
        // already removed the row from the adapter.
        profilViewModel.events.observe(this) {
            when (it) {
                is Pending -> {
                    showLoader(true, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is ProfilViewModel.IndividuMoteurResaDeleted -> {
                    showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is HttpErrorWhilePending -> {
                    showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(it.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }

        // Requested after both observers are attached, so the resulting states reach this screen.
        profilViewModel.getAllIndividusMoteurResa()
    }

    private fun initUI() {
        binding = IndividusMoteurResaActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar()
        initRecyclerView()

        binding.individusMoteurResaButton.setOnClickListener {
            handleAjouterParticipant()
        }
    }

    /**
     * Enables swiping for the RecyclerItemTouchHelper callback.
     */
    override fun isItemViewSwipeEnabled() = true

    private fun initRecyclerView() {
        binding.individusMoteurResaRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.individusMoteurResaRecyclerView.itemAnimator = DefaultItemAnimator()
        // No drag directions, swipe left or right; the two flags are distinct bits, so adding them
        // equals or-ing them.
        val itemTouchHelperCallback = RecyclerItemTouchHelper(
            0,
            ItemTouchHelper.LEFT + ItemTouchHelper.RIGHT,
            this
        )
        ItemTouchHelper(itemTouchHelperCallback)
            .attachToRecyclerView(binding.individusMoteurResaRecyclerView)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        // Other holder types are ignored and stay swiped.
        if (viewHolder is IndividusMoteurResaAdapter.IndividuAdapterHolder) {
            val adapter = binding.individusMoteurResaRecyclerView.adapter as IndividusMoteurResaAdapter
            // The row is read from the adapter's copy, which a delete keeps up to date.
            val resa = adapter.list[viewHolder.bindingAdapterPosition]

            // Swipe left asks to delete, any other direction opens the edit screen
            if (direction == ItemTouchHelper.LEFT) {
                // Cancelling through the button or by dismissing the dialog calls
                // notifyItemChanged, which redraws the swiped row back into place.
                val builder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                    .setTitle(R.string.activite_warning_suppression_title)
                    .setMessage(R.string.profil_individu_moteur_resa_confirmation_suppression)
                    .setNegativeButton(R.string.general_annuler) { _, _ ->
                        adapter.notifyItemChanged(position)
                    }
                    .setOnCancelListener {
                        adapter.notifyItemChanged(position)
                    }
                    .setPositiveButton(R.string.action_supprimer) { _, _ ->
                        resa.id?.let { id ->
                            profilViewModel.removeIndividuMoteurResa(id)
                            // Removes the row at the holder's current position, which can differ
                            // from the position captured when the swipe happened.
                            adapter.removeItem(viewHolder.bindingAdapterPosition)
                        }
                    }

                // Skips the dialog while the activity is finishing, since its window would be
                // going away.
                if (!isFinishing) {
                    builder.show()
                }
            } else {
                // Passes the swiped individu for editing; the result goes to
                // updateIndividuRequestLauncher, which reloads the list.
                IndividuMoteurResaCoordonneesActivity.slideStartActiviteIndividuMoteurResaCoordonneesActivityForResult(
                    this,
                    resa,
                    updateIndividuRequestLauncher
                )
            }
        }
    }

    /**
     * Hides the loader before showing the notification so the content is not left covered by it.
     */
    override fun handleNetworkError() {
        showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(
            this,
            binding.sejourDetailSurplaceActivitesAnimationParticipantsActivity,
            R.string.error_network_ko
        )
    }

    /**
     * Same handling as a network error, with the generic message.
     */
    override fun handleServerError() {
        showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(
            this,
            binding.sejourDetailSurplaceActivitesAnimationParticipantsActivity,
            R.string.general_erreur_reseau
        )
    }

    private fun handleAjouterParticipant() {
        // A null individu opens the coordinates screen in creation mode; only RESULT_OK triggers a
        // reload.
        IndividuMoteurResaCoordonneesActivity.slideStartActiviteIndividuMoteurResaCoordonneesActivityForResult(this,
            null, createNewIndividuRequestLauncher)
    }

    private fun handleIndividusLoaded(individus: List<IndividuMoteurResa>) {
        this.individus = individus
        displayUI()
    }

    /**
     * A new adapter on every load discards any local removals and shows exactly the latest list.
     */
    private fun displayUI() {
        val adapter = IndividusMoteurResaAdapter(
            this,
            individus.toMutableList())
        binding.individusMoteurResaRecyclerView.adapter = adapter
    }

    companion object {
        /**
         * Simple class name, usable as a log tag.
         */
        val TAG: String = IndividusMoteurResaActivity::class.java.simpleName

        /**
         * Starts this screen with an empty bundle; it needs no extras because it loads its data
         * itself.
         */
        fun slideStartActiviteIndividusMoteurResaActivity(context: Context) {
            val bundle = Bundle()
            NavigationHelper.slideStartActivity(context, IndividusMoteurResaActivity::class.java, bundle)
        }
    }
}
