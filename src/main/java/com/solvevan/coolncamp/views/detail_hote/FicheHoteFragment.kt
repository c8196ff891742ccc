/*
 * Shows the detail of one Hote chosen by id. The fragment reads the id and a menu flag from its
 * arguments and inflates its view binding. Once the view exists, it observes HoteViewModel and
 * asks it to load the Hote with the search criteria held in HoteSearchEngineMemory. A Loading
 * state shows a loader over the scroll view. A HoteLoaded state fills every section from that
 * single Hote: sticky bar, images, reviews, identity, dates, description, contacts, quick
 * accesses, social networks and menu. Click handlers log an analytics event and then open an
 * activity, an intent or a GenericListHelper list, whose error callback shows a network
 * notification.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.google.android.flexbox.FlexboxLayout
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.PropositionBusiness
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.data.ReseauSocial
import com.solvevan.coolncamp.data.Tarif
import com.solvevan.coolncamp.databinding.FicheHoteFragmentBinding
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.util.TextHtmlHelper
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import com.solvevan.coolncamp.views.animations.ActivitesActivity
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsActivity
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.NumberFormat

/**
 * The binding exists only between onCreateView and onDestroyView, so any code that runs later,
 * such as an image-load callback, must check _binding before it touches views.
 */
class FicheHoteFragment : AbstractCoolnCampFragment() {

    companion object {
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SHOW_MENU = "showMenu"

        /**
         * Stores the id and the menu flag in the arguments bundle under the same keys that
         * onCreateView reads back. Arguments are kept when the system re-creates the fragment,
         * which constructor parameters would not be. A caller that omits showMenu gets the menu.
         */
        fun getFicheHoteFragment(hoteId: String, showMenu: Boolean = true): FicheHoteFragment {
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            bundle.putBoolean(EXTRA_SHOW_MENU, showMenu)
            val ficheHoteFragment = FicheHoteFragment()
            ficheHoteFragment.arguments = bundle
            return ficheHoteFragment
        }
    }

    /**
     * Starts at true and is overwritten from the arguments in onCreateView; displayMenu reads it
     * to show or hide the whole menu block.
     */
    private var showMenu = true
    /**
     * Null when there are no arguments or the key is absent; in that case onViewCreated sends the
     * user home instead of loading anything.
     */
    private var hoteId: String? = null
    /**
     * Koin view models scoped to this fragment, so they survive configuration changes while the
     * fragment instance lives.
     */
    private val hoteViewModel by viewModel<HoteViewModel>()
    private val genericListViewModel by viewModel<GenericListViewModel>()

    /**
     * Backing field for binding; it is nulled in onDestroyView. After that, reading binding throws
     * a NullPointerException through the !! operator.
     */
    private var _binding: FicheHoteFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in initViewModel and read while a HoteLoaded state is displayed (quick-access icons
     * and buttons) and in menu clicks. It therefore has to be assigned before the first loaded
     * state reaches the observer.
     */
    private lateinit var genericListHelper: GenericListHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Navigation home does not stop this method: the layout is still inflated, hoteId stays
        // null, and onViewCreated takes its goToHome branch too.
        if (arguments == null) {
            CoolnCampApplication.goToHome()
        }

        arguments?.let {
            showMenu = it.getBoolean(EXTRA_SHOW_MENU, true)
            hoteId = it.getString(EXTRA_HOTE_ID)
        }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FicheHoteFragmentBinding.inflate(inflater, container, false)
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view, for example on the back stack, so the
        // binding is dropped here to release the view tree.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts only when an id was supplied; without one there is nothing to display.
        hoteId?.let {
            initViewModel()
        } ?: run {
            CoolnCampApplication.goToHome()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the slider starts cycling again after the fragment comes back
        // to the foreground.
        binding.ficheHoteImageSlider.startAutoCycle()
    }

