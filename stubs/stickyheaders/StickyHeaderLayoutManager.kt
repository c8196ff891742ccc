// Stand-in for the library StickyHeaders (org.zakariya.stickyheaders), written from the app's calls:
// lays out the adapter's rows top to bottom and keeps the header of the top section stuck at the top,
// pushed up by the next section's header.
package org.zakariya.stickyheaders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap
import kotlin.math.max
import kotlin.math.min

/**
 * This stub does not override onSaveInstanceState or onRestoreInstanceState, unlike the
 * StickyHeaders library, which saves its first visible row and that row's offset. So the
 * firstPosition and firstTop held here are not restored when the view is recreated.
 */
open class StickyHeaderLayoutManager : RecyclerView.LayoutManager() {

    /**
     * The library's enum also has TRAILING, but this stub neither defines nor reports it. Here a
     * header laid out at its own row's top is reported as NATURAL. A header that is drawn stuck at
     * the top or pushed up by the next section's header is reported as STICKY.
     */
    enum class HeaderPosition { NONE, NATURAL, STICKY }

    fun interface HeaderPositionChangedCallback {
        fun onHeaderPositionChanged(sectionIndex: Int, header: View, oldPosition: HeaderPosition, newPosition: HeaderPosition)
    }

    private var recyclerView: RecyclerView? = null
    private var headerPositionChangedCallback: HeaderPositionChangedCallback? = null
    private val headerPositions = WeakHashMap<View, Pair<Int, HeaderPosition>>()

    // the first row laid out, its top (from the top padding, <= 0) and the rows' mean height
    private var firstPosition = 0
    private var firstTop = 0
    private var rowHeightMean = 0

    fun setHeaderPositionChangedCallback(callback: HeaderPositionChangedCallback?) {
        headerPositionChangedCallback = callback
    }

    fun getFirstVisibleItemViewHolder(fullyVisible: Boolean): SectioningAdapter.ItemViewHolder? {
        val recyclerView = recyclerView ?: return null
        return children().filter {
            if (fullyVisible) getDecoratedTop(it) >= paddingTop && getDecoratedBottom(it) <= height - paddingBottom
            else getDecoratedBottom(it) > paddingTop && getDecoratedTop(it) < height - paddingBottom
        }.sortedBy { getDecoratedTop(it) }
            .firstNotNullOfOrNull { recyclerView.getChildViewHolder(it) as? SectioningAdapter.ItemViewHolder }
    }

    internal fun getBottommostChildView(): View? = children().maxByOrNull { getDecoratedBottom(it) }

    internal fun getViewAdapterPosition(view: View) = (view.layoutParams as RecyclerView.LayoutParams).absoluteAdapterPosition

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled() = true

    override fun canScrollVertically() = true

    override fun onAttachedToWindow(view: RecyclerView) {
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        recyclerView = null
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        firstPosition = 0
        firstTop = 0
    }

    override fun scrollToPosition(position: Int) {
        firstPosition = position
        firstTop = 0
        requestLayout()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        fill(recycler, state, 0)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = fill(recycler, state, dy)
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
        return scrolled
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State) = firstPosition * rowHeightMean - firstTop

    override fun computeVerticalScrollRange(state: RecyclerView.State) = state.itemCount * rowHeightMean

    override fun computeVerticalScrollExtent(state: RecyclerView.State) = height - paddingTop - paddingBottom

