package com.solvevan.coolncamp.util.view

/**
 * Told when a page asked by an endless scroll listener has arrived; false stops paging that way.
 */
interface OnLoadListenerStickyHeaderLayoutManager {
    fun onLoadDownwardFinsished(downwardLoadSuccess: Boolean)
    fun onLoadUpwardFinsished(canLoadMore: Boolean)
}
