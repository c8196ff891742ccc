package com.solvevan.coolncamp.data

/**
 * How to reach a host: its position and an HTML description.
 */
data class Itineraire(
    val latitude: Double?,
    val longitude: Double?,
    val description: String?
)
