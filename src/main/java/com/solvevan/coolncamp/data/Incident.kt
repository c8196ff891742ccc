package com.solvevan.coolncamp.data

/**
 * An incident declared in the check-in inventory. Stored with Moshi and read back with Gson, so
 * field names are the JSON names.
 */
data class Incident(
    var etat: Boolean,
    var message: String?,
    var images: List<String>?
)
