package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.HeureArrivee
import com.solvevan.coolncamp.util.ext.showHide

/**
 * This [HeureArriveeAdapter] class is used to display the list of "ETA" a guest can select in order to declare his arrival
 * hour to the camping site.
 *
 * @param context   Context in which this adapter code is called.
 * @param list      List of "ETA" that a guest can select.
 */
class HeureArriveeAdapter(val context: Context, val list: List<HeureArrivee>)
    : RecyclerView.Adapter<HeureArriveeAdapter.HeureArriveeAdapterHolder>() {

    /**
     * This is shared by every adapter instance in the process and holds the debut of the chosen
     * row, or null when none is chosen. It outlives the adapter and the activity.
     */
    companion object {
        var selected: String? = null
    }

    //----------------------------------------------------------------------------------------------
    // RecyclerView.Adapter
    //----------------------------------------------------------------------------------------------

    override fun getItemCount(): Int {
        return this.list.size
    }

    override fun onBindViewHolder(holder: HeureArriveeAdapterHolder, position: Int) {
        // Each row is rebuilt from the shared selection, so recycled views never keep the check
        // state of another row.
        holder.display(this.list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeureArriveeAdapterHolder {
        // The row is not attached here, because RecyclerView adds it to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_checkbox_item, parent, false)
        return HeureArriveeAdapterHolder(view)
    }

    //----------------------------------------------------------------------------------------------
    // HeureArriveeAdapter.HeureArriveeAdapterHolder
    //----------------------------------------------------------------------------------------------

    /**
     * The [HeureArriveeAdapterHolder] class - an subclass which purpose is to populate the content of
     * each "creneau" "row checkbox" depending on the data set.
     */
    inner class HeureArriveeAdapterHolder(item: View) : ViewHolder(item) {

        //------------------------------------------------------------------------------------------
        // Properties
        //------------------------------------------------------------------------------------------

        private val layout   : ConstraintLayout = item.findViewById(R.id.checkbox_layout)
        private val label    : TextView         = item.findViewById(R.id.label)
        private val cb       : CheckBox         = item.findViewById(R.id.checkbox)
        private val check    : ImageView        = item.findViewById(R.id.check)
        private val uncheck  : ImageView        = item.findViewById(R.id.uncheck)

        //------------------------------------------------------------------------------------------
        // Internal code
        //------------------------------------------------------------------------------------------

        /**
         * In this function we populate the "row checkbox" item with the current HeureArrivee item.
         *
         * @param creneau The HeureArrivee object to display.
         */
        fun display(creneau: HeureArrivee) {
            // Initialize the views for the current heure d'arrivee to display.
            label.text = creneau.label
            // The match is on debut equality, so two rows with the same debut would both show as
            // checked.
            cb.isChecked = (creneau.debut == selected)
            check.showHide(cb.isChecked)
            uncheck.showHide(!cb.isChecked)
            // When the user selects one of the "heure d'arrivee",
            // we update the user interface to display the right checkbox.
            layout.setOnClickListener {
                // Storing the debut rather than the position keeps the choice valid when the
                // adapter is recreated with a new list.
                selected = creneau.debut
                check.showHide(cb.isChecked)
                uncheck.showHide(!cb.isChecked)
                // A full rebind is needed so that the previously chosen row loses its check icon
                // and the tapped row gains it.
                this@HeureArriveeAdapter.notifyDataSetChanged()
            }
        }
    }
}
