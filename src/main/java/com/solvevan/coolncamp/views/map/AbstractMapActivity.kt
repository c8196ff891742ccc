/*
 * Base activity that hosts a Google MapView and keeps its markers in step with a horizontal list
 * of cards. onCreate needs initUI to bind the views before the getters are used, then it starts
 * the map and sets up the recycler. Once the map is ready, fillMapWithItems lets the subclass call
 * fillMap, which draws the markers and records which item each marker stands for. A marker click,
 * a map click or a list scroll then moves one shared selection index. Each of these updates the
 * marker icons, calls updateSelectedIdx on the subclass and shows, hides or scrolls the list.
 */
package com.solvevan.coolncamp.views.map

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.map.GoogleMapsHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory

import kotlin.math.max

abstract class AbstractMapActivity :
	AbstractCoolnCampActivity(),
	GoogleMap.OnMapClickListener,
	GoogleMap.OnMarkerClickListener {

	abstract fun initUI()

	/**
	 * Concrete activities provide their map view here.
	 */
	abstract fun getMapView() : MapView

	/**
	 * Concrete activities provide their list layout, which is shown or hidden when the map is clicked
	 */
	abstract fun getListLayout() : LinearLayout

	/**
	 * Concrete activities must init their filter button
	 */
	abstract fun getFilterButton() : ImageButton?

	/**
	 * Concrete activities must bind the list recycler here
	 */
	abstract fun getRecyclerView() : RecyclerView

	/**
	 * Initializes the list in concrete activity, with concrete behavior
	 */
	abstract fun initRecyclerAdapter()

	/**
	 * Should fill the map with markers (e.g fillMap(hotes, camping))
	 */
	abstract fun fillMapWithItems()

	/**
	 * Should do what it has to do to update the listview or any custom content when user performs a selection
	 */
	abstract fun updateSelectedIdx(oldIdx: Int, newIdx: Int)

	/**
	 * Stays null until getMapAsync delivers the map, so every map call before that point does
	 * nothing.
	 */
	private var mGoogleMap: GoogleMap? = null
	private var mSelectedMarker : Marker? = null
	private var mScrollListener : RecyclerView.OnScrollListener? = null
	private var mDisplayListLayout = true
	/**
	 * Lets a clicked marker be traced back to its list item. It holds only the markers made for
	 * pList, not the extra camping marker.
	 */
	private val mMapItems = HashMap<Marker, MapMarker>()

	/**
	 * Holds a copy of the last list given to fillMap. mSelectedIdx indexes into this list, and -1
	 * means nothing is selected.
	 */
	private var mList : List<MapMarker> = emptyList()
	private var mSelectedIdx = -1

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initUI()
		initMapView(savedInstanceState)
		initRecycler()
	}

	override fun onStart() {
		super.onStart()
		getMapView().onStart()
	}

	override fun onResume() {
		super.onResume()
		getMapView().onResume()
	}

	override fun onPause() {
		super.onPause()
		getMapView().onPause()
	}

	override fun onStop() {
		super.onStop()
		getMapView().onStop()
	}

	/**
	 * The map view is destroyed before the activity's own teardown, unlike the other callbacks,
	 * which forward after super.
	 */
	override fun onDestroy() {
		getMapView().onDestroy()
		super.onDestroy()
	}

	override fun onLowMemory() {
		super.onLowMemory()
		getMapView().onLowMemory()
	}

	override fun onMapClick(pLatLng: LatLng) {
		toggleBottomList()
	}

	/**
	 * With item 2 selected and a click on the marker for item 5, marker 2 gets its normal icon
	 * back with zIndex 0, the subclass gets updateSelectedIdx(2, 5), and marker 5 gets the
	 * selected icon and is drawn on top. A click on a marker with no entry, such as the camping
	 * marker, changes nothing. Returning false keeps the map's default marker click handling.
	 */
	override fun onMarkerClick(pMarker: Marker): Boolean {
		val oldIdx: Int = mSelectedIdx
		mMapItems[pMarker]?.let { mapItem ->
			val newIdx = mList.indexOf(mapItem)
			if (newIdx >= 0) {
				if (oldIdx >= 0) {
					val oldMapItem = mList[oldIdx]
					mSelectedMarker?.apply { setIcon(oldMapItem.bitmapDescr); zIndex = 0f }
				}
				updateSelectedIdx(oldIdx, newIdx)
				mSelectedIdx = newIdx
				mSelectedMarker = pMarker
				pMarker.apply { setIcon(mapItem.selectedBitmapDescr); zIndex = Float.MAX_VALUE }

				displayCardInList()
			}
		}
		return false
	}

	private fun toggleBottomList() {
		mDisplayListLayout = !mDisplayListLayout
		refreshLayout()
	}

	private fun initMapView(pSavedInstanceState: Bundle?) {
		getMapView().onCreate(pSavedInstanceState)
		// fillMapWithItems is called only here, once the map exists. The listeners and UI settings
		// are applied only when the map is non-null.
		getMapView().getMapAsync { pGoogleMap ->
			Log.v(TAG, "getMapAsync")
			mGoogleMap = pGoogleMap
			if (mGoogleMap == null) {
				getMapView().visibility = View.GONE
			} else {
				fillMapWithItems()
			}

			mGoogleMap?.apply {
				setOnMapClickListener(this@AbstractMapActivity)
				setOnMarkerClickListener(this@AbstractMapActivity)

				uiSettings.isCompassEnabled = false
				uiSettings.isZoomControlsEnabled = true
				uiSettings.isMapToolbarEnabled = false
				initMapType()
				GoogleMapsHelper.alignTopZoomControls(this@AbstractMapActivity, getMapView())
			}
		}
	}

	/**
	 * Subclasses may override this to pick another map type. It runs once the map is ready.
	 */
	protected open fun initMapType() {
		setMapType(GoogleMap.MAP_TYPE_NORMAL)
	}

	protected fun setMapType(mapType: Int) {
		mGoogleMap?.mapType = mapType
	}

	protected fun refreshLayout() {
		// The old listener is removed first, so each call leaves exactly one scroll listener on
		// the recycler.
		mScrollListener?.let { getRecyclerView().removeOnScrollListener(it) }
		mScrollListener = object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				// Only real movement changes the selection. A callback with zero deltas, such as
				// one after a layout pass, is ignored.
				if (dx != 0 || dy != 0) {
					// Posted so that it runs after the current scroll callback.
					getRecyclerView().post {
						(getRecyclerView().layoutManager as LinearLayoutManager).let { layoutManager ->
							val idx = layoutManager.findFirstCompletelyVisibleItemPosition().let {
								// if nothing found, use last visible item
								if (it == -1) layoutManager.findLastVisibleItemPosition() else it
							}
							updateSelectedIdx(mSelectedIdx, idx)
							// If no card is fully visible, the last visible one is used. If that
							// is also -1, max clamps the stored index to 0.
							mSelectedIdx = max(idx, 0)
							if (mList.size > mSelectedIdx) {
								val mapItem = mList[mSelectedIdx]
								mSelectedMarker?.apply { mMapItems[this]?.let { setIcon(it.bitmapDescr) }; zIndex = 0f }
								// Finds the marker by scanning the map's values for the selected
								// item.
								mSelectedMarker = mMapItems.filterValues { mapItem == it }.keys.first()
								mSelectedMarker?.apply { setIcon(mList[mSelectedIdx].selectedBitmapDescr); zIndex = Float.MAX_VALUE }
								// Recentres on the selected item without animation, so the camera
								// follows the scroll closely.
								mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(mList[mSelectedIdx].point.latitude, mList[mSelectedIdx].point.longitude)))
							}
						}
					}
				}
			}
		}.also { getRecyclerView().addOnScrollListener(it) }

		updateFilterIcon()

		// A visible list gets its adapter rebuilt by the subclass and is scrolled back to the
		// current selection.
		if (mDisplayListLayout) {
			getListLayout().visibility = View.VISIBLE
			initRecyclerAdapter()
			if (mSelectedIdx != -1) {
				getRecyclerView().scrollToPosition(mSelectedIdx)
			}
		} else {
			getListLayout().visibility = View.GONE
		}
	}

	private fun initRecycler() {
		getRecyclerView().apply {
			// The list scrolls horizontally, which the scroll listener depends on because it casts
			// to LinearLayoutManager.
			layoutManager = LinearLayoutManager(this@AbstractMapActivity, LinearLayoutManager.HORIZONTAL, false)
			itemAnimator = DefaultItemAnimator()
		}
	}

	/**
	 * Each call replaces the list, clears the selection and redraws every marker. When the map is
	 * not ready yet, only the list and selection change.
	 */
	protected fun fillMap(pList: List<MapMarker>, camping : MapMarker? = null) {
		mList = ArrayList(pList)
		mSelectedIdx = -1 // reset the selection
		mSelectedMarker = null

		val boundsBuilder = LatLngBounds.Builder()
		mGoogleMap?.apply {
			clear()
			mMapItems.clear()
			for (mapItem in pList) {
				val markerOptions = MarkerOptions().apply {
					position(LatLng(mapItem.point.latitude, mapItem.point.longitude))
					icon(mapItem.bitmapDescr)
				}
				addMarker(markerOptions)
							?.let { mapItem to it }
							?.apply {
								mMapItems[second] = first
								boundsBuilder.include(second.position)
							}
			}
			// The optional camping marker is added to the camera bounds but not to mMapItems, so
			// it is drawn but cannot be selected.
			camping?.apply {
				val markerOptions = MarkerOptions().apply {
					position(LatLng(point.latitude, point.longitude))
					icon(bitmapDescr)
				}
				addMarker(markerOptions)
					?.apply {
						boundsBuilder.include(position)
					}
			}

			// Posted to the view's queue so the camera update runs after the view has been laid
			// out. With three items the camera fits the bounds with 75 px of padding, with one
			// item it zooms to level 16 on that point, and with none it stays where it is.
			getMapView().post {
				when {
					pList.size > 1 -> animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 75))
					pList.size == 1 -> animateCamera(CameraUpdateFactory.newLatLngZoom(pList[0].point, 16.0f))
					else -> Unit
				}
			}
		}
	}

	private fun updateFilterIcon() {
		// Shows the plain filter icon when no filters are set and the bullet variant otherwise. A
		// null button is skipped.
		if (HoteSearchEngineMemory.isFiltersEmpty()) {
			getFilterButton()?.run {
				setImageDrawable(ContextCompat.getDrawable(this@AbstractMapActivity, R.drawable.ic_filter_white))
			}
		} else {
			getFilterButton()?.run {
				setImageDrawable(ContextCompat.getDrawable(this@AbstractMapActivity, R.drawable.ic_filter_white_bullet))
			}
		}
	}

	/**
	 * To be used when a marker is selected via click
	 */
	private fun displayCardInList() {
		// Forces the list visible instead of toggling it, so a marker click never hides the list.
		mDisplayListLayout = true
		refreshLayout()
	}

	companion object {
		val TAG = "AbstractMapActivity"
	}
}
