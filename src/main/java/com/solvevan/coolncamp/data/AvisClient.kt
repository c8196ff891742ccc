/*
 * Holds a note, its maximum, the number of notes and optional comments, read from snake_case JSON
 * keys.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class AvisClient(val note: Float,
                      @Json(name = "note_max") val noteMax: Int,
                      @Json(name = "nb_notes") val nbNotes: Int,
                      val commentaires: List<Commentaire>?)
