/*
 * Pairs an id and titre with a Boolean etat that can change after construction.
 */
package com.solvevan.coolncamp.data

data class Bagage(val id: String,
                  val titre: String,
                  var etat: Boolean )
