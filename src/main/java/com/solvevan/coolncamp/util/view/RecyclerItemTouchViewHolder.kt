package com.solvevan.coolncamp.util.view

import android.view.View

/**
 * A row that swipes: viewForeground slides away and uncovers viewBackground.
 */
interface RecyclerItemTouchViewHolder<B : View, F : View> {
    val viewBackground: B?
    val viewForeground: F?
}
