/*
 * Asks for further pages as a list driven by a LinearLayoutManager nears either end while
 * scrolling. onScrolled compares the scroll direction and the distance to the end with
 * visibleThreshold. It then bumps that direction's page counter, sets its loading flag and calls
 * onLoadMore. The flag stays set until the matching onLoad…Finsished call clears it, so each
 * direction has at most one request pending. Those callbacks also decide whether that direction
 * may page again, and resetState restores counters and flags.
 */
package com.solvevan.coolncamp.util.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * EndlessRecyclerViewScrollListenerStickyHeaderLayoutManager for a LinearLayoutManager. Upward
 * pages are asked only when upwardPaging is set; loadingDownward set blocks downward pages until
 * the first onLoadDownwardFinsished.
 */
abstract class EndlessRecyclerViewScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val visibleThreshold: Int = 20,
    private val upwardPaging: Boolean = false,
    private var loadingDownward: Boolean = false
) : RecyclerView.OnScrollListener(), OnLoadListenerStickyHeaderLayoutManager {
    /**
     * Becomes false after a downward load reports failure and stays so until resetState.
     */
    private var canLoadDownward = true
    private var canLoadUpward = upwardPaging
    private var currentPageUpward: Int = 0
    private var currentPageDownward: Int = 0
    private val startingPageIndex: Int = 0
    private var loadingUpward = false

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val totalItemCount = layoutManager.itemCount
        if (dy > 0 && !loadingDownward && canLoadDownward) {
            // With 50 items and a threshold of 20, last visible position 30 gives 50, which is not
            // above 50, so nothing is asked; position 31 gives 51 and page 1 is requested.
            if (lastVisibleItemPosition + visibleThreshold > totalItemCount) {
                currentPageDownward += 1
                loadingDownward = true
                onLoadMore(currentPageDownward, totalItemCount, view)
            }
        } else if (dy < 0 && !loadingUpward && canLoadUpward) {
            // With a threshold of 20, first visible position 19 gives -1 and asks for page -1.
            if (layoutManager.findFirstVisibleItemPosition() - visibleThreshold < 0) {
                // Upward pages count down from the start: -1, -2, and so on.
                currentPageUpward -= 1
                loadingUpward = true
                onLoadMore(currentPageUpward, totalItemCount, view)
            }
        }
    }

    /**
     * Call when the list content is replaced so page numbers restart at 0; loadingDownward is
     * cleared here even if the listener was built with it set.
     */
    fun resetState() {
        this.currentPageDownward = startingPageIndex
        this.currentPageUpward = startingPageIndex
        this.loadingUpward = false
        this.loadingDownward = false
        this.canLoadDownward = true
        this.canLoadUpward = upwardPaging
    }

    override fun onLoadDownwardFinsished(downwardLoadSuccess: Boolean) {
        this.loadingDownward = false
        this.canLoadDownward = downwardLoadSuccess
    }

    /**
     * canLoadMore cannot turn upward paging on when upwardPaging is false.
     */
    override fun onLoadUpwardFinsished(canLoadMore: Boolean) {
        this.loadingUpward = false
        this.canLoadUpward = upwardPaging && canLoadMore
    }

    /**
     * page is 1, 2, … downward and -1, -2, … upward; totalItemsCount is the count before the page
     * arrives. The implementer must report completion or that direction stays blocked.
     */
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
}
