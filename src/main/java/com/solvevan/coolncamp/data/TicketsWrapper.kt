package com.solvevan.coolncamp.data

/**
 * The reported problems of a stay, with the host's explanation text.
 */
data class TicketsWrapper(
    val tickets: List<Ticket>?,
    val description: String?
)
