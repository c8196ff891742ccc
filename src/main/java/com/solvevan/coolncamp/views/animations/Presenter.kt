/*
 * Computes where auto-placed text should sit relative to a focus band, given its vertical center
 * and height, and returns the margins in an AutoTextPosition.
 */
package com.solvevan.coolncamp.views.animations

import com.solvevan.coolncamp.views.animations.AutoTextPosition

class Presenter(
    private val focusCenterY: Int,
    private val focusHeight: Int

) {

    private fun roundRectTop() =
        (focusCenterY - focusHeight / 2).toFloat()

    private fun roundRectBottom() =
        (focusCenterY + focusHeight / 2).toFloat()

    fun calcAutoTextPosition(): AutoTextPosition {

        val top: Float = roundRectTop()
        val bottom: Float = roundRectBottom()

        val autoTextPosition = AutoTextPosition()
        // With integer halving, top exceeds bottom only when focusHeight is negative; e.g. center
        // 400 and height 100 give top 350 and bottom 450, so the else branch sets topMargin to 400
        // + 150 = 550.
        if (top.toInt() > bottom.toInt()) {
            // Place the text above the focus.
            autoTextPosition.topMargin = 0
            autoTextPosition.bottomMargin = focusCenterY + 3 * focusHeight / 2
        } else { // Place the text below the focus.
            autoTextPosition.topMargin = focusCenterY + 3 * focusHeight / 2
            autoTextPosition.bottomMargin = 0
        }

        return autoTextPosition
    }
}
