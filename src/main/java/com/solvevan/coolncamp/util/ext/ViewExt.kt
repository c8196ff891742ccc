package com.solvevan.coolncamp.util.ext

import android.view.View
import android.widget.TextView

/**
 * A hidden view is GONE, or INVISIBLE (keeping its room) when gone is false.
 */
fun View.showHide(show: Boolean, gone: Boolean = true) {
    visibility = when {
        show -> View.VISIBLE
        gone -> View.GONE
        else -> View.INVISIBLE
    }
}

/**
 * Shows the text, or hides the view when there is none.
 */
fun TextView.displayIfNotNullOrEmpty(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        this.text = text
        visibility = View.VISIBLE
    }
}
