/*
 * Same display logic as the plain pictogram view, driven by the wrapped layout: the icon is set
 * and shown, and each label shows only when its text is non-empty, otherwise GONE. With isVisible
 * false, every view becomes INVISIBLE so its space is kept. Any view the layout lacks is ignored.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solvevan.coolncamp.R

class PictoWrappedLayout(context: Context) : LinearLayout(context) {
	val view = inflate(context, R.layout.custom_picto_wrapped_layout, this)
	
	fun displayInfos(labelBefore: String?, icone: Int, labelAfter: String?, isVisible: Boolean) {
		val imageView = view.findViewById<ImageView>(R.id.custom_picto_imageview)
		val labelViewBefore = view.findViewById<TextView>(R.id.custom_picto_label_before)
		val labelViewAfter = view.findViewById<TextView>(R.id.custom_picto_label_after)
		
		if (isVisible) {
			if (labelViewBefore != null && !labelBefore.isNullOrEmpty()) {
				labelViewBefore.text = labelBefore
				labelViewBefore.visibility = VISIBLE
			} else {
				labelViewBefore?.visibility = GONE
			}
			if (labelViewAfter != null && !labelAfter.isNullOrEmpty()) {
				labelViewAfter.text = labelAfter
				labelViewAfter.visibility = VISIBLE
			} else {
				labelViewAfter?.visibility = GONE
			}
			
			if (imageView != null) {
				imageView.setImageResource(icone)
				imageView.visibility = VISIBLE
			}
		} else {
			// Hidden views still take up space here, unlike the GONE labels above.
			labelViewBefore?.visibility = INVISIBLE
			labelViewAfter?.visibility = INVISIBLE
			imageView?.visibility = INVISIBLE
		}
	}
}
