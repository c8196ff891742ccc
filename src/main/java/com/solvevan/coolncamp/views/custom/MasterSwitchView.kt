/*
 * Custom ConstraintLayout row with a label, an optional icon, a stored boolean and top and bottom
 * separator lines, set up from R.styleable.MasterSwitchView. The init block is declared after
 * every property, so value has already received its false initializer when init assigns the XML
 * value. If the block came before that declaration, the initializer would reset value to false
 * afterwards.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class MasterSwitchView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet)
    : ConstraintLayout(context, attrs) {

    private fun init(attrs: AttributeSet) {
        inflate(context, R.layout.custom_view_master_switch, this)

        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.MasterSwitchView,
                0, 0)

        // Indices des attributs de R.styleable.MasterSwitchView
        findViewById<TextView>(R.id.switch_label)?.apply {
            text = typedArray.getString(0)
        }

        // value only stores the attribute at index 4, default false; no child view in this class
        // reads it.
        value = typedArray.getBoolean(4, false)

        // 0 stands for no icon attribute and maps to null, which hides switch_icon through the
        // setter.
        typedArray.getResourceId(1, 0).let {
            icon = if (it != 0) it else null
        }

        with(findViewById<FrameLayout>(R.id.switch_line_top)) {
            // The top line (index 3) defaults to visible, and the bottom line (index 2) defaults
            // to hidden.
            if (typedArray.getBoolean(3, true)){
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        with(findViewById<FrameLayout>(R.id.switch_line_bottom)) {
            if (typedArray.getBoolean(2, false)){
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        typedArray.recycle()
    }

    fun setPicto(url: String) {
        // This shows the icon even if the XML attributes left it hidden.
        with(findViewById<ImageView>(R.id.switch_icon)) {
            ImageLoaderHelper.load(context, this, url)
            visibility = View.VISIBLE
        }
    }

    var text: String
        get() = findViewById<TextView>(R.id.switch_label).text.toString()
        set(value) {
            findViewById<TextView>(R.id.switch_label).text = value
        }

    var icon: Int? = null
        set(value) {
            with(findViewById<ImageView>(R.id.switch_icon)) {
                if (value != null) {
                    setImageResource(value)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }

    var value: Boolean = false

    init {
        init(attrs)
    }
}
