// Stand-in for the library GlideSlider (com.glide.slider.library.tricks), written from the app's calls:
// the slider's pager, a ViewPager.
package com.glide.slider.library.tricks

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

open class ViewPagerEx @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    interface OnPageChangeListener : ViewPager.OnPageChangeListener
}
