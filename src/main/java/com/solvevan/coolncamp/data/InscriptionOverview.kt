/*
 * Carries a single field, the participant's first name, prenom.
 */
package com.solvevan.coolncamp.data

data class InscriptionOverview(
    val prenom: String
)
