// Stand-in for the library GlideSlider (com.glide.slider.library.slidertypes), written from the app's
// calls: one slide, an image loaded with Glide, optionally clickable.
package com.glide.slider.library.slidertypes

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class DefaultSliderView(private val context: Context) {

    fun interface OnSliderClickListener {
        fun onSliderClick(slider: DefaultSliderView)
    }

    private var url: String? = null
    private var requestOptions = RequestOptions()
    private var onSliderClickListener: OnSliderClickListener? = null

    fun image(url: String?) = apply { this.url = url }

    fun setRequestOption(requestOptions: RequestOptions) = apply { this.requestOptions = requestOptions }

    fun setOnSliderClickListener(listener: OnSliderClickListener?) = apply { onSliderClickListener = listener }

    internal fun getView(): View = ImageView(context).apply {
        Glide.with(context).load(url).apply(requestOptions).into(this)
        onSliderClickListener?.let { listener -> setOnClickListener { listener.onSliderClick(this@DefaultSliderView) } }
    }
}
