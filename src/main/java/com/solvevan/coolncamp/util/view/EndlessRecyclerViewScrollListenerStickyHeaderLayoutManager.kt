/*
 * Scroll listener for a RecyclerView laid out by StickyHeaderLayoutManager that asks a subclass to
 * load more pages as the user nears either end. Downward loads count pages up from the starting
 * index and upward loads count them down, so upward pages are negative. Each direction has a
 * loading flag that blocks further requests until onLoadDownwardFinsished or onLoadUpwardFinsished
 * clears it. Those calls also decide whether that direction may load again, and resetState
 * restores both directions.
 */
package com.solvevan.coolncamp.util.view

import androidx.recyclerview.widget.RecyclerView
import org.zakariya.stickyheaders.StickyHeaderLayoutManager
import org.zakariya.stickyheaders.findLastVisibleItemPosition

abstract class EndlessRecyclerViewScrollListenerStickyHeaderLayoutManager : RecyclerView.OnScrollListener, OnLoadListenerStickyHeaderLayoutManager {
    private var canLoadDownward = true
    private var canLoadUpward = true
    private var currentPageUpward: Int = 0
    private var currentPageDownward: Int = 0
    private var startingPageIndex: Int = 0
    private var mLayoutManager: RecyclerView.LayoutManager
    private var loadingUpward = false
    private var loadingDownward = false
    var enabled = true

    private val mVisibleThreshold: Int
    /**
     * Constructor initializing fields;
     *
     * @param layoutManager   the layout manager to be used with the RecyclerView
     * @param visibleThreshold how many items from bottom list should be from the end of the list to call {@link onLoadMore};
     */
    constructor(layoutManager: StickyHeaderLayoutManager, visibleThreshold : Int = 20) {
        this.mVisibleThreshold = visibleThreshold
        this.mLayoutManager = layoutManager
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        if (enabled) {
            // The cast holds because the constructor accepts only a StickyHeaderLayoutManager.
            val lastVisibleItemPosition = (mLayoutManager as StickyHeaderLayoutManager).findLastVisibleItemPosition()
            val totalItemCount = mLayoutManager.itemCount
            if (dy > 0 && !loadingDownward && canLoadDownward) {
                // With 100 items and a threshold of 20, last position 81 triggers a load (81 + 20
                // = 101 > 100) but position 80 does not.
                if (lastVisibleItemPosition + mVisibleThreshold > totalItemCount) {
                    currentPageDownward += 1
                    loadingDownward = true;
                    onLoadMore(currentPageDownward, totalItemCount, view)
                }
            } else if (dy < 0 && !loadingUpward && canLoadUpward) {
                // Upward loading uses the last visible position too: with a threshold of 20 it
                // triggers at position 19 or lower.
                if (lastVisibleItemPosition - mVisibleThreshold < 0) {
                    currentPageUpward -=1
                    loadingUpward = true
                    onLoadMore(currentPageUpward, totalItemCount, view)
                }
            }
        }
    }

    fun resetState() {
        this.currentPageDownward = startingPageIndex
        this.currentPageUpward = startingPageIndex
        this.loadingUpward = false
        this.loadingDownward = false
        this.canLoadDownward = true
        this.canLoadUpward = true
    }

    override fun onLoadDownwardFinsished(canLoadMore: Boolean) {
        this.loadingDownward = false
        this.canLoadDownward = canLoadMore
    }

    override fun onLoadUpwardFinsished(canLoadMore: Boolean) {
        this.loadingUpward = false
        this.canLoadUpward = canLoadMore
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
}
