// Stand-in for the library Groupie (com.xwray.groupie), written from the app's calls:
// a group of items shown after its optional header.
package com.xwray.groupie

import com.xwray.groupie.viewbinding.BindableItem

open class Section(private var header: BindableItem<*>? = null) {

    private val children = ArrayList<BindableItem<*>>()
    internal var adapter: GroupieAdapter? = null

    fun setHeader(header: BindableItem<*>) {
        this.header = header
        adapter?.notifyDataSetChanged()
    }

    fun addAll(items: Collection<BindableItem<*>>) {
        children.addAll(items)
        adapter?.notifyDataSetChanged()
    }

    internal fun items(): List<BindableItem<*>> = listOfNotNull(header) + children
}
