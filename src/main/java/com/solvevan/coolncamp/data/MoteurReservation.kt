package com.solvevan.coolncamp.data

/**
 * How to book another stay with a host: an HTML description, a booking site and a phone number.
 */
data class MoteurReservation(
    val titre: String?,
    val description: String,
    val image: String?,
    val url: String?,
    val tel: String?
)
