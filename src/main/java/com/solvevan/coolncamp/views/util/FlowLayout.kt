/*
 * Measures the visible children, then places them through one private walk, flow, which both
 * onMeasure and onLayout use so the two passes always agree on the line breaks. onMeasure collects
 * the widest line and the total height from it, and onLayout turns the same offsets into child
 * bounds inside the padding. flow reads measuredWidth and measuredHeight, so it gives right
 * results only after the children have been measured. The layout's own LayoutParams carry the
 * margins that flow reads for every child.
 */
package com.solvevan.coolncamp.views.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * Lays its children out left to right with their margins, starting a new line when the next child
 * would pass the right edge.
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    class LayoutParams : MarginLayoutParams {
        constructor(width: Int, height: Int) : super(width, height)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(source: ViewGroup.LayoutParams) : super(source)
        constructor(source: MarginLayoutParams) : super(source)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each child is measured against the full parent spec, so a single child may ask for the
        // whole width. GONE children are skipped here and in flow.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
        }
        // without a width limit everything goes on one line
        val maxWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var width = 0
        // x already includes the left margin, so x + measuredWidth + rightMargin is the child's
        // outer right edge. Example: children 100 wide with 8 margins on each side and maxWidth
        // 200: the first is placed at 8, giving width 116; the second would need 116 + 116 = 232 >
        // 200, so it wraps and width stays 116.
        val height = flow(maxWidth) { child, x, _ -> width = max(width, x + child.measuredWidth + margins(child).rightMargin) }
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        flow(r - l - paddingLeft - paddingRight) { child, x, y ->
            child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
        }
    }

    // Walks the visible children line by line, giving each its position; returns the height used.
    private fun flow(maxWidth: Int, place: (child: View, x: Int, y: Int) -> Unit): Int {
        var x = 0
        var y = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = margins(child)
            val childWidth = lp.leftMargin + child.measuredWidth + lp.rightMargin
            // The x > 0 test keeps a child wider than maxWidth on a line of its own rather than
            // wrapping before it, so such a child overflows the right edge.
            if (x > 0 && x + childWidth > maxWidth) {
                x = 0
                y += lineHeight
                lineHeight = 0
            }
            place(child, x + lp.leftMargin, y + lp.topMargin)
            x += childWidth
            lineHeight = max(lineHeight, lp.topMargin + child.measuredHeight + lp.bottomMargin)
        }
        // Adds the last line, which is never closed by a wrap. With no visible children this is 0.
        return y + lineHeight
    }

    /**
     * The cast holds for children added with params from the overrides below. Params of any other
     * kind would throw here.
     */
    private fun margins(child: View) = child.layoutParams as MarginLayoutParams

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = p is LayoutParams

    override fun generateDefaultLayoutParams() =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet) = LayoutParams(context, attrs)

    /**
     * Margins are copied when the incoming params already carry them; otherwise the new params
     * start with zero margins.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams) =
        if (p is MarginLayoutParams) LayoutParams(p) else LayoutParams(p)
}
