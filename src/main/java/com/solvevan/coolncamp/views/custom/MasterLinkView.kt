/*
 * Custom ConstraintLayout row made of a label, an optional icon and top and bottom separator
 * lines, configured first from XML attributes and afterwards through its properties. Construction
 * inflates the row layout and reads R.styleable.MasterLinkView once. After that, text, icon,
 * showLineTop and showLineBottom act directly on the child views, so later assignments override
 * what the XML set. setPicto is the URL-based alternative to icon.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class MasterLinkView constructor(
        context: Context,
        attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs) {

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.custom_view_master_link, this)

        // Default style attribute and default style resource are both 0, so only values from the
        // XML tag and the current theme are read.
        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.MasterLinkView,
                0, 0)

        // Indices des attributs de R.styleable.MasterLinkView
        with(findViewById<TextView>(R.id.label)) {
            text = typedArray.getString(0)
            // Index 1 is the label colour; when it is absent the label falls back to the
            // secondary_text colour.
            setTextColor(typedArray.getColor(1, ContextCompat.getColor(context, R.color.secondary_text)))
        }

        // A resource id of 0 means the attribute is absent; it becomes null, which hides the icon
        // through the icon setter.
        typedArray.getResourceId(2, 0).let {
            icon = if (it != 0) it else null
        }

        with(findViewById<FrameLayout>(R.id.line_top)) {
            // Index 4 controls the top line and defaults to visible, whereas index 3 below
            // controls the bottom line and defaults to hidden.
            if (typedArray.getBoolean(4, true)){
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        with(findViewById<FrameLayout>(R.id.line_bottom)) {
            if (typedArray.getBoolean(3, false)){
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // Recycle only after every index has been read, because the TypedArray must not be
        // accessed afterwards.
        typedArray.recycle()
    }

    fun setPicto(url: String) {
        with(findViewById<ImageView>(R.id.icon)) {
            ImageLoaderHelper.load(context, this, url)
            visibility = View.VISIBLE
        }
    }

    var text: String
        get() = findViewById<TextView>(R.id.label).text.toString()
        set(value) {
            findViewById<TextView>(R.id.label).text = value
        }

    var icon: Int? = null
        set(value) {
            with(findViewById<ImageView>(R.id.icon)) {
                // Assigning null hides the ImageView without clearing its image, so a later
                // non-null id shows it again with the new resource.
                if (value != null) {
                    setImageResource(value)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }

    var masterLinkTextColor = R.color.secondary_text
        set(value) {
            field = value
            findViewById<TextView>(R.id.label).setTextColor(value)
        }

    var showLineTop = false
        set(value) {
            field = value
            with(findViewById<FrameLayout>(R.id.line_top)) {
                if (value) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    var showLineBottom = false
        set(value) {
            field = value
            with(findViewById<FrameLayout>(R.id.line_bottom)) {
                if (value) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
}
