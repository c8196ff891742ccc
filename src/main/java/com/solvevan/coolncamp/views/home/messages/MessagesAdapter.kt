/*
 * Lists messages in a RecyclerView. Each row shows the sender, a short date, a short time and the
 * text. Tapping a row opens MessageDetailActivity through its companion launcher. removeItem and
 * restoreItem edit the shared list and notify only the affected position, so a removed message can
 * be put back at its old index. The holder also exposes a background view and a foreground view,
 * as required by RecyclerItemTouchViewHolder.
 */
package com.solvevan.coolncamp.views.home.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchViewHolder
import org.koin.core.component.KoinComponent

/**
 * The list is held by reference, so any change made outside removeItem and restoreItem needs its
 * own notify call.
 */
class MessagesAdapter(
    val context: Context,
    val list: MutableList<Message>
) : RecyclerView.Adapter<MessagesAdapter.MessagesAdapterHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MessagesAdapterHolder, position: Int) {
        // Binding uses the adapter's constructor context, not the parent's, and the tap listener
        // and date formatting rely on that context.
        holder.display(context, list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessagesAdapterHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.message_item, parent, false)
        return MessagesAdapterHolder(view)
    }

    /**
     * The position must be in 0 until size, or removeAt throws IndexOutOfBoundsException.
     */
    fun removeItem(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * The position may range from 0 to size. For example, after removing index 2 from five items,
     * restoreItem(item, 2) puts it back between the same neighbours.
     */
    fun restoreItem(item: Message, position: Int) {
        list.add(position, item)
        // notify item added by position
        notifyItemInserted(position)
    }

    class MessagesAdapterHolder(item: View) : RecyclerView.ViewHolder(item),
        RecyclerItemTouchViewHolder<RelativeLayout, LinearLayout>, KoinComponent {

        /**
         * The views are looked up once per created holder and reused on every rebind.
         */
        private val layout: ConstraintLayout = itemView.findViewById(R.id.message_item_view_layout)
        private val emetteur: TextView = itemView.findViewById(R.id.message_item_emetteur)
        private val date: TextView = itemView.findViewById(R.id.message_item_date)
        private val heure: TextView = itemView.findViewById(R.id.message_item_heure)
        private val texte: TextView = itemView.findViewById(R.id.message_item_texte)

        /**
         * findViewById returns null if the layout lacks the id, which is why these overrides are
         * nullable.
         */
        override val viewBackground: RelativeLayout? = itemView.findViewById(R.id.message_item_view_background)
        override val viewForeground: LinearLayout? = itemView.findViewById(R.id.message_item_view_foreground)

        /**
         * Each call parses the date again through getDateFormatted. Date and time are formatted
         * separately to fill two views.
         */
        private fun formatDate(context: Context, message: Message): String? {
            return DateHelper.formatDateShort(context, message.getDateFormatted())
        }

        private fun formatHeure(context: Context, message: Message): String? {
            return DateHelper.formatTimeShort(context, message.getDateFormatted())
        }

        fun display(context: Context, message: Message) {
            emetteur.text = message.emetteur
            date.text = formatDate(context, message)
            heure.text = formatHeure(context, message)
            texte.text = message.texte

            // The listener is replaced on every bind, so a recycled holder opens the message it
            // currently shows.
            layout.setOnClickListener {
                MessageDetailActivity.slideStartMessageDetailActivity(context, message)
            }
        }

    }
}
