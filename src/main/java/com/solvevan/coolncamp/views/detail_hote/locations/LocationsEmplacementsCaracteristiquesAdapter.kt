/*
 * Lists a hote's characteristics as one flat RecyclerView list of three kinds of row: module
 * titles, section headings with an optional icon, and values. Every row inflates the same layout,
 * which holds a sub-layout for each kind. The holder's display shows the sub-layout that matches
 * the item's class and hides the other two. The list order given to the constructor is the
 * on-screen order.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.R
import org.zakariya.stickyheaders.SectioningAdapter

/**
 * There is no getItemViewType override, so all rows share one view type and any holder can be
 * rebound to any kind of item.
 */
class LocationsEmplacementsCaracteristiquesAdapter(val ctx: Context, val list: List<CaractUI>)
    : RecyclerView.Adapter<LocationsEmplacementsCaracteristiquesAdapter.CaractAdapterHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * attachToRoot is false because RecyclerView attaches the returned view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaractAdapterHolder {
        val view = LayoutInflater.from(ctx)
            .inflate(R.layout.locations_emplacements_caracteristiques_item, parent, false)
        return CaractAdapterHolder(view)
    }

    /**
     * Rows are recycled across kinds, so display must reset every visibility each time it binds.
     */
    override fun onBindViewHolder(holder: CaractAdapterHolder, position: Int) {
        holder.display(list[position])
    }


    data class ModuleCaractUI(val nom: String) : CaractUI(){}

    /**
     * icone is a drawable resource id; null hides the icon view.
     */
    data class SectionCaractUI(val icone: Int?, val nom: String) : CaractUI(){}

    data class ValeurCaractUI(val nom: String) : CaractUI(){}

    /**
     * Open base for the three kinds that display handles. Any other subclass matches no branch and
     * keeps the visibilities left over from the row's previous binding.
     */
    open class CaractUI {}

    class CaractAdapterHolder(item : View): SectioningAdapter.ItemViewHolder(item) {

        private val layoutModule: LinearLayout = item.findViewById(R.id.locations_emplacements_caract_module_layout)
        private val moduleLbl : TextView = item.findViewById(R.id.locations_emplacements_caract_module_label)

        private val layoutSection : LinearLayout = item.findViewById(R.id.locations_emplacements_caract_section_layout)
        private val sectionIcon : ImageView = item.findViewById(R.id.locations_emplacements_caract_section_icone)
        private val sectionLbl : TextView = item.findViewById(R.id.locations_emplacements_caract_section_label)

        private val layoutValeur : LinearLayout = item.findViewById(R.id.locations_emplacements_caract_valeur_layout)
        private val valeurLbl : TextView = item.findViewById(R.id.locations_emplacements_caract_valeur_label)

        /**
         * Each branch sets all three layouts because the view may come from a row of another kind.
         * The section branch also resets the icon's visibility for the same reason.
         */
        fun display(caract: CaractUI){
            when(caract) {
                is ModuleCaractUI -> {
                    layoutModule.visibility = View.VISIBLE
                    layoutSection.visibility = View.GONE
                    layoutValeur.visibility = View.GONE
                    moduleLbl.text = caract.nom
                }
                is SectionCaractUI -> {
                    layoutModule.visibility = View.GONE
                    layoutSection.visibility = View.VISIBLE
                    layoutValeur.visibility = View.GONE
                    if (caract.icone != null){
                        sectionIcon.visibility = View.VISIBLE
                        sectionIcon.setImageResource(caract.icone)
                    }else{
                        sectionIcon.visibility = View.GONE
                    }
                    sectionLbl.text = caract.nom
                }
                is ValeurCaractUI -> {
                    layoutModule.visibility = View.GONE
                    layoutSection.visibility = View.GONE
                    layoutValeur.visibility = View.VISIBLE
                    valeurLbl.text = caract.nom
                }
            }
        }
    }


}
