/*
 * Turns an HTML string into a styled Spanned using compact HtmlCompat mode.
 */
package com.solvevan.coolncamp.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

object TextHtmlHelper {

    fun getHtmlRendered(html: String): Spanned {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
