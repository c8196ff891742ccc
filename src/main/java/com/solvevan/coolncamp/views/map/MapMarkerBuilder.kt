/*
 * Turns a host overview into the map marker drawn for it.
 */
package com.solvevan.coolncamp.views.map

import android.content.Context
import com.solvevan.coolncamp.data.HoteOverview

interface MapMarkerBuilder {
    fun getMapMarker(context: Context, hoteOverview: HoteOverview): MapMarker
}
