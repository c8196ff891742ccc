/*
 * Builds a sticky-header list of activities grouped by day. updateList splits a mixed list of
 * OverviewUImodel into date headers and activities. Each header makes one section, and that
 * section's items are the activities whose date string equals the header's date. Section and item
 * counts, binding and position lookups all redo that same filter, so they agree on item order.
 * Date lookups go through findSectionNumber, then through the library's mapping from section and
 * item index to adapter position. The view holders fill a date label or an activity card, and send
 * card and chip clicks to the two constructor callbacks.
 */
package com.solvevan.coolncamp.views.animations

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.chip.Chip
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.views.animations.ActivitesViewModel.ActiviteUIModel
import com.solvevan.coolncamp.views.animations.ActivitesViewModel.DateUIModel
import com.solvevan.coolncamp.views.animations.ActivitesViewModel.OverviewUImodel

import org.joda.time.LocalDate
import org.zakariya.stickyheaders.CustomSectioningAdapter
import org.zakariya.stickyheaders.SectioningAdapter

/**
 * isCategorieFiltred is mutable and is read again at every item bind, so a change shows on cards
 * only once they are rebound.
 */
class ActivitesAdapter(
    val activity: Activity,
    var isCategorieFiltred: Boolean,
    val cardClickListener: (ActiviteUIModel) -> Unit,
    val chipClickListener: (String?) -> Unit
) :
    CustomSectioningAdapter() {

    // Lists of UI items
    private var activites: MutableList<ActiviteUIModel> = ArrayList()
    /**
     * The index in this list is the section number. findSectionNumber relies on these headers
     * being in ascending date order.
     */
    private var sectionHeaders: MutableList<DateUIModel> = ArrayList()

    /*
     *   Activity finder
     */

    // Returns the index of the section containing the given date, if it exists.
    // If it is missing, will return the index of the first section after the given date.
    // If there's no later date, returns the last section
    private fun findSectionNumber(reqDate: LocalDate): Int {
        // Linear scan that depends on sectionHeaders being in ascending date order. With headers
        // for days 10, 12 and 15, day 12 or day 11 gives 1, and day 16 gives 2. An empty list
        // gives -1.
        for (i in 0 until sectionHeaders.size) {
            if (DateHelper.parseLocalDate(sectionHeaders[i].date).isEqual(reqDate)
                || DateHelper.parseLocalDate(sectionHeaders[i].date).isAfter(reqDate)
            ) {
                return i
            }
        }
        return sectionHeaders.size - 1
    }

    fun getAdapterPositionForFirstSectionItem(reqDate: LocalDate): Int {
        // This takes item index 0 of the resolved section, so a date with no header of its own
        // lands on the first activity of the next later day, or of the last day.
        return getAdapterPositionForSectionItem(findSectionNumber(reqDate), 0)
    }

    fun getAdapterPositionForSectionHeader(reqDate: LocalDate): Int {
        return getAdapterPositionForSectionHeader(findSectionNumber(reqDate))
    }

    fun getAdapterPositionForSectionItem(activity: ActiviteUIModel): Int {
        // If the activity's day has no header, this resolves to the next later section, or the last one.
        val sectionIndex = findSectionNumber(DateHelper.parseLocalDate(activity.date))
        // The position in the section is -1 when the id is not among that section's activities.
        // This can happen when the activity's day resolved to a different section.
        return getAdapterPositionForSectionItem(sectionIndex,
            getPositionInSection(sectionIndex, activity.id))
    }

    private fun getPositionInSection(sectionIndex: Int, id: String): Int {
        val date = sectionHeaders[sectionIndex]
        // Matching compares raw date strings, while findSectionNumber compares parsed dates.
        // Within a section, activities keep their order in activites, which matches the order used
        // for binding.
        return activites.filter { it.date == date.date }.map { it.id }.indexOf(id)
    }

    fun getActivity(sectionIndex: Int, positionInSection: Int): ActiviteUIModel {
        val date = sectionHeaders[sectionIndex]
        // Uses the same filter as onBindItemViewHolder. An index outside the filtered list throws
        // IndexOutOfBoundsException.
        return activites.filter { it.date == date.date }[positionInSection]
    }

    /*
    *   Item and header view holder overrides
    */

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ActiviteViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(
            R.layout.sejour_detail_surplace_activites_item,
            parent, false)
        return ActiviteViewHolder(view)
    }

    override fun onBindItemViewHolder(
        holder: SectioningAdapter.ItemViewHolder,
        sectionIndex: Int,
        itemIndex: Int,
        itemUserType: Int
    ) {
        val date = sectionHeaders[sectionIndex]
        // The day's activities are filtered again on every bind, so each bind scans the whole
        // activity list.
        val activite = activites.filter { it.date == date.date }[itemIndex]
        (holder as ActiviteViewHolder).display(activity, isCategorieFiltred, activite, cardClickListener, chipClickListener)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerUserType: Int): SectioningAdapter.HeaderViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(
            R.layout.sejour_detail_surplace_activites_date,
            parent, false
        )
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(
        holder: SectioningAdapter.HeaderViewHolder,
        sectionIndex: Int,
        headerUserType: Int
    ) {
        // Every section has a header, so each section index maps straight to one DateUIModel.
        val date = sectionHeaders[sectionIndex]
        (holder as HeaderViewHolder).display(activity, date)
    }

    /*
    *   List and metadata updater
    */

    fun updateList(list: List<OverviewUImodel>) {
        sectionHeaders.clear()
        // distinct() drops headers that are equal, so a date repeated in the input gives one
        // section, placed where it first appears. Headers are not sorted here, so the input must
        // already be in date order for findSectionNumber.
        sectionHeaders =
            list.filterIsInstance<DateUIModel>().distinct().toMutableList()
        activites.clear()
        // Activities keep their input order, and that order becomes their order within each day's
        // section.
        activites = list.filterIsInstance<ActiviteUIModel>().toMutableList()
    }

    override fun getNumberOfSections(): Int {
        return sectionHeaders.size
    }

    override fun getNumberOfItemsInSection(sectionIndex: Int): Int {
        val date = sectionHeaders[sectionIndex]
        // This count must match the filter in onBindItemViewHolder, or the library would ask for
        // item indices past the end.
        return activites.filter { it.date == date.date }.size
    }

    override fun doesSectionHaveFooter(sectionIndex: Int): Boolean {
        return false
    }

    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean {
        // Every section has a header and no footer, so the adapter never requests a footer holder.
        return true
    }

    /*
    *   View Holders definitions
    */

    // Date header holder
    class HeaderViewHolder(item: View) : SectioningAdapter.HeaderViewHolder(item) {
        private val dateLabel: TextView = item.findViewById(R.id.sejour_detail_surplace_activite_date_label)

        /**
         * Only a DateUIModel sets the label. Any other cell leaves the text from the view's
         * previous use.
         */
        fun display(context: Context, cell: OverviewUImodel) {
            when (cell) {
                is DateUIModel -> {
                    dateLabel.text = DateHelper.formatDateForActivity(cell.date, context)
                }
            }
        }
    }

    // Activite item holder
    class ActiviteViewHolder(item: View) : SectioningAdapter.ItemViewHolder(item) {
        private val item: LinearLayout = item.findViewById(R.id.sejour_detail_surplace_activite_item)
        private val heure: TextView = item.findViewById(R.id.sejour_detail_surplace_activite_heure)
        private val duree: TextView = item.findViewById(R.id.sejour_detail_surplace_activite_duree)
        /**
         * The chip is nullable. When the layout lacks it, the category text, its colour and its
         * click handling are all skipped.
         */
        val categorie: Chip? = item.findViewById(R.id.sejour_detail_surplace_activites_activite_categorie_chip)
        private val titre: TextView = item.findViewById(R.id.sejour_detail_surplace_activite_titre)
        private val lieu: TextView = item.findViewById(R.id.sejour_detail_surplace_activite_lieu)
        private val info: LinearLayout = item.findViewById(R.id.sejour_detail_surplace_activite_info_layout)
        private val rappel: ImageView = item.findViewById(R.id.sejour_detail_surplace_activite_rappel)
        private val picto: ImageView = item.findViewById(R.id.sejour_detail_surplace_activites_activite_icon)
        private val line: FrameLayout = item.findViewById(R.id.sejour_detail_surplace_activite_line)

        fun display(
            activity: Activity,
            isCategorieFiltred: Boolean,
            cell: OverviewUImodel,
            cardclickListener: (ActiviteUIModel) -> Unit,
            chipClickListener: (String?) -> Unit
        ) {
            when (cell) {
                is ActiviteUIModel -> displayActiviteCell(cell, activity, isCategorieFiltred, cardclickListener, chipClickListener)
            }
        }

        private fun displayActiviteCell(
            activiteOverview: ActiviteUIModel,
            context: Activity,
            isCategorieFiltred: Boolean,
            clickListener: (ActiviteUIModel) -> Unit,
            chipClickListener: (String?) -> Unit
        ) {
            titre.text = activiteOverview.titre
            categorie?.let { categorieChip ->
                categorieChip.text = activiteOverview.categorie
                // The background colour comes from the adapter-wide filter flag, so every visible
                // chip gets the same colour at once.
                categorieChip.chipBackgroundColor = if(isCategorieFiltred) ContextCompat.getColorStateList(
                    categorieChip.context,
                    R.color.pills_bandeau_filtered)
                else  ContextCompat.getColorStateList(
                        categorieChip.context,
                        R.color.pills_bandeau)
                categorieChip.setOnClickListener {
                    // Passes categorieId, which may be null, rather than the label shown on the
                    // chip.
                    chipClickListener.invoke(activiteOverview.categorieId)
                }
            }
            heure.text = activiteOverview.heureDebut
            duree.text = ActivitesHelper.formatActiviteDuration(
                activiteOverview.dateDebutFormatted,
                activiteOverview.dateFinFormatted)

            // Picto
            if (activiteOverview.picto == null) {
                // INVISIBLE keeps the icon's space so the rest of the card does not shift. The
                // state is set in both branches so recycled views do not show an old icon.
                picto.visibility = View.INVISIBLE
            } else {
                picto.visibility = View.VISIBLE
                ImageLoaderHelper.load(
                    context, picto, activiteOverview.picto)
            }

            // Alarm marker if needed
            if (activiteOverview.rappel || activiteOverview.dejaInscrit){
                // The marker shows when either flag is set. For example, an activity with rappel
                // false and dejaInscrit true still shows it.
                rappel.visibility = View.VISIBLE
            } else {
                rappel.visibility = View.GONE
            }

            // Lieu
            if (activiteOverview.lieu.isNullOrEmpty()) {
                // Null and empty place names both hide the field, and it takes no space.
                lieu.visibility = View.GONE
            } else {
                lieu.text = activiteOverview.lieu
                lieu.visibility = View.VISIBLE
            }

            // Activity info layout
            ActivitesHelper.displayActivityInfo(
                context, activiteOverview, info)

            // This must run after displayActivityInfo, because it reads the visibility that helper
            // leaves on the info layout.
            line.visibility = if (info.visibility == View.VISIBLE)
                View.VISIBLE else View.INVISIBLE

            // Click listener to see card detail
            this.item.setOnClickListener {
                // The listener is set again on every bind, so a recycled holder reports the
                // activity it shows now.
                clickListener.invoke(activiteOverview)
            }
        }
    }
}
