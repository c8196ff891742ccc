package com.solvevan.coolncamp.data

/**
 * A guest sharing a stay, known by e-mail.
 */
data class Sejournant(
    val email: String
)
