package com.solvevan.coolncamp.data

/**
 * A cleanliness problem declared in the check-in inventory. Stored with Moshi and read back with
 * Gson, so field names are the JSON names.
 */
data class Proprete(
    var etat: Boolean,
    var message: String?,
    var images: List<String>?
)
