/*
 * Shows one photo full screen, with a close control and an optional delete control. Both companion
 * launchers pass an empty Bundle, so onCreate reads the photo path and the delete flag through
 * PropertiesStateHelper, under PHOTO_PREVIEW and CAN_DELETE_PHOTO_PREVIEW, rather than from intent
 * extras. A delete is reported only as the result code DELETE_PREVIEW_PHOTO_RESULT_CODE, and only
 * a caller that started the activity through the launcher variant receives it.
 */
package com.solvevan.coolncamp.views.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.solvevan.coolncamp.databinding.PreviewPhotoActivityBinding
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

/**
 * Class permettant de visualisé une photo
 */

class PreviewPhotoActivity : AbstractCoolnCampActivity() {

    companion object
    {
        const val PHOTO_PREVIEW = "PhotoPreview"
        const val CAN_DELETE_PHOTO_PREVIEW = "CanDeletePhotoPreview"
        // This is a custom result code, not RESULT_OK, so callers must compare resultCode with
        // 1000; closing without deleting leaves the Activity default of RESULT_CANCELED.
        const val DELETE_PREVIEW_PHOTO_RESULT_CODE = 1000

        /**
         * fonction pour lancer la PhotoPreview avec un résultat
         */
        fun slideStartPreviewPhotoActivityForResult(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>
        )
        {
            // No data travels in the intent itself, because onCreate looks up its inputs by key
            // instead.
            val extras = Bundle()
            NavigationHelper.slideStartActivityForResult(
                activity,
                PreviewPhotoActivity::class.java,
                launcher,
                extras)
        }

        /**
         * fonction pour lancer sans résultat la PhotoPreview
         */
        fun slideStartPreviewPhotoActivity(
            context: Context)
        {
            val extras = Bundle()
            NavigationHelper.slideStartActivity(
                context,
                PreviewPhotoActivity::class.java,
                extras)
        }
    }

    private lateinit var binding : PreviewPhotoActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PreviewPhotoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When no path is stored, the load is skipped and the image view keeps whatever the layout
        // shows.
        val photoPath : String? = PropertiesStateHelper.restorePropertyOrNull(PHOTO_PREVIEW)

        if (photoPath != null)
            ImageLoaderHelper.load(this, binding.previewPhotoImageView, photoPath)

        // The default is "true", so the delete button shows unless the stored value is something
        // other than exactly the string "true"; both "false" and "TRUE" hide it.
        val canDelete : String = PropertiesStateHelper.restoreProperty(CAN_DELETE_PHOTO_PREVIEW, "true")

        binding.previewPhotoClose.setOnClickListener { onBackPressed() }

        if (canDelete == "true")
        {
            binding.previewPhotoDelete.visibility = View.VISIBLE

            binding.previewPhotoDelete.setOnClickListener {
                setResult(DELETE_PREVIEW_PHOTO_RESULT_CODE, Intent())
                onBackPressed()
            }
        }
        else
        {
            binding.previewPhotoDelete.visibility = View.GONE
        }

    }

}
