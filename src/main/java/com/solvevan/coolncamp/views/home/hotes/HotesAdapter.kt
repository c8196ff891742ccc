/*
 * Shows a list of HoteOverview items in a RecyclerView, one row per host with its identity block,
 * location, opening dates, thumbnail and an optional proposition with its first tarif. The adapter
 * keeps a mutable list that it indexes by position. onCreateViewHolder inflates the row, and
 * onBindViewHolder passes the item and the click callback to the holder's display. removeItem and
 * restoreItem change the list one position at a time, so swipe deletions animate and can be
 * undone, while updateList replaces the whole list. Because rows are recycled, each bind sets the
 * visibility of the optional views it fills, so a reused row does not keep another host's values.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.PropositionBusiness
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.data.Proposition
import com.solvevan.coolncamp.data.Tarif
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchViewHolder
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout

/**
 * The list is the adapter's only data source, and the positions given to removeItem and
 * restoreItem index it directly.
 */
class HotesAdapter(val activity: Activity, var list: MutableList<HoteOverview>,
                   val clickListener: (HoteOverview) -> Unit)
    : RecyclerView.Adapter<HotesAdapter.MesPromosAdapterHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MesPromosAdapterHolder, position: Int) {
        // The callback is passed again on every bind, so the click closure always captures the
        // item now at this position.
        holder.display(activity, list[position], clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MesPromosAdapterHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params are resolved.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_mespromos_item, parent, false)
        return MesPromosAdapterHolder(view)
    }

    /**
     * position must be within 0 until list.size, or removeAt throws IndexOutOfBoundsException.
     */
    fun removeItem(position: Int) {
        list.removeAt(position)
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position)
    }

    /**
     * position may equal list.size to append. Restoring at the index just removed puts the item
     * back in its old order: remove index 2 of 5 items, then restore at 2.
     */
    fun restoreItem(item: HoteOverview, position: Int) {
        list.add(position, item)
        // notify item added by position
        notifyItemInserted(position)
    }

    fun updateList(pList: List<HoteOverview>) {
        // Copies pList, so later removeItem and restoreItem calls change this adapter's own list
        // and not the caller's.
        list = ArrayList(pList).toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Exposes the background and foreground layouts through the RecyclerItemTouchViewHolder
     * properties.
     */
    class MesPromosAdapterHolder(item: View) : RecyclerView.ViewHolder(item),
            RecyclerItemTouchViewHolder<RelativeLayout, RelativeLayout> {
        // Foreground and background Layouts
        override val viewBackground: RelativeLayout = item.findViewById(R.id.home_mespromos_item_view_background)
        /**
         * Same id as layout below, so the click listener is set on this foreground layout.
         */
        override val viewForeground: RelativeLayout = item.findViewById(R.id.home_mespromos_item_view_foreground)

        // Views
        private val layout = item.findViewById<RelativeLayout>(R.id.home_mespromos_item_view_foreground)

        /**
         * These views are nullable and are always reached with ?., so a row layout without one of
         * them is simply skipped.
         */
        private val homeMespromosIdentiteLayout: HebergementIdentiteLayout? = item.findViewById(R.id.home_mespromos_identite_layout)
        private val thumbnail = item.findViewById<ImageView>(R.id.home_mespromos_item_thumbnail)
        private val lieu: TextView? = item.findViewById(R.id.home_mespromos_item_lieu)
        /**
         * findViewWithTag matches the view's tag, not its id.
         */
        private val ouverture: TextView? = item.findViewWithTag("item_ouverture")
        private val hebergementIdentiteEtoiles: TextView? = item.findViewById(R.id.hebergement_identite_etoiles)

        // Proposition
        private val homeMespromosPropositionLayout: LinearLayout? = item.findViewById(R.id.home_mespromos_proposition_layout)
        private val homeMespromosPropositionNbNuitsTextview: TextView? = item.findViewById(R.id.home_mespromos_proposition_nb_nuits_textview)
        private val homeMespromosPropositionTarifTextview: TextView? = item.findViewById(R.id.home_mespromos_proposition_tarif_textview)
        private val homeMespromosPropositionDisponibiliteTextview: TextView? = item.findViewById(R.id.home_mespromos_proposition_disponibilite_textview)
        private val itemAvantagesFidYellohLayout: LinearLayout? = item.findViewWithTag("home_mespromos_proposition_avantages_fid_yelloh_layout")
        private val itemAvantagesFidYellohTextview: TextView? = item.findViewWithTag("home_mespromos_proposition_avantages_fid_yelloh_textview")
        private val locationsEmplacementsIdentiteNom: TextView? = item.findViewWithTag("locations_emplacements_identite_nom")
        private val locationsEmplacementsIdentiteQualiteLogo: ImageView? = item.findViewWithTag("locations_emplacements_identite_qualite_logo")


        fun display(activity: Activity, hote: HoteOverview, clickListener: (HoteOverview) -> Unit) {
            homeMespromosIdentiteLayout?.displayInfos(hote)
            // The stars view is made visible again on every bind.
            hebergementIdentiteEtoiles?.visibility = View.VISIBLE

            // Proposition
            displayProposition(activity, hote.proposition)

            // Lieu
            lieu?.text = SejourBusiness.formatLieu(hote.ville, hote.departement, hote.pays)

            // Ouverture
            val formattedOuverture = SejourBusiness.formatDateOuvertures(activity, hote.ouverture_annuelle,
                    hote.date_ouverture1, hote.date_fermeture1,
                    hote.date_ouverture2, hote.date_fermeture2)
            // A null result means there are no opening dates to show. The view is then hidden so a
            // recycled row does not keep the previous host's dates.
            if (formattedOuverture != null) {
                ouverture?.text = formattedOuverture
                ouverture?.visibility = View.VISIBLE
            } else {
                ouverture?.visibility = View.GONE
            }

            // Thumbnail
            ImageLoaderHelper.load(activity, thumbnail, hote.image)

            // Clic
            layout.setOnClickListener { clickListener(hote) }
        }

        private fun displayProposition(activity: Activity, proposition: Proposition?) {
            if (proposition == null) {
                homeMespromosPropositionLayout?.visibility = View.GONE
            } else {
                homeMespromosPropositionLayout?.visibility = View.VISIBLE
                // A null tarifs list counts as empty. Only the first tarif is displayed.
                if (proposition.tarifs.orEmpty().isNotEmpty()) {
                    val tarif = proposition.tarifs!![0]
                    homeMespromosPropositionNbNuitsTextview?.visibility = View.VISIBLE
                    homeMespromosPropositionNbNuitsTextview?.text = PropositionBusiness.getPropositionNuitsLabel(tarif)
                    homeMespromosPropositionTarifTextview?.visibility = View.VISIBLE
                    homeMespromosPropositionTarifTextview?.text = PropositionBusiness.getPropositionTarifLabel(tarif)

                    locationsEmplacementsIdentiteNom?.visibility = View.VISIBLE
                    locationsEmplacementsIdentiteNom?.text = tarif.nom
                    locationsEmplacementsIdentiteQualiteLogo?.visibility = View.VISIBLE
                    val qualite = tarif.qualite
                    // The logo image is cleared first, then set only when the qualite maps to a
                    // drawable.
                    locationsEmplacementsIdentiteQualiteLogo?.setImageDrawable(null)
                    // If qualite is null or has no drawable mapping, the logo stays cleared but
                    // still visible.
                    if (locationsEmplacementsIdentiteQualiteLogo != null && qualite != null) {
                        Hote.getDrawableById(qualite)?.let { logoId ->
                            locationsEmplacementsIdentiteQualiteLogo.setImageDrawable(ContextCompat.getDrawable(activity, logoId))
                        }
                    }

                    // Only called when a tarif exists; the else branch hides the loyalty layout
                    // itself.
                    displayAvantagesFid(tarif)
                } else {
                    homeMespromosPropositionNbNuitsTextview?.visibility = View.GONE
                    homeMespromosPropositionTarifTextview?.visibility = View.GONE
                    locationsEmplacementsIdentiteNom?.visibility = View.GONE
                    locationsEmplacementsIdentiteQualiteLogo?.visibility = View.GONE
                    itemAvantagesFidYellohLayout?.visibility = View.GONE
                }

                // The availability label and its color are set whether or not the proposition has
                // tarifs.
                homeMespromosPropositionDisponibiliteTextview?.setTextColor(ContextCompat.getColor(activity, PropositionBusiness.getPropositionLabelColor(proposition)))
                homeMespromosPropositionDisponibiliteTextview?.text = PropositionBusiness.getPropositionDisponibiliteLabel(proposition)
            }
        }

        private fun displayAvantagesFid(tarif: Tarif) {
            val avantagesFid = tarif.avantagesFid.orEmpty()
            // A missing avantagesFid map is treated as empty, so the layout is shown only when the
            // NUIT_YELLOH key maps to a non-null value.
            if (avantagesFid["NUIT_YELLOH"] != null) {
                itemAvantagesFidYellohLayout?.visibility = View.VISIBLE
                itemAvantagesFidYellohTextview?.text = avantagesFid["NUIT_YELLOH"]
            } else {
                itemAvantagesFidYellohLayout?.visibility = View.GONE
            }
        }
    }
}
