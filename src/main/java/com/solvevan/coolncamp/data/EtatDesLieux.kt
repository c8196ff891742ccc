package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * The check-in inventory of a stay. incident and proprete stay null until it is declared;
 * dateDeclaration is the ISO date-time of the declaration and dateLimite the one after which it can
 * no longer be declared.
 */
data class EtatDesLieux(
    val description: String?,
    val message: String?,
    val absence: Boolean,
    val incident: Incident?,
    val proprete: Proprete?,
    @Json(name = "date_declaration") val dateDeclaration: String?,
    @Json(name = "date_limite") val dateLimite: String?
)
