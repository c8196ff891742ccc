/*
 * Builds a map marker for a host from its coordinates, using a small 20x20 bitmap chosen by
 * ambiance and a larger 35x47 bitmap from one fixed drawable.
 */
package com.solvevan.coolncamp.views.map.markers

import android.content.Context

import com.google.android.gms.maps.model.LatLng
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.util.map.GoogleMapsHelper
import com.solvevan.coolncamp.views.map.MapMarker
import com.solvevan.coolncamp.views.map.MapMarkerBuilder

class YellohMapMarkerBuilder : MapMarkerBuilder {
    /**
     * The match is exact and case-sensitive: "CLUB" gives ic_map_marker1, while null or any other
     * value gives ic_map_marker2.
     */
    private fun getMapMarkerDrawable(ambiance: String?): Int {
        return if (ambiance == "CLUB") R.drawable.ic_map_marker1 else R.drawable.ic_map_marker2
    }

    override fun getMapMarker(context: Context, hoteOverview: HoteOverview): MapMarker {
        // Coordinates are forced non-null with !!, so passing an entry without latitude or
        // longitude throws NullPointerException here.
        return MapMarker(
            LatLng(hoteOverview.latitude!!, hoteOverview.longitude!!),
            GoogleMapsHelper.getBitmapFromVector(context, getMapMarkerDrawable(hoteOverview.ambiance), 20, 20),
            GoogleMapsHelper.getBitmapFromVector(context, R.drawable.ic_map_marker, 35, 47)
        )
    }
}
