package com.solvevan.coolncamp.data

/**
 * What login, refresh and account creation return: id and refresh are the two JWTs.
 */
data class LoginContext(
    val id: String,
    val refresh: String,
    val email: String?,
    val idOneSignal: String?
)
