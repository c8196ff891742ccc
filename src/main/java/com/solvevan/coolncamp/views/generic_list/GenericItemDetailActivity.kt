/*
 * Shows the detail screen for one item from one of six list kinds, with its images, texts, contact
 * links, action buttons, documents and map. The companion's starter packs the list type, host,
 * item and stay identifiers as extras. onCreate reads them back, goes home if a required one is
 * missing, sets the app bar title, subscribes to the view model states, then asks for the item. A
 * loaded state reaches displayItem, which stores the item in mItem so the later onMapReady
 * callback can place the marker. Error states hide the loader and show a notification.
 */
package com.solvevan.coolncamp.views.generic_list

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenericItem
import com.solvevan.coolncamp.databinding.GenericItemDetailActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.WebViewHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.detail_hote.BibliothequePhotosActivity
import android.content.Context
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements OnMapReadyCallback so that displayItem can pass the activity itself to getMapAsync.
 * The callback then reads mItem, which displayItem sets before making that request.
 */
class GenericItemDetailActivity : AbstractCoolnCampActivity(), OnMapReadyCallback {
    private lateinit var binding: GenericItemDetailActivityBinding
    /**
     * Filled from the launch extras in onCreate. listType also picks the app bar title, the
     * analytics category, and whether images open the photo library.
     */
    private var listType: String? = null
    private var itemId: String? = null
    private var hoteId: String? = null
    /**
     * The only extra that may stay null. It is passed as is to every fetch except the marque one.
     */
    private var sejourId: String? = null

    // APIS
    private val viewModel by viewModel<GenericItemDetailViewModel>()
    /**
     * Last item delivered by the view model, and null until the first ItemLoaded state. onMapReady
     * and the itinerary click read it from here.
     */
    private var mItem: GenericItem? = null

    // MAP
    private var mMap: GoogleMap? = null

    //region LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GenericItemDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ----- PARAMETERS ----- //
        if (intent.extras != null) {
            intent.extras?.let { bundle ->
                hoteId = bundle.getString(EXTRA_HOTE_ID)
                itemId = bundle.getString(EXTRA_ITEM_ID)
                sejourId = bundle.getString(EXTRA_SEJOUR_ID)
                listType = bundle.getString(EXTRA_LIST_TYPE)
            }
        }
        // The mutable properties are copied into locals so the null check below smart-casts them
        // to non-null String for initViewModel.
        val listType = this.listType
        val itemId = this.itemId
        val hoteId = this.hoteId
        // sejourId is not checked, so a missing stay id still loads the item. A missing host, item
        // or list type sends the user home and skips the rest of setup.
        if (hoteId == null || itemId == null || listType == null) {
            CoolnCampApplication.goToHome()
            return
        }

        // Reads the listType property set just above. An unknown list type gives an empty title.
        doInitAppBar()

