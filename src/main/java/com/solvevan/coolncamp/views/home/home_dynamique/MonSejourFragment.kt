/*
 * Shows the home panel for one stay, which arrives as JSON in the fragment arguments. onCreateView
 * decodes the stay and inflates the binding. onViewCreated builds the GenericListHelper and then
 * fills the view through displayUI, which hands off to helpers for the images, the host contact
 * block, the notification action, quick accesses, social networks and menu buttons. Most click
 * handlers first log an analytics click event, then either open another activity or ask
 * GenericListHelper to fetch a list of a given kind for the host and stay, calling
 * handleNetworkError on failure.
 */
package com.solvevan.coolncamp.views.home.home_dynamique

import android.app.Activity
import android.content.Context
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
import com.solvevan.coolncamp.business.HomeDynamicBusiness
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.databinding.HomeDynamiqueMonSejourFragmentBinding
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import com.solvevan.coolncamp.views.animations.ActivitesActivity
import com.solvevan.coolncamp.views.detail_hote.BibliothequePhotosActivity
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.detail_hote.HoteHelper
import com.solvevan.coolncamp.views.detail_sejour.MaReservationActivity
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.sejours.MesSejoursActivity
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The binding is only valid between onCreateView and onDestroyView, so every display helper runs
 * inside that window, starting from onViewCreated.
 */
class MonSejourFragment : AbstractCoolnCampFragment() {
    /**
     * Set in onCreateView by a cast, so this fragment can only be hosted by HomeActivity,
     * otherwise a ClassCastException is thrown. The slider views use it as their context, and the
     * reservations button uses its result launcher.
     */
    lateinit var parentActivity: HomeActivity
    /**
     * Created in onViewCreated before displayUI runs, because displayAccesRapidesSejour passes it
     * to the quick-access factories straight away; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var genericListHelper: GenericListHelper

    // This property is only valid between onCreateView and onDestroyView.
    private var _binding: HomeDynamiqueMonSejourFragmentBinding? = null
    /**
     * Throws NullPointerException when read outside the view lifecycle, which is why onResume goes
     * through _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * Koin delegate, resolved on first access inside initViewModel.
     */
    private val genericListViewModel: GenericListViewModel by viewModel()

    /**
     * Decoded from the arguments in onCreateView; stays null when the argument is absent, and then
     * onViewCreated displays nothing.
     */
    private var sejour: Sejour? = null
    /**
     * Copy of the stay id handed to every retrieveList call as the stay filter.
     */
    private var sejourId: String? = null

