/*
 * Called on the io thread by handlePhotoTaken. Reads the photo at a reduced power-of-two sample,
 * turns it upright from its EXIF orientation, scales it to fit MAX_SIZE and writes it back over
 * the same file as JPEG.
 */
package com.solvevan.coolncamp.util.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min

/**
 * Stores each photo as an upright JPEG of at most MAX_SIZE pixels on its longer side.
 */
class CameraHelper(schedulerProvider: SchedulerProvider) : AbstractCameraHelper(schedulerProvider) {

    override fun processPhoto(photoPath: String) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Reads only the dimensions and allocates no pixels.
        BitmapFactory.decodeFile(photoPath, bounds)
        var sampleSize = 1
        // Doubles sampleSize while one more halving still leaves at least MAX_SIZE: a 4000-pixel
        // side stops at 2, decoded near 2000, and the exact scale below brings it to 1280.
        while (max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_SIZE) sampleSize *= 2
        val bitmap = BitmapFactory.decodeFile(photoPath, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: throw IllegalArgumentException("Not an image: $photoPath")

        val matrix = Matrix()
        matrix.postRotate(rotation(photoPath))
        // Never above 1, so smaller photos keep their size.
        val scale = min(1f, MAX_SIZE.toFloat() / max(bitmap.width, bitmap.height))
        matrix.postScale(scale, scale)
        val result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        FileOutputStream(photoPath).use { result.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
    }

    /**
     * Flipped or transposed orientations fall to 0f and are left as they are.
     */
    private fun rotation(photoPath: String): Float =
        when (ExifInterface(photoPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }

    companion object {
        private const val MAX_SIZE = 1280
        private const val JPEG_QUALITY = 80
    }
}
