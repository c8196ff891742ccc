/*
 * Custom LinearLayout that fills a host's identity block, made of a name, a complement and a
 * quality logo. Construction inflates the layout once and keeps the result in view, which
 * displayInfos then searches for the three children. Each call rewrites all three, showing a child
 * when its value is present and setting it to GONE otherwise, so one instance can be reused for
 * another host.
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

class LocationsEmplacementsIdentiteLayout: LinearLayout {
    /**
     * This is the only constructor, the one used for XML inflation. Its body runs after the
     * property initializers, so ctx is set and view is assigned before any caller can reach
     * displayInfos.
     */
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init(attrs)
    }

    private val ctx: Context = context
    lateinit var view: View

    private fun init(attrs: AttributeSet) {
        // Charger le layout
        view = View.inflate(context, R.layout.locations_emplacements_identite, this)
    }


    fun displayInfos(nom: String, complement: String?, qualiteLogo: String?) {
        // Remplir le champ du nom de l'hôte
        val hoteNomTextView: TextView? = view.findViewById(R.id.locations_emplacements_identite_nom)
        // An empty name hides the field rather than leaving a blank line.
        if (hoteNomTextView != null && nom.isNotEmpty()) {
            hoteNomTextView.text = nom
            hoteNomTextView.visibility = VISIBLE
        } else if (hoteNomTextView != null) {
            hoteNomTextView.visibility = GONE
        }

        //Remplir le champ du complément
        val complementTextView: TextView? = view.findViewById(R.id.locations_emplacements_identite_complement)
        if (complementTextView != null && complement != null && complement.isNotEmpty()) {
            complementTextView.text = complement
            complementTextView.visibility = VISIBLE
        } else if (complementTextView != null) {
            complementTextView.visibility = GONE
        }

        //Remplir le champ de l'indic de qualité
        val qualiteLogoImageView: ImageView? = view.findViewById(R.id.locations_emplacements_identite_qualite_logo)
        if (qualiteLogoImageView != null && qualiteLogo != null) {
            val qualiteLogoResId: Int? = Hote.getDrawableById(qualiteLogo)
            if (qualiteLogoResId != null) {
                qualiteLogoImageView.setImageDrawable(ContextCompat.getDrawable(ctx, qualiteLogoResId))
            }
            // The logo is made visible whenever a code is given, even when Hote.getDrawableById
            // returns null, in which case the image keeps whatever drawable it already had.
            qualiteLogoImageView.visibility = VISIBLE
        } else if (qualiteLogoImageView != null) {
            qualiteLogoImageView.visibility = GONE
        }
    }
}