        initViewModel(listType, hoteId, itemId, sejourId)
    }

    private fun initViewModel(listType: String, hoteId: String, itemId: String, sejourId: String?) {
        // States are delivered with this activity as lifecycle owner. ItemLoaded does not hide the
        // loader here. displayItem hides it once the description web view reports back, or right
        // away when there is no description.
        viewModel.states.observe(this) { state ->
            when (state) {
                is Loading -> showLoader(this, true, binding.genericItemDetailLayout, binding.includeLoaderLayout.loaderLayout)
                is GenericItemDetailViewModel.ItemLoaded -> displayItem(state.item)
                is HttpErrorWhileLoading -> {
                    showLoader(this, false, binding.genericItemDetailLayout, binding.includeLoaderLayout.loaderLayout)
                    // The status code goes to handleHttpError, inherited from the base activity.
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(this, false, binding.genericItemDetailLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }
        getItem(listType, hoteId, itemId, sejourId)
    }

    private fun getItem(listType: String, hoteId: String, itemId: String, sejourId: String?) {
        // A list type outside the six constants matches no branch, so no request is made and no
        // state arrives. The marque fetch uses only the item id, while every other fetch also
        // sends the host and stay ids.
        when (listType) {
            MARQUES_LIST -> viewModel.marquesById(itemId)
            TOURISME_LIST -> viewModel.tourismeById(hoteId, itemId, sejourId)
            INFOS_LIST -> viewModel.infoById(hoteId, itemId, sejourId)
            OFFRES_LIST -> viewModel.offreById(hoteId, itemId, sejourId)
            RESTAURATION_LIST -> viewModel.restaurationById(hoteId, itemId, sejourId)
            SERVICES_LIST -> viewModel.serviceById(hoteId, itemId, sejourId)
        }
    }
    //endregion

    // ----- APPBAR ----- //
    /**
     * Configuration of toolbars
     */
    private fun doInitAppBar() {
        // The title is chosen from string resources for the same six list types used by getItem
        // and getAnalyticsCategory.
        val title = when (listType) {
            MARQUES_LIST -> getString(R.string.menu_univers_marque)
            TOURISME_LIST -> getString(R.string.infosserviceslistcontroller_navbar_tourisme_title)
            INFOS_LIST -> getString(R.string.infosserviceslistcontroller_navbar_info_title)
            OFFRES_LIST -> getString(R.string.infosserviceslistcontroller_navbar_offre_title)
            RESTAURATION_LIST -> getString(R.string.infosserviceslistcontroller_navbar_restauration_title)
            SERVICES_LIST -> getString(R.string.infosserviceslistcontroller_navbar_service_title)
            else -> ""
        }
        initAppBar(title)
    }

    /**
     * Get analytics category according to list type
     * @return computed category
     */
    fun getAnalyticsCategory(): String {
        // Supplies the category for every click event logged in displayItem. For example,
        // SERVICES_LIST maps to "Horaires", and any unknown type gives an empty string.
        return when (listType) {
            MARQUES_LIST -> "UniversMarque"
            TOURISME_LIST -> "Tourisme"
            INFOS_LIST -> "InfoPr"
            OFFRES_LIST -> "Offres"
            RESTAURATION_LIST -> "Restauration"
            SERVICES_LIST -> "Horaires"
            else -> ""
        }
    }

    //region MAP HELPER
    /**
     * Check if we can display the map
     * @param latitude
     * @param longitude
     * @return true if can show map
     */
    private fun canShowMap(latitude: Double?, longitude: Double?): Boolean {
        // Both coordinates must be non-null and non-zero, so an exact 0.0 counts as missing. For
        // example, latitude 0.0 with longitude 2.35 shows no map and no itinerary button.
        return !(latitude == null || latitude == 0.0 || longitude == null || longitude == 0.0)
    }

    /**
     * Runs after displayItem calls getMapAsync, when mItem is already set. The non-null assertions
     * rely on the repeated canShowMap check, and the camera centres on the marker at zoom 15.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        if (canShowMap(mItem?.latitude, mItem?.longitude)) {
            val location = LatLng(mItem!!.latitude!!, mItem!!.longitude!!)
            mMap?.addMarker(MarkerOptions().position(location).title(mItem!!.titre))
            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
        }
    }
    //endregion

    override fun handleNetworkError() {
        // Network failures and server failures show different string resources in the same content
        // view.
        NotificationHelper.displayNotification(this@GenericItemDetailActivity, binding.genericItemDetailContent, R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(this@GenericItemDetailActivity, binding.genericItemDetailContent, R.string.general_erreur_reseau)
    }

    /**
     * Copies the list into an ArrayList and opens the photo library at the tapped index.
     */
    fun openPhototheque(images: List<String>, startPosition: Int) {
        val urls = ArrayList(images)
        BibliothequePhotosActivity.slideStartBibliothequePhotosActivity(this, urls, startPosition)
    }

    /**
     * Display item on screen
     * @param item
     */
    private fun displayItem(item: GenericItem) {
        // Stored first so that onMapReady, triggered near the end of this method, sees this item.
        mItem = item

        // IMAGES VIEW
        val canbeClickable = listType != INFOS_LIST
        val images = item.images ?: emptyList()
        // One image goes into the plain image view. Several images go into the slider. With none,
        // both views are hidden.
        if (images.size == 1) {
            binding.genericItemDetailImage.visibility = View.VISIBLE
            binding.genericItemDetailSlider.visibility = View.GONE
            ImageLoaderHelper.load(this, binding.genericItemDetailImage, images[0])
            if (canbeClickable) {
                binding.genericItemDetailImage.setOnClickListener { openPhototheque(images, 0) }
            }
        } else if (images.size > 1) {
            // With several images, only the first is loaded into this target. When it is ready,
            // the image view is hidden and the slider gets one slide per image, each opening the
            // library at its own index. For example, three URLs give three slides that open at 0,
            // 1 and 2. Clearing the load removes every slide.
            val target: CustomTarget<Drawable> = object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.genericItemDetailImage.setImageDrawable(resource)
                    binding.genericItemDetailImage.visibility = View.GONE
                    binding.genericItemDetailSlider.visibility = View.VISIBLE
                    for (i in images.indices) {
                        val url = images[i]
                        val defaultSliderView = DefaultSliderView(this@GenericItemDetailActivity)
                                .image(url)
                                .setRequestOption(RequestOptions.bitmapTransform(CenterCrop()))
                        if (canbeClickable) {
                            defaultSliderView.setOnSliderClickListener {
                                openPhototheque(images, i)
                            }
                        }
                        binding.genericItemDetailSlider.addSlider(defaultSliderView)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.genericItemDetailSlider.removeAllSliders()
                }
            }
            // The slider is built only after this first image finishes loading.
            ImageLoaderHelper.load(this, target, images[0])
        } else {
            binding.genericItemDetailImage.visibility = View.GONE
            binding.genericItemDetailSlider.visibility = View.GONE
        }

        // TITLES
        binding.genericItemDetailTitre.text = item.titre
        binding.genericItemDetailTitre.visibility = View.VISIBLE
        if (!item.soustitre.isNullOrEmpty()) {
            binding.genericItemDetailSousTitre.text = item.soustitre
            binding.genericItemDetailSousTitre.visibility = View.VISIBLE
        } else {
            binding.genericItemDetailSousTitre.visibility = View.GONE
        }

        // DESCRIPTION
        if (!item.description.isNullOrEmpty()) {
            // The description is encoded by WebViewHelper and loaded as base64 text/html data. The
            // callback passed to the helper hides the loader, so the loader stays visible until
            // the helper invokes it.
            WebViewHelper.createWebViewWithExternalUrlLoading(binding.genericItemDetailWebview, this) {
                showLoader(this@GenericItemDetailActivity, false, binding.genericItemDetailLayout, binding.includeLoaderLayout.loaderLayout)
            }.loadData(WebViewHelper.encodeHtmlData(item.description!!), "text/html", "base64")
            binding.genericItemDetailWebview.visibility = View.VISIBLE
        } else {
            // With no description nothing else hides the loader, so it is hidden here.
            showLoader(this, false, binding.genericItemDetailLayout, binding.includeLoaderLayout.loaderLayout)
            binding.genericItemDetailWebview.visibility = View.GONE
        }

        // EMAIL
        if (!item.email.isNullOrEmpty()) {
            binding.genericItemDetailTextMail.text = item.email
            binding.genericItemDetailTextMail.setOnClickListener {
                // Every click event uses the list's analytics category and the host id. The item
                // title is the label, except for documents, which use the document label.
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, getAnalyticsCategory(), "Btn_Email", hoteId, false, item.titre)
                IntentHelper.sendMail(this@GenericItemDetailActivity, item.email)
            }
            binding.genericItemDetailTextMail.visibility = View.VISIBLE
        } else {
            binding.genericItemDetailTextMail.visibility = View.GONE
        }

        // WEB
        if (!item.url.isNullOrEmpty()) {
            // Shows a fixed website label instead of the URL itself.
            binding.genericItemDetailTextWeb.text = getText(R.string.hebergementcontroller_label_website)
            binding.genericItemDetailTextWeb.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, getAnalyticsCategory(), "Btn_Url", hoteId, false, item.titre)
                IntentHelper.openURL(this@GenericItemDetailActivity, item.url)
            }
            binding.genericItemDetailTextWeb.visibility = View.VISIBLE
        } else {
            binding.genericItemDetailTextWeb.visibility = View.GONE
        }

        // TELEPHONE
        if (!item.telephone.isNullOrEmpty()) {
            binding.genericItemDetailTextTelephone.text = item.telephone
            binding.genericItemDetailTextTelephone.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, getAnalyticsCategory(), "Btn_Telephone", hoteId, false, item.titre)
                // The dial action only pre-fills the number. The intent is started only when some
                // activity resolves it, so the tap does nothing on a device without a dialer.
                val dialIntent = Intent("android.intent.action.DIAL", Uri.parse("tel:" + item.telephone))
                if (dialIntent.resolveActivity(packageManager) != null) {
                    startActivity(dialIntent)
                }
            }
            binding.genericItemDetailTextTelephone.visibility = View.VISIBLE
        } else {
            binding.genericItemDetailTextTelephone.visibility = View.GONE
        }

        // BUTTONS
        if (item.clickCollect.isNullOrEmpty() && item.reservation.isNullOrEmpty()) {
            binding.genericItemDetailBottomLayout.visibility = View.GONE
        } else {
            if (!item.clickCollect.isNullOrEmpty()) {
                binding.genericItemDetailButtonClickcollect.setOnClickListener { IntentHelper.openURL(this@GenericItemDetailActivity, item.clickCollect) }
                binding.genericItemDetailButtonClickcollect.visibility = View.VISIBLE
            } else {
                binding.genericItemDetailButtonClickcollect.visibility = View.GONE
            }
            if (!item.reservation.isNullOrEmpty()) {
                binding.genericItemDetailButtonReservation.setOnClickListener { IntentHelper.openURL(this@GenericItemDetailActivity, item.reservation) }
                binding.genericItemDetailButtonReservation.visibility = View.VISIBLE
            } else {
                binding.genericItemDetailButtonReservation.visibility = View.GONE
            }
            binding.genericItemDetailBottomLayout.visibility = View.VISIBLE
        }

        // DOCUMENTS
        val documents = item.documents
        if (!documents.isNullOrEmpty()) {
            // A single document shows its own label and opens its URL directly. Several documents
            // show a generic label and open a list dialog.
            if (documents.size == 1) {
                binding.genericItemDetailTextFichiers.text = documents[0].label
                binding.genericItemDetailTextFichiers.setOnClickListener {
                    FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, getAnalyticsCategory(), "Btn_Fichier", hoteId, false, documents[0].label)
                    IntentHelper.openURL(baseContext, documents[0].url)
                }
            } else {
                binding.genericItemDetailTextFichiers.text = getText(R.string.hebergementcontroller_label_documents)
                binding.genericItemDetailTextFichiers.setOnClickListener {
                    // A new dialog view and adapter are built on each tap, so repeated taps never
                    // reuse an old list.
                    val dialogView = layoutInflater.inflate(R.layout.popover_listview, null)

                    // CREATE DIALOG
                    val builder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                            .setView(dialogView)
                            .setCancelable(true)
                    // The dialog is not shown once the activity is finishing. The adapter is still
                    // attached to the inflated view.
                    if (!isFinishing) {
                        builder.show()
                    }

                    // INIT LISTVIEW
                    val lvList = dialogView.findViewById<ListView>(R.id.lvList)
                    // hoteId was checked non-null in onCreate, which happens before any state can
                    // reach displayItem.
                    lvList.adapter = PopoverListAdapter(this, R.layout.popover_list_item, documents, hoteId!!)
                }
            }
            binding.genericItemDetailTextFichiers.visibility = View.VISIBLE
        } else {
            binding.genericItemDetailTextFichiers.visibility = View.GONE
        }

        // INITIALISATION CARTE
        val mapFragment = supportFragmentManager.findFragmentById(R.id.generic_item_detail_map) as SupportMapFragment
        // The map is requested even when it is then hidden. Because onMapReady repeats the
        // coordinate check, no marker is added in that case.
        mapFragment.getMapAsync(this)
        if (!canShowMap(mItem?.latitude, mItem?.longitude)) {
            // Hiding the fragment and the itinerary button together keeps them consistent when the
            // coordinates are missing.
            supportFragmentManager.beginTransaction().hide(mapFragment).commit()
            binding.genericItemDetailItineraireButton.visibility = View.GONE
        } else {
            binding.genericItemDetailItineraireButton.visibility = View.VISIBLE
            binding.genericItemDetailItineraireButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, getAnalyticsCategory(), "Btn_Itineraire", hoteId, false, item.titre)
                // Coordinates are re-read from mItem at click time, so a later item replaces the
                // destination.
                val latitude = mItem?.latitude
                val longitude = mItem?.longitude
                if (latitude != null && longitude != null) {
                    IntentHelper.openMap(this@GenericItemDetailActivity, latitude, longitude, mItem!!.titre)
                }
            }
        }
    }

    companion object {
        /**
         * The class's simple name, exposed for tagging.
         */
        val TAG: String = GenericItemDetailActivity::class.java.simpleName

        // INTENTS PARAMETERS
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_ITEM_ID = "itemId"
        const val EXTRA_SEJOUR_ID = "sejourId"
        const val EXTRA_LIST_TYPE = "listType"

        // LIST TYPE FOR PARAMETERS
        const val INFOS_LIST = "info"
        const val MARQUES_LIST = "marque"
        const val SERVICES_LIST = "service"
        const val OFFRES_LIST = "offre"
        const val RESTAURATION_LIST = "restauration"
        const val TOURISME_LIST = "tourisme"

        /**
         * Open GenericItemDetailActivity
         * Use this function to open the Activity from an activity
         * @param context
         * @param listType
         * @param hoteId
         * @param itemId
         * @param sejourId
         */
        fun slideStartGenericItemDetailActivity(context: Context,
                                                listType: String,
                                                hoteId: String,
                                                itemId: String,
                                                sejourId: String?) {
            // sejourId may be null. putString stores it as null, and onCreate reads it back as
            // null without rejecting it.
            val extras = Bundle()
            extras.putString(EXTRA_LIST_TYPE, listType)
            extras.putString(EXTRA_HOTE_ID, hoteId)
            extras.putString(EXTRA_ITEM_ID, itemId)
            extras.putString(EXTRA_SEJOUR_ID, sejourId)
            NavigationHelper.slideStartActivity(context, GenericItemDetailActivity::class.java, extras)
        }
    }
}
