// Stand-in for the library StickyHeaders (org.zakariya.stickyheaders), written from the app's calls:
// an adapter of sections, each an optional header, its items (hidden while collapsed) and an optional footer.
package org.zakariya.stickyheaders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class SectioningAdapter : RecyclerView.Adapter<SectioningAdapter.ViewHolder>() {

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var section = 0
            internal set
    }

    open class ItemViewHolder(itemView: View) : ViewHolder(itemView) {
        var positionInSection = 0
            internal set
    }

    open class HeaderViewHolder(itemView: View) : ViewHolder(itemView)

    open class FooterViewHolder(itemView: View) : ViewHolder(itemView)

    private class Section(val position: Int, val header: Boolean, val items: Int, val footer: Boolean) {
        val length = (if (header) 1 else 0) + items + (if (footer) 1 else 0)
    }

    private var sections: List<Section>? = null
    private val collapsedSections = HashSet<Int>()

    abstract fun getNumberOfSections(): Int

    abstract fun getNumberOfItemsInSection(sectionIndex: Int): Int

    open fun doesSectionHaveHeader(sectionIndex: Int) = false

    open fun doesSectionHaveFooter(sectionIndex: Int) = false

    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder

    abstract fun onBindItemViewHolder(holder: ItemViewHolder, sectionIndex: Int, itemIndex: Int, itemUserType: Int)

    open fun onCreateHeaderViewHolder(parent: ViewGroup, headerUserType: Int) = HeaderViewHolder(View(parent.context))

    open fun onBindHeaderViewHolder(holder: HeaderViewHolder, sectionIndex: Int, headerUserType: Int) {}

    open fun onCreateFooterViewHolder(parent: ViewGroup, footerUserType: Int) = FooterViewHolder(View(parent.context))

    open fun onBindFooterViewHolder(holder: FooterViewHolder, sectionIndex: Int, footerUserType: Int) {}

    // the app reads it as a property, as it would the Java getter
    @get:JvmName("numberOfSectionsProperty")
    val numberOfSections: Int
        get() = getNumberOfSections()

    fun notifyAllSectionsDataSetChanged() {
        sections = null
        notifyDataSetChanged()
    }

    fun setSectionIsCollapsed(sectionIndex: Int, collapsed: Boolean) {
        if (collapsed) collapsedSections.add(sectionIndex) else collapsedSections.remove(sectionIndex)
        notifyAllSectionsDataSetChanged()
    }

    fun isSectionCollapsed(sectionIndex: Int) = sectionIndex in collapsedSections

    // As in the library, a section index outside the sections throws IndexOutOfBoundsException.
    fun getAdapterPositionForSectionHeader(sectionIndex: Int): Int {
        val section = sections()[sectionIndex]
        return if (section.header) section.position else RecyclerView.NO_POSITION
    }

    fun getAdapterPositionForSectionItem(sectionIndex: Int, itemIndex: Int): Int {
        val section = sections()[sectionIndex]
        return section.position + (if (section.header) 1 else 0) + itemIndex
    }

    internal fun getSectionForAdapterPosition(position: Int) =
        sections().indexOfLast { it.position <= position }

    internal fun isHeaderPosition(position: Int) = getItemViewType(position) == TYPE_HEADER

    private fun sections(): List<Section> = sections ?: run {
        var position = 0
        (0 until getNumberOfSections()).map { index ->
            val items = if (index in collapsedSections) 0 else getNumberOfItemsInSection(index)
            Section(position, doesSectionHaveHeader(index), items, doesSectionHaveFooter(index))
                .also { position += it.length }
        }.also { sections = it }
    }

    override fun getItemCount() = sections().sumOf { it.length }

    override fun getItemViewType(position: Int): Int {
        val section = sections()[getSectionForAdapterPosition(position)]
        val offset = position - section.position
        return when {
            section.header && offset == 0 -> TYPE_HEADER
            section.footer && offset == section.length - 1 -> TYPE_FOOTER
            else -> TYPE_ITEM
        }
    }

    /**
     * Every header, item and footer here is created and bound with user type 0, because this stub
     * has no getSectionHeaderUserType, getSectionItemUserType or getSectionFooterUserType. The
     * StickyHeaders library asks those methods for each row. Their defaults there also give 0, so
     * overriding them would change the view types only in the library.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        TYPE_HEADER -> onCreateHeaderViewHolder(parent, 0)
        TYPE_FOOTER -> onCreateFooterViewHolder(parent, 0)
        else -> onCreateItemViewHolder(parent, 0)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val index = getSectionForAdapterPosition(position)
        val section = sections()[index]
        holder.section = index
        when (holder) {
            is HeaderViewHolder -> onBindHeaderViewHolder(holder, index, 0)
            is FooterViewHolder -> onBindFooterViewHolder(holder, index, 0)
            is ItemViewHolder -> {
                val itemIndex = position - section.position - (if (section.header) 1 else 0)
                holder.positionInSection = itemIndex
                onBindItemViewHolder(holder, index, itemIndex, 0)
            }
        }
    }

    private companion object {
        const val TYPE_ITEM = 0
        const val TYPE_HEADER = 1
        const val TYPE_FOOTER = 2
    }
}
