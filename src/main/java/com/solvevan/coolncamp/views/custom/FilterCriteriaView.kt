/*
 * Shows one filter criterion as a pair of pictos, one for the active state and one for the
 * inactive state, with an optional colored bar and a label. init reads the look and the starting
 * active flag from XML. setState and toggleState update active, then swap which picto is visible
 * and, when the bar is enabled, change the bar's visibility. init does not apply the active flag
 * to the views, so their first visible state comes from the inflated layout until setState or
 * toggleState runs.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solvevan.coolncamp.R

class FilterCriteriaView : LinearLayout {

    private var mView: View? = null
    private var drawable: Int? = null
        set(value) {
            if (value != null) {
                findViewById<ImageView>(R.id.custom_picto_imageview).setImageResource(value)
            }
        }

    /**
     * The initializer writes the backing field without running the setter, so the bar gets its
     * color only from the assignment in init.
     */
    private var filterDrawableBarColor: Int? = ContextCompat.getColor(context, R.color.accent)
        set(value) {
            if (value != null) {
                findViewById<View>(R.id.bar).setBackgroundColor(value)
            }
        }

    private var filterDrawableBarVisible: Boolean = false

    private var drawableOff: Int? = null
        set(value) {
            if (value != null) {
                findViewById<ImageView>(R.id.custom_picto_off_imageview).setImageResource(value)
            }
        }

    var active = false

    private fun init(attrs: AttributeSet) {
        mView = View.inflate(context, R.layout.custom_filter_criteria_layout, this)
        // Attributes by index: 5 label, 0 active, 1 active picto, 3 bar enabled, 2 bar color, 4
        // inactive picto; missing ones fall back to the defaults given below.
        val a: TypedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.FilterCriteriaView, 0, 0
        )
        val label: String? = a.getString(5)
        if (label.isNullOrEmpty()) {
            findViewById<TextView>(R.id.custom_picto_label)?.visibility = View.GONE
        } else {
            this.label = label
        }

        active = a.getBoolean(0, false)
        this.drawable = a.getResourceId(1, R.drawable.ic_dest1_filter)
        filterDrawableBarVisible = a.getBoolean(3, false)
        this.filterDrawableBarColor = a.getColor(2, ContextCompat.getColor(context, R.color.accent))
        this.drawableOff = a.getResourceId(4, R.drawable.ic_dest1_no_filter)
        a.recycle()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    var label: String
        get() {
            return findViewById<TextView>(R.id.custom_picto_label).text.toString()
        }
        set(value) {
            findViewById<TextView>(R.id.custom_picto_label).apply {
                if (!value.isNullOrEmpty()) {
                    visibility = View.VISIBLE
                    text = value
                } else {
                    visibility = View.GONE
                }
            }
        }

    /**
     * The listener goes to both picto image views instead of this layout, so only taps on a picto
     * reach it.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        findViewById<ImageView>(R.id.custom_picto_imageview).apply {
            setOnClickListener(onClickListener)
        }
        findViewById<ImageView>(R.id.custom_picto_off_imageview).apply {
            setOnClickListener(onClickListener)
        }
    }

    fun setState(newState: Boolean) {
        active = newState
        setDrawableVisibility(active)
    }

    fun toggleState() {
        active = !active
        setDrawableVisibility(active)
    }

    private fun setDrawableVisibility(state: Boolean) {
        val onImageView = findViewById<ImageView>(R.id.custom_picto_imageview)
        val offImageView = findViewById<ImageView>(R.id.custom_picto_off_imageview)
        val barView = findViewById<View>(R.id.bar)
        if (state) {
            onImageView.visibility = View.VISIBLE
            offImageView.visibility = View.GONE
        } else {
            onImageView.visibility = View.GONE
            offImageView.visibility = View.VISIBLE
        }
        // When the bar is disabled its visibility is never touched; INVISIBLE rather than GONE
        // keeps its space in the layout while inactive.
        if (filterDrawableBarVisible) {
            if (state) barView.visibility = View.VISIBLE
            else barView.visibility = View.INVISIBLE
        }
    }
}
