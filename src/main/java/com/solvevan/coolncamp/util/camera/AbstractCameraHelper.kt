package com.solvevan.coolncamp.util.camera

import android.app.Activity
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.views.custom.PhotoLayout
import io.reactivex.Completable
import java.io.File

/**
 * Takes photos into the app's pictures folder, shared with the camera app through the
 * FileProvider "<package>.fileprovider" (res/xml/file_paths.xml).
 */
abstract class AbstractCameraHelper(private val schedulerProvider: SchedulerProvider) {

    /**
     * Rewrites the photo file once taken (size, orientation). Runs off the main thread.
     */
    protected abstract fun processPhoto(photoPath: String)

    /**
     * Launches the camera on a new empty file and returns its path, or null when there is no
     * folder to write to.
     */
    fun takePhoto(activity: Activity, launcher: ActivityResultLauncher<Uri>): String? {
        val directory = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return null
        val file = File.createTempFile("photo_", ".jpg", directory)
        launcher.launch(FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file))
        return file.absolutePath
    }

    /**
     * Processes the taken photo behind the loader, then stores its path in photoLayout. A failed
     * processing keeps the file as the camera wrote it.
     */
    fun handlePhotoTaken(activity: Activity, photoPath: String, contentLayout: View, loaderLayout: View, photoLayout: PhotoLayout) {
        showLoader(activity, true, contentLayout, loaderLayout)
        Completable.fromAction { processPhoto(photoPath) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnError { Log.w(TAG, "Photo $photoPath kept unprocessed", it) }
            .onErrorComplete()
            .subscribe {
                photoLayout.storePhotoPath(photoPath)
                showLoader(activity, false, contentLayout, loaderLayout)
            }
    }

    /**
     * Base64 of each photo file; empty paths (slots without a photo) are skipped.
     */
    fun getEncodedPhotos(photoPaths: List<String>): List<String> =
        photoPaths.filter { it.isNotEmpty() }
            .map { Base64.encodeToString(File(it).readBytes(), Base64.NO_WRAP) }

    companion object {
        private const val TAG = "CameraHelper"
    }
}
