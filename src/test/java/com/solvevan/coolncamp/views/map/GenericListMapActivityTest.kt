/*
 * Follows the services of the guest's stay from Home to a category list, then to the list's map
 * action. It checks the pins and map type drawn, the card list under the map, and the detail
 * screen a card opens. ShadowMapView is installed for this class, and the drawn maps are read back
 * through StandInMap.maps.
 */
package com.solvevan.coolncamp.views.map

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubmaps.ShadowMapView
import com.solvevan.coolncamp.stubmaps.StandInMap
import com.solvevan.coolncamp.views.generic_list.GenericItemDetailActivity
import com.solvevan.coolncamp.views.generic_list.GenericListActivity
import com.solvevan.coolncamp.views.generic_list.GenericListCategoryActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The services of my stay on the map, from the list's map action, then an item's card. */
@Config(shadows = [ShadowMapView::class])
class GenericListMapActivityTest : AppTest() {

    @Test
    fun servicesOfACategoryOnTheMapThenACard() {
        loginGuest()
        start(SplashActivity::class.java)
        val home = next() as HomeActivity
        // The services button is clicked only once it is visible and has a listener.
        waitFor { home.findViewById<View>(R.id.mon_sejour_services_button)?.takeIf { it.isShown && it.hasOnClickListeners() } }.performClick()
        val categories = (next() as GenericListCategoryActivity).findViewById<RecyclerView>(R.id.generic_list_category_recyclerview)
        waitFor { categories.childCount == 2 }
        categories.getChildAt(0).findViewById<View>(R.id.master_link_layout).performClick()
        // The count of maps before the click is kept, so only maps created by the new screen are
        // read.
        val before = StandInMap.maps.size
        shadowOf(next() as GenericListActivity).clickMenuItem(R.id.action_map)
        val map = next() as GenericListMapActivity

        // Polls for the newest map once it holds three pins, then checks their positions in order.
        val drawn = waitFor { StandInMap.maps.drop(before).lastOrNull()?.takeIf { it.pins.size == 3 } }
        assertEquals(listOf(LatLng(48.2249, -4.4988), LatLng(48.2248, -4.4989), LatLng(48.2245, -4.4993)), drawn.pins.map { it.position })
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, drawn.mapType)
        val cards = map.findViewById<RecyclerView>(R.id.map_activity_recyclerview)
        // Waits for the cards to be laid out; the first card must be the one titled Laverie.
        waitFor { cards.childCount == 2 }
        assertEquals("Laverie", cards.getChildAt(0).findViewById<TextView>(R.id.generic_list_item_titre).text.toString())

        // The second card opens the detail screen of its own item, which is checked by its title.
        cards.getChildAt(1).findViewById<View>(R.id.card_view).performClick()
        val detail = next() as GenericItemDetailActivity
        waitFor { detail.findViewById<TextView>(R.id.generic_item_detail_titre).text == "Boulangerie" }
    }
}
