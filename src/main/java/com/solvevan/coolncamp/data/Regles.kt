package com.solvevan.coolncamp.data

/**
 * Sign-up rules of an activity by key ("allergies", "leave_alone", "swim"); display says whether
 * the question is asked.
 */
typealias Regles = Map<String, Regle>

data class Regle(
    val display: Boolean?
)
