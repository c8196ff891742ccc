/*
 * Fills an accommodation identity block (name, star rating, ambiance text, and quality and
 * ambiance logos) from several host or stay models. Every public overload pulls the same four
 * fields and hands them to one private displayInfos. That method looks up each child view in the
 * inflated layout and updates it only when the view exists and the needed value is present.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.data.HoteSejour
import com.solvevan.coolncamp.data.SejourOverview

class HebergementIdentiteLayout : LinearLayout {
    /**
     * Assigned in init from the constructor, before any displayInfos call can run.
     */
    lateinit var view: View
    private val ctx : Context = context

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        view = View.inflate(context, R.layout.hebergement_identite, this)
    }

    fun displayInfos(hote: HoteSejour) {
        displayInfos(hote.nom, hote.etoiles, hote.qualite, hote.ambiance)
    }

    fun displayInfos(hoteOverview: HoteOverview) {
        displayInfos(hoteOverview.nom, hoteOverview.etoiles, hoteOverview.qualite, hoteOverview.ambiance)
    }

    fun displayInfos(sejourOverview: SejourOverview) {
        val hote = sejourOverview.hote
        displayInfos(hote.nom, hote.etoiles, hote.qualite, hote.ambiance)
    }

    /**
     * Passes the same four fields as displayInfos(hote) does.
     */
    fun displayInfosWithoutDescription(hote: Hote) {
        displayInfos(hote.nom, hote.etoiles, hote.qualite, hote.ambiance)
    }

    fun displayInfos(hote: Hote) {
        displayInfos(hote.nom, hote.etoiles, hote.qualite, hote.ambiance)
    }

    private fun displayInfos(nom: String?, etoiles: Int?, qualite: String?, ambiance: String?) {

        val nomView = view.findViewById<TextView>(R.id.hebergement_identite_nom)
        if (nomView != null) {
            nomView.text = nom
        }

        val etoilesView = view.findViewById<TextView>(R.id.hebergement_identite_etoiles)
        // Stars are drawn only for a positive count; e.g. 3 gives (1..3) joined by spaces, "★ ★
        // ★". A null or non-positive count leaves the view's earlier text and color as they were.
        if (etoilesView != null && etoiles != null && etoiles > 0) {
            etoilesView.text = (1..etoiles).joinToString(separator = " ") { "★" }
            etoilesView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.etoile_color
                )
            )
        }

        val ambianceView = view.findViewById<TextView>(R.id.hebergement_identite_ambiance)
        if (ambianceView != null) {
            ambianceView.text = ambiance
        }

        val qualiteLogo = view.findViewById<ImageView>(R.id.hebergement_identite_qualite_logo)
        // Hote.getDrawableById maps the quality string to a resource id; a null id leaves the logo
        // unchanged.
        if (qualiteLogo != null && qualite != null) {
            val drawableId = Hote.getDrawableById(qualite)
            if (drawableId != null) {
                qualiteLogo.setImageDrawable( ContextCompat.getDrawable(ctx, drawableId)) 
            }
        }

        // The ambiance string serves both as the displayed text above and as the key for its logo.
        val ambianceLogo = view.findViewById<ImageView>(R.id.hebergement_identite_ambiance_logo)
        if (ambianceLogo != null && ambiance != null) {
            val drawableId = Hote.getDrawableById(ambiance)
            if (drawableId != null) {
                ambianceLogo.setImageDrawable( ContextCompat.getDrawable(ctx, drawableId))
            }
        }

    }

}
