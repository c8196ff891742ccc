/*
 * Sends one Firebase Analytics event. Its bundle carries the event type, category and item id,
 * plus host id, booking flag and value only when they are non-null. The event name is a one-letter
 * prefix for the event type, then the category and item id with spaces turned into underscores.
 */
package com.solvevan.coolncamp

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsHelper {

    const val EVENT = "EVENT"
    const val CATEGORY = "CATEGORY"
    const val ITEM_ID = "ITEM_ID"
    const val HOST_ID = "HOST_ID"
    const val BOOKED = "BOOKED"
    const val ITEM_VALUE = "ITEM_VALUE"

    fun logEvent(mFirebaseAnalytics: FirebaseAnalytics, event: AnalyticsEvent, category: String, itemId: String, hostId: String?, isBooked: Boolean?, itemValue: String? = null) {
        val bundle = Bundle()
        bundle.putString(EVENT, event.toString())
        bundle.putString(CATEGORY, category)
        bundle.putString(ITEM_ID, itemId)
        hostId?.let { bundle.putString(HOST_ID, hostId) }
        isBooked?.let { bundle.putBoolean(BOOKED, isBooked) }
        itemValue?.let { bundle.putString(ITEM_VALUE, itemValue) }

        val eventName = when (event) {
            AnalyticsEvent.CLICK_EVENT -> "C"
            AnalyticsEvent.SWAP_EVENT -> "S"
            AnalyticsEvent.ERROR_EVENT -> "E"
        } + "_" + category.replace(' ', '_') + "_" + itemId.replace(' ', '_')

        // For example, CLICK_EVENT with "Fiche camping" and "btn 1" gives "C_Fiche_camping_btn_1".
        // Longer names keep only their first 40 characters.
        mFirebaseAnalytics.logEvent(eventName.substring(0, eventName.length.coerceAtMost(40)), bundle)
    }
}
