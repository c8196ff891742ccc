package com.solvevan.coolncamp.util.view

import android.view.View

/**
 * A row with one action per side: viewBackground is uncovered by a swipe to the left,
 * viewBackgroundRight by a swipe to the right.
 */
interface RecyclerItemTwoActionsTouchViewHolder<B : View, BR : View, F : View> : RecyclerItemTouchViewHolder<B, F> {
    val viewBackgroundRight: BR?
}
