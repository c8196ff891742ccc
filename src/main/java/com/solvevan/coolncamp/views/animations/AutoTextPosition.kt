/*
 * Mutable holder for a top and a bottom margin, both starting at zero.
 */
package com.solvevan.coolncamp.views.animations

data class AutoTextPosition(var bottomMargin: Int = 0, var topMargin: Int = 0)
