// Stand-in for the library GlideSlider (com.glide.slider.library), written from the app's calls:
// a pager of slides that moves on by itself every few seconds until stopped, with an optional dot
// indicator and a preset page transformer.
package com.glide.slider.library

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.glide.slider.library.tricks.ViewPagerEx
import kotlin.math.abs

class SliderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    enum class Transformer(internal val pageTransformer: ViewPager.PageTransformer) {
        // the leaving page stays behind, fading and shrinking, while the next one slides over it
        DepthPage(ViewPager.PageTransformer { page, position ->
            when {
                position <= -1f || position >= 1f -> page.alpha = 0f
                position <= 0f -> {
                    page.alpha = 1f
                    page.translationX = 0f
                    page.scaleX = 1f
                    page.scaleY = 1f
                }
                else -> {
                    val scale = 0.75f + 0.25f * (1 - abs(position))
                    page.alpha = 1 - position
                    page.translationX = page.width * -position
                    page.scaleX = scale
                    page.scaleY = scale
                }
            }
        })
    }

    enum class PresetIndicators(internal val gravity: Int) {
        Center_Bottom(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
    }

    private val slides = ArrayList<DefaultSliderView>()
    private val pager = ViewPagerEx(context)
    private var indicator: LinearLayout? = null
    private var cycling = true
    private val cycle = object : Runnable {
        override fun run() {
            moveNextPosition()
            postDelayed(this, CYCLE_DELAY)
        }
    }

    var currentPosition: Int
        get() = pager.currentItem
        set(value) {
            pager.currentItem = value
        }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = slides.size
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun getItemPosition(item: Any) = POSITION_NONE
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                slides[position].getView().also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = updateIndicator()
        })
    }

    fun addSlider(slider: DefaultSliderView) {
        slides.add(slider)
        pager.adapter?.notifyDataSetChanged()
        updateIndicator()
    }

    fun removeAllSliders() {
        slides.clear()
        pager.adapter?.notifyDataSetChanged()
        updateIndicator()
    }

    fun addOnPageChangeListener(listener: ViewPagerEx.OnPageChangeListener) {
        pager.addOnPageChangeListener(listener)
    }

    fun setPresetTransformer(transformer: Transformer) {
        pager.setPageTransformer(true, transformer.pageTransformer)
    }

    fun setPresetIndicator(presetIndicator: PresetIndicators) {
        val dots = indicator ?: LinearLayout(context).also {
            indicator = it
            addView(it)
        }
        val margin = dp(8)
        dots.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, presetIndicator.gravity)
            .apply { setMargins(margin, margin, margin, margin) }
        updateIndicator()
    }

    fun startAutoCycle() {
        removeCallbacks(cycle)
        cycling = true
        if (isAttachedToWindow) postDelayed(cycle, CYCLE_DELAY)
    }

    fun stopAutoCycle() {
        cycling = false
        removeCallbacks(cycle)
    }

    fun moveNextPosition() {
        // From the last slide this jumps back to the first, moving backwards across the whole
        // pager, unlike the library, which pages through an endless adapter so the next slide
        // always comes in from the same side.
        if (slides.isNotEmpty()) pager.currentItem = (pager.currentItem + 1) % slides.size
    }

    fun movePrevPosition() {
        if (slides.isNotEmpty()) pager.currentItem = (pager.currentItem - 1 + slides.size) % slides.size
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (cycling) postDelayed(cycle, CYCLE_DELAY)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(cycle)
        super.onDetachedFromWindow()
    }

    private fun updateIndicator() {
        val dots = indicator ?: return
        dots.removeAllViews()
        val size = dp(8)
        for (i in slides.indices) {
            val dot = View(context)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == pager.currentItem) Color.WHITE else 0x80FFFFFF.toInt())
            }
            dots.addView(dot, LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    private companion object {
        const val CYCLE_DELAY = 4000L
    }
}
