package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.os.Bundle
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.FicheHoteActivityBinding
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activité qui affiche le Fragment de détail d'un hôte
 */
class FicheHoteActivity : AbstractCoolnCampActivity() {
    private lateinit var binding: FicheHoteActivityBinding

    /**
     * Identifiant de l'hôte
     */
    private var hoteId: String? = null

    /**
     * Indique si l'on doit afficher le menu
     */
    private var showMenu: Boolean = true

    // ViewModel de l'hôte
    private val hoteViewModel: HoteViewModel by viewModel()

    // Helper
    private var genericListHelper: GenericListHelper? = null
    /**
     * Koin creates it on first access, which is when the helper is built in initViewModel.
     */
    private val genericListViewModel: GenericListViewModel by viewModel()

    /**
     * The layout is inflated only when a host id arrives in the extras. With no extras or no id,
     * the activity sends the user home and never builds its view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Récupération de l'extra hoteId
        if (intent.extras != null) {
            // A missing flag falls back to true, the same default as slideStartFicheHoteActivity.
            showMenu = intent.extras?.getBoolean(EXTRA_SHOW_MENU, true) ?: true
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            if (hoteId != null) {
                // Initialisation de la vue
                initUI()
                // Initialisation du ViewModel
                initViewModel(hoteId!!)
            } else {
                // HôteId nul : redirection sur la page d'accueil
                CoolnCampApplication.goToHome()
            }
        } else {
            // Extras nuls : redirection sur la page d'accueil
            CoolnCampApplication.goToHome()
        }
    }

    /**
     * Initialisation l'UI
     */
    private fun initUI() {
        // Initialisation de la vue
        binding = FicheHoteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Ouvre le fragment de fiche de l'hôte
        hoteId?.let {
            // The fragment goes into a container of the layout set just above, so this must come
            // after setContentView.
            NavigationHelper.openFragment(
                this,
                R.id.fiche_hote_fragment_content,
                FicheHoteFragment.getFicheHoteFragment(it, showMenu)
            )
        }
    }

    /**
     * Initialisation le ViewModel
     */
    private fun initViewModel(hoteId: String) {
        // Observe le LiveData de l'hôte
        hoteViewModel.hoteStates.observe(this) { state: ViewModelState ->
            when (state) {
                is Loading -> {
                    // This observer reads binding, so initUI must run before initViewModel
                    // registers it; onCreate keeps that order.
                    showLoader(true, binding.ficheHoteContent, binding.includeLoaderLayout.loaderLayout)
                }
                is HoteViewModel.HoteLoaded -> {
                    // Met à jour le titre de la toolBar avec le nom de l'hote
                    initAppBar(state.hote.nom)
                    // Cache le loader
                    showLoader(false, binding.ficheHoteContent, binding.includeLoaderLayout.loaderLayout)
                }
            }
        }

        // Charge l'hôte selon les critères de recherche mémorisés
        hoteViewModel.hote(
            hoteId,
            HoteSearchEngineMemory.typeHebergement,
            HoteSearchEngineMemory.dateDebut,
            HoteSearchEngineMemory.dateFin,
            HoteSearchEngineMemory.personnes
        )

        // Initialise le GenericListHelper
        genericListHelper = GenericListHelper(this, genericListViewModel)
    }

    /**
     * Affichage notification erreur réseau
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.ficheHoteContent, R.string.error_network_ko)
    }

    /**
     * Affichage notification erreur serveur
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.ficheHoteContent, R.string.general_erreur_reseau)
    }

    companion object {
        // Constante d'extra
        const val EXTRA_HOTE_ID  = "hoteId"
        const val EXTRA_SHOW_MENU = "showMenu"

        /**
         * Ouverture de l'activity
         */
        fun slideStartFicheHoteActivity(context: Context, hoteId: String, showMenu: Boolean = true) {
            // Its keys must match the ones onCreate reads.
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            bundle.putBoolean(EXTRA_SHOW_MENU, showMenu)
            NavigationHelper.slideStartActivity(context, FicheHoteActivity::class.java, bundle)
        }
    }
}
