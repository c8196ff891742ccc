/*
 * Pairs an id and label with a Boolean etat that can change after construction.
 */
package com.solvevan.coolncamp.data

data class Canal(val id: String,
                 val label: String,
                 var etat: Boolean )
