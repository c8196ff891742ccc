/*
 * Shows the details of one booked stay, which arrives as JSON in the launching intent's extras and
 * is decoded into a Sejour in onCreate. When a stay is decoded, onCreate builds the list helper
 * and initUI inflates the layout, sets up the three vertical recycler views and passes the stay to
 * displayUI. Otherwise the user is sent home and no layout is inflated. displayUI fills each
 * section in a fixed order: host photos, header, dates and status, the companions and vehicles
 * blocks, the accommodation card, then supplements. Taps on photos, the host link, the
 * accommodation link or the add-supplements button open other screens.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.HebergementSejour
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.data.HoteSejour
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.data.Supplement
import com.solvevan.coolncamp.databinding.MaReservationActivityBinding
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.detail_hote.BibliothequePhotosActivity
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsDetailActivity
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import org.koin.androidx.viewmodel.ext.android.viewModel

class MaReservationActivity : AbstractCoolnCampActivity() {

    companion object {
        val TAG: String = MaReservationActivity::class.java.simpleName
        /**
         * Intent extra key under which the launcher writes the JSON stay and onCreate reads it
         * back, so both sides must use this constant.
         */
        const val EXTRA_SEJOUR_JSON = "sejourJson"

        /**
         * Serializes the stay with JsonHelper.toJson and starts the screen through
         * NavigationHelper's slide transition, so the stay travels as a plain string.
         */
        fun slideStartMaReservationActivity(context: Context, sejour: Sejour) {
            NavigationHelper.slideStartActivity(context, MaReservationActivity::class.java,
                Bundle().apply {
                    putString(EXTRA_SEJOUR_JSON, JsonHelper.toJson(sejour))
                })
        }
    }

    /**
     * Injected by Koin and only handed to GenericListHelper, which the quick-access action in
     * displaySupplements later receives.
     */
    private val genericListViewModel: GenericListViewModel by viewModel()
    /**
     * Assigned in onCreate only when a stay was decoded, and the supplements button listener
     * relies on it being initialised.
     */
    private lateinit var genericListHelper: GenericListHelper
    private lateinit var binding: MaReservationActivityBinding
    /**
     * Null until onCreate decodes the extra, and it stays null when there is no JSON string, in
     * which case the UI is never built.
     */
    private var sejour: Sejour? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extras bundle and a missing JSON string both end in goToHome, so on those
        // paths the binding is never inflated and none of the display methods run.
        intent.extras?.let {
            it.getString(EXTRA_SEJOUR_JSON)?.let { json ->
                sejour = JsonHelper.moshi.adapter(Sejour::class.java).fromJson(json)!!
            }
            if(sejour != null) {
                // The helper must exist before initUI, because the click listener installed in
                // displaySupplements captures it.
                genericListHelper = GenericListHelper(this, genericListViewModel)
                initUI()
            } else {
                CoolnCampApplication.goToHome()
            }
        } ?: run {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        // Inflation happens here rather than at the start of onCreate, so the layout is only set
        // for a decoded stay.
        binding = MaReservationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(resources.getString(R.string.ma_reservation_title))
        // Layout managers are set before displayUI assigns adapters, so each list can lay out as
        // soon as it has data.
        initRecyclers()
        sejour?.let { displayUI(it) }
    }

    private fun initRecyclers() {
        binding.maReservationSejournantsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.maReservationSejournantsRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.maReservationSupplementsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.maReservationSupplementsRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.maReservationAutresSupplementsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.maReservationAutresSupplementsRecyclerView.itemAnimator = DefaultItemAnimator()
    }

    private fun displayUI(sejour: Sejour) {
        // displayImagesHote runs before displayHeader, which then forces the single image visible
        // and the slider hidden. With several photos, the slider becomes visible only later, when
        // the first photo's asynchronous load completes.
        displayImagesHote(sejour.hote)
        displayHeader(sejour.hote)
        displayMonSejour(sejour)
        displayCompagnons(sejour)
        displayVehicules(sejour)
        // The host id is passed separately because the accommodation link needs it to open the
        // location or pitch detail screen.
        displayMonHebergement(sejour.hebergement, sejour.hote.id)
        displaySupplements(sejour)
    }

    private fun displayHeader(hote: HoteSejour) {
        binding.maReservationImage.visibility = View.VISIBLE
        binding.maReservationImageSlider.visibility = View.GONE
        ImageLoaderHelper.load(this, binding.maReservationImage, hote.image)
        binding.maReservationIdentiteLayout.displayInfos(hote)
        binding.maReservationLieu.text =
            SejourBusiness.formatLieu(hote.ville, hote.departement, hote.pays)
        binding.maReservationFicheCampingLink.setOnClickListener {
            FicheHoteActivity.slideStartFicheHoteActivity(this, hote.id, false)
        }
    }

    private fun displayMonSejour(sejour: Sejour) {
        // Start and end dates are formatted without the year, and the night count comes from
        // SejourBusiness.getNbNuits; all three go into one string resource.
        binding.maReservationDateTextview.text = getString(R.string.ma_reservation_date_textview,
            SejourBusiness.formatDateWithoutYear(sejour.debut),
            SejourBusiness.formatDateWithoutYear(sejour.fin),
            SejourBusiness.getNbNuits(sejour.debut, sejour.fin))
        binding.maReservationNumeroDossierTextview.text = sejour.numeroDossier
        // Label and value are hidden together when the status is null or empty.
        binding.maReservationStatutLabel.showHide(!sejour.statut.isNullOrEmpty())
        binding.maReservationStatutTextview.displayIfNotNullOrEmpty(sejour.statut)
        // The extra-nights label is shown only for a non-null, non-zero nuit.
        binding.maReservationNuitsPlusLabel.showHide(sejour.nuit != null && sejour.nuit!=0)
        binding.maReservationNuitsPlusLabel.text =
            getString(R.string.ma_reservation_nombre_nuits_plus_utilisees_label, sejour.nuit)
    }

    private fun displayVehicules(sejour: Sejour) {
        // Always hides the vehicles section, whatever the stay contains.
        binding.maReservationVehiculesLayout.visibility = View.GONE
    }

    private fun displayCompagnons(sejour: Sejour) {
        // Always hides the companions section, whatever the stay contains.
        binding.maReservationCompagnonsLayout.visibility = View.GONE
    }

    /**
     * Builds one Groupie section with an item per supplement. The label is prefixed with the
     * quantity when one is present, so quantite 2 and nom Draps give "2 Draps". Without a quantity
     * the label is nom.toString() alone.
     */
    private fun buildSupplementsAdapter(supplements: List<Supplement>): GroupieAdapter {
        return GroupieAdapter().apply {
            add(Section().apply {
                addAll(supplements.map { supplement ->
                    val label = if(supplement.quantite != null) {
                        "${supplement.quantite} ${supplement.nom}"
                    } else supplement.nom.toString()
                    MaReservationSupplementItem(label)
                })
            })
        }
    }

    /**
     * Fills the accommodation card: name, optional quality logo, optional photo, and a link to the
     * accommodation's detail screen.
     */
    private fun displayMonHebergement(hebergement: HebergementSejour, hoteId: String) {

        binding.maReservationMonHebergementIdentiteNomTextview.text = hebergement.nom

        // The logo view is hidden for a null or empty key. If Hote.getDrawableById returns null
        // for a non-empty key, the view stays visible and no drawable is set here.
        binding.maReservationMonHebergementIdentiteQualiteLogo.showHide(!hebergement.qualiteLogo.isNullOrEmpty())
        hebergement.qualiteLogo?.let { qualiteLogo ->
            Hote.getDrawableById(qualiteLogo)?.let { drawable ->
                binding.maReservationMonHebergementIdentiteQualiteLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        drawable
                    )
                )
            }
        }


        // The photo view is hidden for a null or empty image, and loading only starts for a
        // non-null one.
        binding.maReservationMonHebergementImage.showHide(!hebergement.image.isNullOrEmpty())
        hebergement.image?.let {  photo ->
            ImageLoaderHelper.load(this, binding.maReservationMonHebergementImage, photo)
        }

        val id = hebergement.id
        val type = hebergement.typeHebergement
        // The link is offered only when the id is non-empty and the type is exactly LOCATION or
        // EMPLACEMENT; any other or null type hides it.
        val show = !id.isNullOrEmpty() && (type == "LOCATION" || type == "EMPLACEMENT")

        binding.maReservationMonHebergementLink.showHide(show)
        binding.maReservationMonHebergementLink.setOnClickListener {
            // show already guarantees a non-null type and id, which is what lets the non-null
            // assertions below hold.
            if(show) {
                LocationsEmplacementsDetailActivity.slideStartLocationsEmplacementsDetailActivity(this, hoteId, type!!, id!!, true)
            }
        }
    }

    private fun displaySupplements(sejour: Sejour) {
        // The section is shown for any non-null list, even an empty one; in that case both
        // sub-lists stay hidden.
        binding.maReservationSupplementsLayout.showHide(sejour.supplements != null)
        sejour.supplements?.let { supplements ->
            val coffrets = supplements.filter { it.typeSupplement != "other" }
            val autres = supplements.filter { it.typeSupplement == "other" }

            binding.maReservationSupplementsLabel.showHide(coffrets.isNotEmpty())
            binding.maReservationSupplementsRecyclerView.showHide(coffrets.isNotEmpty())
            // An adapter is assigned only for a non-empty list, so a hidden recycler may have no
            // adapter.
            if(coffrets.isNotEmpty()) {
                binding.maReservationSupplementsRecyclerView.adapter =
                    buildSupplementsAdapter(coffrets)
            }
            binding.maReservationAutresSupplementsLabel.showHide(autres.isNotEmpty())
            binding.maReservationAutresSupplementsRecyclerView.showHide(autres.isNotEmpty())
            if(autres.isNotEmpty()) {
                binding.maReservationAutresSupplementsRecyclerView.adapter =
                    buildSupplementsAdapter(autres)
            }

            // Looks up the first quick-access entry with id DPL_CONFORT. This lookup only runs
            // when supplements is non-null, and without a match the button is hidden and gets no
            // listener.
            val dplConfort = sejour.accesRapides?.firstOrNull { it.id == "DPL_CONFORT" }
            binding.maReservationAjouterSupplementsButton.showHide(dplConfort != null)
            dplConfort?.let {
                binding.maReservationAjouterSupplementsButton.setOnClickListener {
                    // The trailing lambda closes this screen; it is passed to handleClicked along
                    // with the stay, the analytics instance and the list helper.
                    dplConfort.handleClicked(this, sejour, mFirebaseAnalytics,
                        genericListHelper) { finish() }
                }
            }

        }
    }



    /**
     * Picks one of three layouts by photo count: one photo shows a static image, several build a
     * slider, and none hides both views. A null list is treated as none.
     */
    private fun displayImagesHote(hote: HoteSejour) {
        (hote.images ?: listOf<String>()).let { images ->
            when {
                images.size == 1 -> {
                    // Une image
                    displayImageHote(images[0])
                }
                images.size > 1 -> {
                    // Diaporama
                    ImageLoaderHelper.load(this, object: CustomTarget<Drawable>(){
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            binding.maReservationImage.setImageDrawable(resource)
                            binding.maReservationImage.visibility = View.GONE
                            binding.maReservationImageSlider.visibility = View.VISIBLE
                            // Each slide captures its own index, so a tap opens the photo library
                            // at that photo; tapping the third slide passes idx 2.
                            images.forEachIndexed { idx, img ->
                                val defaultSliderView = DefaultSliderView(this@MaReservationActivity)
                                    .image(img)
                                    .setRequestOption(RequestOptions.bitmapTransform(CenterCrop()))
                                defaultSliderView.setOnSliderClickListener {
                                    openPhototheque(images, idx)
                                }
                                binding.maReservationImageSlider.addSlider(defaultSliderView)
                            }
                        }

                        // Glide calls this when the target is cleared, and every slide added in
                        // onResourceReady is removed with it.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            binding.maReservationImageSlider.removeAllSliders()
                        }
                    }, images[0])
                }
                else -> {
                    binding.maReservationImage.visibility = View.GONE
                    binding.maReservationImageSlider.visibility = View.GONE
                }
            }
        }
    }

    private fun displayImageHote(image: String) {
        binding.maReservationImage.visibility = View.VISIBLE
        binding.maReservationImageSlider.visibility = View.GONE
        ImageLoaderHelper.load(this, binding.maReservationImage, image)
        // A tap opens the photo library with a one-element list starting at index 0.
        binding.maReservationImage.setOnClickListener {
            openPhototheque(listOf(image), 0)
        }
    }

    /**
     * Shared by the static image and every slide; the whole list is passed with a start index so
     * the library opens on the tapped photo.
     */
    private fun openPhototheque(images: List<String>, startIndex: Int) {
        BibliothequePhotosActivity.slideStartBibliothequePhotosActivity(this, images, startIndex)
    }

}
