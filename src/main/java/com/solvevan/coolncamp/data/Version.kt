package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.BuildConfig
import com.solvevan.coolncamp.util.VersionHelper

/**
 * android is the lowest app version the API still serves.
 */
data class Version(val android: String) {

    fun needUpdate(): Boolean = !VersionHelper.isUpToDate(
        VersionHelper.cleanVersionName(android),
        VersionHelper.cleanVersionName(BuildConfig.VERSION_NAME)
    )
}
