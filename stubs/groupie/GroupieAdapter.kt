// Stand-in for the library Groupie (com.xwray.groupie), written from the app's calls:
// a RecyclerView adapter showing the items of its sections, one view type per item layout.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.viewbinding.BindableItem

open class GroupieAdapter : RecyclerView.Adapter<GroupieViewHolder>() {

    private val sections = ArrayList<Section>()

    fun add(section: Section) {
        sections.add(section)
        section.adapter = this
        notifyDataSetChanged()
    }

    private fun getItem(position: Int): BindableItem<*> {
        var index = position
        for (section in sections) {
            val items = section.items()
            if (index < items.size) return items[index]
            index -= items.size
        }
        throw IndexOutOfBoundsException("No item at $position")
    }

    override fun getItemCount() = sections.sumOf { it.items().size }

    override fun getItemViewType(position: Int) = getItem(position).getLayout()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GroupieViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: GroupieViewHolder, position: Int) {
        getItem(position).bind(holder, position)
    }
}
