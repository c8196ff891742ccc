/*
 * Checks the hosts map opened from Home's promos. Markers and the card strip under the map stay in
 * step both ways, a tap on empty map toggles the strip, and a card opens the host's page. Leaving
 * the criteria screen with back triggers a new search. Every step reuses the same map and pins, so
 * order matters: tapping pin 3 selects it, and scrolling then moves the selection on to pin 4.
 */
package com.solvevan.coolncamp.views.map

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubmaps.ShadowMapView
import com.solvevan.coolncamp.stubmaps.StandInMap
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The hosts on the map, their markers and the card list moving together. */
@Config(shadows = [ShadowMapView::class])
class HotesMapActivityTest : AppTest() {

    @Test
    fun markersAndCardsFollowEachOther() {
        loginGuest()
        HomeActivity.openHotePromos(app)
        val home = next() as HomeActivity
        shadowOf(home).clickMenuItem(R.id.action_map)
        val screen = next() as HotesMapActivity
        val map = StandInMap.maps.last()
        // Waits for the five pins, one per card.
        val pins = waitFor { map.pins.takeIf { it.size == 5 } }
        // my promo at h1, then h1 to h4, each where the server places it
        assertEquals(LatLng(48.2245, -4.4993), pins[1].position)
        val cards = screen.findViewById<RecyclerView>(R.id.map_activity_recyclerview)
        assertEquals(5, cards.adapter!!.itemCount)

        // Tapping a marker selects the card at the same index, which shows its selected marker.
        map.tap(pins[3])
        waitFor { cards.findViewHolderForAdapterPosition(3)?.itemView?.findViewById<View>(R.id.map_mespromos_item_selected_marker)?.isShown }
        // The selected marker gets a larger icon than the others and the highest z-index, so it
        // draws on top.
        assertTrue(pins[3].icon!!.width > pins[0].icon!!.width)
        assertEquals(Float.MAX_VALUE, pins[3].zIndex)

        // A tap away from any marker hides the card list, and a second tap shows it again.
        map.tap(LatLng(46.0, 2.0))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.map_activity_list_layout).visibility)
        map.tap(LatLng(46.0, 2.0))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.map_activity_list_layout).visibility)

        // Each poll scrolls one card width, until the camera has moved to pin 4. That pin's icon
        // must then be larger than pin 3's, which is no longer selected.
        waitFor { cards.scrollBy(cards.width, 0); map.camera == listOf("newLatLng", pins[4].position) }
        assertTrue(pins[4].icon!!.width > pins[3].icon!!.width)

        waitFor { cards.findViewHolderForAdapterPosition(4) }.itemView.findViewById<View>(R.id.card_view).performClick()
        assertEquals("h4", (next() as FicheHoteActivity).intent.getStringExtra(FicheHoteActivity.EXTRA_HOTE_ID))

        // the criteria screen, left with back: the map searches again
        screen.findViewById<View>(R.id.map_activity_filter).performClick()
        // The filter click recorded a start intent; the criteria screen is launched here from that
        // intent and backed out at once.
        val request = waitFor { shadowOf(app).nextStartedActivity }
        val engine = start(HoteSearchEngineActivity::class.java, request).apply { onBackPressed() }
        shadowOf(screen).receiveResult(request, shadowOf(engine).resultCode, shadowOf(engine).resultIntent)
        // The return must trigger a third host search, after which the map again holds five pins.
        waitFor { StubServer.count("POST", "hotes/recherche") == 3 && map.pins.size == 5 }
        screen.findViewById<View>(R.id.map_activity_close).performClick()
        // Closing hands RESULT_OK back to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
