/*
 * Groups image strings and Video entries; either list may be null.
 */
package com.solvevan.coolncamp.data

data class Media(
    val images: List<String>?,
    val videos: List<Video>?
)
