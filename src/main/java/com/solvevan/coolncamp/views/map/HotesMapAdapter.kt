/*
 * Shows a list of HoteOverview entries as map cards and tracks which one is selected. The adapter
 * hands each entry to its holder. The holder fills in identity, location, opening dates, thumbnail
 * and a selection marker. Selection state lives on the items themselves as isSelected:
 * updateSelectedIdx sets it and display reads it back. A tap on a card passes the bound entry to
 * the caller's clickListener.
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
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout

import kotlin.math.min

/**
 * Every bind and every selection change reads from list, and the selection flags are stored on its
 * items rather than in the adapter.
 */
class HotesMapAdapter(
    val activity: Activity,
    var list: List<HoteOverview>,
    val clickListener: (HoteOverview) -> Unit
) : RecyclerView.Adapter<HotesMapAdapter.HotesMapAdapterHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HotesMapAdapterHolder, position: Int) {
        val p = list[position]
        holder.display(activity, p, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotesMapAdapterHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.map_hotes_cards_item, parent, false)
        return HotesMapAdapterHolder(itemView)
    }

    /**
     * Moves the selection flag from oldIdx to newIdx, where -1 on either side means there is
     * nothing to clear or set; the whole list is then redrawn.
     */
    fun updateSelectedIdx(oldIdx: Int, newIdx: Int) {
        if (oldIdx != -1 && !list.isNullOrEmpty()) {
            list[oldIdx].isSelected = false
        }
        if (newIdx != -1 && !list.isNullOrEmpty()) {
            // newIdx is clamped to the last index, so newIdx 7 on a 5-item list selects index 4.
            val mIdx = min(newIdx, list.size - 1)
            list[mIdx].isSelected = true
        }
        // A full rebind makes every visible holder rerun display, so each selectedMarker matches
        // its item's flag.
        notifyDataSetChanged()
    }

    /**
     * Child views are looked up once per holder; the stars text and the opening-dates text (found
     * by tag) are handled as nullable.
     */
    class HotesMapAdapterHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val selectedMarker: View = item.findViewById(R.id.map_mespromos_item_selected_marker)
        private val cardView: CardView = item.findViewById(R.id.card_view)
        private val homeMespromosIdentiteLayout: HebergementIdentiteLayout = item.findViewById(R.id.map_mespromos_identite_layout)
        private val thumbnail: ImageView = item.findViewById(R.id.map_mespromos_item_thumbnail)
        private val lieu: TextView = item.findViewById(R.id.item_description)
        private val hebergementIdentiteEtoiles = item.findViewById<TextView>(R.id.hebergement_identite_etoiles)
        private val ouverture = item.findViewWithTag<TextView>("item_ouverture")

        /**
         * Holders are recycled, so every bind rewrites each field and its visibility; otherwise a
         * card would keep state from the entry it showed before.
         */
        fun display(activity: Activity, hote: HoteOverview, clickListener: (HoteOverview) -> Unit) {
            // Identité
            homeMespromosIdentiteLayout.displayInfos(hote)
            //  Ville et/ou le département ET/OU le pays)
            this.lieu.text = SejourBusiness.formatLieu(hote.ville, hote.departement, hote.pays)
            hebergementIdentiteEtoiles?.visibility = View.VISIBLE

            //  Les dates d'ouverture (formatées)
            SejourBusiness.formatDateOuvertures(
                activity,
                hote.ouverture_annuelle,
                hote.date_ouverture1,
                hote.date_fermeture1,
                hote.date_ouverture2,
                hote.date_fermeture2
            )?.let {
                ouverture?.text = it
                ouverture?.visibility = View.VISIBLE
            } ?: run {
                ouverture?.visibility = View.GONE
            }

            // Thumbnail
            ImageLoaderHelper.load(
                activity,
                thumbnail, hote.image
            )

            // The listener is recreated on each bind and captures the current hote, so a recycled
            // card reports the entry it now shows.
            cardView.setOnClickListener {
                clickListener(hote)
            }

            // INVISIBLE keeps the marker's space, so the card layout does not shift when the
            // selection changes.
            if (hote.isSelected) {
                selectedMarker.visibility = View.VISIBLE
            } else {
                selectedMarker.visibility = View.INVISIBLE
            }
        }
    }
}
