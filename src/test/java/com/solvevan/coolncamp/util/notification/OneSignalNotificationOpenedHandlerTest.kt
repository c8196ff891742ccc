/*
 * Logs in, then calls the notification-opened handler that the Application registered with
 * OneSignal, three times, each with a different notification. open() fetches the handler by
 * reflection, passes it an Opened action, and takes the HomeActivity started as a result through
 * next(). A notification with only title and body must land on the messages tab and load its list.
 * A "Tab" extra selects the profil tab, and a launch URL starts a VIEW intent for that URL while
 * Home shows MonSejourFragment.
 */
package com.solvevan.coolncamp.util.notification

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.onesignal.OSNotification
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.home_dynamique.MonSejourFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A tapped push notification opens Home on what it names (deep link, tab, else messages). */
class OneSignalNotificationOpenedHandlerTest : AppTest() {

    @Test
    fun notificationOpensHomeWithItsExtras() {
        loginGuest()
        val messages = open(OSNotification.OSNotificationBuilder().setTitle("Votre séjour").setBody("Nouveau message").build())
        assertEquals(R.id.navigation_messages, tab(messages))
        // Waits until the messages adapter holds 3 items, the count expected from the server's
        // seeded messages.
        waitFor { messages.findViewById<RecyclerView>(R.id.message_recyclerview)?.adapter?.itemCount == 3 }

        val profil = open(OSNotification.OSNotificationBuilder().setAdditionalData(JSONObject().put("Tab", "Profil")).build())
        assertEquals(R.id.navigation_profil, tab(profil))

        val home = open(OSNotification.OSNotificationBuilder().setLaunchURL("https://example.fr/ete").build())
        // next() inside open() has already taken the HomeActivity, so the next started activity
        // must be the browser intent: Home is started before it.
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.fr/ete", browser.dataString)
        waitFor { home.supportFragmentManager.findFragmentById(R.id.home_content) is MonSejourFragment }
    }

    /** Through the handler the Application gave OneSignal, as OneSignal 4 calls it on a tap. */
    private fun open(notification: OSNotification): HomeActivity {
        // The field is static and private, so get(null) reads it by reflection, and the test
        // depends on that field name.
        val handler = OneSignal::class.java.getDeclaredField("notificationOpenedHandler").apply { isAccessible = true }.get(null)
        (handler as OneSignal.OSNotificationOpenedHandler).notificationOpened(
            OSNotificationOpenedResult(notification, OSNotificationAction(OSNotificationAction.ActionType.Opened, null)))
        return next() as HomeActivity
    }

    /**
     * selectedItemId 0 is taken to mean no tab is selected yet; takeIf returns null then, so
     * waitFor keeps polling.
     */
    private fun tab(home: HomeActivity) = waitFor { home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId.takeIf { it != 0 } }
}
