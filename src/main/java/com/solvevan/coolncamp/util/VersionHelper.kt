package com.solvevan.coolncamp.util

@Suppress("IMPLICIT_CAST_TO_ANY")
object VersionHelper {

    val TAG = VersionHelper::class.java.simpleName

    /**
     * Cleans a versionName, keeping only its digits and dots
     * @param versionName
     */
    fun cleanVersionName(versionName: String): String = if(versionName.isEmpty()) ""
        else when(versionName.first()) {
            in '0'..'9', '.' -> versionName[0] + cleanVersionName(versionName.substring(1, versionName.length))
            else -> cleanVersionName(versionName.substring(1, versionName.length))
        }

    /**
     * Verify if app is compatible with a given minimal version
     * @param minimalVersion
     * @return boolean
     */
    fun isUpToDate(minimalVersion: String, currentVersion: String): Boolean {
        // Version parts are compared as numbers, so minimal "1.10" against current "1.9" gives
        // false.
        val (minDigit, minRemaining) = nextDigit(minimalVersion)
        // A current version that runs out first counts its missing parts as 0.
        val (currDigit, currRemaining) = nextDigit(currentVersion.ifEmpty { "0" })

        return when {
            // This check must come first so that "".toInt() is never reached when the minimal
            // version runs out. For example, "1.2" against "1.2.5" gives true.
            minimalVersion.isEmpty() -> true // nothing left to compare
            currDigit.toInt() > minDigit.toInt() -> true // current version is newer
            currDigit.toInt() == minDigit.toInt() -> isUpToDate(minRemaining, currRemaining) // same digit, compare the remaining parts
            else -> false // must update
        }
    }

    /**
     * Splits at the first dot, so "1.2.3" gives ("1", "2.3") and "3" gives ("3", "").
     */
    fun nextDigit(version: String): Pair<String, String> {
        val separatorIndex = version.indexOf(".")
        return when(separatorIndex) {
            // Not found
            -1 -> Pair(version, "")
            else -> Pair(version.substring(0, separatorIndex), version.substring(separatorIndex + 1, version.length))
        }
    }
}
