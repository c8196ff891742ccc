/*
 * Robolectric tests of Home's messages tab: the order of the list, a message's detail and its
 * action link, the unread badge, and deletion by swipe. messagesTab() logs in, runs the splash
 * screen and builds HomeActivity itself through an ActivityController so a test can pause and
 * resume it, then waits for the badge and for the stays tab before switching to messages. swipe()
 * calls the ItemTouchHelper callback's onSwiped directly instead of sending touch events.
 */
package com.solvevan.coolncamp.views.home.messages

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.objs
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.home_dynamique.MonSejourFragment
import com.solvevan.coolncamp.views.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** My messages from Home's tab, their detail and badge, a swipe to delete. */
class MessagesFragmentTest : AppTest() {

    /**
     * Set by messagesTab(), so it must be called first in each test.
     */
    private lateinit var controller: ActivityController<HomeActivity>

    private fun messagesTab(): Pair<HomeActivity, RecyclerView> {
        loginGuest()
        start(SplashActivity::class.java)
        // Built from the intent the splash screen started, so Home gets the same extras; setup
        // runs it through resume.
        controller = Robolectric.buildActivity(HomeActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup()
        val home = controller.get()
        val nav = home.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // The unread badge must show before the tab is opened.
        waitFor { nav.getBadge(R.id.navigation_messages)?.isVisible }
        // Home opens the stays tab once they are loaded.
        waitFor { home.supportFragmentManager.findFragmentById(R.id.home_content) is MonSejourFragment }
        nav.findViewById<View>(R.id.navigation_messages).performClick()
        val list = waitFor(30) { home.findViewById<RecyclerView>(R.id.message_recyclerview)?.takeIf { it.childCount > 0 } }
        return home to list
    }

    private fun RecyclerView.text(position: Int, id: Int) = waitFor { findViewHolderForAdapterPosition(position) }.itemView.findViewById<TextView>(id).text.toString()

    @Test
    fun readsMessagesNewestFirstThenTheDetailAndTheBadgeGoes() {
        val (home, list) = messagesTab()
        // Three messages, newest first: the karaoké at 0, the HappyHouse survey at 2.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Ce soir, karaoké géant au bar à partir de 21 h !", list.text(0, R.id.message_item_texte))
        assertEquals("HappyHouse", list.text(2, R.id.message_item_emetteur))

        // The click goes to the row's message_item_view_layout, not the row itself.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.message_item_view_layout).performClick()
        val detail = next() as MessageDetailActivity
        assertEquals("Comment s'est passé votre dernier séjour ? Donnez-nous votre avis.", detail.findViewById<TextView>(R.id.message_detail_text).text.toString())
        val button = detail.findViewById<TextView>(R.id.message_detail_button)
        assertEquals("Donner mon avis", button.text.toString())
        button.performClick()
        // The detail's button opens the survey page by its URL.
        assertEquals(StubServer.baseUrl + "pages/avis.html", shadowOf(app).nextStartedActivity.dataString)

        // The badge is checked only after Home has been paused and resumed.
        controller.pause().resume()
        val nav = home.findViewById<BottomNavigationView>(R.id.bottom_nav)
        waitFor { nav.getBadge(R.id.navigation_messages)?.isVisible == false }
    }

    @Test
    fun swipeLeftDeletesOnTheServerAndAFailedDeleteSaysSo() {
        val (home, list) = messagesTab()
        val shown = list.adapter
        swipe(list, 0, ItemTouchHelper.LEFT)
        // Deleting replaces the adapter, so the wait is on its identity, not its count.
        waitFor { list.adapter !== shown }
        assertEquals(2, list.adapter!!.itemCount)
        // The message at row 0 is deleted on the server; m1 and m3 remain.
        assertEquals(listOf("m1", "m3"), StubServer.compte(StubServer.EMAIL)!!.objs("messages").map { it["id"] as String }.sorted())
        assertEquals("Bienvenue ! Votre mobil-home est prêt, bon séjour parmi nous.", list.text(0, R.id.message_item_texte))

        // m1 is now at row 0, and its DELETE answers 500.
        StubServer.failNext("customer/messages/m1", 500)
        swipe(list, 0, ItemTouchHelper.LEFT)
        waitFor { home.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString() == home.getString(R.string.general_erreur_reseau) }
        // Both messages are still on the server after the failed delete.
        assertEquals(2, StubServer.compte(StubServer.EMAIL)!!.objs("messages").size)
    }

    private fun swipe(list: RecyclerView, position: Int, direction: Int) {
        // The last ItemTouchHelper among the list's item decorations.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().last()
        // mCallback is not public in ItemTouchHelper, so it is read by reflection.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // onSwiped is called without any drag or animation, with the direction passed on as given.
        callback.onSwiped(waitFor { list.findViewHolderForAdapterPosition(position) }, direction)
    }
}
