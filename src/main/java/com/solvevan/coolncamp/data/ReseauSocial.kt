package com.solvevan.coolncamp.data

/**
 * label names the network ("Facebook", "Instagram", ...), url is the host's page on it.
 */
data class ReseauSocial(
    val label: String,
    val url: String
)
