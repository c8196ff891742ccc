/*
 * Custom LinearLayout that shows a picture with an optional caption. Construction inflates the
 * layout, applies the caption and picture from R.styleable.NamedPictoView, then recycles the
 * attributes. Afterwards drawable sets a local resource and imageUrl hands a URL to
 * ImageLoaderHelper. Both write into the same ImageView, so whichever is assigned last wins.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class NamedPictoView constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        mView = View.inflate(context, R.layout.custom_named_picto_layout, this)

        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.NamedPictoView,
                0, 0)


        mView?.apply {

            // Indices des attributs de R.styleable.NamedPictoView
            typedArray.getString(1).let {
                // A missing or empty caption at index 1 hides the label; otherwise the value goes
                // through the label setter, which also makes the label visible.
                if (it.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.custom_named_picto_label)?.apply {
                        visibility = View.GONE
                    }
                } else {
                    label = it
                }
            }

            // Without an index 0 attribute the picture falls back to ic_inscription, so a picture
            // is set even when the XML gives none.
            drawable = typedArray.getResourceId(0, R.drawable.ic_inscription)
        }

        typedArray.recycle()
    }

    var label: String
        get() = findViewById<TextView>(R.id.custom_named_picto_label).text.toString()
        set(value) {
            with (findViewById<TextView>(R.id.custom_named_picto_label)) {
                if (value.isNotEmpty()) {
                    visibility = View.VISIBLE
                    text = value
                } else {
                    visibility = View.GONE
                }
            }
        }

    var drawable: Int? = null
        set(value) {
            // null is ignored and leaves the current image in place; the setter stores nothing in
            // the field.
            if (value != null) {
                findViewById<ImageView>(R.id.custom_named_picto_imageview).setImageResource(value)
            }
        }

    var imageUrl: String? = null
        set(value) {
            // null is ignored here too, so clearing imageUrl does not remove a loaded picture.
            if (value != null) {
                with(findViewById<ImageView>(R.id.custom_named_picto_imageview)) {
                    ImageLoaderHelper.load(context, this, value)
                }
            }
        }

    private var mView: View? = null
}
