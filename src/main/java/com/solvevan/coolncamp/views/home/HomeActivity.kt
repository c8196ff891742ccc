/*
 * Hosts the home screen: a bottom navigation bar whose four handled tabs (offers, stays, messages,
 * profile) each swap a fragment into home_content, plus an action bar whose filter and map items
 * depend on the active tab. Startup runs in two phases: onCreate registers the LiveData observers,
 * then the navigation bar is built either at once or, when flagMonoCampingADecouvrir is set, only
 * after the first page of hosts has loaded or failed. Every tab change, including programmatic
 * ones, goes through the bottom bar's selection listener. Each open method saves the tab under
 * HOME_TAB_STATE so onCreateOptionsMenu can restore the matching action items.
 */
package com.solvevan.coolncamp.views.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.databinding.HomeActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.PermissionHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.detail_hote.FicheHoteFragment
import com.solvevan.coolncamp.views.home.home_dynamique.AucunSejourFragment
import com.solvevan.coolncamp.views.home.home_dynamique.ChoixSejoursConcomittantsFragment
import com.solvevan.coolncamp.views.home.home_dynamique.MonSejourFragment
import com.solvevan.coolncamp.views.home.home_dynamique.SejourViewModel
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HotesFragment
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel
import com.solvevan.coolncamp.views.home.messages.MessagesFragment
import com.solvevan.coolncamp.views.home.messages.MessagesViewModel
import com.solvevan.coolncamp.views.home.profil.ProfilFragment
import com.solvevan.coolncamp.views.map.HotesMapActivity
import org.joda.time.LocalDate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Back navigation is swallowed, so this activity stays as the root while tabs replace its content.
 */
class HomeActivity : AbstractCoolnCampActivity() {

    val authHelper: AuthHelper by inject()

    private lateinit var binding: HomeActivityBinding
    /**
     * Id of the first host returned by the first hosts page; stays null when that page is empty,
     * fails or is never requested, and then the offers tab falls back to the host list.
     */
    private var seulHoteId: String? = null
    /**
     * A single instance is reused for every visit to the offers tab, so the filter launcher can
     * reset its search directly.
     */
    private val hotesFragment: HotesFragment = HotesFragment()
    /**
     * Last tab passed to updateMenuBar.
     */
    private var currentTab: String = PROMOS_TAB

