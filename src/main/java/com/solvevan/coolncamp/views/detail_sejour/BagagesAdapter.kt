/*
 * Displays baggage items grouped by category in a sticky-header list where every section has a
 * header and none has a footer. Section order comes from the categories list, and each section's
 * items are looked up in bagagesByCategories by that category string, so every category must be a
 * key of the map. Clicking a row flips the etat of that Bagage object in place, so the caller's
 * map ends up holding the user's choices. Clicking a header toggles whether its section is
 * collapsed and rotates its chevron to match.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Bagage
import com.solvevan.coolncamp.util.ext.showHide

import org.zakariya.stickyheaders.CustomSectioningAdapter
import org.zakariya.stickyheaders.SectioningAdapter

class BagagesAdapter(
    val context: Context,
    private val categories: List<String>,
    val bagagesByCategories: Map<String, List<Bagage>>
): CustomSectioningAdapter() {

    override fun getNumberOfSections(): Int {
        return categories.size
    }

    override fun getNumberOfItemsInSection(sectionIndex: Int): Int {
        val category = categories[sectionIndex]
        // getValue throws NoSuchElementException when the category is not a key of the map; it
        // does not return zero.
        return bagagesByCategories.getValue(category).size
    }

    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean {
        return true
    }

    override fun doesSectionHaveFooter(sectionIndex: Int): Boolean {
        return false
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BagageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_checkbox_item, parent, false)
        return BagageViewHolder(view)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerUserType: Int): SectioningAdapter.HeaderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.sejour_detail_reservation_bagage_category, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindItemViewHolder(
        holder: ItemViewHolder,
        sectionIndex: Int,
        itemIndex: Int,
        itemUserType: Int
    ) {
        val category = categories[sectionIndex]
        // Uses the same lookup as getNumberOfItemsInSection, so itemIndex runs from 0 up to that
        // list's size minus one.
        val bagage = bagagesByCategories.getValue(category)[itemIndex]
        (holder as BagageViewHolder).display(bagage)
    }

    override fun onBindHeaderViewHolder(holder: SectioningAdapter.HeaderViewHolder, sectionIndex: Int, headerUserType: Int) {
        val category = categories[sectionIndex]
        (holder as HeaderViewHolder).display(sectionIndex, category, this)
    }

    /**
     * Sets each section to collapsed, e.g. with three categories, sections 0, 1 and 2 all
     * collapse.
     */
    fun collapseAllSections() {
        for (sectionIndex in 0 until numberOfSections) {
            setSectionIsCollapsed(sectionIndex, true)
        }
    }

    class BagageViewHolder(item: View): ItemViewHolder(item) {

        private val layout: ConstraintLayout = item.findViewById(R.id.checkbox_layout)
        private val label: TextView = item.findViewById(R.id.label)
        private val cb: CheckBox = item.findViewById(R.id.checkbox)
        private val check: ImageView = item.findViewById(R.id.check)
        private val uncheck: ImageView = item.findViewById(R.id.uncheck)


        /**
         * The click listener is replaced on every bind, so a recycled row only ever toggles the
         * Bagage it currently shows.
         */
        fun display(bagage: Bagage) {
            label.text = bagage.titre
            cb.isChecked = bagage.etat
            displayState()
            // Clicking the row toggles the bagage state
            layout.setOnClickListener {
                // Changes the shared Bagage object itself, so the new state survives rebinding and
                // is what the view model later sends.
                bagage.etat = !bagage.etat
                cb.isChecked = bagage.etat
                displayState()
            }
        }

        /**
         * The two icons get opposite flags from the checkbox, so only one of them follows the
         * checked state at a time.
         */
        private fun displayState() {
            check.showHide(cb.isChecked)
            uncheck.showHide(!cb.isChecked)
        }
    }

    class HeaderViewHolder(item: View): SectioningAdapter.HeaderViewHolder(item) {

        private val layout: ConstraintLayout = item.findViewById(R.id.sejour_detail_reservation_bagages_category_layout)
        private val label: TextView = item.findViewById(R.id.label)
        private val chevron: ImageView = item.findViewById(R.id.chevron)

        fun display(sectionIndex: Int, category: String, adapter: SectioningAdapter) {
            label.text = category
            displayChevron(adapter, sectionIndex)
            layout.setOnClickListener {
                // Reads the current collapsed flag and sets its negation, so each click alternates
                // between collapsed and expanded.
                adapter.setSectionIsCollapsed(sectionIndex, !adapter.isSectionCollapsed(sectionIndex))
                // The chevron is redrawn right away instead of waiting for the header to be
                // rebound.
                displayChevron(adapter, sectionIndex)
            }
        }

        private fun displayChevron(adapter: SectioningAdapter, sectionIndex: Int) {
            // A collapsed section shows the chevron at 0 degrees, and an expanded one shows it
            // turned by -180 degrees.
            if (adapter.isSectionCollapsed(sectionIndex)) chevron.rotation = 0f
            else chevron.rotation = -180f
        }
    }
}
