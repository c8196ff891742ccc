package com.solvevan.coolncamp.util.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object GoogleMapsHelper {

    // Id of the zoom buttons' container inside the MapView.
    private const val ZOOM_CONTROLS_ID = 0x1
    private const val ZOOM_CONTROLS_MARGIN_DP = 16

    /**
     * Draws the drawable as a marker icon of width x height dp.
     */
    fun getBitmapFromVector(context: Context, @DrawableRes drawableId: Int, width: Int, height: Int): BitmapDescriptor {
        val density = context.resources.displayMetrics.density
        val widthPx = (width * density).toInt()
        val heightPx = (height * density).toInt()
        val bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
        ContextCompat.getDrawable(context, drawableId)!!.apply {
            setBounds(0, 0, widthPx, heightPx)
            draw(Canvas(bitmap))
        }
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Moves the map's zoom buttons from the bottom to the top right corner. Nothing changes until
     * the map has built them.
     */
    fun alignTopZoomControls(context: Context, mapView: MapView) {
        val zoomControls = mapView.findViewById<View>(ZOOM_CONTROLS_ID) ?: return
        val params = zoomControls.layoutParams as? RelativeLayout.LayoutParams ?: return
        val margin = (ZOOM_CONTROLS_MARGIN_DP * context.resources.displayMetrics.density).toInt()
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.setMargins(margin, margin, margin, margin)
        zoomControls.layoutParams = params
    }
}