    companion object {
        /**
         * Key shared by getMonSejourFragment, which writes the JSON, and onCreateView, which reads
         * it back.
         */
        const val EXTRA_SEJOUR_JSON = "sejourJson"

        private val TAG = MonSejourFragment::class.java.simpleName
        /**
         * Accessor for the private TAG, derived from the class simple name.
         */
        fun getTAG(): String = TAG

        // Cette méthode facilite l'instanciation du fragment et la transmission de valeur
        fun getMonSejourFragment(sejour: Sejour): MonSejourFragment {
            // The stay travels in the arguments bundle, not a constructor, so it is still present
            // when the framework recreates the fragment with its saved arguments.
            return MonSejourFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_SEJOUR_JSON, JsonHelper.toJson(sejour))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Cast on every view creation, so a fragment reattached to a new activity picks up the
        // current HomeActivity.
        parentActivity = activity as HomeActivity

        // The stay is parsed with the shared Moshi adapter for Sejour before the view is inflated,
        // so onViewCreated can rely on sejour already being set.
        arguments?.getString(EXTRA_SEJOUR_JSON)?.let { sejourJson ->
            sejour = JsonHelper.moshi.adapter(Sejour::class.java).fromJson(sejourJson)!!
            sejourId = sejour?.id
        }

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = HomeDynamiqueMonSejourFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy when the fragment outlives its view, for example on the back
        // stack; any later read of binding throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before displayUI, since the quick-access icons and buttons capture
        // genericListHelper while they are being built.
        initViewModel()

        sejour?.let { sejour ->
            displayUI(sejour)
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the carousel each time the fragment resumes; when no view exists the safe call
        // does nothing instead of throwing.
        _binding?.monSejourImageSlider?.startAutoCycle()
    }

    private fun initViewModel() {
        genericListHelper = GenericListHelper(this, genericListViewModel)
    }

    /**
     * Fills every section for the given stay. LocalDate.now() is read separately for each welcome
     * message and for the navigation button.
     */
    private fun displayUI(sejour: Sejour) = with(binding) {

        displayImagesSejour(sejour)

        // The greeting combines today's date, the stay and the stored profile's first name,
        // passing an empty string when the profile or its first name is null.
        monSejourMessageBienvenue.text =
            HomeDynamicBusiness.getMessageBienvenue(requireContext(),
                                                    LocalDate.now(),
                                                    sejour,
                                                    PreferencesHelper.userProfile?.prenom ?: "")

        // Second message, about the host, computed from the same date and stay but without the
        // user's name.
        monSejourMessageBienvenueCamping.text =
            HomeDynamicBusiness.getMessageBienvenueCamping(requireContext(),
                                                           LocalDate.now(),
                                                           sejour)

        sejour.hote.let { hote ->

            monSejourNavigationImageButton.showHide(!sejour.isSejourTermine(LocalDate.now()))
            // The button is visible only while the stay is not finished as of today. A tap opens
            // the map only when both latitude and longitude are non-null, and does nothing
            // otherwise.
            monSejourNavigationImageButton.setOnClickListener {
                hote.itineraire.let { itineraire ->
                    if (itineraire.latitude != null && itineraire.longitude != null) {
                        IntentHelper.openMap(requireContext(),
                                             itineraire.latitude,
                                             itineraire.longitude,
                                             hote.nom)
                    }
                }
            }

            monSejourNomCamping.text = hote.nom
            // The place line is formatted from city, departement and country by SejourBusiness.
            monSejourLieu.text = SejourBusiness.formatLieu(hote.ville, hote.departement, hote.pays)

            // Each contact field (email, phone, web) follows the same pattern: its view is filled
            // through displayIfNotNullOrEmpty, and a tap logs a "Contact" click with the button
            // label and host id, then launches the matching intent only if the value is non-null.
            monSejourHoteEmail.displayIfNotNullOrEmpty(hote.email)
            monSejourHoteEmail.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics,
                                                 AnalyticsEvent.CLICK_EVENT,
                                                 "Contact",
                                                 "Btn_Email",
                                                 sejour.hote.id,
                                                 true)
                sejour.hote.email?.let { email ->
                    IntentHelper.sendMail(requireContext(), email)
                }
            }
            monSejourHoteTel.displayIfNotNullOrEmpty(hote.tel)
            monSejourHoteTel.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics,
                                                 AnalyticsEvent.CLICK_EVENT,
                                                 "Contact",
                                                 "Btn_Telephone",
                                                 sejour.hote.id,
                                                 true)
                sejour.hote.tel?.let { tel ->
                    IntentHelper.dialPhoneNumber(requireContext(), tel)
                }
            }
            monSejourHoteWeb.displayIfNotNullOrEmpty(hote.url)
            monSejourHoteWeb.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics,
                                                 AnalyticsEvent.CLICK_EVENT,
                                                 "Contact",
                                                 "Btn_Url",
                                                 sejour.hote.id,
                                                 true)
                sejour.hote.url?.let { url ->
                    IntentHelper.openURL(requireContext(), url)
                }
            }

            // For two specific issuer values the web label is replaced by a fixed text; every
            // other issuer keeps the text set above. A tap still opens hote.url, not the label
            // shown.
            when (CoolnCampApplication.appIssuerHeader()) {
                "MsVacances" -> binding.monSejourHoteWeb.text = "www.holiday-host.example"
                "Sandaya" -> binding.monSejourHoteWeb.text = getString(R.string.hebergementcontroller_label_website)
            }
            // The format depends on whether a party size is known. With nbPersonnes null, only the
            // two short dates are used; with nbPersonnes = 4, the _personnes string receives both
            // dates and 4.
            monSejourDatesPersonnes.text = if (sejour.nbPersonnes == null) {
                getString(R.string.homedynamique_infos_sejour_date,
                          DateHelper.formatDateShort(requireContext(), sejour.dateDebutStr),
                          DateHelper.formatDateShort(requireContext(), sejour.dateFinStr)
                )
            } else {
                getString(R.string.homedynamique_infos_sejour_date_personnes,
                          DateHelper.formatDateShort(requireContext(), sejour.dateDebutStr),
                          DateHelper.formatDateShort(requireContext(), sejour.dateFinStr),
                          sejour.nbPersonnes
                )
            }

        }

        // These four helpers each write to their own views, so their relative order does not
        // affect the result.
        displayNotifAction(sejour)

        displayAccesRapidesSejour(sejour)

        displayReseauxSociaux(sejour)

        displayMenu(sejour)

        monSejourVoirCampingButton.setOnClickListener {
            // Opens the host detail screen for this stay's host, passing false as the third
            // argument.
            FicheHoteActivity.slideStartFicheHoteActivity(requireContext(), sejour.hote.id, false)
        }
        monSejourMesResertionsButton.setOnClickListener {
            // The launcher belongs to HomeActivity, so the stay picked in MesSejoursActivity is
            // returned to the activity, not to this fragment.
            MesSejoursActivity.slideStartActivitesActivityForResult(activity as Activity,
                                                                    parentActivity.monSejourSelectedForResultLauncher)
        }
    }

    private fun displayReseauxSociaux(sejour: Sejour) = with(binding) {
        // A null list is treated as empty, which hides the whole "follow us" section.
        val reseauxSociaux = sejour.hote.reseauxSociaux ?: emptyList()

        if (reseauxSociaux.isEmpty()) {
            monSejourNousSuivreLayout.visibility = View.GONE
        } else {
            monSejourNousSuivreLayout.visibility = View.VISIBLE
            // The icons are added through HoteHelper, which needs the host to be an
            // AbstractCoolnCampActivity and receives the host id with the list.
            HoteHelper.addReseauxSociauxIntoFlowLayout(activity as AbstractCoolnCampActivity,
                                                       monSejourReseauxSociauxFlowlayout,
                                                       sejour.hote.id,
                                                       reseauxSociaux)
        }
    }

    private fun displayMenu(sejour: Sejour) = with(binding) {
        // A null menuElementIds becomes an empty list, which hides every optional button and shows
        // the no-activities placeholder.
        val menu = sejour.menuElementIds ?: emptyList()

        showHideMenuButtons(menu)

        // The host id is captured once and reused by the list buttons; the activities and
        // reservation handlers read sejour.hote.id again, which gives the same value.
        val hoteId = sejour.hote.id
        monSejourProgrammeActivitesButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics,
                                             AnalyticsEvent.CLICK_EVENT,
                                             "Activités",
                                             "Btn_Activites",
                                             sejour.hote.id,
                                             true)
            ActivitesActivity.slideStartActivitesActivity(activity as Activity, sejour.hote.id)
        }
        monSejourMaReservationButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics,
                                             AnalyticsEvent.CLICK_EVENT,
                                             "Ma reservation",
                                             "Btn_MaReservation",
                                             sejour.hote.id,
                                             true)
            MaReservationActivity.slideStartMaReservationActivity(activity as Context, sejour)
        }
        monSejourInfosPratiquesButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics,
                                             AnalyticsEvent.CLICK_EVENT,
                                             "Infos",
                                             "Btn_Infos",
                                             hoteId,
                                             true)
            // Asks for the list of kind "info" for this host and stay; the lambda runs on a
            // network failure. The kinds passed here ("info", "service", "offre", …) are not the
            // same strings as the menu ids checked in showHideMenuButtons ("infos", "services",
            // "offres", …).
            genericListHelper.retrieveList(requireContext(),
                                           "info",
                                           hoteId,
                                           sejourId) {
                handleNetworkError()
            }
        }
        monSejourServicesButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics,
                                             AnalyticsEvent.CLICK_EVENT,
                                             "Services",
                                             "Btn_Services",
                                             hoteId,
                                             true)
            // Same flow as the info button, with the "service" list kind.
            genericListHelper.retrieveList(requireContext(),
                                           "service",
                                           hoteId,
                                           sejourId) {
                handleNetworkError()
            }
        }
        monSejourOffresButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics,
                                             AnalyticsEvent.CLICK_EVENT,
                                             "Offres",
                                             "Btn_Offres",
                                             hoteId,
                                             true)
            // Same flow, with the "offre" list kind.
            genericListHelper.retrieveList(requireContext(),
                                           "offre",
                                           hoteId,
                                           sejourId) {
                handleNetworkError()
            }
        }
        monSejourRestaurationButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics,
                                             AnalyticsEvent.CLICK_EVENT,
                                             "Restauration",
                                             "Btn_Restauration",
                                             hoteId,
                                             true)
            // Same flow, with the "restauration" list kind.
            genericListHelper.retrieveList(requireContext(),
                                           "restauration",
                                           hoteId,
                                           sejourId) {
                handleNetworkError()
            }
        }
        monSejourTourismeButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics,
                                             AnalyticsEvent.CLICK_EVENT,
                                             "Tourisme",
                                             "Btn_Tourisme",
                                             hoteId,
                                             true)
            // Same flow, with the "tourisme" list kind.
            genericListHelper.retrieveList(requireContext(),
                                           "tourisme",
                                           hoteId,
                                           sejourId) {
                handleNetworkError()
            }
        }
    }

    /**
     * Each button is shown only when its id is in the menu, and the activities button and its
     * placeholder are mutually exclusive. For example, ["activites","infos"] shows the activities
     * and infos buttons and hides the placeholder and the other five.
     */
    private fun showHideMenuButtons(menu: List<String>) = with(binding) {
        monSejourProgrammeActivitesButton.showHide(menu.contains("activites"))
        monSejourPasProgrammeActivitesButton.showHide(!menu.contains("activites"))
        monSejourMaReservationButton.showHide(menu.contains("reservation"))
        monSejourInfosPratiquesButton.showHide(menu.contains("infos"))
        monSejourServicesButton.showHide(menu.contains("services"))
        monSejourOffresButton.showHide(menu.contains("offres"))
        monSejourRestaurationButton.showHide(menu.contains("restauration"))
        monSejourTourismeButton.showHide(menu.contains("tourisme"))
    }

    private fun displayNotifAction(sejour: Sejour) = with(binding) {
        // The button is shown only when the stay carries a notification action; its label and
        // click handling come from that action, with failures routed to handleNetworkError.
        monSejourNotifactionButton.showHide(sejour.notifAction != null)
        sejour.notifAction?.let { notifAction ->
            monSejourNotifactionButton.text = notifAction.libelle
            monSejourNotifactionButton.setOnClickListener {
                notifAction.handleClicked(requireContext(), sejour, firebaseAnalytics, genericListHelper) {
                    handleNetworkError()
                }
            }
        }
    }

    private fun displayAccesRapidesSejour(sejour: Sejour) = with(binding) {
        // Quick accesses are split by iconeId: entries with an icon go into the flexbox as icons,
        // the rest become buttons in the buttons layout. For example, three entries of which two
        // have an iconeId give two icons and one button. The outer section is hidden only when the
        // list is empty.
        val accesRapides = sejour.accesRapides ?: emptyList()

        monSejourAccessRapideLayout.showHide(accesRapides.isNotEmpty())

        accesRapides.filter {
            it.iconeId != null
        }.let { accesRapidesIcones ->
            monSejourAccessRapideIconesFlexbox.showHide(accesRapidesIcones.isNotEmpty())
            // Clearing first keeps icons from piling up if the section is filled again on the same
            // view.
            monSejourAccessRapideIconesFlexbox.removeAllViews()
            accesRapidesIcones.forEach { accesRapide ->
                accesRapide.getAccesRapideIcon(requireContext(),
                                               firebaseAnalytics,
                                               sejour = sejour,
                                               genericListHelper = genericListHelper) {
                    handleNetworkError()
                }.let { iconeAccesRapide ->
                    monSejourAccessRapideIconesFlexbox.addView(iconeAccesRapide)

                    (iconeAccesRapide.layoutParams as FlexboxLayout.LayoutParams).apply {
                        // The params are read after addView, because that is when the flexbox has
                        // attached its own LayoutParams type. With a grow factor of 1 on every
                        // icon, the spare row width is shared equally; assigning the params back
                        // applies the change.
                        flexGrow = 1f
                    }.let { layoutParams ->
                        iconeAccesRapide.layoutParams = layoutParams
                    }
                }
            }
        }
        accesRapides.filter {
            it.iconeId == null
        }.let { accesRapidesBoutons ->
            monSejourAccessRapideButtonsLayout.showHide(accesRapidesBoutons.isNotEmpty())
            // Cleared for the same reason as the icon flexbox, so a refill does not duplicate
            // buttons.
            monSejourAccessRapideButtonsLayout.removeAllViews()
            accesRapidesBoutons.forEach { boutonAccesRapide ->
                monSejourAccessRapideButtonsLayout.addView(
                    boutonAccesRapide.getAccesRapideButton(requireContext(),
                                                           firebaseAnalytics,
                                                           sejour = sejour,
                                                           genericListHelper = genericListHelper) {
                        handleNetworkError()
                    })
            }
        }
    }

    /**
     * Picks the header display from the host gallery. An empty gallery shows the single host
     * image, a gallery of exactly one shows that entry, and a larger gallery loads the first entry
     * and then builds the carousel.
     */
    private fun displayImagesSejour(sejour: Sejour) = with(binding) {
        val images = sejour.hote.images ?: emptyList()

        val image = sejour.hote.image

        when {
            images.isEmpty() -> {
                displayImageSejour(image)
            }
            images.size == 1 -> {
                displayImageSejour(images.first())
            }
            images.size > 1 -> {
                // Slides are only added once the first image has loaded. onLoadCleared removes all
                // slides, so a cleared request leaves no stale slides behind.
                ImageLoaderHelper.load(requireContext(), object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?,
                    ) {
                        monSejourImage.setImageDrawable(resource)
                        monSejourImage.visibility = View.GONE
                        monSejourImageSlider.visibility = View.VISIBLE

                        images.forEachIndexed { index, imageCarrousel ->
                            // One slide per image, opening the photo library on click
                            val defaultSliderView = DefaultSliderView(parentActivity).image(imageCarrousel).setRequestOption(
                                RequestOptions.bitmapTransform(CenterCrop()))
                            // The index is captured per slide, so a tap opens the photo library at
                            // the tapped image.
                            defaultSliderView
                                .setOnSliderClickListener { _ ->
                                    openPhototheque(images, index)
                                }
                            monSejourImageSlider.addSlider(defaultSliderView)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        monSejourImageSlider.removeAllSliders()
                    }
                }, images[0])
            }
            else -> {
                monSejourImage.visibility = View.GONE
                monSejourImageSlider.visibility = View.GONE
            }
        }
    }

    /**
     * Shows one image in the ImageView and hides the carousel; a tap opens the library with a
     * one-element list starting at index 0.
     */
    private fun displayImageSejour(image: String) = with(binding) {
        monSejourImage.visibility = View.VISIBLE
        monSejourImageSlider.visibility = View.GONE

        ImageLoaderHelper.load(requireContext(), monSejourImage, image)

        monSejourImage.setOnClickListener {
            openPhototheque(listOf(image), 0)
        }
    }

    /**
     * Passes the image list and start index unchanged to the photo library activity, using the
     * fragment's context.
     */
    private fun openPhototheque(images: List<String>, startIndex: Int) {
        BibliothequePhotosActivity.slideStartBibliothequePhotosActivity(requireContext(),
                                                                        images,
                                                                        startIndex)
    }
}
