package com.solvevan.coolncamp.util.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget

/**
 * Loads a remote URL or a local file path with Glide.
 */
object ImageLoaderHelper {

    /**
     * A null url clears the view.
     */
    fun load(context: Context, imageView: ImageView, url: String?) {
        Glide.with(context).load(url).into(imageView)
    }

    fun load(context: Context, target: CustomTarget<Drawable>, url: String) {
        Glide.with(context).load(url).into(target)
    }
}
