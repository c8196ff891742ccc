// Stand-in for the library Groupie (com.xwray.groupie.viewbinding), written from the app's calls:
// an item inflated from its layout and bound through the ViewBinding it makes of the view.
package com.xwray.groupie.viewbinding

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.GroupieViewHolder

abstract class BindableItem<T : ViewBinding> {

    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun bind(binding: T, position: Int)

    protected abstract fun initializeViewBinding(view: View): T

    internal fun bind(holder: GroupieViewHolder, position: Int) {
        // rows share a view type only with items of the same layout, hence of the same binding
        @Suppress("UNCHECKED_CAST")
        val binding = holder.binding as T? ?: initializeViewBinding(holder.itemView).also { holder.binding = it }
        bind(binding, position)
    }
}
