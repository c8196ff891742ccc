/*
 * Shows location overviews in sticky-header sections and holds the parts EmplacementsAdapter also
 * uses. GroupeSectionsAdapter splits a list into groupe sections with text headers.
 * addEquipementsPictos turns equipement codes into picto views inside a FlowLayout. Binding a row
 * fills identity, thumbnail, slogan and surface. It then adds a places picto when places is not
 * empty, followed by the equipement pictos, and routes clicks to clickListener.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.LocationOverview
import com.solvevan.coolncamp.databinding.LocationsEmplacementsNoslocationsItemBinding
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.views.custom.PictoWrappedLayout
import com.solvevan.coolncamp.views.util.FlowLayout

import org.zakariya.stickyheaders.SectioningAdapter

/**
 * One section per groupe, in the order the groupes first appear in the list. A section without
 * groupe has no header.
 */
class LocationsAdapter(
    val activity: Activity,
    list: List<LocationOverview>,
    val clickListener: (LocationOverview) -> Unit
) : GroupeSectionsAdapter<LocationOverview>(list, { it.groupe }) {

    // itemUserType is ignored because every row shares one layout.
    override fun onCreateItemViewHolder(parent: ViewGroup, itemUserType: Int): LocationViewHolder {
        val binding = LocationsEmplacementsNoslocationsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationViewHolder(binding)
    }

    // The cast holds because onCreateItemViewHolder only creates LocationViewHolder.
    override fun onBindItemViewHolder(
        holder: SectioningAdapter.ItemViewHolder,
        sectionIndex: Int,
        itemIndex: Int,
        itemUserType: Int
    ) {
        (holder as LocationViewHolder).display(activity, sections[sectionIndex][itemIndex], clickListener)
    }

    class LocationViewHolder(private val binding: LocationsEmplacementsNoslocationsItemBinding) :
        SectioningAdapter.ItemViewHolder(binding.root) {

        fun display(activity: Activity, location: LocationOverview, clickListener: (LocationOverview) -> Unit) = with(binding) {
            locationsEmplacementsNoslocationsIdentiteLayout.displayInfos(location.nom, location.complement, location.qualiteLogo)
            ImageLoaderHelper.load(activity, locationsEmplacementsNoslocationsItemThumbnail, location.image)
            locationsEmplacementsNoslocationsItemNouveaute.displayIfNotNullOrEmpty(location.sloganNouveaute)
            locationsEmplacementsNoslocationsItemSurface.displayIfNotNullOrEmpty(location.surface)

            // Number of people first, then the equipements. The holder is reused, so the icons
            // are rebuilt on every bind.
            locationsEmplacementsNoslocationsItemIconsLayout.removeAllViews()
            // A null or empty places value adds no picto, so the row shows only equipement icons.
            location.places?.takeIf { it.isNotEmpty() }?.let { places ->
                locationsEmplacementsNoslocationsItemIconsLayout.addView(
                    PictoWrappedLayout(activity).apply { displayInfos(places, R.drawable.ic_place, null, true) }
                )
            }
            locationsEmplacementsNoslocationsItemIconsLayout.addEquipementsPictos(activity, location.equipements)

            // Set again on each bind so a reused holder reports its current location.
            root.setOnClickListener { clickListener(location) }
        }
    }
}

/**
 * Sections by groupe with their headers, shared by the locations and emplacements lists.
 */
abstract class GroupeSectionsAdapter<T>(list: List<T>, private val groupe: (T) -> String?) : SectioningAdapter() {

    /**
     * groupBy keeps each key's first appearance order and list order inside a group: groupes A, B,
     * A, null give sections [A, A], [B], [null]. An empty list gives no sections. null and "" are
     * separate keys, and both give headerless sections.
     */
    protected val sections: List<List<T>> = list.groupBy(groupe).values.toList()

    override fun getNumberOfSections(): Int = sections.size

    override fun getNumberOfItemsInSection(sectionIndex: Int): Int = sections[sectionIndex].size

    /**
     * Every item of a section shares its key, and groupBy never makes empty groups, so the first
     * item is always present and stands for the section.
     */
    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean = !groupe(sections[sectionIndex][0]).isNullOrEmpty()

    override fun doesSectionHaveFooter(sectionIndex: Int): Boolean = false

    /**
     * headerUserType is ignored; all headers use the same layout and are filled in
     * onBindHeaderViewHolder.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerUserType: Int): SectioningAdapter.HeaderViewHolder =
        object : SectioningAdapter.HeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.sejour_detail_surplace_activites_date, parent, false)
        ) {}

    override fun onBindHeaderViewHolder(holder: SectioningAdapter.HeaderViewHolder, sectionIndex: Int, headerUserType: Int) {
        // Only sections passing doesSectionHaveHeader reach here, so the text is a non-empty
        // groupe.
        holder.itemView.findViewById<TextView>(R.id.sejour_detail_surplace_activite_date_label).text = groupe(sections[sectionIndex][0])
    }
}

/**
 * Adds one picto per known equipement code, as the detail screen lists them. Unknown codes add
 * nothing.
 */
internal fun FlowLayout.addEquipementsPictos(context: Context, equipements: List<String>?) {
    // A null list adds nothing. Known codes add one picto each, in list order, repeats included:
    // ["PMR", "X", "ELECTRICITE"] adds the PMR picto, then the electricity one.
    equipements?.forEach { equipement ->
        val icone = when (equipement) {
            "ELECTRICITE" -> R.drawable.ic_elec
            "CLIMATISATION" -> R.drawable.ic_clim
            "ANIMAUX_AUTORISES" -> R.drawable.ic_animaux
            "ANIMAUX_NON_AUTORISES" -> R.drawable.ic_pas_animaux
            "EAUX_USAGEES" -> R.drawable.ic_eaux_usee
            "RACORDEMENT_EAU" -> R.drawable.ic_eau
            "PMR" -> R.drawable.ic_pmr
            else -> null
        }
        icone?.let { addView(PictoWrappedLayout(context).apply { displayInfos(null, it, null, true) }) }
    }
}