    private val messageViewModel: MessagesViewModel by viewModel()
    private val sejoursViewModel: SejoursViewModel by viewModel()
    private val sejourViewModel: SejourViewModel by viewModel()
    private val hotesViewModel: HotesViewModel by viewModel()
    /**
     * Launchers are created as property initializers because registerForActivityResult must be
     * called before the activity reaches STARTED. The filter screen and the map screen share this
     * launcher, so RESULT_OK from either one resets the host search and refreshes the filter icon.
     */
    val filterPromoRequestForResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if(result.resultCode == Activity.RESULT_OK) {
                hotesFragment.resetSearchHotes()
                updateFilterIcon()
            }
        }

    /**
     * Other cancellation codes, or a result without EXTRA_SEJOUR_ID, leave the current screen
     * unchanged.
     */
    val monSejourSelectedForResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if(result.resultCode == Activity.RESULT_OK) {
                val sejourId = result.data?.extras?.getString(EXTRA_SEJOUR_ID)
                if(sejourId != null) {
                    openMonSejourFragment(sejourId)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Demande de droit géoloc
        if (CoolnCampApplication.appIssuerHeader() == "Yelloh") {
            requestLocationPermissions(this)
        }

        // Observers are registered before any load starts, so a state emitted by the first hosts
        // search cannot be missed.
        initViewModel()
        // With the single-campsite flag set, performLateInitialization is deferred to the hosts
        // observer in initViewModel; otherwise it runs here and the hosts search is never started.
        if (!CoolnCampApplication.instance.applicationContext.resources.getBoolean(R.bool.flagMonoCampingADecouvrir)) {
            performLateInitialization()
        }
    }

    /**
     * Chooses the starting tab when the intent names none. With the flag off, the offers item is
     * hidden and the stays tab is always selected, which sends anonymous users to login.
     */
    private fun handleFlagNavbarHotesADecouvrir() {
        if (resources.getBoolean(R.bool.flagNavbarHotesADecouvrir)) {
            binding.bottomNav.visibility = View.VISIBLE
            // Affichage des menus de navigation
            if (!PreferencesHelper.isAnonymousAccount()) {
                // Utilisateur connecté -> affichage section Sejours
                clickOnMesSejours()
            } else {
                // Compte anonyme -> affichage section A Decouvrir
                clickOnMesOffres()
            }
        } else {
            // Hiding the item keeps it in the menu; only its button disappears.
            binding.bottomNav.menu.findItem(R.id.navigation_mes_offres).isVisible = false
            clickOnMesSejours()
        }
    }

    /**
     * Inflates the bottom bar, then picks the first tab from the intent extras. The menu is
     * inflated only here, so in single-campsite mode no tab can be selected until seulHoteId has
     * been settled by the hosts observer. Without extras, nothing runs past initBottomNavBar.
     */
    private fun performLateInitialization() {
        initBottomNavBar()

        val intentExtras = intent.extras
        if(intentExtras != null) {
            // Aiguillage "Origin"
            val navOrigin = intentExtras.getString(EXTRA_ORIGIN)
            // A notification origin returns before any tab extra is read. The deeplink path opens
            // the URL, then Home goes on to its tab as without an origin.
            if (navOrigin == NOTIFICATION) {
                clickOnMessages()
                return;
            } else if (navOrigin == EXTRA_ORIGIN_DEEPLINK_OPEN_URL) {
                // Ouverture de l'URL transmise par le deeplink
                val openUrl = this.intent.extras?.getString(EXTRA_DEEPLINK_URL)
                if (openUrl != null) {
                    // No return follows, so after the URL is opened the tab extras are still read.
                    IntentHelper.openURL(this, openUrl)
                }
            }

            val navTab = intentExtras.getString(EXTRA_TAB)
            if(navTab != null) {
                // Via onglet
                when(navTab) {
                    PROFIL_TAB -> {
                        clickOnProfil()
                        return;
                    }
                    SEJOURS_TAB -> {
                        clickOnMesSejours()
                        return;
                    }
                    MESSAGES_TAB -> {
                        clickOnMessages()
                        return;
                    }
                    PROMOS_TAB -> {
                        // The offers tab is selected before the host extras are saved, so the
                        // fragment it opens sees the memory as it was before this intent.
                        clickOnMesOffres()

                        // Memorisation de l'hote selectionne
                        val selectedhoteId = intentExtras.getString(EXTRA_HOTE_ID)
                        if (selectedhoteId != null) {
                            HoteSearchEngineMemory.hoteId = selectedhoteId
                        }
                        val selectedhoteName = intentExtras.getString(EXTRA_HOTE_NOM)
                        if (selectedhoteName != null) {
                            HoteSearchEngineMemory.hoteName = selectedhoteName
                        }
                        // The search engine opens only when both id and name arrived; a lone id or
                        // name is still saved in HoteSearchEngineMemory.
                        if (selectedhoteId != null && selectedhoteName != null) {
                            // Ouverture du moteur de recherche hote
                            HoteSearchEngineActivity.slideStartHoteSearchEngineActivityForResult(
                                this,
                                filterPromoRequestForResultLauncher
                            )
                        }

                        return;
                    }
                }
            }

            // Sinon application du flag : navbar hotes a decouvrir
            handleFlagNavbarHotesADecouvrir()
        }
    }

    /**
     * Does nothing if either location permission is already granted or if the first-request
     * preference is already set. Only ACCESS_FINE_LOCATION is passed to askPermissions, and only
     * after the user taps OK on a dialog that cannot be cancelled.
     */
    private fun requestLocationPermissions(activity: AppCompatActivity) {
        val permissionHelper = PermissionHelper(
            activity, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )

        if (!PermissionHelper.hasPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && !PermissionHelper.hasPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            // Message Geoloc, 1ère demande de permission
            if(PreferencesHelper.getHasGeolocPermissionRequested() == false) {
                // 1ere fois  utilisateur affiche la demande de geoloc
                PreferencesHelper.saveHasGeolocPermissionRequested(true)
                // The preference was saved just above, before the dialog is built, so it stays set
                // even when the activity is finishing and the dialog is never shown.
                val builder = MaterialAlertDialogBuilder(
                    this,
                    R.style.ThemeOverlay_App_MaterialAlertDialog
                )
                    .setTitle(R.string.requestGeolocTitle)
                    .setMessage(R.string.requestGeolocMessage)
                    .setCancelable(false)
                    .setPositiveButton(R.string.general_ok) { dialog, which ->
                        permissionHelper.askPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                if (!activity.isFinishing) {
                    builder.show()
                }
            }
        }
    }

    /**
     * Wires the four view models to the screen. The stays observers form a loop: with no saved
     * stay id the list is loaded and routed by aiguillageHomeDynamique; a chosen id is saved and
     * the stays tab reselected, which loads that single stay. If the stay cannot be found, its id
     * is cleared and the list is reloaded, so routing starts again.
     */
    private fun initViewModel() {
        messageViewModel.messagesStates.observe(this) {
            if(it is MessagesViewModel.MessagesLoaded) {
                updateLastMessageDateReceived(it.messages)
            }
            // pas d'affichage/traitement en cas d'erreur sur la recuperation des messages
        }

        sejoursViewModel.states.observe(this) {
            val isLoading = it is Loading
            if(isLoading) {
                // Every observer toggles the same loader over homeContent, so one finished load
                // can hide the loader while another is still running.
                showLoader(this, true, binding.homeContent, binding.loaderLayout)
            } else if(it is SejoursViewModel.SejoursLoaded) {
                showLoader(this, false, binding.homeContent, binding.loaderLayout)
                aiguillageHomeDynamique(it.sejours)
            } else if(it is HttpErrorWhileLoading || it is NetworkErrorWhileLoading) {
                // On errors only the loader is hidden; the current content stays in place.
                showLoader(this, false, binding.homeContent, binding.loaderLayout)
                // TODO http unauthorized
            }
        }

        sejourViewModel.sejourStates.observe(this) {
            val isLoading = it is Loading
            if(isLoading) {
                showLoader(this, true, binding.homeContent, binding.loaderLayout)
            } else if(it is SejourViewModel.SejourLoaded) {
                showLoader(this, false, binding.homeContent, binding.loaderLayout)
                handleMonSejourClickedWithSejourExistant(it.sejour)
            } else if(it is SejourViewModel.SejourIntrouvable) {
                showLoader(this, false, binding.homeContent, binding.loaderLayout)
                PreferencesHelper.removeMonSejourId()
                sejoursViewModel.mesSejours()
            } else if(it is HttpErrorWhileLoading || it is NetworkErrorWhileLoading) {
                showLoader(this, false, binding.homeContent, binding.loaderLayout)
                // TODO http unauthorized
            }
        }

        hotesViewModel.states.observe(this) {
            val isLoading = it is Loading
            if(isLoading) {
                showLoader(this, true, binding.homeContent, binding.loaderLayout)
            } else if(it is HotesViewModel.FirstPageHotesLoaded) {
                showLoader(this, false, binding.homeContent, binding.loaderLayout)
                // An empty first page gives null here, which makes the offers tab show the host
                // list.
                seulHoteId = it.hotes.firstOrNull()?.hoteId
                performLateInitialization()
            } else if(it is HttpErrorWhileLoading || it is NetworkErrorWhileLoading) {
                showLoader(this, false, binding.homeContent, binding.loaderLayout)
                // Without a single host, the discovery tab falls back to the host list.
                performLateInitialization()
            }
        }

        if (CoolnCampApplication.instance.applicationContext.resources.getBoolean(R.bool.flagMonoCampingADecouvrir)) {
            // Started after the observers above are attached, so its Loading and result states
            // reach them.
            hotesViewModel.searchFirstPageHotes()
        }
    }

    /**
     * Calls in this class pass only isVisible, so nbUnread keeps its default of 0 and the badge is
     * shown without a count.
     */
    private fun showNewMessagesIcon(isVisible: Boolean, nbUnread: Int = 0) {
        val messageMenuItem: MenuItem = binding.bottomNav.menu.findItem(R.id.navigation_messages)

        // getOrCreateBadge attaches a badge to the messages item on first use, so later calls
        // reuse it.
        val messagesBadgeDrawable: BadgeDrawable? = binding.bottomNav.getOrCreateBadge(messageMenuItem.itemId)
        messagesBadgeDrawable?.isVisible = isVisible // Affichage ou non de la pastille de nouveau message
        if (nbUnread > 0)
            messagesBadgeDrawable?.number = nbUnread // Nombre de nouveaux messages recus
    }

    /**
     * Only messages[0] is compared with the stored last-view date, so the result depends on the
     * list order. Example: last view stored at 10:00 and first message at 10:05 gives a visible
     * badge; a first message at 09:55 hides it. With no stored date, any non-empty list shows the
     * badge.
     */
    private fun updateLastMessageDateReceived(messages: List<Message>?) {
        if (messages != null && !messages.isNullOrEmpty()) {
            val lastViewMessageDate = PreferencesHelper.getLastViewMessageDate()
            val dernierMessageDate = messages[0].getDateFormatted()
            if (lastViewMessageDate == null) {
                showNewMessagesIcon(true)
            } else if (dernierMessageDate.isAfter(DateHelper.parseLocalDateTime(lastViewMessageDate))) {
                showNewMessagesIcon(true)
            } else {
                showNewMessagesIcon(false)
            }
        } else {
            showNewMessagesIcon(false)
        }
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the messages state on every resume; the observer in initViewModel then updates
        // the badge.
        messageViewModel.checkMesMessages()

        // The flag is set by handleMonSejourClicked before sending an anonymous user to login. It
        // is cleared before redirecting so the redirect happens once.
        if (PreferencesHelper.getNeedRedirectAfterLogin()) {
            // Reinit
            PreferencesHelper.saveNeedRedirectAfterLogin(false)
            // Redirection comme dans :  clickOnMesSejours() / clickOnMesOffres()
            if (!PreferencesHelper.isAnonymousAccount()) {
                // Utilisateur connecté -> affichage section Sejours
                clickOnMesSejours()
            } else {
                // Compte anonyme -> affichage section A Decouvrir
                clickOnMesOffres()
            }
        }
    }

    /**
     * The menu is inflated at runtime, so it must happen once per activity; a second call would
     * add the items again. Each branch returns true so the tapped item becomes the selected one.
     */
    private fun initBottomNavBar() {
        binding.bottomNav.inflateMenu(R.menu.home_bottom_nav)
        binding.bottomNav.itemTextAppearanceActive = R.style.text_navigation_active_labels
        binding.bottomNav.itemTextAppearanceInactive = R.style.text_navigation_inactive_labels
        binding.bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_mes_offres -> {
                    handleMesOffresClicked()
                    true
                }
                R.id.navigation_mes_sejours -> {
                    handleMonSejourClicked()
                    true
                }
                R.id.navigation_messages -> {
                    handleMesMessagesClicked()
                    true
                }
                R.id.navigation_profil -> {
                    handleMonProfilClicked()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Setting selectedItemId runs the listener from initBottomNavBar, so these four methods
     * trigger the same handle method as a tap. They only work after performLateInitialization has
     * inflated the menu.
     */
    fun clickOnProfil() {
        binding.bottomNav.selectedItemId = R.id.navigation_profil
    }

    fun clickOnMessages() {
        binding.bottomNav.selectedItemId = R.id.navigation_messages
    }

    fun clickOnMesSejours() {
        binding.bottomNav.selectedItemId = R.id.navigation_mes_sejours
    }

    fun clickOnMesOffres() {
        binding.bottomNav.selectedItemId = R.id.navigation_mes_offres
    }

    private fun handleMonProfilClicked() {
        // Each handler logs its click event before changing the app bar and the content.
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Profil", "Menu_Profil", null, null)

        initAppBar(getString(R.string.action_menu_profil), false)
        openProfilFragment()
    }

    private fun handleMesMessagesClicked() {
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Messages", "Menu_Messages", null, null)

        initAppBar(getString(R.string.messageslistcontroller_navbar_title), false)
        openMessagesFragment()
    }

    /**
     * In single-campsite mode, with a known host, the host's detail page replaces the list.
     * Without a host, or with the flag off, the shared hotesFragment is shown.
     */
    private fun handleMesOffresClicked() {
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Navigation", "Tab_A_decouvrir", null, null)

        initAppBar(getString(R.string.homecontroller_button_promos_title), true)

        if (CoolnCampApplication.instance.applicationContext.resources.getBoolean(R.bool.flagMonoCampingADecouvrir)) {
            val hoteId = seulHoteId
            if (hoteId != null) {
                openFicheHoteFragment(hoteId)
                return
            }
        }
        openHotesFragment()
    }

    /**
     * Anonymous accounts are sent to login and never reach a stays load. For signed-in users, a
     * saved stay id is loaded directly; without one, the whole list is fetched and routed by
     * aiguillageHomeDynamique.
     */
    private fun handleMonSejourClicked() {
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Navigation", "Tab_Sejours", null, null)

        if (PreferencesHelper.isAnonymousAccount()) {
            // Compte anonyme -> connexion préalable pour acceder aux Sejours
            PreferencesHelper.saveNeedRedirectAfterLogin(true)
            CoolnCampApplication.goToLogin()
        } else {
            hideAppBar()
            val monSejourId = PreferencesHelper.getMonSejourId()
            if(monSejourId == null) {
                sejoursViewModel.mesSejours()
            } else {
                sejourViewModel.sejour(monSejourId)
            }
        }
    }

    private fun handleMonSejourClickedWithSejourExistant(sejour: Sejour) {
        NavigationHelper.openFragment(this, R.id.home_content, MonSejourFragment.getMonSejourFragment(sejour))
    }

    /**
     * Picks the stay screen from the list. Ongoing stays win over all others. Example: one recent
     * past stay at distance 2 and one upcoming stay at distance 2 are both closest, so the ones
     * for which isAvantSejour(today) holds are preferred; with upcoming at 5 instead, the past one
     * alone is opened. When none of the three groups has an entry, the far-past screen is shown.
     */
    private fun aiguillageHomeDynamique(sejours: List<SejourOverview>) {
        if(sejours.isEmpty()) {
            openAucunSejourFragment()
        } else {
            val sejoursPasses = SejourBusiness.getSejoursPassesProches(sejours)
            val sejoursEnCours = SejourBusiness.getSejoursEnCours(sejours)
            val prochainsSejours = SejourBusiness.getProchainsSejours(sejours)

            when {
                sejoursEnCours.isNotEmpty() -> openSejourParDistance(sejoursEnCours)
                sejoursPasses.isNotEmpty() && prochainsSejours.isEmpty() -> openSejourParDistance(sejoursPasses)
                prochainsSejours.isNotEmpty() && sejoursPasses.isEmpty() -> openSejourParDistance(prochainsSejours)
                sejoursPasses.isNotEmpty() && prochainsSejours.isNotEmpty() -> {
                    // Past and upcoming stays are pooled, so only the overall smallest distance
                    // counts, whichever group it comes from.
                    val sejoursProches = getSejoursPlusProches(sejoursPasses + prochainsSejours)
                    if(sejoursProches.size == 1) {
                        openMonSejourFragment(sejoursProches.first().id)
                    } else {
                        // Avant séjour
                        val sejoursAvantSejour = sejoursProches.filter { it.isAvantSejour(LocalDate.now()) }
                        // Si pas de séjour avant, on prend après
                        val sejoursApresSejour = sejoursProches.filter { it.isSejourTermineProche(LocalDate.now()) }
                        if(sejoursAvantSejour.isNotEmpty()) {
                            openSejourParDistance(sejoursAvantSejour)
                        } else {
                            openSejourParDistance(sejoursApresSejour)
                        }
                    }
                }
                else -> openPasseLointainFragment()
            }
        }
    }

    /**
     * A single closest stay is opened directly; ties at the same distance go to the choice screen
     * listing all of them.
     */
    private fun openSejourParDistance(sejours: List<SejourOverview>) {
        val sejoursPlusProches = getSejoursPlusProches(sejours)
        if(sejoursPlusProches.size == 1) {
            openMonSejourFragment(sejoursPlusProches.first().id)
        } else {
            openChoixSejoursConcurrentsFragment(sejoursPlusProches)
        }
    }

    /**
     * Groups stays by getDistanceEnJours and returns the group with the smallest key. Example:
     * distances 3, 0, 0, 5 give groups {3: a, 0: b c, 5: d}; the sorted keys are 0, 3, 5, so b and
     * c are returned. An empty input throws at first().
     */
    private fun getSejoursPlusProches(sejours: List<SejourOverview>): List<SejourOverview> {
        val sejoursProches = mutableMapOf<Int, MutableList<SejourOverview>>()
        for(sejour in sejours) {
            sejoursProches.getOrPut(sejour.getDistanceEnJours()) { mutableListOf() } += sejour
        }

        val plusPetiteDistance = sejoursProches.keys.sorted().first()
        return sejoursProches[plusPetiteDistance]!!
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_action_bar, menu)

        // mMenu is what updateMenuBar and updateFilterIcon read; before this point their menu
        // changes are skipped by the null checks.
        mMenu = menu

        messageViewModel.checkMesMessages()

        if (resources.getBoolean(R.bool.flagNavbarHotesADecouvrir)) {
            // Apres le bloc "handleFlagNavbarHotesADecouvrir"
            updateMenuBar(PropertiesStateHelper.restoreProperty(HOME_TAB_STATE, PROMOS_TAB))
        } else {
            // With the navbar flag off, the offers action items are applied whatever tab is open.
            updateMenuBar(PROMOS_TAB)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filtre_liste -> {
                // Both actions return through filterPromoRequestForResultLauncher. Falling through
                // to super lets the base activity handle any other item.
                HoteSearchEngineActivity.slideStartHoteSearchEngineActivityForResult(this, filterPromoRequestForResultLauncher)
            }
            R.id.action_map -> {
                HotesMapActivity.slideStartHotesMapActivityForResult(this, filterPromoRequestForResultLauncher)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Filter and map items are visible only on the offers tab, each according to its own flag;
     * every other tab hides both. Without a menu yet, only currentTab changes.
     */
    private fun updateMenuBar(tab: String) {
        currentTab = tab
        if(tab == PROMOS_TAB) {
            mMenu?.let {

                // Filtre
                val flagFiltreListe = resources.getBoolean(R.bool.flagFiltrerHotesADecouvrir)
                val itemFilter: MenuItem? = it.findItem(R.id.action_filtre_liste)
                if (itemFilter != null) {
                    itemFilter.isVisible = flagFiltreListe
                }
                // Détermine l'affichage standard ou activé du filtre
                updateFilterIcon()

                // Map
                val flagMap = resources.getBoolean(R.bool.flagMapHotesADecouvrir)
                val itemMap: MenuItem? = it.findItem(R.id.action_map)
                if (itemMap != null) {
                    itemMap.isVisible = flagMap
                }
            }
        } else if (tab == SEJOURS_TAB) {
            mMenu?.let {
                val itemFilter: MenuItem? = it.findItem(R.id.action_filtre_liste)
                if (itemFilter != null) {
                    itemFilter.isVisible = false
                }
                val itemMap: MenuItem? = it.findItem(R.id.action_map)
                if (itemMap != null) {
                    itemMap.isVisible = false
                }
            }
        } else {
            mMenu?.let {
                val itemFilter: MenuItem? = it.findItem(R.id.action_filtre_liste)
                if (itemFilter != null) {
                    itemFilter.isVisible = false
                }
                val itemMap: MenuItem? = it.findItem(R.id.action_map)
                if (itemMap != null) {
                    itemMap.isVisible = false
                }
            }
        }
    }

    /**
     * The icon with a bullet marks active search filters, and the plain icon marks none. Nothing
     * changes while mMenu is null.
     */
    private fun updateFilterIcon() {
        // Détermine l'affichage standard ou activé du filtre
        if (HoteSearchEngineMemory.isFiltersEmpty()) {
            // Affiche l'icone filtre par defaut
            val itemFilter: MenuItem? = mMenu?.findItem(R.id.action_filtre_liste)
            itemFilter?.icon = ContextCompat.getDrawable(this, R.drawable.ic_filter_white)
        } else {
            // Affiche petit balle verte à droite du menu icone filtre
            val itemFilter: MenuItem? = mMenu?.findItem(R.id.action_filtre_liste)
            itemFilter?.icon = ContextCompat.getDrawable(this, R.drawable.ic_filter_white_bullet)
        }
    }

    override fun onBackPressed() {
        // Empêcher l'utilisateur de revenir en arrière
    }

    // Home fragment
    fun openAucunSejourFragment() {
        PropertiesStateHelper.saveProperty(HOME_TAB_STATE, SEJOURS_TAB)
        updateMenuBar(SEJOURS_TAB)
        NavigationHelper.openFragment(this, R.id.home_content, AucunSejourFragment.getAucunSejourFragment(false))
    }

    private fun openChoixSejoursConcurrentsFragment(sejours: List<SejourOverview>) {
        PropertiesStateHelper.saveProperty(HOME_TAB_STATE, SEJOURS_TAB)
        updateMenuBar(SEJOURS_TAB)
        NavigationHelper.openFragment(this, R.id.home_content, ChoixSejoursConcomittantsFragment.getChoixSejoursConcomittantsFragment(sejours))
    }

    private fun openPasseLointainFragment() {
        PropertiesStateHelper.saveProperty(HOME_TAB_STATE, SEJOURS_TAB)
        updateMenuBar(SEJOURS_TAB)
        NavigationHelper.openFragment(this, R.id.home_content, AucunSejourFragment.getAucunSejourFragment(true))
    }

    /**
     * Opens no fragment itself: the saved id makes the reselected stays tab load this stay through
     * sejourViewModel, and MonSejourFragment is shown when SejourLoaded arrives.
     */
    fun openMonSejourFragment(sejourId: String) {
        PropertiesStateHelper.saveProperty(HOME_TAB_STATE, SEJOURS_TAB)
        updateMenuBar(SEJOURS_TAB)
        PreferencesHelper.saveMonSejourId(sejourId)
        // La sélection de l'onglet Sejours charge le séjour enregistré
        clickOnMesSejours()
    }

    // A Decouvrir fragment
    private fun openFicheHoteFragment(hoteId: String) {
        PropertiesStateHelper.saveProperty(HOME_TAB_STATE, PROMOS_TAB)
        updateMenuBar(PROMOS_TAB)
        // The second argument is the same true for every call made from the offers tab here.
        NavigationHelper.openFragment(this, R.id.home_content, FicheHoteFragment.getFicheHoteFragment(hoteId, true))
    }

    private fun openHotesFragment() {
        PropertiesStateHelper.saveProperty(HOME_TAB_STATE, PROMOS_TAB)
        updateMenuBar(PROMOS_TAB)
        // Reuses the retained hotesFragment rather than a new instance.
        NavigationHelper.openFragment(this, R.id.home_content, hotesFragment)
    }

    // Profil fragment
    private fun openProfilFragment() {
        PropertiesStateHelper.saveProperty(HOME_TAB_STATE, PROFIL_TAB)
        updateMenuBar(PROFIL_TAB)
        NavigationHelper.openFragment(this, R.id.home_content, ProfilFragment())
    }

    // Message fragment
    private fun openMessagesFragment() {
        PropertiesStateHelper.saveProperty(HOME_TAB_STATE, MESSAGES_TAB)
        updateMenuBar(MESSAGES_TAB)
        NavigationHelper.openFragment(this, R.id.home_content,  MessagesFragment())
    }

    companion object {
        /**
         * Key under which PropertiesStateHelper keeps the last opened tab; the four values below
         * are both saved there and read from EXTRA_TAB.
         */
        const val HOME_TAB_STATE = "tab"
        const val SEJOURS_TAB = "Sejour"
        const val PROFIL_TAB = "Profil"
        const val MESSAGES_TAB = "Messages"
        const val PROMOS_TAB = "Promo"

        /**
         * Intent extra keys read by performLateInitialization; EXTRA_SEJOUR_ID is read from
         * activity results instead.
         */
        const val EXTRA_TAB ="Tab"
        const val EXTRA_HOTE_ID = "HoteId"
        const val EXTRA_HOTE_NOM = "HoteNom"
        const val EXTRA_SEJOUR_ID = "SejourId"
        const val EXTRA_ORIGIN ="Origin"
        const val NOTIFICATION ="NOTIFICATION"
        const val EXTRA_ORIGIN_DEEPLINK_OPEN_URL = "DEEPLINK_OPEN_URL"
        const val EXTRA_DEEPLINK_URL = "DEEPLINK_URL"

        /**
         * @param context
         * @param activityNewTask ajouter FLAG_ACTIVITY_NEW_TASK
         * @param clearStack effacer le "back stack"
         * @param clearTop ajouter FLAG_ACTIVITY_CLEAR_TOP
         */
        fun slideStartHomeActivityWithOption(context: Context, activityNewTask: Boolean = false, clearStack: Boolean = false, clearTop: Boolean = false, noHistory: Boolean = false, finishFrom: Boolean = false, isOffers: Boolean = false) {
            // Only isOffers adds an extra; the other flags are passed unchanged to
            // NavigationHelper.slideStartActivity.
            val extras = Bundle()
            if (isOffers) extras.putString(EXTRA_TAB, PROMOS_TAB)
            NavigationHelper.slideStartActivity(context, HomeActivity::class.java, extras, activityNewTask, clearStack, clearTop, noHistory, finishFrom)
        }

        /**
         * With both hoteId and hoteNom, the new Home stores them and opens the host search engine
         * on top of the offers tab; with either missing, the values given are only stored.
         */
        fun openReserverANouveau(context: Context, hoteId: String? = null, hoteNom: String? = null) {
            val extras = Bundle()
            extras.putString(EXTRA_TAB, PROMOS_TAB)

            if (hoteId != null) {
                extras.putString(EXTRA_HOTE_ID, hoteId)
            }

            if (hoteNom != null) {
                extras.putString(EXTRA_HOTE_NOM, hoteNom)
            }

            NavigationHelper.slideStartActivity(context, HomeActivity::class.java, extras)
        }

        /**
         * Starts Home on the offers tab with no host preselected.
         */
        fun openHotePromos(context: Context) {
            val extras = Bundle()
            extras.putString(EXTRA_TAB, PROMOS_TAB)

            NavigationHelper.slideStartActivity(context, HomeActivity::class.java, extras)
        }
    }
}
