/*
 * Shows a list of items both as markers on a Google map and as a row of cards, for one of five
 * list types. A caller starts it through one of the companion launchers, which put the items
 * wrapper into the extras as JSON. onCreate parses the wrapper back and keeps only items that have
 * both coordinates, then hands control to AbstractMapActivity. Markers and cards are both built
 * from itemList in the same order, so an index in one refers to the same item in the other.
 */
package com.solvevan.coolncamp.views.map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.databinding.MapGenericListActivityBinding
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.map.GoogleMapsHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.generic_list.GenericItemDetailActivity
import com.solvevan.coolncamp.views.generic_list.GenericListHelper.ListItemsWrapper

class GenericListMapActivity : AbstractMapActivity() {

    companion object {
        val TAG = GenericListMapActivity::class.java.simpleName

        /**
         * Starts this screen for the "service" type, the only type shown on satellite imagery.
         * sejourId may be null, but onCreate needs hoteId, listType and wrapperJSON to be present
         * or it sends the user home.
         */
        fun slideStartServicesActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val intentParameters = Bundle().apply {
                putString("listType", "service")
                putString("hoteId", hoteId)
                putString("sejourId", sejourId)
                putString("wrapperJSON", JsonHelper.toJson(wrapper))
            }

            NavigationHelper.slideStartActivity(
                activity,
                GenericListMapActivity::class.java,
                intentParameters
            )
        }

        /**
         * Same as the service launcher except listType "offre", which selects the offers marker
         * icon and the offer detail screen.
         */
        fun slideStartOffresActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val intentParameters = Bundle().apply {
                putString("hoteId", hoteId)
                putString("sejourId", sejourId)
                putString("listType", "offre")
                putString("wrapperJSON", JsonHelper.toJson(wrapper))
            }

