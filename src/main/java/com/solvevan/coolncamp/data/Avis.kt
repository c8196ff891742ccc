/*
 * Pairs a review count with a Float note for one activity.
 */
package com.solvevan.coolncamp.data

data class Avis(val total: Int, val note: Float)
