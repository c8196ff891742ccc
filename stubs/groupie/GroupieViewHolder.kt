// Stand-in for the library Groupie (com.xwray.groupie), written from the app's calls:
// the row holder, keeping the binding its item made for the row's view.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal var binding: ViewBinding? = null
}