            NavigationHelper.slideStartActivity(
                activity,
                GenericListMapActivity::class.java,
                intentParameters
            )
        }

        /**
         * Same as the other launchers with listType "tourisme".
         */
        fun slideStartTourismeActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val intentParameters = Bundle().apply {
                putString("hoteId", hoteId)
                putString("sejourId", sejourId)
                putString("listType", "tourisme")
                putString("wrapperJSON", JsonHelper.toJson(wrapper))
            }

            NavigationHelper.slideStartActivity(
                activity,
                GenericListMapActivity::class.java,
                intentParameters
            )
        }

        /**
         * "restauration" has no icon of its own in getMarkerDrawable, so these markers fall back
         * to the tourism icon.
         */
        fun slideStartRestaurationActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val intentParameters = Bundle().apply {
                putString("hoteId", hoteId)
                putString("sejourId", sejourId)
                putString("listType", "restauration")
                putString("wrapperJSON", JsonHelper.toJson(wrapper))
            }

            NavigationHelper.slideStartActivity(
                activity,
                GenericListMapActivity::class.java,
                intentParameters
            )
        }

        /**
         * Same as the other launchers with listType "info", which selects the info marker icon.
         */
        fun slideStartInfosActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val intentParameters = Bundle().apply {
                putString("hoteId", hoteId)
                putString("sejourId", sejourId)
                putString("listType", "info")
                putString("wrapperJSON", JsonHelper.toJson(wrapper))
            }

            NavigationHelper.slideStartActivity(
                activity,
                GenericListMapActivity::class.java,
                intentParameters
            )
        }

    }

    /**
     * Assigned in onCreate only when all required extras are present; fillMapWithItems reads the
     * optional camping location from it.
     */
    private lateinit var wrapper: ListItemsWrapper
    /**
     * Holds only items with non-null latitude and longitude, in wrapper order. Both the markers
     * and the adapter's cards are built from it, which keeps their indices aligned.
     */
    private var itemList: List<GenericItemOverview> = emptyList()
    private lateinit var binding: MapGenericListActivityBinding
    private var mAdapter: GenericListMapAdapter? = null
    /**
     * One of the strings written by the launchers; it decides the map type, the marker icon and
     * which detail screen opens.
     */
    private var listType: String? = null
    private var hoteId: String? = null
    private var sejourId: String? = null

    // region INIT
    override fun onCreate(savedInstanceState: Bundle?) {
        // Parsing happens before super.onCreate so that wrapper, itemList and listType are already
        // set if the base class's onCreate calls the overridden hooks.
        intent.extras.let {
            if (it != null) {
                hoteId = it.getString("hoteId")
                sejourId = it.getString("sejourId")
                listType = it.getString("listType")

                val wrapperJson = it.getString("wrapperJSON")
                // sejourId is optional. A missing hoteId, listType or wrapper JSON sends the user
                // home instead of showing the map.
                if (hoteId == null || listType == null || wrapperJson == null) {
                    CoolnCampApplication.goToHome()
                } else {
                    // The !! throws if the JSON text is the literal null.
                    wrapper = JsonHelper.moshi.adapter(ListItemsWrapper::class.java
                    ).fromJson(wrapperJson)!!
                    // Only items with coordinates can be shown on the map
                    itemList = wrapper.listItems
                        .asSequence()
                        .filter { item -> item.latitude != null }
                        .filter { item -> item.longitude != null }
                        .toList()
                }
            } else {
                CoolnCampApplication.goToHome()
            }
        }
        MapsInitializer.initialize(applicationContext);
        super.onCreate(savedInstanceState)
    }

    override fun initUI() {
        binding = MapGenericListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Returns RESULT_OK with an empty Intent to the caller, then goes back as the system back
        // key would.
        binding.mapActivityClose.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent())
            onBackPressed()
        }
    }

    override fun fillMapWithItems() {
        // When the wrapper has a camping location, it gets the plain marker icon at the same size
        // in both bitmaps, so unlike item markers it does not change size. When there is none,
        // null is passed to fillMap.
        val campingMarker = wrapper.campingLocation?.let { campingLocation ->
            MapMarker(
                LatLng(
                    campingLocation.lat,
                    campingLocation.lng
                ),
                GoogleMapsHelper.getBitmapFromVector(
                    this,
                    R.drawable.ic_map_marker,
                    25,
                    37
                ),
                GoogleMapsHelper.getBitmapFromVector(
                    this,
                    R.drawable.ic_map_marker,
                    25,
                    37
                )
            )
        }

        // map keeps itemList order, so marker i belongs to card i in the adapter.
        val markerList = itemList.map { item -> getMapMarker(item) }

        // Now we can finally fill the map
        fillMap(markerList, campingMarker)

        refreshLayout()
    }

    override fun initMapType() {
        // Only the service list uses satellite imagery; every other type, including null, gets the
        // normal map.
        if (listType == "service") {
            setMapType(GoogleMap.MAP_TYPE_SATELLITE)
        } else {
            setMapType(GoogleMap.MAP_TYPE_NORMAL)
        }
    }

    /**
     * "restauration" and any unknown or null type fall through to the tourism icon.
     */
    private fun getMarkerDrawable() = when (listType) {
        "service" -> R.drawable.ic_map_services
        "offre" -> R.drawable.ic_map_bon_plan_offres
        "tourisme" -> R.drawable.ic_map_tourisme
        "info" -> R.drawable.ic_map_info
        else -> R.drawable.ic_map_tourisme
    }

    /**
     * The !! calls rely on onCreate having dropped items without latitude or longitude. Both
     * bitmaps come from the same drawable; the second call passes 35 by 47 instead of 25 by 37.
     */
    private fun getMapMarker(item: GenericItemOverview) = MapMarker(
        LatLng(
            item.latitude?.toDouble()!!,
            item.longitude?.toDouble()!!
        ),
        GoogleMapsHelper.getBitmapFromVector(
            this,
            getMarkerDrawable(),
            25,
            37
        ),
        GoogleMapsHelper.getBitmapFromVector(
            this,
            getMarkerDrawable(),
            35,
            47
        )
    )

    override fun updateSelectedIdx(
        oldIdx: Int,
        newIdx: Int
    ) {
        // Forwards the index change to the adapter. It does nothing if initRecyclerAdapter has not
        // created the adapter yet.
        mAdapter?.updateSelectedIdx(
            oldIdx,
            newIdx
        )
    }

    /**
     * The adapter gets its own mutable copy of itemList, but the items in it are the same objects.
     * Any isSelected flag set through the adapter therefore also shows on itemList's items.
     */
    override fun initRecyclerAdapter() {
        // INIT THE RECYCLER ADAPTER
        mAdapter =
            GenericListMapAdapter(
                this,
                itemList.toMutableList()
            ) { openItemDetailActivity(it) }
        binding.mapActivityRecyclerview.adapter = mAdapter
    }

    override fun getMapView(): MapView {
        return binding.mapActivityMapview
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.mapActivityRecyclerview
    }

    /**
     * This screen has no filter button.
     */
    override fun getFilterButton(): ImageButton? {
        return null
    }

    override fun getListLayout(): LinearLayout {
        return binding.mapActivityListLayout
    }
    // endregion

    private fun openItemDetailActivity(itemOverview: GenericItemOverview) {
        // Without a hoteId, the tap is ignored and no detail screen opens.
        if (hoteId == null) return
        listType.let {
            // Only the five types the launchers write are accepted; anything else sends the user
            // home instead of opening a detail screen.
            if (it == null || it !in listOf(
                    "tourisme",
                    "info",
                    "offre",
                    "restauration",
                    "service"
                )
            ) return CoolnCampApplication.goToHome()
            // hoteId!! repeats the check above because a mutable property cannot be smart-cast.
            // The item's id selects which detail to show.
            GenericItemDetailActivity.slideStartGenericItemDetailActivity(
                this,
                it,
                hoteId!!,
                itemOverview.id,
                sejourId
            )
        }
    }

}
