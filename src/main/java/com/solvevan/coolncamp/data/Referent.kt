package com.solvevan.coolncamp.data

/**
 * The adult to call about the children signed up for an activity.
 */
data class Referent(
    val nom: String,
    val prenom: String,
    val phone: String
)
