/*
 * Binds a mutable list of item overviews to card views, one card per item, each showing a title,
 * subtitle, thumbnail and selection marker. Taps on a card go to clickListener. updateSelectedIdx
 * moves the selection by flipping isSelected on the items and redrawing every card.
 */
package com.solvevan.coolncamp.views.map

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class GenericListMapAdapter(
    val activity: Activity,
    var list: MutableList<GenericItemOverview>,
    val clickListener: (GenericItemOverview) -> Unit
) : RecyclerView.Adapter<GenericListMapAdapter.GenericListMapAdapterHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        holder: GenericListMapAdapterHolder,
        position: Int
    ) {
        holder.display(
            activity,
            list[position],
            clickListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericListMapAdapterHolder {
        val listMarkerItem = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.map_generic_list_cards_item, parent, false)
        return GenericListMapAdapterHolder(
            listMarkerItem
        )
    }

    /**
     * -1 means no item on that side; for example, oldIdx -1 and newIdx 2 only marks item 2. Any
     * other index must be inside the list, or the list access throws. notifyDataSetChanged rebinds
     * all cards, because each card reads its selection marker from its item at bind time.
     */
    fun updateSelectedIdx(oldIdx: Int, newIdx: Int) {
        if (oldIdx != -1) {
            list[oldIdx].isSelected = false
        }

        if (newIdx != -1) {
            list[newIdx].isSelected = true
        }

        notifyDataSetChanged()
    }

    class GenericListMapAdapterHolder(item: View) : RecyclerView.ViewHolder(item) {

        private val selectedMarker: View = item.findViewById(R.id.generic_list_item_selected_marker)
        private val cardView: CardView = item.findViewById(R.id.card_view)
        private val thumbnail: ImageView = itemView.findViewById(R.id.generic_list_item_thumbnail)
        private val titre: TextView = itemView.findViewById(R.id.generic_list_item_titre)
        private val soustitre: TextView = itemView.findViewById(R.id.generic_list_item_soustitre)

        fun display(
            activity: Activity,
            item: GenericItemOverview,
            clickListener: (GenericItemOverview) -> Unit
        ) {
            titre.text = item.titre
            soustitre.text = item.soustitre
            ImageLoaderHelper.load(
                activity,
                thumbnail,
                item.image
            )

            // The listener is set on every bind because holders are reused for other positions,
            // and it must capture the current item.
            cardView.setOnClickListener { clickListener(item)  }

            // Both branches set visibility so a reused holder does not keep the previous item's
            // marker. INVISIBLE keeps the marker's space, so a card has the same layout whether or
            // not it is selected.
            if (item.isSelected) {
                selectedMarker.visibility = View.VISIBLE
            } else {
                selectedMarker.visibility = View.INVISIBLE
            }
        }
    }
}
