package com.solvevan.coolncamp.data

/**
 * A group of characteristics, e.g. "Cuisine" with its details.
 */
data class Caracteristique(
    val nom: String?,
    val details: List<DetailCaracteristique>?
)
