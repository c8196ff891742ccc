package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * The host's answer to a search: tariffs for the searched period or for a counter-proposal.
 */
data class Proposition(
    val tarifs: List<Tarif>?,
    @Json(name = "periode_recherche") val periodeRecherche: Periode?,
    @Json(name = "personnes_recherche") val personnesRecherche: Int?,
    val statut: String?
)
