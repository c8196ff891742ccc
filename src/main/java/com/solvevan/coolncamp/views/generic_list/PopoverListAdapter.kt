/*
 * Builds the rows of a popover list of documents for an item detail screen. Each row shows the
 * document label. Tapping a row logs an analytics click event tagged with the host id and label,
 * then opens the document URL through the activity.
 */
package com.solvevan.coolncamp.views.generic_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Document
import com.solvevan.coolncamp.util.navigation.IntentHelper

class PopoverListAdapter(
    val activity: GenericItemDetailActivity,
    val resourceId: Int,
    val list: List<Document>,
    val hoteId: String
) : ArrayAdapter<Document>(activity.baseContext, resourceId) {
    /**
     * Without these overrides the base adapter would report zero rows, because the documents live
     * only in list.
     */
    override fun getCount(): Int = list.size
    override fun getItem(position: Int): Document = list[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call and convertView is never reused. Attaching to parent
        // is false because the list view adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(resourceId, parent, false)

        val popoverItemLayout = view.findViewById<LinearLayout>(R.id.popover_item_layout)

        val popoverLabel = view.findViewById<TextView>(R.id.popover_label)
        val doc = getItem(position)

        popoverLabel.text = doc.label
        // The listener captures doc for this position, so each row reports and opens its own
        // document. The event is logged before openURL runs.
        popoverItemLayout.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(
                activity.mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                activity.getAnalyticsCategory(),
                "Btn_Fichier",
                hoteId,
                false,
                doc.label
            )
            IntentHelper.openURL(activity, doc.url)
        }

        return view
    }
}
