package com.solvevan.coolncamp.business

import android.util.Patterns

object AccountBusiness {

    /**
     * A login is an e-mail address.
     */
    fun checkIdentifiantFormat(identifiant: String): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(identifiant).matches()
}
