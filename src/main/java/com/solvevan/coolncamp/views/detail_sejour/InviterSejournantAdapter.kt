/*
 * Shows a mutable list of Sejournant objects as rows that each display one email address.
 * onCreateViewHolder inflates a row and onBindViewHolder writes the email into it. The holder
 * exposes a background and a foreground RelativeLayout through RecyclerItemTouchViewHolder.
 * removeItem and restoreItem change the shared list and notify the RecyclerView at the same
 * position, so edits to the list should go through them to keep the view in step.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Sejournant
import com.solvevan.coolncamp.util.view.RecyclerItemTouchViewHolder

class InviterSejournantAdapter(
    val context: Context, val list: MutableList<Sejournant>
) :
    RecyclerView.Adapter<InviterSejournantAdapter.InviterSejournantAdapterHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: InviterSejournantAdapterHolder, position: Int) {
        holder.display(list[position])

    }

    /**
     * attachToRoot is false because the RecyclerView attaches each row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviterSejournantAdapterHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.sejour_detail_reservation_inviter_sejournant_item, parent, false
        )
        return InviterSejournantAdapterHolder(view)
    }

    /**
     * The item leaves the list before the notification so the adapter already reports the smaller
     * size; position must be in 0 until list.size or removeAt throws.
     */
    fun removeItem(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Removing index 2 of five items and restoring at 2 puts the item back between the same
     * neighbours; position may equal list.size to append.
     */
    fun restoreItem(item: Sejournant, position: Int) {
        list.add(position, item)
        notifyItemInserted(position)
    }

    class InviterSejournantAdapterHolder(item: View) : RecyclerView.ViewHolder(item),
        RecyclerItemTouchViewHolder<RelativeLayout, RelativeLayout> {
        override val viewBackground: RelativeLayout =
            item.findViewById(R.id.sejour_detail_reservation_inviter_sejournant_item_background_delete)
        override val viewForeground: RelativeLayout =
            item.findViewById(R.id.sejour_detail_reservation_inviter_sejournant_item_foreground)
        private val email =
            item.findViewById<TextView>(R.id.sejour_detail_reservation_inviter_sejournant_item_email)

        fun display(sejournant: Sejournant) {
           email.text = sejournant.email
        }
    }
}
