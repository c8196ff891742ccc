/*
 * Wraps a list of InscriptionOverview entries as a single object with no other fields.
 */
package com.solvevan.coolncamp.data

data class InscriptionsActiviteOverview(
    val inscriptions: List<InscriptionOverview>
)
