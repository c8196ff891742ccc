package com.solvevan.coolncamp.views.home.hotes

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.annotation.LayoutRes
import java.text.Normalizer

/**
 * Suggests every item that contains the typed text anywhere, ignoring case and accents
 * ("ile" finds "Camping de l'Île").
 */
class CustomArrayAdapter(
    context: Context,
    @LayoutRes resource: Int,
    private val items: List<String>
) : ArrayAdapter<String>(context, resource, ArrayList(items)) {

    // The adapter shows a copy, so filtering never empties the caller's list.
    private val containsFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = normalize(constraint?.toString() ?: "")
            val found = items.filter { normalize(it).contains(query) }
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            setNotifyOnChange(false)
            clear()
            addAll(results.values as List<String>)
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = containsFilter

    private fun normalize(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "").lowercase()
}
