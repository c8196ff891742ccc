package com.solvevan.coolncamp.util.notification

import android.os.Bundle
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.home.HomeActivity

/**
 * Opens Home for a tapped notification: its launch URL through the deep-link origin, else the tab
 * its additional data names under "Tab", else the messages tab (origin NOTIFICATION).
 */
class OneSignalNotificationOpenedHandler(private val application: CoolnCampApplication) : OneSignal.OSNotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenedResult) {
        val notification = result.notification
        val launchUrl = notification.launchURL
        val tab = notification.additionalData?.optString(HomeActivity.EXTRA_TAB)
        val extras = Bundle()
        when {
            !launchUrl.isNullOrEmpty() -> {
                extras.putString(HomeActivity.EXTRA_ORIGIN, HomeActivity.EXTRA_ORIGIN_DEEPLINK_OPEN_URL)
                extras.putString(HomeActivity.EXTRA_DEEPLINK_URL, launchUrl)
            }
            !tab.isNullOrEmpty() -> extras.putString(HomeActivity.EXTRA_TAB, tab)
            else -> extras.putString(HomeActivity.EXTRA_ORIGIN, HomeActivity.NOTIFICATION)
        }
        NavigationHelper.slideStartActivity(application, HomeActivity::class.java, extras, activityNewTask = true, clearTop = true)
    }
}
