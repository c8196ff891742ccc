/*
 * Shows a full-screen viewer for a list of photo URLs passed in the launching intent.
 * slideStartBibliothequePhotosActivity packs the URLs and a start index into a Bundle under PHOTOS
 * and INDEX, and onCreate reads them back with the same keys. onCreate picks a layout by list
 * size: a single URL goes to displayImage, which shows one image view, and two or more go to
 * displayCarousel, which fills the slider and wires the left and right arrows. Each display method
 * hides the views the other one shows.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.solvevan.coolncamp.databinding.SejourDetailHebergementBibliothequePhotosActivityBinding
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.view.WindowBarHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

class BibliothequePhotosActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: SejourDetailHebergementBibliothequePhotosActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SejourDetailHebergementBibliothequePhotosActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowBarHelper.setFullScreen(window)

        // Without extras nothing is shown or hidden, and the close button gets no click listener.
        if (intent.extras != null) {
            val photos = intent.extras?.getStringArrayList(PHOTOS)
            // A missing INDEX falls back to 0, the first photo.
            val index = intent.extras?.getInt(INDEX) ?: 0

            // A null photo list leaves every view as the layout set it; only an empty list reaches
            // the branch that hides them all.
            photos?.let {
                if (it.size == 1) {
                    displayImage(it[0])
                } else if (it.size > 1) {
                    displayCarousel(it, index)
                } else {
                    binding.sejourDetailHebergementBibliothequePhoto.visibility = View.GONE
                    binding.sejourDetailHebergementBibliothequePhotoSlider.visibility =
                        View.GONE
                    binding.sejourDetailHebergementBibliothequePhotoNavLeft.visibility = View.GONE
                    binding.sejourDetailHebergementBibliothequePhotoNavRight.visibility = View.GONE
                }
            }

            // The close button only goes back, which leaves this viewer.
            binding.sejourDetailHebergementBibliothequeClose.setOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun displayImage(image: String) {
        binding.sejourDetailHebergementBibliothequePhotoSlider.visibility =
            View.GONE
        binding.sejourDetailHebergementBibliothequePhotoNavLeft.visibility = View.GONE
        binding.sejourDetailHebergementBibliothequePhotoNavRight.visibility = View.GONE
        binding.sejourDetailHebergementBibliothequePhoto.visibility = View.VISIBLE

        ImageLoaderHelper.load(
            context = this,
            url = image,
            imageView = binding.sejourDetailHebergementBibliothequePhoto
        )
    }

    /**
     * Builds one slide per URL in list order, so index counts in the same order as the list: for
     * images = [a, b, c] and index = 2 the slider opens on c.
     */
    private fun displayCarousel(images: List<String>, index: Int) {
        binding.sejourDetailHebergementBibliothequePhoto.visibility = View.GONE
        binding.sejourDetailHebergementBibliothequePhotoNavLeft.visibility = View.VISIBLE
        binding.sejourDetailHebergementBibliothequePhotoNavRight.visibility = View.VISIBLE
        binding.sejourDetailHebergementBibliothequePhotoSlider.visibility = View.VISIBLE
        // Auto cycling is stopped, so the slide changes only when the user moves it, for example
        // with the arrow buttons wired below.
        binding.sejourDetailHebergementBibliothequePhotoSlider.stopAutoCycle()

        binding.sejourDetailHebergementBibliothequePhotoNavLeft.setOnClickListener {
            binding.sejourDetailHebergementBibliothequePhotoSlider.movePrevPosition()
        }
        binding.sejourDetailHebergementBibliothequePhotoNavRight.setOnClickListener {
            binding.sejourDetailHebergementBibliothequePhotoSlider.moveNextPosition()
        }

        // Each slide scales its image with FitCenter so the whole photo fits inside the slider.
        for (image in images) {
            binding.sejourDetailHebergementBibliothequePhotoSlider.addSlider(
                DefaultSliderView(this)
                    .image(image)
                    .setRequestOption(RequestOptions.bitmapTransform(FitCenter()))
            )
        }
        // Set after the loop, once the slides this index points into have been added.
        binding.sejourDetailHebergementBibliothequePhotoSlider.currentPosition = index
    }

    companion object {
        val TAG: String = BibliothequePhotosActivity::class.java.simpleName
        /**
         * PHOTOS and INDEX are the Bundle keys shared by slideStartBibliothequePhotosActivity and
         * onCreate; changing one side alone breaks the hand-off.
         */
        const val PHOTOS = "Photos"
        const val INDEX = "Index"

        fun slideStartBibliothequePhotosActivity(
            context: Context,
            images: List<String>,
            index: Int
        ) {
            val bundle = Bundle()
            // Bundle.putStringArrayList takes an ArrayList, so the incoming List is copied into
            // one.
            bundle.putStringArrayList(PHOTOS, ArrayList(images))
            bundle.putInt(INDEX, index)
            NavigationHelper.slideStartActivity(
                context = context,
                toActivity = BibliothequePhotosActivity::class.java,
                extras = bundle
            )
        }
    }
}
