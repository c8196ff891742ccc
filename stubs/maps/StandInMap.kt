// A stand-in for the Google map under Robolectric (test scope). Play services are absent there, so
// MapView and SupportMapFragment never hand the app a GoogleMap, and the marker icon and camera
// factories are never set up. These shadows hand getMapAsync's callback a real GoogleMap over a
// plain in-memory delegate (proxies of the Maps SDK's delegate interfaces) that keeps the markers
// (position, icon, z-index), the camera's last move and the click listeners the app sets, so that
// a test reads the markers and taps one or the map. Nothing is drawn.
package com.solvevan.coolncamp.stubmaps

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup
import java.lang.reflect.Method
import java.lang.reflect.Proxy

@Implements(MapView::class)
class ShadowMapView : ShadowViewGroup() {
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) = StandInMap.ready(callback)
}

@Implements(SupportMapFragment::class)
class ShadowSupportMapFragment {
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) = StandInMap.ready(callback)
}

class StandInMap {

    /** A marker as the app set it; icon is the bitmap it was given. */
    class Pin(val position: LatLng, var icon: Bitmap?, var zIndex: Float) {
        internal lateinit var delegate: Any
    }

    val pins = mutableListOf<Pin>()

    var mapType = GoogleMap.MAP_TYPE_NORMAL

    /** The camera's last move: the factory call's name, then its arguments. */
    var camera: List<Any?>? = null

    private val listeners = mutableMapOf<String, Pair<Class<*>, Any>>()

    fun tap(pin: Pin) = fire("setOnMarkerClickListener", pin.delegate)

    fun tap(at: LatLng) = fire("setOnMapClickListener", at)

    private fun fire(setter: String, arg: Any) {
        val (type, listener) = listeners[setter] ?: return
        type.declaredMethods.single().invoke(listener, arg)
    }

    private val delegate = proxy(IGoogleMapDelegate::class.java) { m, a ->
        when (m.name) {
            "addMarker" -> addPin(m.returnType, a[0] as MarkerOptions)
            "clear" -> pins.clear()
            "setMapType" -> { mapType = a[0] as Int }
            "getUiSettings" -> proxy(m.returnType) { _, _ -> null }
            "setOnMarkerClickListener", "setOnMapClickListener" -> a[0]?.let { listeners[m.name] = m.parameterTypes[0] to it }
            "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> {
                camera = ObjectWrapper.unwrap(a[0] as IObjectWrapper) as List<Any?>?
            }
            else -> null
        }
    }

    private fun addPin(type: Class<*>, options: MarkerOptions): Any {
        val pin = Pin(options.position, options.icon?.let { ObjectWrapper.unwrap(it.zza()) as? Bitmap }, options.zIndex)
        // the marker delegate's methods, as Marker calls them in play-services-maps 18.0
        pin.delegate = proxy(type) { m, a ->
            when (m.name) {
                "zzi" -> pin.position
                "zzs" -> { pin.icon = a[0]?.let { ObjectWrapper.unwrap(it as IObjectWrapper) as? Bitmap } }
                "zzA" -> { pin.zIndex = a[0] as Float }
                "zzf" -> pin.zIndex
                "zzg" -> System.identityHashCode(pin)
                "zzC" -> a[0] === pin.delegate
                "zzn" -> pins.remove(pin)
                else -> null
            }
        }
        pins.add(pin)
        return pin.delegate
    }

    companion object {
        /** Every map handed to the app, the last one last. */
        val maps = mutableListOf<StandInMap>()

        fun ready(callback: OnMapReadyCallback) {
            // the icon and camera factories answer with what they were given
            factory(BitmapDescriptorFactory::class.java) { m, a -> ObjectWrapper.wrap(a.firstOrNull() ?: m.name) }
            factory(CameraUpdateFactory::class.java) { m, a -> ObjectWrapper.wrap(listOf(m.name) + a) }
            val map = StandInMap().also { maps.add(it) }
            Handler(Looper.getMainLooper()).post { callback.onMapReady(GoogleMap(map.delegate)) }
        }

        private fun factory(cls: Class<*>, answer: (Method, Array<Any?>) -> Any?) {
            val setter = cls.methods.single { it.name == "zza" && it.parameterCount == 1 }
            setter.invoke(null, proxy(setter.parameterTypes[0], answer))
        }

        private fun <T> proxy(type: Class<T>, answer: (Method, Array<Any?>) -> Any?): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, m, args ->
                val a = args ?: arrayOf()
                when (m.name) {
                    "equals" -> self === a[0]
                    "hashCode" -> System.identityHashCode(self)
                    "toString" -> type.simpleName
                    else -> answer(m, a).takeIf { m.returnType != Void.TYPE && it != Unit }
                        ?: if (m.returnType.isPrimitive && m.returnType != Void.TYPE) {
                            java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(m.returnType, 1), 0)
                        } else null
                }
            })
    }
}
