/*
 * A two-slot photo picker view that persists its slots' photo paths under a key taken from its XML
 * attributes. On construction it inflates its layout, restores a JSON array of paths (two empty
 * strings by default) and shows each slot as either the photo or an add-photo placeholder. Every
 * change to a slot goes through updatePhoto, which saves the whole array back as JSON and redraws
 * both slots. storePhotoPath fills the slot whose index was saved beforehand under
 * CURRENT_PHOTO_NUMBER_STATE, then removes that index and notifies the listener.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.GsonHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.camera.AbstractCameraHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PhotoLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), KoinComponent {

	companion object {
		const val CURRENT_PHOTO_NUMBER_STATE = "CurrentPhotoNumber"
		
		/**
		 * Two empty paths, so a view with nothing saved starts with both slots empty.
		 */
		private const val DEFAULT_EMPTY_PHOTO_PATHS = "['','']"
		/**
		 * Slots are indexed 0..MAX_PHOTO_INDEX, so there are two; the require checks and loops use
		 * this range.
		 */
		private const val MAX_PHOTO_INDEX = 1
	}
	
	val imageView1: ImageView
		get() = findViewById<ImageView>(R.id.image1)
	val imageView2: ImageView
		get() = findViewById<ImageView>(R.id.image2)
	
	/**
	 * Key under which the paths are saved; an empty string when the attribute is absent.
	 */
	private lateinit var name: String
	/**
	 * One path per slot, where an empty string means the slot has no photo; its length comes from
	 * the restored JSON, and the loops index the first two entries.
	 */
	private lateinit var photos: Array<String>
	
	private val cameraHelper: AbstractCameraHelper by inject()
	
	var listener: PhotoUpdateListener? = null
	
	init {
		init(attrs)
	}
	
	private fun init(attrs: AttributeSet) {
		inflate(context, R.layout.custom_photo_layout, this)
		
		val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PhotoLayout, 0, 0)
		
		name = typedArray.getString(0) ?: ""
		// Recycled only after the attribute has been read.
		typedArray.recycle()
		val photosString: String = PropertiesStateHelper.restoreProperty(name, DEFAULT_EMPTY_PHOTO_PATHS)
		// Restored before refreshLayout, which reads every slot of this array.
		photos = GsonHelper.fromJson(photosString, Array<String>::class.java)
		refreshLayout()
	}
	
	fun isPhotoTaken(photoNumber: Int): Boolean {
		require(photoNumber in 0..MAX_PHOTO_INDEX)
		return photos[photoNumber].isNotEmpty()
	}
	
	fun getPhotoPath(photoNumber: Int): String {
		require(photoNumber in 0..MAX_PHOTO_INDEX)
		return photos[photoNumber]
	}
	
	fun deletePhotoPath(photoNumber: Int) {
		require(photoNumber in 0..MAX_PHOTO_INDEX)
		updatePhoto(photoNumber, "")
	}
	
	/**
	 * Only filled slots are kept, in slot order; for example ["", "b.jpg"] gives ["b.jpg"].
	 */
	fun getAllPhotosPath(): List<String> {
		return photos.filter { it.isNotEmpty() }.toList()
	}
	
	fun storePhotoPath(path: String) {
		// The index must have been saved before this call; when absent, slot 0 is used, and a
		// non-numeric value makes toInt throw.
		val photoNumber = PropertiesStateHelper.restoreProperty(CURRENT_PHOTO_NUMBER_STATE, "0").toInt()
		require(photoNumber in 0..MAX_PHOTO_INDEX)
		updatePhoto(photoNumber, path)
		// Removed after use so a later call without a fresh index falls back to slot 0.
		PropertiesStateHelper.removeProperty(CURRENT_PHOTO_NUMBER_STATE)
		
		listener?.onPhotoUpdated(path, photoNumber)
	}
	
	fun clearAllPhotos() {
		for (i in 0..MAX_PHOTO_INDEX) {
			deletePhotoPath(i)
		}
	}
	
	fun getEncodedPhotos(): List<String> {
		// Passes every slot, empty ones included.
		return cameraHelper.getEncodedPhotos(photos.asList())
	}
	
	private fun updatePhoto(photoNumber: Int, path: String) {
		photos[photoNumber] = path
		PropertiesStateHelper.saveProperty(name, JsonHelper.toJson(photos))
		refreshLayout()
	}
	
	private fun refreshLayout() {
		for (i in 0..MAX_PHOTO_INDEX) {
			if (photos[i].isEmpty()) {
				displayAddPhotoDrawable(i)
			} else {
				displayPhoto(i)
			}
		}
	}
	
	private fun displayPhoto(photoNumber: Int) {
		require(photoNumber in 0..MAX_PHOTO_INDEX)
		
		// Any number other than 0 selects the second view.
		val imageView = if (photoNumber == 0) imageView1 else imageView2
		imageView.apply {
			alpha = 1f
			background = null
		}
		ImageLoaderHelper.load(context, imageView, photos[photoNumber])
	}
	
	/**
	 * No range check here; refreshLayout only passes 0..MAX_PHOTO_INDEX.
	 */
	private fun displayAddPhotoDrawable(photoNumber: Int) {
		
		val imageView = if (photoNumber == 0) imageView1 else imageView2
		imageView.apply {
			alpha = 0.5f
			background = ContextCompat.getDrawable(context, R.drawable.image_border)
			setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add_a_photo))
		}
	}
}
