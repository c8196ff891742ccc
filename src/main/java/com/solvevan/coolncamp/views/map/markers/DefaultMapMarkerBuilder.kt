/*
 * Turns a host overview into a MapMarker at its coordinates, drawing both icons from one vector
 * drawable through GoogleMapsHelper.
 */
package com.solvevan.coolncamp.views.map.markers

import android.content.Context

import com.google.android.gms.maps.model.LatLng
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.util.map.GoogleMapsHelper
import com.solvevan.coolncamp.views.map.MapMarker
import com.solvevan.coolncamp.views.map.MapMarkerBuilder

/**
 * Same marker icon for every host, larger when selected.
 */
class DefaultMapMarkerBuilder : MapMarkerBuilder {
    /**
     * A host with a null latitude or longitude throws a NullPointerException here, so only hosts
     * with coordinates can be passed.
     */
    override fun getMapMarker(context: Context, hoteOverview: HoteOverview): MapMarker {
        return MapMarker(
            LatLng(hoteOverview.latitude!!, hoteOverview.longitude!!),
            GoogleMapsHelper.getBitmapFromVector(context, R.drawable.ic_map_marker, 25, 37),
            GoogleMapsHelper.getBitmapFromVector(context, R.drawable.ic_map_marker, 35, 47)
        )
    }
}
