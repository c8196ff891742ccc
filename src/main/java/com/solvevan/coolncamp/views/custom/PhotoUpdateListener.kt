package com.solvevan.coolncamp.views.custom

interface PhotoUpdateListener {
    fun onPhotoUpdated()
}
