/*
 * Shows the detail screen for one host's rental unit (location) or pitch (emplacement), chosen by
 * the intent extras. onCreate checks those extras, inflates the layout, subscribes to the view
 * model's states and asks for exactly one of the two loads. Each loaded state goes through a
 * refresh method that feeds shared display helpers: header texts, photo carousel, picto grid,
 * characteristics list and tariff rows. When a resource flag enables booking, a sticky button and
 * a date field appear. Dates picked in another activity are written to the shared
 * HoteSearchEngineMemory and trigger a non-initial reload. Load errors surface as notifications,
 * and the companion builds the extras bundle that starts the screen.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.PropositionBusiness
import com.solvevan.coolncamp.data.Caracteristique
import com.solvevan.coolncamp.data.DetailCaracteristique
import com.solvevan.coolncamp.data.Emplacement
import com.solvevan.coolncamp.data.Location
import com.solvevan.coolncamp.data.Proposition
import com.solvevan.coolncamp.data.Tarif
import com.solvevan.coolncamp.databinding.LocationsEmplacementsDetailActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.glide.FitXY
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.custom.PictoLayout
import com.solvevan.coolncamp.views.detail_hote.BibliothequePhotosActivity
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsCaracteristiquesAdapter.ModuleCaractUI
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsCaracteristiquesAdapter.SectionCaractUI
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsCaracteristiquesAdapter.ValeurCaractUI
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsViewModel.EmplacementLoaded
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsViewModel.LocationLoaded
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineWhenFilterActivity

import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Works in one of two modes, location or emplacement, fixed at launch by which id extra is
 * present; the loaded model is re-rendered in full on every state, so each display helper clears
 * what it drew before.
 */
class LocationsEmplacementsDetailActivity : AbstractCoolnCampActivity() {

    /**
     * Assigned only in initializeLayout; when onCreate redirects home, it stays unset and any
     * later access would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: LocationsEmplacementsDetailActivityBinding
    /**
     * Resolved lazily through Koin on first access, which happens in initViewModel after the
     * layout exists.
     */
    private val viewModel: LocationsEmplacementsViewModel by viewModel()

