package com.solvevan.coolncamp.util.view

import android.view.Window
import android.view.WindowManager

object WindowBarHelper {

    /**
     * Hides the status bar over the window's content.
     */
    @Suppress("DEPRECATION")
    fun setFullScreen(window: Window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
