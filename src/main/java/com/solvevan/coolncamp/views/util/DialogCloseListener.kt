/*
 * Callback for code that must react when a dialog closes.
 */
package com.solvevan.coolncamp.views.util

interface DialogCloseListener {
    fun handleDialogClose()
}
