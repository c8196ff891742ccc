/*
 * A Groupie row that shows the header title of the stays list: getLayout names the layout,
 * initializeViewBinding binds its inflated view, and bind writes the title.
 */
package com.solvevan.coolncamp.views.home.home_dynamique

import android.view.View
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeDynamiqueChoixSejoursSectionsHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class ChoixSejoursConcomittantsHeader(val title: String): BindableItem<HomeDynamiqueChoixSejoursSectionsHeaderBinding>() {

    override fun initializeViewBinding(view: View) = HomeDynamiqueChoixSejoursSectionsHeaderBinding.bind(view)

    /**
     * Runs on every bind, so a recycled view always shows this item's title.
     */
    override fun bind(binding: HomeDynamiqueChoixSejoursSectionsHeaderBinding, position: Int) {
        binding.apply {
            choixSejoursTitre.text = title
        }
    }

    override fun getLayout() = R.layout.home_dynamique_choix_sejours_sections_header
}
