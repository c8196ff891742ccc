/*
 * Groups Bagage entries under a category label; the list may be null.
 */
package com.solvevan.coolncamp.data

data class BagageCategory(
    val categorie: String,
    val bagages: List<Bagage>?
)
