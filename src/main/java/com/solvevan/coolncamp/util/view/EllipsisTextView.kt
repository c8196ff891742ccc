package com.solvevan.coolncamp.util.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that tells its listeners whether its text is cut by an ellipsis, once laid out and
 * again each time that changes.
 */
class EllipsisTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface EllipsisListener {
        fun ellipsisStateChanged(ellipses: Boolean)
    }

    // a set: a recycled row adds its holder again on every bind
    private val ellipsisListeners = LinkedHashSet<EllipsisListener>()
    private var ellipsized: Boolean? = null

    fun addEllipsesListener(listener: EllipsisListener) {
        ellipsisListeners.add(listener)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        checkEllipsis()
    }

    // a new text in a fixed-size view is laid out again without a layout pass
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        checkEllipsis()
    }

    private fun checkEllipsis() {
        // no text layout yet, also while the constructor sets the first text
        val textLayout = layout ?: return
        val ellipses = textLayout.lineCount > 0 && textLayout.getEllipsisCount(textLayout.lineCount - 1) > 0
        if (ellipses != ellipsized) {
            ellipsized = ellipses
            ellipsisListeners.forEach { it.ellipsisStateChanged(ellipses) }
        }
    }
}
