package com.solvevan.coolncamp.data

/**
 * An arrival time slot: label is shown, debut identifies the slot and is what gets declared.
 */
data class HeureArrivee(
    val label: String?,
    val debut: String?
)
