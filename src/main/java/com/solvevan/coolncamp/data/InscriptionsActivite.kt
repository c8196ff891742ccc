/*
 * Groups an activity's registrations under a token, with an optional place count and referent.
 */
package com.solvevan.coolncamp.data

data class InscriptionsActivite(
    val token: String,
    val places: Int? = null,
    val referent: Referent? = null,
    val inscriptions: List<Inscription> = listOf()
)