    // Lays the rows out again, moved up by dy within the list's ends; returns how far they moved.
    private fun fill(recycler: RecyclerView.Recycler, state: RecyclerView.State, dy: Int): Int {
        detachAndScrapAttachedViews(recycler)
        val count = state.itemCount
        if (count == 0) {
            firstPosition = 0
            firstTop = 0
            return 0
        }
        val space = height - paddingTop - paddingBottom
        val rows = ArrayList<View>()
        var first = firstPosition.coerceIn(0, count - 1)
        var top = (if (first == firstPosition) firstTop else 0) - dy
        var bottom: Int
        var moved = 0
        fun fillAbove() {
            while (top > 0 && first > 0) {
                val row = addRow(recycler, --first, 0)
                rows.add(0, row)
                top -= rowHeight(row)
            }
            if (top > 0) {
                moved -= top
                top = 0
            }
        }
        fillAbove()
        bottom = top + rows.sumOf { rowHeight(it) }
        var next = first + rows.size
        while (next < count && bottom < space) {
            val row = addRow(recycler, next++, -1)
            val h = rowHeight(row)
            if (rows.isEmpty() && bottom + h <= 0 && next < count) {
                removeAndRecycleView(row, recycler)
                first = next
                top += h
            } else {
                rows.add(row)
            }
            bottom += h
        }
        if (bottom < space && (first > 0 || top < 0)) {
            moved += space - bottom
            top += space - bottom
            bottom = space
            fillAbove()
        }
        while (rows.size > 1 && bottom - rowHeight(rows.last()) >= space) {
            val row = rows.removeAt(rows.size - 1)
            bottom -= rowHeight(row)
            removeAndRecycleView(row, recycler)
        }
        if (rows.isEmpty()) return 0
        var y = paddingTop + top
        for (row in rows) {
            layoutRow(row, y)
            y += rowHeight(row)
        }
        firstPosition = first
        firstTop = top
        rowHeightMean = (bottom - top) / rows.size
        (recyclerView?.adapter as? SectioningAdapter)?.let { stickHeader(recycler, it, rows) }
        return dy - moved
    }

    private fun stickHeader(recycler: RecyclerView.Recycler, adapter: SectioningAdapter, rows: List<View>) {
        val section = adapter.getSectionForAdapterPosition(firstPosition)
        val headerPosition = adapter.getAdapterPositionForSectionHeader(section)
        var sticky: View? = null
        if (headerPosition != RecyclerView.NO_POSITION) {
            val inList = headerPosition == firstPosition
            val header = if (inList) rows[0] else addRow(recycler, headerPosition, -1)
            val natural = if (inList) rowTop(header) else Int.MIN_VALUE
            var y = max(natural, paddingTop)
            rows.firstOrNull { getPosition(it) > headerPosition && adapter.isHeaderPosition(getPosition(it)) }
                ?.let { y = min(y, rowTop(it) - rowHeight(header)) }
            layoutRow(header, y)
            if (inList) {
                // drawn over the rows it covers
                detachView(header)
                attachView(header)
            }
            if (y != natural) sticky = header
        }
        for (child in children()) {
            val position = getPosition(child)
            if (adapter.isHeaderPosition(position)) {
                notifyHeaderPosition(adapter.getSectionForAdapterPosition(position), child,
                    if (child === sticky) HeaderPosition.STICKY else HeaderPosition.NATURAL)
            }
        }
    }

    private fun notifyHeaderPosition(section: Int, header: View, position: HeaderPosition) {
        val old = headerPositions[header]
        if (old != null && old.first == section && old.second == position) return
        headerPositions[header] = section to position
        val oldPosition = if (old != null && old.first == section) old.second else HeaderPosition.NONE
        headerPositionChangedCallback?.onHeaderPositionChanged(section, header, oldPosition, position)
    }

    private fun children() = (0 until childCount).mapNotNull { getChildAt(it) }

    private fun addRow(recycler: RecyclerView.Recycler, position: Int, index: Int): View {
        val row = recycler.getViewForPosition(position)
        addView(row, index)
        measureChildWithMargins(row, 0, 0)
        return row
    }

    private fun rowHeight(row: View): Int {
        val lp = row.layoutParams as ViewGroup.MarginLayoutParams
        return getDecoratedMeasuredHeight(row) + lp.topMargin + lp.bottomMargin
    }

    private fun rowTop(row: View) = getDecoratedTop(row) - (row.layoutParams as ViewGroup.MarginLayoutParams).topMargin

    private fun layoutRow(row: View, top: Int) {
        val lp = row.layoutParams as ViewGroup.MarginLayoutParams
        val width = getDecoratedMeasuredWidth(row) + lp.leftMargin + lp.rightMargin
        layoutDecoratedWithMargins(row, paddingLeft, top, paddingLeft + width, top + rowHeight(row))
    }
}
