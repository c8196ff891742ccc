package com.solvevan.coolncamp.views.detail_hote.locations

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

/**
 * For a bar kept at the bottom of its CoordinatorLayout: while the content can still scroll under
 * it, the bar floats and shows the view tagged floatingShadowTag; once the end of the content is
 * reached it rests there and shows the view tagged anchoredShadowTag.
 */
class StickyBottomBehavior(
    private val floatingShadowTag: String,
    private val anchoredShadowTag: String
) : CoordinatorLayout.Behavior<View>() {

    // Gives the first state, once the scroll view is laid out.
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is NestedScrollView
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        updateShadows(parent, dependency.canScrollVertically(1))
        return false
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        updateShadows(coordinatorLayout, target.canScrollVertically(1))
    }

    private fun updateShadows(parent: View, floating: Boolean) {
        parent.findViewWithTag<View>(floatingShadowTag)?.visibility = if (floating) View.VISIBLE else View.GONE
        parent.findViewWithTag<View>(anchoredShadowTag)?.visibility = if (floating) View.GONE else View.VISIBLE
    }
}
