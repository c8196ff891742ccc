package com.solvevan.coolncamp.data

/**
 * The guest's review of an activity: a comment and a note out of 4.
 */
data class MonAvis(
    val commentaire: String,
    val note: Float
) {
    constructor(commentaire: String, note: Int) : this(commentaire, note.toFloat())
}
