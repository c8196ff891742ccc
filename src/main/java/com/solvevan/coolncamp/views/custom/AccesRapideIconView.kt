/*
 * Inflates an icon-with-label layout into this LinearLayout, fills it from XML attributes in init
 * and lets callers swap the image by resource id or by URL and set the label. Each property writes
 * straight into the inflated child views, so they need the layout inflated first; both
 * constructors reach init, the two-argument one by delegating to the four-argument one.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class AccesRapideIconView : LinearLayout {

    private var mView: View? = null
    /**
     * Only a non-null id is applied to the image view; null leaves the current image.
     */
    var drawable: Int? = null
        set(value) {
            if (value != null) {
                findViewById<ImageView>(R.id.custom_named_picto_imageview).setImageResource(value)
            }
        }
    /**
     * A non-null URL is handed to ImageLoaderHelper for the same image view; null is ignored.
     */
    var imageUrl: String? = null
        set(value) {
            if (value != null) {
                val imageView = findViewById<ImageView>(R.id.custom_named_picto_imageview)
                ImageLoaderHelper.load(context, imageView, value)
            }
        }

    private fun init(attrs: AttributeSet?) {
        mView = View.inflate(context, R.layout.custom_acces_rapide_icone_layout, this)
        val a: TypedArray = context.theme.obtainStyledAttributes(attrs,
                R.styleable.NamedPictoView, 0, 0)
        val label: String? = a.getString(1)
        if (label.isNullOrEmpty()) {
            findViewById<TextView>(R.id.custom_named_picto_label)?.visibility = View.GONE
        } else {
            this.label = label
        }
        // Index 0 gives the icon resource, falling back to ic_inscription when the attribute is
        // absent.
        this.drawable = a.getResourceId(0, R.drawable.ic_inscription)
        a.recycle()
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0, 0)

    var label: String
        get() {
            return findViewById<TextView>(R.id.custom_named_picto_label).text.toString()
        }
        set(value) {

            findViewById<TextView>(R.id.custom_named_picto_label).apply {
                if (!value.isNullOrEmpty()) {
                    visibility = View.VISIBLE
                    text = value
                } else {
                    visibility = View.GONE
                }
            }
        }

}
