/*
 * Inflates a quick-access button layout into this ConstraintLayout and drives a label plus a top
 * and a bottom separator line. The first label and line visibility come from XML attributes read
 * once in init. After that, the text, showLineTop and showLineBottom properties change them by
 * looking up the child views on each access, so they rely on init having inflated the layout,
 * which the constructor does first.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvevan.coolncamp.R

class AccesRapideButtonView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.custom_acces_rapide_button_layout, this)
        // Attributes are read by index into the AccesRapideButtonView styleable array: 0 is the
        // label, 2 the top line (shown by default) and 1 the bottom line (hidden by default).
        val a: TypedArray =
                context.theme.obtainStyledAttributes(attrs,
                        R.styleable.AccesRapideButtonView, 0, 0)
        findViewById<TextView>(R.id.label).text = a.getString(0)
        // Only the lines' visibility is set here; showLineTop and showLineBottom keep their initial values
        findViewById<FrameLayout>(R.id.line_top).apply {
            if (a.getBoolean(2, true)) visibility = View.VISIBLE
            else visibility = View.GONE
        }
        findViewById<FrameLayout>(R.id.line_bottom).apply {
            if (a.getBoolean(1, false)) visibility = View.VISIBLE
            else visibility = View.GONE
        }
        // Returns the TypedArray to the shared pool; it must not be read after this.
        a.recycle()
    }

    var text: String
        get() {
            return findViewById<TextView>(R.id.label).text.toString()
        }
        set(value) {
            findViewById<TextView>(R.id.label).text = value
        }

    var showLineTop: Boolean = true
        set(value) {
            field = value
            findViewById<FrameLayout>(R.id.line_top).apply {
                if (value) visibility = View.VISIBLE
                else visibility = View.GONE
            }
        }

    var showLineBottom: Boolean = false
        set(value) {
            field = value
            findViewById<FrameLayout>(R.id.line_bottom).apply {
                if (value) visibility = View.VISIBLE
                else visibility = View.GONE
            }
        }

}
