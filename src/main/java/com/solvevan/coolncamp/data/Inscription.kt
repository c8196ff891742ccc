/*
 * Models one registration: a first name plus swim, allergy and leave-alone flags, with the JSON
 * keys remapped through @Json.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class Inscription(
    val id: String? = null,
    val prenom: String,
    val swim: Boolean? = false,
    @Json(name = "has_allergies") val allergies: Boolean? = false,
    @Json(name = "leave_alone") val leaveAlone: Boolean? = false
)
