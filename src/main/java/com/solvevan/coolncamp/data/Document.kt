/*
 * A labelled link to a document; both label and url may be null.
 */
package com.solvevan.coolncamp.data

data class Document(
    val label: String?,
    val url: String?
)
