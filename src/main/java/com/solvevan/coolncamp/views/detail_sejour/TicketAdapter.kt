/*
 * Shows a list of tickets in a RecyclerView. Each row shows the sender, a labelled date, the
 * absence-authorisation text, a message that folds open and shut, and up to two photo thumbnails.
 * onCreateViewHolder inflates a row and onBindViewHolder passes the ticket to the holder's
 * display(), which fills the views and sets their click listeners. Tapping the row switches
 * between the full message and the shortened extract and turns the chevron. Tapping a photo saves
 * its URL and a no-delete flag in PropertiesStateHelper, then starts the preview screen.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Ticket
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.view.EllipsisTextView
import com.solvevan.coolncamp.views.util.PreviewPhotoActivity

import org.koin.core.component.KoinComponent

/**
 * The list is indexed directly on each bind, so its size and order must match what getItemCount
 * reported.
 */
class TicketAdapter(val context: Context, val list: List<Ticket>) : RecyclerView.Adapter<TicketAdapter.TicketAdapterHolder>() {

    /**
     * Views are looked up once per inflated row. The holder is also the ellipsis listener for its
     * own extract.
     */
    class TicketAdapterHolder(item: View) : RecyclerView.ViewHolder(item), EllipsisTextView.EllipsisListener, KoinComponent {

        private val layout: LinearLayout? = item.findViewById(R.id.ticket_item_layout)

        private val chevron: ImageView? = item.findViewById(R.id.chevron)

        private val emetteur: TextView? = item.findViewById(R.id.emetteur)

        private val description: TextView? = item.findViewById(R.id.description)

        private val descriptionExtract: EllipsisTextView? = item.findViewById(R.id.description_extract)

        private val absence: TextView? = item.findViewById(R.id.absence_textview)

        private val date: TextView? = item.findViewById(R.id.date)

        private val photosLayout: LinearLayout? = item.findViewById(R.id.photos_layout)

        private val image1: ImageView? = item.findViewById(R.id.image1)

        private val image2: ImageView? = item.findViewById(R.id.image2)

        /**
         * The extract calls this when its truncation changes. The chevron appears only when the
         * text is cut off, since only then is there more to expand.
         */
        override fun ellipsisStateChanged(ellipses: Boolean) {

            if (ellipses) {
                chevron!!.visibility = View.VISIBLE
            } else {
                chevron!!.visibility = View.GONE
            }
        }

        fun display(context: Context, ticket: Ticket) {

            emetteur?.text = ticket.emetteur
            description?.text = ticket.message
            descriptionExtract?.text = ticket.message
            descriptionExtract?.addEllipsesListener(this)

            // The formatted date is put after a label and a space before it is shown.
            val _date = SejourBusiness.formatDateTime(context, ticket.dateFormatted)

            date?.text = context.getString(R.string.ticketcontroller_cell_label_date_text) + " " + _date

            // The boolean chooses between two string resources: true gives autorisationAbsenceOk,
            // false gives autorisationAbsenceKo.
            absence?.text = if (ticket.absence) context.getString(R.string.autorisationAbsenceOk) else context.getString(R.string.autorisationAbsenceKo)

            // The listener is replaced on each bind. It reads the description's visibility when
            // tapped. If the full text is shown, it folds back to the extract at rotation 0.
            // Otherwise it opens the full text and turns the chevron to 180.
            layout?.setOnClickListener {
                if (description?.visibility == View.VISIBLE) {
                    description.visibility = View.GONE
                    descriptionExtract?.visibility = View.VISIBLE
                    chevron!!.rotation = 0.0F
                } else {
                    description?.visibility = View.VISIBLE
                    descriptionExtract?.visibility = View.GONE
                    chevron?.rotation = 180.0F
                }
            }

            // A null image list is handled the same as an empty one.
            val images = ticket.images ?: listOf()

            // With no photos the whole photo row is hidden, so its two image views need no
            // separate handling.
            if (images.isEmpty()) {
                photosLayout?.visibility = View.GONE
            } else {
                // Set explicitly because a recycled row may still be hidden from an earlier ticket
                // with no photos.
                photosLayout?.visibility = View.VISIBLE

                ImageLoaderHelper.load(context, image1!!, images[0])

                image1.setOnClickListener {
                    handlePhotoClickListener(context, images[0])
                }

                // Only the first two images are shown. With three images, image1 gets images[0],
                // image2 gets images[1], and the third is not shown.
                if (images.size >= 2) {
                    image2?.visibility = View.VISIBLE

                    ImageLoaderHelper.load(context, image2!!, images[1])

                    image2.setOnClickListener {
                        handlePhotoClickListener(context, images[1])
                    }
                } else {
                    // Hidden so that a row recycled from a two-photo ticket does not keep showing
                    // the old second photo.
                    image2?.visibility = View.GONE
                }
            }
        }

        private fun handlePhotoClickListener(context: Context, url: String) {
            // Both values are stored as strings under fixed keys. The flag is the text "false",
            // not a boolean.
            PropertiesStateHelper.saveProperty("PhotoPreview", url)
            PropertiesStateHelper.saveProperty("CanDeletePhotoPreview", "false")
            PreviewPhotoActivity.slideStartPreviewPhotoActivity(context)
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is still
     * passed so the layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketAdapterHolder {

        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        val view: View = inflater.inflate(R.layout.sejour_detail_reservation_signaler_pb_item, parent, false)

        return TicketAdapterHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: TicketAdapterHolder, position: Int) {
        holder.display(context, list[position])
    }
}
