/*
 * Shows directions to one hote: a fixed map preview with a marker, an HTML description in a
 * WebView, and a button that passes the coordinates and name to IntentHelper.openMap. Callers
 * start it through slideStartItineraireActivity, which packs the id, the name and the itinerary as
 * JSON into the extras. onCreate reads the extras back and sends the user home if any one is
 * missing; otherwise it parses the itinerary and builds the UI. The map arrives later through
 * onMapReady, which depends on itineraire having been set in onCreate.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.webkit.WebView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Itineraire
import com.solvevan.coolncamp.databinding.SejourDetailHebergementItineraireActivityBinding
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.view.WebViewHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

class ItineraireActivity : AbstractCoolnCampActivity(), OnMapReadyCallback {
    /**
     * Assigned only in initUI, so it stays unset when onCreate redirects home.
     */
    private lateinit var binding: SejourDetailHebergementItineraireActivityBinding
    /**
     * These three are filled from the intent extras in onCreate and stay null until then.
     */
    private var hoteId: String? = null
    private var nom: String? = null
    private var itineraire: Itineraire? = null
    private var mMap: GoogleMap? = null

    companion object {
        val TAG: String = ItineraireActivity::class.java.simpleName

        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_NOM = "nom"
        /**
         * The itinerary travels as a JSON string from JsonHelper.toJson, and onCreate parses it
         * back with the Moshi adapter.
         */
        const val EXTRA_ITINERAIRE_JSON = "itineraireJson"

        fun slideStartItineraireActivity(context: Context, hoteId: String, nom: String, itineraire: Itineraire) {
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            bundle.putString(EXTRA_NOM, nom)
            bundle.putString(EXTRA_ITINERAIRE_JSON, JsonHelper.toJson(itineraire))
            // The context is cast to Activity, so passing a non-Activity context throws
            // ClassCastException.
            NavigationHelper.slideStartActivity(context as Activity, ItineraireActivity::class.java, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.extras != null) {

            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            nom = intent.extras?.getString(EXTRA_NOM)
            val itineraireJson = intent.extras?.getString(EXTRA_ITINERAIRE_JSON)

            // If any extra is missing, the user goes home instead of seeing a partial screen.
            // initUI is skipped, so binding is never initialised.
            if (hoteId == null || nom == null || itineraireJson == null) {
                CoolnCampApplication.goToHome()
            } else {
                val itineraireAdapter = JsonHelper.moshi.adapter(Itineraire::class.java)
                // The !! throws if the JSON decodes to null, as the literal "null" does with
                // Moshi.
                itineraire = itineraireAdapter.fromJson(itineraireJson)!!
                initUI()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        binding = SejourDetailHebergementItineraireActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(resources.getString(R.string.hebergementcontroller_button_itineraire_title))

        // The cast throws if the layout has no fragment with this id.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.sejour_detail_hebergement_itineraire_map) as SupportMapFragment
        // onMapReady is called back on this activity later, after initUI has returned.
        mapFragment.getMapAsync(this)

        val webView: WebView = WebViewHelper.createWebViewWithExternalUrlLoading(binding.sejourDetailHebergementItineraireWebview, this) { }
        // A null description loads an empty page. With the "base64" encoding argument, WebView
        // decodes the data as base64, so encodeHtmlData's output is read as base64.
        webView.loadData(WebViewHelper.encodeHtmlData(itineraire?.description ?: ""), "text/html", "base64")

        binding.sejourDetailHebergementItineraireButton.setOnClickListener {
            // The click is logged before the coordinates are checked, so it is recorded even when
            // no map opens.
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Itinéraire", "Btn_Comment_venir", hoteId, false)

            // Without both coordinates the button does nothing beyond logging. nom is non-null
            // here because initUI only runs after onCreate has checked it.
            if (itineraire != null && itineraire!!.latitude != null && itineraire!!.longitude != null) {
                IntentHelper.openMap(this, itineraire!!.latitude!!, itineraire!!.longitude!!, nom!!)
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // If either coordinate is missing, no marker is added and the camera is not moved.
        if (itineraire != null && itineraire!!.latitude != null && itineraire!!.longitude != null) {
            val hotePosition = LatLng(itineraire!!.latitude!!, itineraire!!.longitude!!)
            mMap?.apply {
                addMarker(MarkerOptions().position(hotePosition).title(nom))
                // moveCamera jumps straight to zoom level 15 centred on the hote, with no
                // animation.
                moveCamera(CameraUpdateFactory.newLatLngZoom(hotePosition, 15f))

                //Disable interaction with the map
                // The map is a fixed preview centred on the marker; leaving any gesture on would
                // let the user pan it away from the hote.
                uiSettings.isScrollGesturesEnabled = false
                uiSettings.isZoomGesturesEnabled = false
                uiSettings.isTiltGesturesEnabled = false
                uiSettings.isRotateGesturesEnabled = false
                uiSettings.isScrollGesturesEnabledDuringRotateOrZoom = false
            }
        }
    }
}
