/*
 * Binds a fixed list of Confort items to rows inflated from options_item. Each holder looks up its
 * views once. display then fills them for the item at a position and makes the whole row
 * clickable, reporting that item to the listener. A flag computed over the whole list is passed to
 * every row, so thumbnail visibility is decided against the same value for each item.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Confort
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

/**
 * The adapter has no method to change list, so new data needs a new adapter, as ConfortActivity
 * does.
 */
class ConfortAdapter(val context: Context, val list: List<Confort>, private val hasAtleastOneThumbnail: Boolean, val clickListener : (Confort) -> Unit)  : RecyclerView.Adapter<ConfortAdapter.ConfortAdapterHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ConfortAdapterHolder, position: Int) {
        // hasAtleastOneThumbnail is the same for every position; only the item differs.
        holder.display(context, list[position], hasAtleastOneThumbnail, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfortAdapterHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.options_item, parent, false)
        return ConfortAdapterHolder(itemView)
    }

    class ConfortAdapterHolder(item: View)  : RecyclerView.ViewHolder(item) {

        /**
         * These lookups happen once per holder and are reused each time it is rebound.
         */
        private val layout: ConstraintLayout = item.findViewById(R.id.options_item_layout)
        private val thumbnail : ImageView = item.findViewById(R.id.thumbnail)
        private val titreTextView: TextView = item.findViewById(R.id.titre)
        private val prixTextView: TextView = item.findViewById(R.id.prix)
        private val accrocheTextView: TextView = item.findViewById(R.id.accroche)
        private val dateLastTextView: TextView = item.findViewById(R.id.date_last)

        fun display(context: Context, confort: Confort, hasAtleastOneThumbnail: Boolean, clickListener : (Confort) -> Unit) {
            if(confort.imageThumbnail != null) {
                // The loader is only called with a non-null thumbnail.
                ImageLoaderHelper.load(context, thumbnail, confort.imageThumbnail!!)
            }
            // The first argument is this item's own image presence; the second negates the
            // list-wide flag. For example, a list with no thumbnails passes (false, true) for
            // every row.
            thumbnail.showHide(confort.imageThumbnail != null, !hasAtleastOneThumbnail)
            titreTextView.text = confort.titre
            accrocheTextView.displayIfNotNullOrEmpty(confort.accroche)
            prixTextView.displayIfNotNullOrEmpty(confort.prix)
            // The last-request date is formatted with the context before the same optional display
            // as the other texts.
            dateLastTextView.displayIfNotNullOrEmpty(confort.formatDateDerniereDemande(context))
            // The listener is set on every bind, so a recycled row reports the item it currently
            // shows.
            layout.setOnClickListener { clickListener(confort) }
        }

    }
}
