/*
 * Photo change callback; the path form just calls onPhotoUpdated().
 */
package com.solvevan.coolncamp.views.custom

interface PhotoUpdateListener {
    fun onPhotoUpdated(path: String, photoNumber: Int) = onPhotoUpdated()

    fun onPhotoUpdated()
}
