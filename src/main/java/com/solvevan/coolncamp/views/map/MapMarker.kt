package com.solvevan.coolncamp.views.map

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng

/**
 * A point with its normal and selected icons. Equality is what AbstractMapActivity uses to find a
 * marker again.
 */
data class MapMarker(
    val point: LatLng,
    val bitmapDescr: BitmapDescriptor,
    val selectedBitmapDescr: BitmapDescriptor
)
