package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.R

data class DetailCaracteristique(
    val icone: String?,
    val nom: String,
    val valeurs: List<String>
) {
    companion object {
        /**
         * The icon id is the drawable's name, as for quick-access icons; an unknown or null id
         * gives null and the section shows no icon.
         */
        fun getIconAsInt(icone: String?): Int? = when (icone) {
            "ic_chambre" -> R.drawable.ic_chambre
            "ic_sdb" -> R.drawable.ic_sdb
            "ic_wc" -> R.drawable.ic_wc
            "ic_place" -> R.drawable.ic_place
            "ic_elec" -> R.drawable.ic_elec
            "ic_clim" -> R.drawable.ic_clim
            "ic_eau" -> R.drawable.ic_eau
            "ic_animaux" -> R.drawable.ic_animaux
            "ic_pmr" -> R.drawable.ic_pmr
            else -> null
        }
    }
}
