package com.solvevan.coolncamp.data

/**
 * Shown as its name alone: the activity screen prints each animator with toString().
 */
data class AnimateurItem(val nom: String) {
    override fun toString(): String = nom
}
