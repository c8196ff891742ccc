package org.zakariya.stickyheaders

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter position of the lowest row on screen, or NO_POSITION when nothing is laid out. It lives
 * in the library's package to reach the manager's own row lookups.
 */
fun StickyHeaderLayoutManager.findLastVisibleItemPosition(): Int {
    val view = getBottommostChildView() ?: return RecyclerView.NO_POSITION
    return getViewAdapterPosition(view)
}
