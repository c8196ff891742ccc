// Stand-in for the library CalendarDateRangePicker (com.archit.calendardaterangepicker), written from
// the app's calls: a pager of months (its ViewPager has the app's id vpCalendar) where a tap picks the
// start day and a later tap the end day, within the selectable dates.
package com.archit.calendardaterangepicker.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.forEach
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar

class DateRangeCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var startDate: Calendar? = null
        private set
    var endDate: Calendar? = null
        private set
    private var minSelectableDate: Calendar? = null
    private var maxSelectableDate: Calendar? = null

    // TOTAL_ALLOWED_MONTHS months before the current one, then the current one and the following ones
    private val months = List(TOTAL_ALLOWED_MONTHS * 2) { index ->
        Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.MONTH, index - TOTAL_ALLOWED_MONTHS)
        }
    }
    private val pages = SparseArray<ViewGroup>()
    private val title = TextView(context)
    private val pager = ViewPager(context)
    private val cellSize = (40 * resources.displayMetrics.density).toInt()
    private val textColors: ColorStateList = title.textColors
    private val accentColor = TypedValue().let {
        context.theme.resolveAttribute(android.R.attr.colorAccent, it, true)
        it.data
    }

    init {
        orientation = VERTICAL
        val header = LinearLayout(context)
        header.addView(arrow("‹", -1), LayoutParams(cellSize, cellSize))
        title.gravity = Gravity.CENTER
        header.addView(title, LayoutParams(0, cellSize, 1f))
        header.addView(arrow("›", 1), LayoutParams(cellSize, cellSize))
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, cellSize))

        pager.id = resources.getIdentifier("vpCalendar", "id", context.packageName)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = months.size
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                monthPage(months[position]).also {
                    pages.put(position, it)
                    container.addView(it)
                }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                pages.remove(position)
                container.removeView(item as View)
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showTitle()
        })
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, cellSize * 7))
        pager.currentItem = TOTAL_ALLOWED_MONTHS
        showTitle()
    }

    fun setSelectableDateRange(startDate: Calendar, endDate: Calendar) {
        minSelectableDate = startDate.clone() as Calendar
        maxSelectableDate = endDate.clone() as Calendar
        refresh()
    }

    fun setSelectedDateRange(startDate: Calendar, endDate: Calendar) {
        this.startDate = startDate.clone() as Calendar
        this.endDate = endDate.clone() as Calendar
        refresh()
    }

    fun resetAllSelectedViews() {
        startDate = null
        endDate = null
        refresh()
    }

    /**
     * A tap here only repaints the cells and tells no one, unlike the library's view, which
     * reports the first pick and the completed range to the listener set with setCalendarListener;
     * this stub has no such listener.
     */
    private fun select(day: Calendar) {
        val start = startDate
        if (start == null || endDate != null || key(day) <= key(start)) {
            startDate = day
            endDate = null
        } else {
            endDate = day
        }
        refresh()
    }

    private fun isSelectable(day: Calendar) =
        minSelectableDate.let { it == null || key(day) >= key(it) } && maxSelectableDate.let { it == null || key(day) <= key(it) }

    // one week day row, then six weeks; days of the neighbouring months stay blank
    private fun monthPage(month: Calendar): ViewGroup {
        val page = LinearLayout(context)
        page.orientation = VERTICAL
        val names = DateFormatSymbols.getInstance().shortWeekdays
        val firstDay = month.firstDayOfWeek
        page.addView(week().apply { for (i in 0 until 7) addView(cell(names[(firstDay - 1 + i) % 7 + 1]), cellParams()) })
        val day = month.clone() as Calendar
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7))
        repeat(6) {
            val week = week()
            repeat(7) {
                val inMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH)
                val cell = cell(if (inMonth) day.get(Calendar.DAY_OF_MONTH).toString() else "")
                if (inMonth) {
                    val date = day.clone() as Calendar
                    cell.tag = date
                    cell.setOnClickListener { select(date) }
                    paint(cell)
                }
                week.addView(cell, cellParams())
                day.add(Calendar.DAY_OF_MONTH, 1)
            }
            page.addView(week)
        }
        return page
    }

    private fun paint(cell: TextView) {
        val day = cell.tag as Calendar
        val start = startDate
        val end = endDate
        val selected = (start != null && key(day) == key(start)) || (end != null && key(day) == key(end))
        val inRange = start != null && end != null && key(day) > key(start) && key(day) < key(end)
        val selectable = isSelectable(day)
        cell.isEnabled = selectable
        cell.setBackgroundColor(if (selected) accentColor else if (inRange) accentColor and 0x40FFFFFF else Color.TRANSPARENT)
        when {
            selected -> cell.setTextColor(Color.WHITE)
            selectable -> cell.setTextColor(textColors)
            else -> cell.setTextColor(Color.LTGRAY)
        }
    }

    private fun refresh() {
        pages.forEach { _, page ->
            for (w in 0 until page.childCount) {
                val week = page.getChildAt(w) as ViewGroup
                for (d in 0 until week.childCount) {
                    val cell = week.getChildAt(d) as TextView
                    if (cell.tag != null) paint(cell)
                }
            }
        }
    }

    private fun showTitle() {
        title.text = SimpleDateFormat("MMMM yyyy").format(months[pager.currentItem].time)
    }

    private fun arrow(text: String, step: Int) = cell(text).apply {
        setOnClickListener { pager.currentItem = pager.currentItem + step }
    }

    private fun week() = LinearLayout(context)

    private fun cell(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
    }

    private fun cellParams() = LayoutParams(0, cellSize, 1f)

    private fun key(day: Calendar) = day.get(Calendar.YEAR) * 10000 + day.get(Calendar.MONTH) * 100 + day.get(Calendar.DAY_OF_MONTH)

    private companion object {
        const val TOTAL_ALLOWED_MONTHS = 30
    }
}