    /**
     * The four fields below are filled once from the intent extras in onCreate; refreshContent
     * prefers locationId over emplacementId when both are set.
     */
    private var monHebergement: Boolean? = null
    private var hoteId: String? = null
    private var locationId: String? = null
    private var emplacementId: String? = null

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * registration before the STARTED state; results from the date picker land in
     * handleWhenResquestReturn.
     */
    private val whenRequestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleWhenResquestReturn(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this.intent.extras != null) {
            val extras = this.intent.extras
            hoteId = extras?.getString(EXTRA_HOTE_ID)
            locationId = extras?.getString(EXTRA_LOCATION_ID)
            emplacementId = extras?.getString(EXTRA_EMPLACEMENT_ID)
            monHebergement = extras?.getBoolean(EXTRA_MON_HEBERGEMENT)
            // A host id plus at least one of the two unit ids is required; otherwise the user is
            // sent home and no layout or observer is set up.
            if (monHebergement == null || hoteId == null || (locationId == null && emplacementId == null)) {
                CoolnCampApplication.goToHome()
            } else {
                // Layout must be inflated before the observer is attached, because every state
                // handler writes into binding.
                initializeLayout(monHebergement!!)
                initViewModel()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initializeLayout(monHebergement: Boolean) {
        this.binding = LocationsEmplacementsDetailActivityBinding.inflate(layoutInflater)
        setContentView(this.binding.root)
        initActionBar(monHebergement)
        initMoteurResaUI()
    }

    private fun initViewModel() {
        // Lifecycle-bound observer; each state fully redraws the screen rather than patching it.
        this.viewModel.states.observe(this) { state ->
            when (state) {
                is LocationLoaded -> {
                    // Replaces the default title chosen in initializeLayout with the unit's name;
                    // a null name keeps the default text for the current mode.
                    initActionBar(monHebergement ?: false, state.location.nom)
                    refreshLocation(state.location)
                    // needToScroll comes from the view model; when set, the view is scrolled down
                    // once the new content has been drawn.
                    if (state.needToScroll) {
                        scrollToBottom(binding.locationsEmplacementsDetailNestedScrollview)
                    }
                }
                is EmplacementLoaded -> {
                    initActionBar(monHebergement ?: false, state.emplacement.nom)
                    refreshEmplacement(state.emplacement)
                    if (state.needToScroll) {
                        scrollToBottom(binding.locationsEmplacementsDetailNestedScrollview)
                    }
                }
                is HttpErrorWhileLoading -> {
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    handleNetworkError()
                }
            }
        }
        // Fires the first load with isInitial left at true, after the observer is in place.
        this.refreshContent()
    }

    /**
     * Picks the request by which id is present: locationId first, then emplacementId; with
     * neither, no request is made. isInitial is false only for reloads from the date field and the
     * sticky tariff button.
     */
    private fun refreshContent(isInitial: Boolean = true) {
        hoteId?.let { hoteId ->
            if (locationId != null) {
                viewModel.getLocationById(hoteId, locationId!!, isInitial)
            } else if (emplacementId != null) {
                viewModel.getEmplacementById(hoteId, emplacementId!!, isInitial)
            }
        }
    }

    //
    // LAYOUT
    //
    private fun initActionBar(monHebergement: Boolean, nom: String? = null) {
        // The fallback title depends on the mode: the "our accommodations" text for a plain visit,
        // the "my accommodation" text when monHebergement is true.
        if (!monHebergement) {
            initAppBar(nom ?: resources.getString(R.string.hebergementcontroller_button_nos_hebergements_title))
        } else {
            initAppBar(nom ?: resources.getString(R.string.sejourcontroller_message_mon_hebergement))
        }
    }

    private fun initMoteurResaUI() {
        // Booking support is switched per build through a boolean resource; when false, both the
        // sticky button and the price block stay hidden and no listeners are set.
        val flagGestionMoteurDeResa = resources.getBoolean(R.bool.flagGestionMoteurDeResa)
        if (flagGestionMoteurDeResa) {
            binding.stickyButtonLayout.isVisible = true
            binding.locationsEmplacementsDetailPrixLayout.isVisible = true
            // The cast assumes stickyButtonLayout is a direct child of a CoordinatorLayout; any
            // other parent makes it throw ClassCastException.
            val layoutParams = binding.stickyButtonLayout.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.behavior = StickyBottomBehavior("sticky_button_layout_shadow_floatting",
                    "sticky_button_layout_shadow")
            binding.locationsEmplacementsDetailSearchEngineFiltersWhenEdittext.setOnClickListener {
                // Opens the date picker pre-filled with the dates already held in
                // HoteSearchEngineMemory, so a previous choice from the search screens carries
                // over.
                HoteSearchEngineWhenFilterActivity.slideStartHoteSearchEngineWhenFilterActivityForResult(this,
                    whenRequestLauncher, HoteSearchEngineMemory.dateDebut, HoteSearchEngineMemory.dateFin)
            }
            // Fills the date field from memory at startup, showing dates chosen on an earlier
            // screen before the user touches anything.
            hanldeUpdateWhenCriteria()
            // The tariff button re-requests the current unit as a non-initial load.
            binding.stickyButtonTarif.setOnClickListener {
                refreshContent(isInitial = false)
            }
        } else {
            binding.stickyButtonLayout.isVisible = false
            binding.locationsEmplacementsDetailPrixLayout.isVisible = false
        }
    }

    private fun scrollToBottom(scrollView: NestedScrollView) {
        // Posting defers the scroll until after the pending layout pass, so freshly added rows
        // count toward the height; Int.MAX_VALUE is clamped by smoothScrollTo to the real bottom.
        Handler(Looper.getMainLooper())
            .post { scrollView.smoothScrollTo(0, Int.MAX_VALUE) }
    }

    //
    // SAISIE FILTRES SEJOUR
    //
    private fun handleWhenResquestReturn(result: ActivityResult) {
        // Only RESULT_OK with a non-null extras bundle changes anything; a cancelled picker leaves
        // both the stored dates and the shown content as they were.
        val returnCode = result.resultCode
        if (returnCode == Activity.RESULT_OK) {
            val returnIntent = result.data
            if (returnIntent != null) {
                val extras = returnIntent.extras
                if (extras != null) {
                    // dates arrivee et depart
                    val dateDebutStr = extras.getString("dateDebut")
                    // A missing "dateDebut" extra yields null rather than a parse attempt;
                    // "dateFin" is handled the same way below.
                    val dateDebut = if (dateDebutStr != null) DateHelper.parseLocalDate(dateDebutStr) else null
                    val dateFinStr = extras.getString("dateFin")
                    val dateFin = if (dateFinStr != null) DateHelper.parseLocalDate(dateFinStr) else null
                    // If either date is null, both stored dates are cleared. For example, a start
                    // date with no end date resets the criteria instead of keeping half a range.
                    hanldeUpdateWhenCriteria(dateDebut, dateFin)
                    // The reload follows the memory update, so it runs after the new range (or the
                    // reset) has been stored.
                    refreshContent(isInitial = false)
                }
            }
        }
    }

    /**
     * A range is kept only when both ends are present; any partial input falls through to the
     * reset path.
     */
    private fun hanldeUpdateWhenCriteria(dateDebut: LocalDate?, dateFin: LocalDate?) {
        if (dateDebut != null && dateFin != null) {
            handleSetNewDateRange(dateDebut, dateFin)
        } else {
            hanldeResetWhenCriteria()
        }
    }

    /**
     * Clears the shared dates, which other search screens also read, then refreshes the field
     * text.
     */
    private fun hanldeResetWhenCriteria() {
        HoteSearchEngineMemory.dateDebut = null
        HoteSearchEngineMemory.dateFin = null
        hanldeUpdateWhenCriteria()
    }

    /**
     * Stores the shared dates, then redraws the field from memory instead of from the arguments.
     */
    private fun handleSetNewDateRange(dateDebut: LocalDate, dateFin: LocalDate) {
        HoteSearchEngineMemory.dateDebut = dateDebut
        HoteSearchEngineMemory.dateFin = dateFin
        hanldeUpdateWhenCriteria()
    }

    /**
     * Mirrors HoteSearchEngineMemory into the text field: empty text when no criteria are defined,
     * otherwise the label built by the memory object.
     */
    private fun hanldeUpdateWhenCriteria() {
        val hasWhenCriteriaDefined = HoteSearchEngineMemory.hasWhenCriteriaDefined()
        if (!hasWhenCriteriaDefined) {
            binding.locationsEmplacementsDetailSearchEngineFiltersWhenEdittext.setText("")
        } else {
            val whenStr = HoteSearchEngineMemory.getWhenCriteriaLabel(this)
            binding.locationsEmplacementsDetailSearchEngineFiltersWhenEdittext.setText(whenStr)
        }
    }

    //
    // LAYOUT : EMPLACEMENT
    //
    private fun refreshEmplacement(emplacement: Emplacement) {
        // A null photo list becomes empty, which hides both image views in displayCarrousel; null
        // characteristics similarly produce an empty list.
        displayLayout(
            sloganNouveaute = emplacement.sloganNouveaute,
            groupe = emplacement.groupe,
            nom = emplacement.nom,
            complement = emplacement.complement,
            qualiteLogo = emplacement.qualiteLogo,
            description = emplacement.presentation,
            surface = emplacement.surface,
            images = emplacement.photos ?: listOf(),
            photosContractuelles = emplacement.photosContractuelles
        )

        // icons

        displayEmplacementIcons(emplacement)

        // LES CARACS

        displayCaracteristiques(emplacement.caracteristiques ?: listOf())

        // TARIFS

        displayTarifs(emplacement.proposition)
    }

    /**
     * Same flow as refreshEmplacement, except that location pictos also show places, bedrooms,
     * bathrooms and WC counts.
     */
    private fun refreshLocation(location: Location) {
        displayLayout(
            sloganNouveaute = location.sloganNouveaute,
            groupe = location.groupe,
            nom = location.nom,
            complement = location.complement,
            qualiteLogo = location.qualiteLogo,
            description = location.presentation,
            surface = location.surface,
            images = location.photos ?: listOf(),
            photosContractuelles = location.photosContractuelles
        )

        // icons

        displayLocationIcons(location)

        // LES CARACS

        displayCaracteristiques(location.caracteristiques ?: listOf())

        // TARIFS

        displayTarifs(location.proposition)
    }

    private fun displayTarifs(proposition: Proposition?) {
        // The color resource id comes from PropositionBusiness and is reused for the status text
        // and for each tariff row's availability text, so both share the same tint.
        val propositionLabelColor = PropositionBusiness.getPropositionLabelColor(proposition)
        binding.locationsEmplacementsDetailPrixStatutTextview.setTextColor(
            ContextCompat.getColor(this@LocationsEmplacementsDetailActivity, propositionLabelColor))
        // A status string sent with the proposition wins; otherwise a label is derived from the
        // proposition, which may itself be null.
        binding.locationsEmplacementsDetailPrixStatutTextview.text = proposition?.statut ?: PropositionBusiness.getHebergementPropositionDisponibiliteLabel(proposition)

        // affichage tarifs
        binding.locationsEmplacementsDetailTarifsLayout.removeAllViews()
        // The tariff container is emptied just above, so a reload replaces rows instead of
        // appending duplicates; no proposition or no tariffs leaves it empty.
        val tarifs = proposition?.tarifs ?: listOf()
        tarifs.forEach { tarif ->
            addTarifItemView(tarif, binding.locationsEmplacementsDetailTarifsLayout, propositionLabelColor)
        }
    }

    private fun addTarifItemView(tarif: Tarif, parentLayout: LinearLayout, color: Int) {
        // Inflated with attachToRoot false so the row gets the parent's layout params, then
        // attached explicitly by addView.
        val tarifItemView = this.layoutInflater.inflate(R.layout.locations_emplacements_propositions_item,
            parentLayout, false)
        displayTarifItem(tarifItemView, tarif, color)
        parentLayout.addView(tarifItemView)
    }

    private fun displayTarifItem(tarifItemView: View, tarif: Tarif, color: Int) {
        // Each lookup may return null if the row layout lacks that id, hence the safe calls when
        // filling the views below.
        val disponibilite = tarifItemView.findViewById<TextView>(R.id.locations_emplacements_propositions_item_proposition_disponibilite_textview)
        val libelle = tarifItemView.findViewById<TextView>(R.id.locations_emplacements_propositions_item_proposition_libelle_textview)
        val nbNuits = tarifItemView.findViewById<TextView>(R.id.locations_emplacements_propositions_item_proposition_nb_nuits_textview)
        val tarifText = tarifItemView.findViewById<TextView>(R.id.locations_emplacements_propositions_item_proposition_tarif_textview)
        val reserverButton = tarifItemView.findViewById<Button>(R.id.locations_emplacements_propositions_item_reserver_button)
        // affichage
        disponibilite?.text = PropositionBusiness.getDateTarifLabel(tarif)
        disponibilite?.setTextColor(ContextCompat.getColor(this@LocationsEmplacementsDetailActivity, color))
        libelle?.text = tarif.tarifLibelle ?: ""
        nbNuits?.text = PropositionBusiness.getPropositionNuitsLabel(tarif)
        tarifText?.text = PropositionBusiness.getPropositionTarifLabel(tarif)
        // Tapping "reserve" opens the tariff's URL; a tariff without a URL makes the button do
        // nothing.
        reserverButton?.setOnClickListener { tarif.url?.let { url -> IntentHelper.openURL(this, url) } }
        displayAvantagesFid(tarifItemView, tarif)
    }

    private fun displayAvantagesFid(tarifItemView: View, tarif: Tarif) {
        // These two views are found by tag rather than by id.
        val avantagesFidYellohLayout = tarifItemView.findViewWithTag<LinearLayout>("locations_emplacements_propositions_item_avantages_fid_yelloh_layout")
        val avantagesFidYellohTextView = tarifItemView.findViewWithTag<TextView>("locations_emplacements_propositions_item_avantages_fid_yelloh_textview")
        val avantagesFid = tarif.avantagesFid ?: mapOf()
        // Only the NUIT_YELLOH key of the advantages map is used. When present, its text is shown
        // as given; when missing, or when the map is null, the block is hidden.
        if (avantagesFid["NUIT_YELLOH"] != null) {
            avantagesFidYellohLayout?.isVisible = true
            avantagesFidYellohTextView?.text = avantagesFid["NUIT_YELLOH"]
        } else {
            avantagesFidYellohLayout?.isVisible = false
        }
    }

    //
    // ERREUR NETWORK
    //
    override fun handleNetworkError() {
        // Network failures and server failures show different message resources, both anchored on
        // the content view.
        NotificationHelper.displayNotification(this, binding.locationsEmplacementsDetailContent, R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.locationsEmplacementsDetailContent, R.string.general_erreur_reseau)
    }

    //
    // ICONS COMMUNS
    //
    private fun displayEmplacementIcons(emplacement: Emplacement) {
        // The icon grid is shared with the location mode, so it is emptied before drawing.
        val iconsLayout = binding.locationsEmplacementsDetailIconsLayout
        iconsLayout.removeAllViews()

        // equipements
        val equipements = emplacement.equipements ?: listOf()
        displayEquipementsIcons(equipements, iconsLayout)

        // Visibility follows the size of the equipment list, not the number of pictos actually
        // added.
        if (equipements.isEmpty()) {
            binding.locationsEmplacementsDetailIconsLayout.visibility = View.GONE
        } else {
            binding.locationsEmplacementsDetailIconsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Pictos are added in a fixed order: places, bedrooms, bathrooms, WC, then equipment. Each
     * count is the raw string from the model, shown as the leading label.
     */
    private fun displayLocationIcons(location: Location) {
        val iconsLayout = binding.locationsEmplacementsDetailIconsLayout
        iconsLayout.removeAllViews()

        // Counts the count-based categories present, so visibility can be decided together with
        // the equipment list.
        var nbIcons = 0

        // personnes / places
        if (!location.places.isNullOrEmpty()) {
            iconsLayout.addView(getPicto(location.places!!, R.drawable.ic_place, getString(R.string.general_personnes)))
            nbIcons++
        }

        // chambres
        if (!location.chambres.isNullOrEmpty()) {
            nbIcons++
            val nbChambresLabel: String = when {
                // "0" and "1" get the singular label and every other string gets the plural, e.g.
                // "3" gives the plural and "1" the singular.
                location.chambres == "0" || location.chambres == "1" -> {
                    getString(R.string.general_chambre)
                }
                else -> {
                    getString(R.string.general_chambre_pluriel)
                }
            }
            // A bedroom count of "0" still increments nbIcons above but adds no picto.
            if (location.chambres != "0") {
                iconsLayout.addView(getPicto(location.chambres!!, R.drawable.ic_chambre, nbChambresLabel, location.chambres != "0"))
            }
        }

        // salles de bain
        if (!location.sdb.isNullOrEmpty()) {
            nbIcons++
            val sdbLabel = when (location.sdb) {
                "0", "1" -> {
                    getString(R.string.general_sdb)
                }
                else -> {
                    getString(R.string.general_sdb_pluriel)
                }
            }
            // A count of "0" swaps in the "no bathroom" icon and keeps the singular label; any
            // other value uses the normal icon.
            val icon = when (location.sdb) {
                "0" -> R.drawable.ic_pas_sdb
                else -> R.drawable.ic_sdb
            }
            iconsLayout.addView(getPicto(location.sdb!!, icon, sdbLabel))
        }

        // wc
        if (!location.wc.isNullOrEmpty()) {
            nbIcons++
            val icon = when (location.wc) {
                "0" -> R.drawable.ic_pas_wc
                else -> R.drawable.ic_wc
            }
            iconsLayout.addView(getPicto(location.wc!!, icon, getString(R.string.general_wc)))
        }

        // equipements
        val equipements = location.equipements ?: listOf()
        displayEquipementsIcons(equipements, iconsLayout)

        // The grid is hidden only when no category and no equipment exists. For example, places
        // "4" with no equipment gives 1 + 0 and a visible grid.
        if (nbIcons + equipements.size == 0) {
            binding.locationsEmplacementsDetailIconsLayout.visibility = View.GONE
        } else {
            binding.locationsEmplacementsDetailIconsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Each known code maps to one icon and label, in list order; unknown codes add nothing, and a
     * repeated code adds a repeated picto.
     */
    private fun displayEquipementsIcons(equipements: List<String>, iconsLayout: GridLayout) {
        equipements.forEach { equipement ->
            when (equipement) {
                "ELECTRICITE" -> {
                    // Equipment pictos pass two spaces as the leading label, where location counts
                    // pass a number.
                    iconsLayout.addView(getPicto("  ", R.drawable.ic_elec, getString(R.string.general_electricite)))
                }
                "CLIMATISATION" -> {
                    iconsLayout.addView(getPicto("  ", R.drawable.ic_clim, getString(R.string.general_climatisation)))
                }
                "ANIMAUX_AUTORISES" -> {
                    iconsLayout.addView(getPicto("  ", R.drawable.ic_animaux, getString(R.string.general_animaux_acceptes)))
                }
                "ANIMAUX_NON_AUTORISES" -> {
                    iconsLayout.addView(getPicto("  ", R.drawable.ic_pas_animaux, getString(R.string.general_animaux_pas_acceptes)))
                }
                "EAUX_USAGEES" -> {
                    iconsLayout.addView(getPicto("  ", R.drawable.ic_eaux_usee, getString(R.string.general_eauxusagees)))
                }
                "RACORDEMENT_EAU" -> {
                    iconsLayout.addView(getPicto("  ", R.drawable.ic_eau, getString(R.string.general_raccordementeau)))
                }
                "PMR" -> {
                    iconsLayout.addView(getPicto("  ", R.drawable.ic_pmr, getString(R.string.general_pmr)))
                }
            }
        }
    }

    /**
     * Creates a fresh PictoLayout on every call; isVisible is forwarded to PictoLayout as it
     * stands.
     */
    private fun getPicto(labelBefore: String, icone: Int, labelAfter: String, isVisible: Boolean = true): PictoLayout {
        val pictoLayout = PictoLayout(this)
        pictoLayout.displayInfos(labelBefore, icone, labelAfter, isVisible)
        return pictoLayout
    }

    // COMMUN

    private fun displayLayout(sloganNouveaute: String?, groupe: String?, nom: String?, complement: String?,
                              qualiteLogo: String?, description: String?, surface: String?,
                              images: List<String>, photosContractuelles: Boolean) {

        // slogan nouveaute
        if (!sloganNouveaute.isNullOrEmpty()) {
            binding.locationsEmplacementsDetailNouveaute.visibility = View.VISIBLE
            binding.locationsEmplacementsDetailNouveaute.text = sloganNouveaute
        } else {
            binding.locationsEmplacementsDetailNouveaute.visibility = View.GONE
        }

        // groupe
        if (!groupe.isNullOrEmpty()) {
            binding.locationsEmplacementsDetailGroupe.visibility = View.VISIBLE
            binding.locationsEmplacementsDetailGroupe.text = groupe
        } else {
            binding.locationsEmplacementsDetailGroupe.visibility = View.GONE
        }

        // titre
        val titre = listOfNotNull(nom, complement).joinToString(" ")
        // The title joins only the non-null parts with a space: nom "Chalet" and complement null
        // gives "Chalet", and both null gives an empty title.
        binding.locationsEmplacementsDetailIdentiteLayout.displayInfos(titre, null, qualiteLogo)

        // description
        if (!description.isNullOrEmpty()) {
            binding.locationsEmplacementsDetailPresentation.visibility = View.VISIBLE
            binding.locationsEmplacementsDetailPresentation.text = description
        } else {
            binding.locationsEmplacementsDetailPresentation.visibility = View.GONE
        }

        // surface
        if (!surface.isNullOrEmpty() && surface != "0 m²") {
            // The surface is hidden when it is null, empty, or exactly the string "0 m²".
            binding.locationsEmplacementsDetailSurface.visibility = View.VISIBLE
            binding.locationsEmplacementsDetailSurface.text = surface
        } else {
            binding.locationsEmplacementsDetailSurface.visibility = View.GONE
        }

        // The "photos not contractual" notice is shown only when photosContractuelles is false.
        if (photosContractuelles) {
            binding.locationsEmplacementsDetailPhotosNonContractuelles.visibility = View.GONE
        } else {
            binding.locationsEmplacementsDetailPhotosNonContractuelles.visibility = View.VISIBLE
        }

        // carrousel
        displayCarrousel(images)
    }

    /**
     * Copies the list into an ArrayList for the gallery starter and opens it at startIndex.
     */
    fun openPhototheque(images: List<String>, startIndex: Int) {
        BibliothequePhotosActivity.slideStartBibliothequePhotosActivity(this,
            ArrayList(images), startIndex)
    }

    /**
     * Three cases by photo count: one photo uses the plain image view, several use the slider, and
     * none hides both.
     */
    private fun displayCarrousel(images: List<String>) {
        when {
            images.size == 1 -> {
                // une seule image dans le carrousel
                binding.locationsEmplacementsDetailImage.visibility = View.VISIBLE
                binding.locationsEmplacementsDetailSlider.visibility = View.GONE
                // With a single photo, it loads straight into the image view, and a tap opens the
                // gallery at index 0.
                ImageLoaderHelper.load(this@LocationsEmplacementsDetailActivity, binding.locationsEmplacementsDetailImage, images[0])
                binding.locationsEmplacementsDetailImage.setOnClickListener { openPhototheque(images, 0) }
            }
            images.size > 1 -> {
                // carousel
                val activity = this@LocationsEmplacementsDetailActivity
                // For several photos, the first one is loaded into a custom target, and the slider
                // is built only once that image is ready; until then the previous visibility of
                // both views stays as it was.
                ImageLoaderHelper.load(activity, object : CustomTarget<Drawable>() {

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding.locationsEmplacementsDetailImage.setImageDrawable(resource)
                        binding.locationsEmplacementsDetailImage.visibility = View.GONE
                        binding.locationsEmplacementsDetailSlider.visibility = View.VISIBLE
                        // generation du carrousel
                        binding.locationsEmplacementsDetailSlider.removeAllSliders()
                        images.forEachIndexed { index, image ->
                            val defaultSliderView =
                                if (getString(R.string.image_scale_type) == "FitXY") {
                                    DefaultSliderView(activity)
                                        .image(image).setRequestOption(RequestOptions.bitmapTransform(FitXY()))
                                } else {
                                    DefaultSliderView(activity)
                                        .image(image).setRequestOption(RequestOptions.bitmapTransform(CenterCrop()))
                                }

                            // The index is captured per slide, so a tap opens the gallery at the
                            // tapped photo.
                            defaultSliderView.setOnSliderClickListener {
                                openPhototheque(images, index)
                            }
                            binding.locationsEmplacementsDetailSlider.addSlider(defaultSliderView)
                        }
                    }

                    // Releasing the first image's target also removes every slide.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        binding.locationsEmplacementsDetailSlider.removeAllSliders()
                    }

                }, images[0])
            }
            else -> {
                // With an empty list, both image views are hidden and nothing is loaded.
                binding.locationsEmplacementsDetailImage.visibility = View.GONE
                binding.locationsEmplacementsDetailSlider.visibility = View.GONE
            }
        }
    }

    private fun displayCaracteristiques(caracteristiques: List<Caracteristique>) {
        // The manager, the animator and the disabled nested scrolling are set on every call;
        // without nested scrolling the list moves with the outer NestedScrollView rather than
        // scrolling on its own.
        binding.locationsEmplacementsDetailCaracRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.locationsEmplacementsDetailCaracRecyclerview.itemAnimator = DefaultItemAnimator()
        binding.locationsEmplacementsDetailCaracRecyclerview.isNestedScrollingEnabled = false
        // Flattens the model into a single row list of module headers, section headers and bullet
        // values for one adapter.
        val caracteristiquesUIs = mutableListOf<LocationsEmplacementsCaracteristiquesAdapter.CaractUI>()

        caracteristiques.forEach { caracteristique ->
            // module
            if (caracteristiques.size > 1 && caracteristique.nom != null && !caracteristique.nom.isNullOrEmpty()) {
                caracteristiquesUIs.add(ModuleCaractUI(caracteristique.nom))
            }
            val details = caracteristique.details ?: listOf()
            details.forEach { detail ->
                caracteristiquesUIs.add(SectionCaractUI(DetailCaracteristique.getIconAsInt(detail.icone), detail.nom))
                detail.valeurs.forEach { valeur ->
                    caracteristiquesUIs.add(ValeurCaractUI("• $valeur"))
                }
            }
        }

        // A new adapter replaces the old one on each refresh, dropping previous rows.
        binding.locationsEmplacementsDetailCaracRecyclerview.adapter =
            LocationsEmplacementsCaracteristiquesAdapter(this, caracteristiquesUIs)
    }

    companion object {
        /**
         * Simple class name, usable as a log tag.
         */
        val TAG: String = LocationsEmplacementsDetailActivity::class.java.simpleName

        /**
         * The extra keys below must match the reads in onCreate; a mismatch would send every
         * launch home.
         */
        const val EXTRA_MON_HEBERGEMENT = "monHebergement"

        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_LOCATION_ID = "locationId"
        const val EXTRA_EMPLACEMENT_ID = "emplacementId"

        /**
         * Accepted values for typeHebergement in the starter below.
         */
        const val TYPE_HEBERGEMENT_LOCATION = "LOCATION"
        const val TYPE_HEBERGEMENT_EMPLACEMENT = "EMPLACEMENT"

        /**
         * Only TYPE_HEBERGEMENT_LOCATION maps hebergementId to a location. Any other value,
         * including TYPE_HEBERGEMENT_EMPLACEMENT or an unknown string, treats it as an
         * emplacement, so exactly one id extra is written.
         */
        fun slideStartLocationsEmplacementsDetailActivity(context: Context, hoteId: String, typeHebergement: String, hebergementId: String, monHebergement: Boolean = false) {
            val locationId = if (typeHebergement == TYPE_HEBERGEMENT_LOCATION) hebergementId else null
            val emplacementId = if (locationId != null) null else hebergementId
            val extras = Bundle()
            // The mode flag is always written, defaulting to false, and the host id always
            // follows.
            extras.putBoolean(EXTRA_MON_HEBERGEMENT, monHebergement)
            extras.putString(EXTRA_HOTE_ID, hoteId)
            if (emplacementId != null) {
                extras.putString(EXTRA_EMPLACEMENT_ID, emplacementId)
            }
            if (locationId != null) {
                extras.putString(EXTRA_LOCATION_ID, locationId)
            }
            NavigationHelper.slideStartActivity(context, LocationsEmplacementsDetailActivity::class.java, extras)

        }
    }
}
