/*
 * Shows emplacement overviews in sticky-header sections that GroupeSectionsAdapter builds from
 * each item's groupe. Every row uses one binding-backed holder. On bind, the item is taken from
 * sections by section and item index, then its identity line, thumbnail, slogan, surface and
 * equipement pictos are filled. Its click hands the item to clickListener.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.solvevan.coolncamp.data.EmplacementOverview
import com.solvevan.coolncamp.databinding.LocationsEmplacementsNosemplacementsItemBinding
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

import org.zakariya.stickyheaders.SectioningAdapter

/**
 * One section per groupe, in the order the groupes first appear in the list. A section without
 * groupe has no header.
 */
class EmplacementsAdapter(
    val activity: Activity,
    list: List<EmplacementOverview>,
    val clickListener: (EmplacementOverview) -> Unit
) : GroupeSectionsAdapter<EmplacementOverview>(list, { it.groupe }) {

    // itemUserType is ignored because every row shares one layout.
    override fun onCreateItemViewHolder(parent: ViewGroup, itemUserType: Int): EmplacementViewHolder {
        val binding = LocationsEmplacementsNosemplacementsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmplacementViewHolder(binding)
    }

    // The cast holds because onCreateItemViewHolder is the only item factory, and the indexes stay
    // within the section sizes reported by GroupeSectionsAdapter.
    override fun onBindItemViewHolder(
        holder: SectioningAdapter.ItemViewHolder,
        sectionIndex: Int,
        itemIndex: Int,
        itemUserType: Int
    ) {
        (holder as EmplacementViewHolder).display(activity, sections[sectionIndex][itemIndex], clickListener)
    }

    class EmplacementViewHolder(private val binding: LocationsEmplacementsNosemplacementsItemBinding) :
        SectioningAdapter.ItemViewHolder(binding.root) {

        fun display(activity: Activity, emplacement: EmplacementOverview, clickListener: (EmplacementOverview) -> Unit) = with(binding) {
            locationsEmplacementsNosemplacementsIdentiteLayout.displayInfos(emplacement.nom, emplacement.complement, emplacement.qualiteLogo)
            // The activity is passed so the image load is tied to the screen.
            ImageLoaderHelper.load(activity, locationsEmplacementsNosemplacementsItemThumbnail, emplacement.image)
            locationsEmplacementsNosemplacementsItemNouveaute.displayIfNotNullOrEmpty(emplacement.sloganNouveaute)
            locationsEmplacementsNosemplacementsItemSurface.displayIfNotNullOrEmpty(emplacement.surface)

            // The holder is reused, so the icons are rebuilt on every bind.
            locationsEmplacementsNosemplacementsItemIconsLayout.removeAllViews()
            locationsEmplacementsNosemplacementsItemIconsLayout.addEquipementsPictos(activity, emplacement.equipements)

            // The listener is set again on each bind so a reused holder reports its current item,
            // not an earlier one.
            root.setOnClickListener { clickListener(emplacement) }
        }
    }
}
