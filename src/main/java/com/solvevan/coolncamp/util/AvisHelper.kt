/*
 * Renders a numeric rating as a row of tinted star icons in a LinearLayout, using full stars, at
 * most one half star and empty stars. The layout is emptied first, so repeated calls replace the
 * row.
 */
package com.solvevan.coolncamp.util

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.solvevan.coolncamp.R

object AvisHelper {

    fun displayNoteWithStars(context: Context, note : Float, layout : LinearLayout){
        layout.removeAllViews()

        var numberOfStarsToDisplay : Int = note.toInt()
        for (i in 1..numberOfStarsToDisplay){
            addStarDrawable(context, layout, R.drawable.ic_etoile_pleine)
        }

        // For 2.5, two full stars are drawn, then a half star, which raises the count to 3. A half
        // star is skipped once four full stars are drawn.
        if(isNotAnInteger(note) && numberOfStarsToDisplay < 4){
            addStarDrawable(context, layout, R.drawable.ic_etoile_moitie)
            numberOfStarsToDisplay++
        }

        // This fills the row up to four stars. For 2.5, i runs 3..3, so one empty star is added.
        // With a count of 4 or more, the range is empty.
        for (i in numberOfStarsToDisplay..3){
            addStarDrawable(context, layout, R.drawable.ic_etoile_vide)
        }
    }

    private fun addStarDrawable(context: Context, layoutStars : LinearLayout, idStarDrawable : Int){
        val starImageView = ImageView(context)
        starImageView.setImageResource(idStarDrawable)
        ImageViewCompat.setImageTintList(starImageView, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.icons)))
        layoutStars.addView(starImageView)
    }

    /**
     * A whole value such as 3.0 leaves a zero remainder, so no half star is drawn.
     */
    private fun isNotAnInteger(value : Float) = value - value.toInt() > 0.0F
}
