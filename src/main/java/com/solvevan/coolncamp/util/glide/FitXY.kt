/*
 * Glide transformation that scales each bitmap to exactly the requested size; its fixed ID makes
 * every instance equal and share one disk cache key.
 */
package com.solvevan.coolncamp.util.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Stretches the image to the target size, ignoring its aspect ratio.
 */
class FitXY : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, true)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Every instance writes the same bytes, so cached results are reused across instances.
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is FitXY

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "com.solvevan.coolncamp.util.glide.FitXY"
    }
}
