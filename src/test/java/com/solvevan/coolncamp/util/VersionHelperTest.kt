/*
 * Calls VersionHelper.isUpToDate with a minimum first and an installed version second. The
 * assertions show that parts compare as numbers ("2.10" is below and "3.10" above 3.1.x) and that
 * an extra part counts only when it is nonzero.
 */
package com.solvevan.coolncamp.util

import com.solvevan.coolncamp.BuildConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The splash's update check: the installed version against the server's minimum. */
class VersionHelperTest {

    @Test
    fun installedVersionAgainstServerMinimum() {
        // These bounds hold for the version name the build gives, once cleaned, so a change of
        // that name means changing these expectations.
        val installed = VersionHelper.cleanVersionName(BuildConfig.VERSION_NAME)
        assertTrue(VersionHelper.isUpToDate("3.1.4", installed))
        assertTrue(VersionHelper.isUpToDate("3.1.5", installed))
        assertTrue(VersionHelper.isUpToDate("2.10", installed))
        assertFalse(VersionHelper.isUpToDate("3.1.6", installed))
        assertFalse(VersionHelper.isUpToDate("3.10", installed))
    }

    @Test
    fun minimumWithMorePartsThanInstalled() {
        // A nonzero fourth part makes the minimum newer than the installed one, while .0 ties with
        // it and counts as up to date.
        assertFalse(VersionHelper.isUpToDate("3.1.5.1", "3.1.5"))
        assertTrue(VersionHelper.isUpToDate("3.1.5.0", "3.1.5"))
        assertTrue(VersionHelper.isUpToDate("3.1.4.9", "3.1.5"))
    }
}
