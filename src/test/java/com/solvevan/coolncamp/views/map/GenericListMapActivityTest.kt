package com.solvevan.coolncamp.views.map

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.views.generic_list.GenericItemDetailActivity
import com.solvevan.coolncamp.views.generic_list.GenericListActivity
import com.solvevan.coolncamp.views.generic_list.GenericListCategoryActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** J-A35: the services of my stay on the map, from the list's map action, then an item's card. */
class GenericListMapActivityTest : AppTest() {

    /** What the screen asked the map to draw. */
    private val drawn = mutableListOf<Pair<String, List<Any?>>>()

    /** Play services draws no map under Robolectric: these stand-ins answer its calls, the map's ones recorded. */
    private fun <T> fake(type: Class<T>, madeBy: Array<out Any?>? = null): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
        if (type == IGoogleMapDelegate::class.java) drawn.add(m.name to args.orEmpty().toList())
        when (m.returnType) {
            LatLng::class.java -> (madeBy?.firstOrNull() as? MarkerOptions)?.position
            Boolean::class.javaPrimitiveType -> false
            Int::class.javaPrimitiveType -> 0
            Float::class.javaPrimitiveType -> 0f
            String::class.java -> type.name
            else -> if (m.returnType.isInterface) fake(m.returnType, args) else null
        }
    })

    /** Hands the map to the callbacks waiting on the MapView, as Play services does once it has loaded. */
    @Suppress("UNCHECKED_CAST")
    private fun mapReady(mapView: MapView) {
        BitmapDescriptorFactory.zza(fake(zzi::class.java))
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate::class.java))
        val helper = MapView::class.java.declaredFields.single().apply { isAccessible = true }.get(mapView)!!
        val waiting = helper.javaClass.declaredFields.single { it.type == List::class.java }.apply { isAccessible = true }.get(helper) as List<OnMapReadyCallback>
        waiting.forEach { it.onMapReady(GoogleMap(fake(IGoogleMapDelegate::class.java))) }
    }

    @Test
    fun servicesOfACategoryOnTheMapThenACard() {
        loginGuest()
        start(SplashActivity::class.java)
        val home = next() as HomeActivity
        waitFor { home.findViewById<View>(R.id.mon_sejour_services_button)?.takeIf { it.isShown } }.performClick()
        val categories = (next() as GenericListCategoryActivity).findViewById<RecyclerView>(R.id.generic_list_category_recyclerview)
        waitFor { categories.childCount == 2 }
        categories.getChildAt(0).findViewById<View>(R.id.master_link_layout).performClick()
        shadowOf(next() as GenericListActivity).clickMenuItem(R.id.action_map)
        val map = next() as GenericListMapActivity

        mapReady(map.findViewById(R.id.map_activity_mapview))
        val markers = drawn.filter { it.first == "addMarker" }.map { (it.second[0] as MarkerOptions).position }
        assertEquals(listOf(LatLng(48.2249, -4.4988), LatLng(48.2248, -4.4989), LatLng(48.2245, -4.4993)), markers)
        assertEquals(listOf(GoogleMap.MAP_TYPE_SATELLITE), drawn.filter { it.first == "setMapType" }.map { it.second[0] })
        val cards = map.findViewById<RecyclerView>(R.id.map_activity_recyclerview)
        waitFor { cards.childCount == 2 }
        assertEquals("Laverie", cards.getChildAt(0).findViewById<TextView>(R.id.generic_list_item_titre).text.toString())

        cards.getChildAt(1).findViewById<View>(R.id.card_view).performClick()
        val detail = next() as GenericItemDetailActivity
        waitFor { detail.findViewById<TextView>(R.id.generic_item_detail_titre).text == "Boulangerie" }
    }
}
