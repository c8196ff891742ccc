/*
 * Drives ItemTouchHelper swipes while moving only the foreground view of rows that implement
 * RecyclerItemTouchViewHolder. onMove refuses every drag, and a finished swipe goes to the
 * listener with the row's binding adapter position. Whether swiping is allowed is asked of the
 * listener each time. The selection, draw, draw-over and clear callbacks all go through
 * foreground(). When it returns a view, the default UI util translates just that view and leaves
 * the background in place to be uncovered. Otherwise the default whole-row behaviour runs.
 */
package com.solvevan.coolncamp.util.view

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipes only the foreground of RecyclerItemTouchViewHolder rows and reports the swipe with the
 * row's position.
 */
class RecyclerItemTouchHelper(dragDirs: Int, swipeDirs: Int, private val listener: RecyclerItemTouchHelperListener) :
    ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Implemented by the screen owning the list; it decides what a swipe in each direction does.
     */
    interface RecyclerItemTouchHelperListener {
        fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)
        fun isItemViewSwipeEnabled(): Boolean
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // bindingAdapterPosition may be RecyclerView.NO_POSITION when the row is no longer bound
        // to the adapter, so the listener should check it before indexing data.
        listener.onSwiped(viewHolder, direction, viewHolder.bindingAdapterPosition)
    }

    override fun isItemViewSwipeEnabled(): Boolean = listener.isItemViewSwipeEnabled()

    /**
     * A null holder, as when a gesture ends, gives a null foreground, so nothing is selected.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        foreground(viewHolder)?.let { getDefaultUIUtil().onSelected(it) }
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        // With two actions, only the background of the swipe's side shows.
        if (viewHolder is RecyclerItemTwoActionsTouchViewHolder<*, *, *>) {
            // dX below 0 is a swipe to the left and shows viewBackground, above 0 shows
            // viewBackgroundRight, and exactly 0 hides both.
            viewHolder.viewBackground?.visibility = if (dX < 0) View.VISIBLE else View.GONE
            viewHolder.viewBackgroundRight?.visibility = if (dX > 0) View.VISIBLE else View.GONE
        }
        val foreground = foreground(viewHolder)
        if (foreground == null) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        } else {
            // Only the foreground is translated by dX, so the background stays fixed under it.
            getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun onChildDrawOver(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?,
                                 dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val foreground = foreground(viewHolder)
        if (foreground == null) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        } else {
            getDefaultUIUtil().onDrawOver(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val foreground = foreground(viewHolder)
        if (foreground == null) {
            super.clearView(recyclerView, viewHolder)
        } else {
            // Puts the foreground's translation back after the swipe ends or is cancelled.
            getDefaultUIUtil().clearView(foreground)
        }
    }

    /**
     * Rows that are not RecyclerItemTouchViewHolder, or whose viewForeground is null, give null
     * and fall back to whole-row handling.
     */
    private fun foreground(viewHolder: RecyclerView.ViewHolder?): View? =
        (viewHolder as? RecyclerItemTouchViewHolder<*, *>)?.viewForeground
}