    private fun initViewModel() {
        // Tied to viewLifecycleOwner so the observer is removed with the view and registered again
        // in the next onViewCreated. States other than Loading and HoteLoaded are ignored.
        hoteViewModel.hoteStates.observe(viewLifecycleOwner, { state ->
            when (state) {
                is Loading -> {
                    showLoader(true, binding.ficheHoteScrollView, binding.includeLoaderLayout.loaderLayout)
                }
                is HoteViewModel.HoteLoaded -> {
                    displayHote(state.hote)
                    showLoader(false, binding.ficheHoteScrollView, binding.includeLoaderLayout.loaderLayout)
                }

            }
        })

        // hoteId is non-null here because this method is called only from the let branch in
        // onViewCreated. The search criteria are read once, at call time, so later changes to
        // HoteSearchEngineMemory do not reload this Hote.
        hoteViewModel.hote(
            hoteId!!,
            HoteSearchEngineMemory.typeHebergement,
            HoteSearchEngineMemory.dateDebut,
            HoteSearchEngineMemory.dateFin,
            HoteSearchEngineMemory.personnes
        )

        genericListHelper = GenericListHelper(this, genericListViewModel)
    }

    /**
     * Every section is rewritten and every click listener replaced, so a second HoteLoaded state
     * re-renders the whole page from the new Hote.
     */
    private fun displayHote(hote: Hote) {
        with(binding) {
            initStickyButtonUI(hote)

            displayImagesHote(hote)

            ficheHoteNavigationImageButton.setOnClickListener {
                // Does nothing unless both coordinates are present, although the button itself
                // stays visible.
                hote.itineraire.apply {
                    if (latitude != null && longitude != null) {
                        IntentHelper.openMap(requireContext(), latitude, longitude, hote.nom)
                    }
                }
            }

            // The reviews block is shown only when avisClient exists; its fields are filled just
            // below in the same case.
            ficheHoteAvisLayout.showHide(hote.avisClient != null)
            hote.avisClient?.let {
                // Formats with the default locale, so a note of 4.5 shows as "4,5" under a French
                // locale and as "4.5" under an English one.
                ficheHoteAvisClientsNoteGlobale.text = NumberFormat.getInstance().format(it.note)
                ficheHoteAvisClientsNoteMax.text = "/${it.noteMax}"
                ficheHoteAvisClientsNbNotes.text = getString(R.string.nb_notes, it.nbNotes.toString())
            }

            ficheHoteIdentiteLayout.displayInfos(hote)

            ficheHoteDatesOuvertures.displayIfNotNullOrEmpty(
                SejourBusiness.formatDateOuvertures(
                    requireContext(),
                    hote.ouverture_annuelle,
                    hote.date_ouverture1,
                    hote.date_fermeture1,
                    hote.date_ouverture2,
                    hote.date_fermeture2
                )
            )

            //------- Description

            ficheHoteNbEmplacements.displayIfNotNullOrEmpty(
                hote.nb_emplacements
                    ?.takeIf { it != 0 }
                    ?.let {
                        // takeIf maps a count of 0 to null, so a zero count and a missing count
                        // both reach displayIfNotNullOrEmpty as null. A count of 12 is formatted
                        // into the label.
                        getString(R.string.hebergementcontroller_label_emplacements, hote.nb_emplacements)
                    })
            ficheHoteNbLocations.displayIfNotNullOrEmpty(
                hote.nb_locations
                    ?.takeIf { it != 0 }
                    ?.let {
                        getString(R.string.hebergementcontroller_label_locations, hote.nb_locations)
                    })

            ficheHoteAccroche.displayIfNotNullOrEmpty(hote.accroche?.let { TextHtmlHelper.getHtmlRendered(it) })
            // Visibility follows isNullOrEmpty, while the let below also runs for an empty string;
            // it then only sets empty text on a hidden view.
            ficheHoteDescription.showHide(!hote.description.isNullOrEmpty())
            hote.description?.let {
                ficheHoteDescription.text = TextHtmlHelper.getHtmlRendered(it)

                ficheHoteDescription.setOnClickListener {
                    // One tap lifts the line limit; nothing in this class restores it afterwards.
                    ficheHoteDescription.maxLines = Int.MAX_VALUE
                }
            }
            ficheHoteLieu.text = SejourBusiness.formatLieu(
                hote.ville,
                hote.departement,
                hote.pays
            )

            ficheHoteHoteEmail.displayIfNotNullOrEmpty(hote.email)
            // The listener is set whether or not an email exists. The event is logged before the
            // null check, so a click is counted even when no mail is sent.
            ficheHoteHoteEmail.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(
                    firebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Contact",
                    "Btn_Email",
                    hote.id,
                    false
                )
                hote.email?.let { IntentHelper.sendMail(requireContext(), it) }
            }
            ficheHoteHoteTel.displayIfNotNullOrEmpty(hote.tel)
            // Same pattern as the email button: the event is logged first, then the dialer opens
            // only if tel is non-null.
            ficheHoteHoteTel.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(
                    firebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Contact",
                    "Btn_Telephone",
                    hote.id,
                    false
                )
                hote.tel?.let { IntentHelper.dialPhoneNumber(requireContext(), it) }
            }
            ficheHoteHoteWeb.displayIfNotNullOrEmpty(hote.url)
            // Same pattern: the event is logged first, then the URL opens only if url is non-null.
            ficheHoteHoteWeb.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(
                    firebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Contact",
                    "Btn_Url",
                    hote.id,
                    false
                )
                hote.url?.let { IntentHelper.openURL(requireContext(), it) }
            }
            // For these two issuer header values, the displayed web text is replaced after
            // displayIfNotNullOrEmpty. The click still opens hote.url, and any other value keeps
            // the url as text.
            when (CoolnCampApplication.appIssuerHeader()) {
                "MsVacances" -> {
                    ficheHoteHoteWeb.text = "www.campsite-operator.example"
                }
                "Sandaya" -> {
                    ficheHoteHoteWeb.text = getString(R.string.hebergementcontroller_label_website)
                }
            }

            displayAccesRapidesHote(hote)

            displayReseauxSociaux(hote)

            displayMenu(hote)
        }
    }

    /**
     * Splits the quick accesses by iconeId. Entries with an icon go into the flexbox as icons, the
     * others into the button layout. For example, three entries with one missing iconeId give two
     * icons and one button.
     */
    private fun displayAccesRapidesHote(hote: Hote) {
        with(binding) {
            val accesRapides = hote.accesRapides ?: emptyList()

            ficheHoteAccessRapideLayout.showHide(accesRapides.isNotEmpty())

            //------- Icones for access rapides
            accesRapides.filter { it.iconeId != null }.let { iconRapides ->

                ficheHoteAccessRapideIconesFlexbox.showHide(iconRapides.isNotEmpty())

                // Cleared first so that re-rendering a Hote does not append duplicates to the
                // icons left from the last render.
                ficheHoteAccessRapideIconesFlexbox.removeAllViews()
                iconRapides.forEach {
                    val accesRapideIcon = it.getAccesRapideIcon(
                        requireContext(),
                        firebaseAnalytics,
                        hote,
                        genericListHelper = genericListHelper
                    ) {
                        // Error callback handed to each icon; it shows the network-error
                        // notification on this fragment.
                        handleNetworkError()
                    }
                    ficheHoteAccessRapideIconesFlexbox.addView(accesRapideIcon)
                    // The cast only holds after addView, because the FlexboxLayout replaces the
                    // child's params with its own type. flexGrow 1 makes the icons share the
                    // leftover row width equally.
                    val flexboxLayoutParams = accesRapideIcon.layoutParams as FlexboxLayout.LayoutParams
                    flexboxLayoutParams.flexGrow = 1f
                    accesRapideIcon.layoutParams = flexboxLayoutParams
                }
            }

            //------- Buttons for others access rapides
            accesRapides.filter { it.iconeId == null }.let { buttonRapides ->

                ficheHoteAccessRapideButtonsLayout.showHide(buttonRapides.isNotEmpty())

                // Cleared for the same reason as the icon flexbox before the buttons are rebuilt.
                ficheHoteAccessRapideButtonsLayout.removeAllViews()
                buttonRapides.forEach {
                    ficheHoteAccessRapideButtonsLayout.addView(
                        it.getAccesRapideButton(
                            requireContext(),
                            firebaseAnalytics,
                            hote,
                            genericListHelper = genericListHelper
                        ) {
                            handleNetworkError()
                        }
                    )
                }
            }
        }
    }

    private fun displayReseauxSociaux(hote: Hote) {
        with(binding) {

            val reseauxSociaux: List<ReseauSocial> = hote.reseauxSociaux ?: emptyList()
            // An absent list and an empty list both hide the whole section.
            if (reseauxSociaux.isEmpty()) {
                ficheHoteNousSuivreLayout.visibility = View.GONE
            } else {

                ficheHoteNousSuivreLayout.visibility = View.VISIBLE

                // The cast requires the host activity to be an AbstractCoolnCampActivity; any
                // other host throws ClassCastException here.
                HoteHelper.addReseauxSociauxIntoFlowLayout(
                    requireActivity() as AbstractCoolnCampActivity,
                    ficheHoteReseauxSociauxFlowlayout,
                    hote.id,
                    reseauxSociaux
                )
            }
        }
    }

    private fun displayMenu(hote: Hote) {
        with(binding) {

            // showMenu hides only the container; the buttons' own visibility and listeners are
            // still set below.
            ficheHoteMenuLayout.showHide(showMenu)

            val menuElementIds: List<String> = hote.menuElementIds ?: emptyList()

            showHideMenuButtons(menuElementIds)

            ficheHoteProgrammeActivitesButton.setOnClickListener {

                FirebaseAnalyticsHelper.logEvent(
                    firebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Activités",
                    "Btn_Activites",
                    hote.id,
                    false
                )
                ActivitesActivity.slideStartActivitesActivity(requireActivity(), hote.id)
            }

            ficheHoteAvisClientsButton.setOnClickListener {

                FirebaseAnalyticsHelper.logEvent(
                    firebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Avis_clients",
                    "Btn_Avis_clients",
                    hote.id,
                    false
                )
                AvisClientsActivity.slideStartAvisClientsActivity(requireContext(), hote.id)
            }

            // The id is captured once for the list handlers below, which pass it with a list-type
            // key to GenericListHelper.retrieveList.
            val id = hote.id
            ficheHoteInfosPratiquesButton.setOnClickListener {

                FirebaseAnalyticsHelper.logEvent(
                    firebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Infos",
                    "Btn_Infos",
                    id,
                    false
                )
                // The key "info" together with the Hote id selects which list retrieveList loads;
                // its error callback shows the network notification.
                genericListHelper.retrieveList(requireContext(), "info", id, null) {
                    handleNetworkError()
                }
            }

            ficheHoteServicesButton.setOnClickListener {

                FirebaseAnalyticsHelper.logEvent(
                    firebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Services",
                    "Btn_Services",
                    id,
                    false
                )
                genericListHelper.retrieveList(requireContext(), "service", id, null) {
                    handleNetworkError()
                }
            }

            ficheHoteOffresButton.setOnClickListener {

                FirebaseAnalyticsHelper.logEvent(
                    firebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Offres",
                    "Btn_Offres",
                    id,
                    false
                )
                genericListHelper.retrieveList(requireContext(), "offre", id, null) {
                    handleNetworkError()
                }
            }

            ficheHoteRestaurationButton.setOnClickListener {

                FirebaseAnalyticsHelper.logEvent(
                    firebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Restauration",
                    "Btn_Restauration",
                    id,
                    false
                )
                genericListHelper.retrieveList(requireContext(), "restauration", id, null) {
                    handleNetworkError()
                }
            }

            ficheHoteTourismeButton.setOnClickListener {

                FirebaseAnalyticsHelper.logEvent(
                    firebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Tourisme",
                    "Btn_Tourisme",
                    id,
                    false
                )
                genericListHelper.retrieveList(requireContext(), "tourisme", id, null) {
                    handleNetworkError()
                }
            }
        }
    }

    /**
     * Each button is visible only when its id is in the list. The two activity buttons are
     * complementary, so exactly one is visible. For example, ["avis","offres"] shows the reviews,
     * offers and no-programme buttons.
     */
    private fun showHideMenuButtons(menuElementIds: List<String>) {
        with(binding) {

            ficheHoteProgrammeActivitesButton.showHide(menuElementIds.contains("activites"))
            ficheHotePasProgrammeActivitesButton.showHide(!menuElementIds.contains("activites"))
            ficheHoteAvisClientsButton.showHide(menuElementIds.contains("avis"))
            ficheHoteInfosPratiquesButton.showHide(menuElementIds.contains("infos"))
            ficheHoteServicesButton.showHide(menuElementIds.contains("services"))
            ficheHoteOffresButton.showHide(menuElementIds.contains("offres"))
            ficheHoteRestaurationButton.showHide(menuElementIds.contains("restauration"))
            ficheHoteTourismeButton.showHide(menuElementIds.contains("tourisme"))

        }
    }

    /**
     * Zero images hide both views, and one image uses the plain ImageView. Two or more images fill
     * the slider, but only once the first image has been loaded through the CustomTarget.
     */
    private fun displayImagesHote(hote: Hote) {
        with(binding) {
            val images: List<String> = hote.media.images ?: emptyList()
            if (images.size == 1) {
                displayImageHote(images[0])
            } else if (images.size > 1) {
                ImageLoaderHelper.load(
                    requireContext(),
                    object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // The load can finish after the view is destroyed; without this check,
                            // binding would throw.
                            if (_binding == null) return
                            ficheHoteImage.setImageDrawable(resource)
                            ficheHoteImage.visibility = View.GONE
                            ficheHoteImageSlider.visibility = View.VISIBLE

                            // Adds every image, the first included, and each slide opens the photo
                            // library at its own index. Tapping the third slide opens it at index
                            // 2.
                            images.forEachIndexed { index, s ->

                                val defaultSliderView = DefaultSliderView(requireContext())
                                defaultSliderView
                                    .image(s)
                                    .setRequestOption(RequestOptions.bitmapTransform(CenterCrop()))
                                    .setOnSliderClickListener {
                                        openPhototheque(images, index)
                                    }
                                ficheHoteImageSlider.addSlider(defaultSliderView)

                            }
                        }

                        // Glide calls this when the target is cleared, and all slides are removed
                        // then.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            ficheHoteImageSlider.removeAllSliders()
                        }

                    },
                    images[0]
                )
            } else {
                ficheHoteImage.visibility = View.GONE
                ficheHoteImageSlider.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the single ImageView and hides the slider; a tap opens the photo library with a
     * one-element list at index 0.
     */
    private fun displayImageHote(image: String) {
        with(binding) {
            ficheHoteImage.visibility = View.VISIBLE
            ficheHoteImageSlider.visibility = View.GONE

            ImageLoaderHelper.load(
                requireContext(),
                ficheHoteImage,
                image
            )
            ficheHoteImage.setOnClickListener {
                openPhototheque(listOf(image), 0)
            }

        }
    }

    /**
     * Shared by the single-image and slider click handlers to open the photo library at
     * startIndex.
     */
    fun openPhototheque(images: List<String>, startIndex: Int) {
        BibliothequePhotosActivity.slideStartBibliothequePhotosActivity(requireContext(), images, startIndex)
    }

    private fun initStickyButtonUI(hote: Hote) {
        with(binding) {

            // The resource flag decides whether the sticky booking bar is shown at all;
            // mustHideStickyButton hides it when the flag is false.
            val flagMoteurReservation: Boolean = resources.getBoolean(R.bool.flagGestionMoteurDeResa)

            if (mustHideStickyButton(flagMoteurReservation)) {
                stickyButtonLayout.visibility = View.GONE
                anchorStickyButton.visibility = View.GONE
            } else {
                stickyButtonLayout.visibility = View.VISIBLE
                anchorStickyButton.visibility = View.VISIBLE

                val tarifs: List<Tarif> = hote.proposition?.tarifs ?: emptyList()

                if (tarifs.isNotEmpty()) {
                    // Only the first tarif is used for the nights and price labels; any other
                    // tarifs are ignored.
                    val tarif: Tarif = (hote.proposition?.tarifs ?: emptyList())[0]

                    stickyButtonFlowlayout.visibility = View.VISIBLE

                    stickyButtonNbNuitsTextview.text =
                        PropositionBusiness.getPropositionNuitsLabel(tarif)

                    stickyButtonTarifTextview.text =
                        PropositionBusiness.getPropositionTarifLabel(tarif)
                } else {
                    // Without tarifs the bar stays visible but without its price row, and its
                    // button still opens the locations activity.
                    stickyButtonFlowlayout.visibility = View.GONE
                }

                stickyButtonHebergement.setOnClickListener {
                    LocationsEmplacementsActivity.slideStartLocationsEmplacementsActivity(
                        requireContext(),
                        hote.id
                    )
                }
            }
        }
    }

    /**
     * Also called by the quick-access and menu callbacks, so every list-loading error in this
     * screen ends here.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(
            requireContext(),
            binding.ficheHoteContent,
            R.string.error_network_ko
        )
    }

    /**
     * Same notification as handleNetworkError, but with a different message resource.
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(
            requireContext(),
            binding.ficheHoteContent,
            R.string.general_erreur_reseau
        )
    }

    /**
     * Returns true exactly when the reservation flag is false.
     */
    private fun mustHideStickyButton(flagMoteurReservation: Boolean): Boolean {
        return !flagMoteurReservation
    }
}
