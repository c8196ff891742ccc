/*
 * Custom LinearLayout showing one rated criterion: a label plus either a one-to-five indicator
 * image or a no-opinion text. The layout is inflated when the view is constructed in code through
 * its Context-only constructor. displayInfos then sets the label and chooses which of the three
 * children are visible, delegating out-of-range notes to the two private helpers.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.solvevan.coolncamp.R

class NoteDetailLayout: LinearLayout {
    constructor(context: Context): super(context)


    val view: View = View.inflate(context, R.layout.custom_note_detail_layout, this)

    fun displayInfos(label: String, note: Int) {

        val labelText: TextView? = view.findViewById(R.id.custom_note_detail_label)
        labelText?.apply {
            text = label
        }

        val noteImage: ImageView? = view.findViewById(R.id.custom_note_detail_indic)
        val sansOpinionText: TextView? = view.findViewById(R.id.custom_note_detail_sans_opinion)

        // Only 1 to 5 are valid notes. Anything else, such as 0, counts as empty, and the boolean
        // resource flagMasquerAvisClientNonRenseigne decides whether the whole row disappears or
        // shows the no-opinion text.
        if (note <=0 || note > 5) {
            if (resources.getBoolean(R.bool.flagMasquerAvisClientNonRenseigne)) {
                maskEmptyNote(labelText, noteImage, sansOpinionText)
            } else {
                displayEmptyNote(labelText, noteImage, sansOpinionText)
                }
        } else {
            labelText?.apply {
                visibility = VISIBLE
            }
            noteImage?.apply {
                visibility = VISIBLE
            }
            sansOpinionText?.apply {
                visibility = GONE
            }

            // Each valid note selects its own indicator; for example, note 3 passes the range
            // check and picks indic3.
            val noteImgId = when (note) {
                1 -> R.drawable.indic1
                2 -> R.drawable.indic2
                3 -> R.drawable.indic3
                4 -> R.drawable.indic4
                5 -> R.drawable.indic5
                else -> { R.drawable.indic5}
            }

            noteImage?.setImageResource(noteImgId)
            noteImage?.apply {
                visibility = VISIBLE
            }
        }
    }

    /**
     * Used when the flag is false; the label stays visible next to the no-opinion text.
     */
    private fun displayEmptyNote(labelTextView: TextView?, noteImageView: ImageView?, sansOpinionTextview: TextView?) {
        labelTextView?.apply {
            visibility = VISIBLE
        }
        noteImageView?.apply {
            visibility = GONE
        }
        sansOpinionTextview?.apply {
            visibility = VISIBLE
        }
    }

    /**
     * Used when the flag is true; with all three children gone, the row takes up no space.
     */
    private fun maskEmptyNote(labelTextView: TextView?, noteImageView: ImageView?, sansOpinionTextview: TextView?) {
        labelTextView?.apply {
            visibility = GONE
        }
        noteImageView?.apply {
            visibility = GONE
        }
        sansOpinionTextview?.apply {
            visibility = GONE
        }
    }
}
