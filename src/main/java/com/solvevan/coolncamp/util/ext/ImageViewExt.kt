package com.solvevan.coolncamp.util.ext

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

/**
 * Loads the image, or hides the view when there is no url.
 */
fun ImageView.displayIfNotNullOrEmpty(context: Context, url: String?) {
    if (url.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        ImageLoaderHelper.load(context, this, url)
        visibility = View.VISIBLE
    }
}
