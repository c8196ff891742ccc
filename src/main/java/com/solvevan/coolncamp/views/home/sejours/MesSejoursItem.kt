/*
 * Builds one card of the stays list as a Groupie item for a single SejourOverview. Groupie calls
 * getLayout to inflate the card, initializeViewBinding to wrap the view, then bind each time the
 * item is shown. Bind fills the thumbnail, host name, stars, location, accommodation block, file
 * number and dates, then routes card taps to the callback given at construction.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.databinding.HomeMessejoursItemBinding
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The context is kept for image loading, colors and string resources used in bind; the callback
 * receives this item's own overview.
 */
class MesSejoursItem(
    val context: Context,
    val sejourOverview: SejourOverview,
    val clickListener: (SejourOverview) -> Unit
) : BindableItem<HomeMessejoursItemBinding>() {

    override fun initializeViewBinding(view: View): HomeMessejoursItemBinding {
        return HomeMessejoursItemBinding.bind(view)
    }

    override fun bind(binding: HomeMessejoursItemBinding, position: Int) {
        // Image
        ImageLoaderHelper.load(
            context,
            binding.homeMessejoursItemThumbnail,
            sejourOverview.hote.image
        )

        // Nom et étoiles
        val hote = sejourOverview.hote
        binding.homeMessejoursItemHoteNom.text = hote.nom
        // A null or non-positive star count hides the stars view; any positive count shows it.
        if (hote.etoiles != null && hote.etoiles > 0) {
            // Builds one asterisk per star, separated by spaces: 3 stars gives the range 1..3 and
            // so "* * *".
            binding.homeMessejoursItemHoteEtoiles.text = (1..hote.etoiles).joinToString(" ") { "*" }

            binding.homeMessejoursItemHoteEtoiles.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.etoile_color
                )
            )
            binding.homeMessejoursItemHoteEtoiles.visibility = View.VISIBLE
        } else {
            // Both branches set visibility because item views can be reused, so a view left
            // visible by an earlier bind must be reset here; GONE also frees the space.
            binding.homeMessejoursItemHoteEtoiles.visibility = View.GONE
        }

        // Infos
        binding.homeMessejoursItemHoteLieu.text = SejourBusiness.formatLieu(
            hote.ville,
            hote.departement,
            hote.pays
        )

        // Hebergement
        val hebeNomVisible = !sejourOverview.hebergement?.nom.isNullOrEmpty()
        val hebeImageVisible = !sejourOverview.hebergement?.qualiteLogo.isNullOrEmpty()

        // The container is hidden only when both name and logo are null or empty, for example when
        // hebergement itself is null.
        val hebeContainerVisible = hebeNomVisible || hebeImageVisible
        binding.homeMessejoursItemHebergementFlexbox.showHide(hebeContainerVisible)
        binding.homeMessejoursItemHebergementNom.displayIfNotNullOrEmpty(sejourOverview.hebergement?.nom)
        binding.homeMessejoursItemHebergementQualiteLogo.displayIfNotNullOrEmpty(
            context,
            sejourOverview.hebergement?.qualiteLogo
        )

        // Numéro de dossier
        val resNumeroDossier = if (sejourOverview.numeroDossier != null)
            context.resources.getString(
                R.string.mes_sejours_numero_dossier,
                sejourOverview.numeroDossier
            )
        else
            null
        binding.homeMessejoursItemNumeroDossier.displayIfNotNullOrEmpty(resNumeroDossier)


        // Dates
        binding.homeMessejoursItemDates.text = if (sejourOverview.nbPersonnes == null) {
            context.resources.getString(
                R.string.mes_sejours_infos_sejour_date,
                SejourBusiness.formatDateWithoutYear(sejourOverview.debut),
                SejourBusiness.formatDate(sejourOverview.fin)
            )
        } else {
            context.resources.getString(
                R.string.mes_sejours_infos_sejour_date_personnes,
                SejourBusiness.formatDateWithoutYear(sejourOverview.debut),
                SejourBusiness.formatDate(sejourOverview.fin),
                sejourOverview.nbPersonnes
            )
        }

        // Clic
        binding.homeMessejoursItemCardView.setOnClickListener {
            clickListener(sejourOverview)
        }
    }

    override fun getLayout(): Int = R.layout.home_messejours_item
}
