/*
 * Shows a full-screen gallery of videos as clickable thumbnails that open each video's URL.
 * slideStartBibliothequeVideosActivity writes the Video list as one JSON string under VIDEOS, and
 * onCreate turns it back into a list through fromExtras and keeps it in videos. One video is shown
 * by displayImage as a single thumbnail with its title. Several are shown by displayCarousel in a
 * slider whose page changes arrive through the OnPageChangeListener methods, where onPageSelected
 * copies the selected video's title into the title view.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.glide.slider.library.tricks.ViewPagerEx
import com.solvevan.coolncamp.data.Video
import com.solvevan.coolncamp.databinding.SejourDetailHebergementBibliothequeVideosActivityBinding
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.view.WindowBarHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

class BibliothequeVideosActivity : AbstractCoolnCampActivity(), ViewPagerEx.OnPageChangeListener {

    private lateinit var binding: SejourDetailHebergementBibliothequeVideosActivityBinding

    /**
     * Kept after onCreate so onPageSelected can look up the title of the selected slide; stays
     * empty until the extras are parsed.
     */
    private var videos: List<Video> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SejourDetailHebergementBibliothequeVideosActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowBarHelper.setFullScreen(window)

        // Without extras nothing is shown or hidden, and the close button gets no click listener.
        if (intent.extras != null) {
            videos = fromExtras(intent.extras!!)

            if (videos.size == 1) {
                displayImage(videos[0])
            } else if (videos.size > 1) {
                displayCarousel(videos)
            } else {
                // An empty list, from a missing VIDEOS string or an empty JSON array, hides the
                // thumbnail, the slider and the title.
                binding.sejourDetailHebergementBibliothequeVideo.visibility = View.GONE
                binding.sejourDetailHebergementBibliothequeVideoSlider.visibility = View.GONE
                binding.sejourDetailHebergementBibliothequeVideoTitre.visibility = View.GONE
            }

            binding.sejourDetailHebergementBibliothequeClose.setOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun displayImage(video: Video) {
        binding.sejourDetailHebergementBibliothequeVideoSlider.visibility = View.GONE
        binding.sejourDetailHebergementBibliothequeVideoTitre.text = video.titre
        binding.sejourDetailHebergementBibliothequeVideo.visibility = View.VISIBLE

        ImageLoaderHelper.load(
            context = this,
            url = video.thumbnailImage,
            imageView = binding.sejourDetailHebergementBibliothequeVideo
        )

        // The single thumbnail opens its video URL through IntentHelper.openURL when tapped.
        binding.sejourDetailHebergementBibliothequeVideo.setOnClickListener {
            IntentHelper.openURL(this, video.url)
        }
    }

    private fun displayCarousel(videos: List<Video>) {
        binding.sejourDetailHebergementBibliothequeVideo.visibility = View.GONE
        // The first title is set here so the title matches the first slide before any page change
        // is reported to onPageSelected.
        binding.sejourDetailHebergementBibliothequeVideoTitre.text = videos[0].titre
        binding.sejourDetailHebergementBibliothequeVideoSlider.visibility = View.VISIBLE
        binding.sejourDetailHebergementBibliothequeVideoSlider.setPresetTransformer(SliderLayout.Transformer.DepthPage)
        binding.sejourDetailHebergementBibliothequeVideoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
        // Registers this activity so onPageSelected keeps the title in step with the visible
        // slide.
        binding.sejourDetailHebergementBibliothequeVideoSlider.addOnPageChangeListener(this)

        // Slides are added in list order, so a slider position is also an index into videos.
        for (video in videos) {
            binding.sejourDetailHebergementBibliothequeVideoSlider.addSlider(
                DefaultSliderView(this)
                    .image(video.thumbnailImage)
                    .setRequestOption(RequestOptions.bitmapTransform(FitCenter()))
                    .setOnSliderClickListener {
                        // Each click lambda captures the video of its own loop pass, so every
                        // slide opens its own URL.
                        IntentHelper.openURL(this, video.url)
                    }
            )
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // do nothing
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // do nothing
    }

    /**
     * position indexes videos directly: swiping to the second slide gives position 1 and shows
     * videos[1].titre.
     */
    override fun onPageSelected(position: Int) {
        binding.sejourDetailHebergementBibliothequeVideoTitre.text = videos[position].titre
    }

    companion object {
        val TAG: String = BibliothequeVideosActivity::class.java.simpleName
        /**
         * Private key, read and written only by slideStartBibliothequeVideosActivity and
         * fromExtras.
         */
        private const val VIDEOS = "Videos"

        fun slideStartBibliothequeVideosActivity(context: Context, videos: List<Video>) {
            val bundle = Bundle()
            // The list travels as one JSON string, which fromExtras parses back with a List<Video>
            // adapter.
            bundle.putString(
                VIDEOS,
                JsonHelper.toJson(videos)
            )
            NavigationHelper.slideStartActivity(
                context = context,
                toActivity = BibliothequeVideosActivity::class.java,
                extras = bundle
            )
        }

        /**
         * Returns an empty list when the VIDEOS string is missing or Moshi parses it to null, as
         * with the JSON literal null; the trailing elvis applies to the whole if expression.
         * Malformed JSON makes fromJson throw, and nothing here catches it.
         */
        fun fromExtras(extras: Bundle): List<Video> {
            val videosString = extras.getString(VIDEOS)
            return if (videosString != null) {
                val moshi = JsonHelper.getMoshi()
                val videoListType =
                    Types.newParameterizedType(MutableList::class.java, Video::class.java)
                val adapter: JsonAdapter<List<Video>> = moshi.adapter(videoListType)
                adapter.fromJson(videosString)
            } else {
                listOf()
            } ?: listOf()
        }
    }
}
