/*
 * Groupie item that draws one section header in the stays list by writing its title into the
 * header layout's label. MesSejoursActivity creates one for each non-empty section, with the title
 * already formatted.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.view.View
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeMessejoursSectionsHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class MesSejoursHeader(val title: String) : BindableItem<HomeMessejoursSectionsHeaderBinding>() {

    override fun initializeViewBinding(view: View): HomeMessejoursSectionsHeaderBinding {
        return HomeMessejoursSectionsHeaderBinding.bind(view)
    }

    override fun bind(binding: HomeMessejoursSectionsHeaderBinding, position: Int) {

        binding.homeMessejoursSectionsHeaderLabel.text = title

    }

    override fun getLayout(): Int {
        return R.layout.home_messejours_sections_header
    }
}
