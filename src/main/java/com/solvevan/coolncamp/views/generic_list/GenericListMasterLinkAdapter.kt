/*
 * RecyclerView adapter that shows each GenericItemOverview as a row of the custom_view_master_link
 * layout, with its title and image, and passes clicks on a row to the supplied callback.
 * onCreateViewHolder inflates a row, the holder looks up its views once, and onBindViewHolder
 * calls display for each position. The list is fixed when the adapter is built.
 */
package com.solvevan.coolncamp.views.generic_list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class GenericListMasterLinkAdapter(
    val context: Context,
    val list: List<GenericItemOverview>,
    val clickListener: (item: GenericItemOverview) -> Unit
) : RecyclerView.Adapter<GenericListMasterLinkAdapter.GenericListAdapterHolder>() {
    /**
     * The count is read straight from the list given at construction, and no change notifications
     * are sent.
     */
    override fun getItemCount(): Int = list.size
    
    override fun onBindViewHolder(holder: GenericListAdapterHolder, position: Int) {
        holder.display(context, list[position], clickListener)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericListAdapterHolder {
        // Inflating with attachToRoot false leaves attaching the row to RecyclerView, while still
        // using the parent's layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_view_master_link, parent, false)
        return GenericListAdapterHolder(view)
    }
    
    class GenericListAdapterHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are found once per holder and reused on every bind.
         */
        private val layout: ConstraintLayout = itemView.findViewById(R.id.master_link_layout)
        private val titre: TextView = itemView.findViewById(R.id.label)
        private val picto: ImageView = itemView.findViewById(R.id.icon)
        private val lineTop: FrameLayout = itemView.findViewById(R.id.line_top)

        fun display(
            context: Context,
            item: GenericItemOverview,
            clickListener: (item: GenericItemOverview) -> Unit
        ) {
            titre.text = item.titre
            ImageLoaderHelper.load(context, picto, item.image)
            // The top separator line is hidden on every row this adapter binds.
            lineTop.visibility = View.GONE

            // The listener is set again on every bind, so a recycled holder reports the item it
            // currently shows rather than an earlier one.
            layout.setOnClickListener { clickListener(item) }
        }
    }
}
