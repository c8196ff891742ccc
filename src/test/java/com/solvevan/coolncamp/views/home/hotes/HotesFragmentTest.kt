/*
 * Robolectric tests of Home's discover list of hosts: pages loaded while scrolling, the picture
 * shown when there is no host, and a left swipe that removes a host with an undo snackbar. Tests
 * set the stub server's account or page size first, open the list with
 * HomeActivity.openHotePromos, and check both the rows on screen and the requests the stub server
 * counted. swipeLeft() drives the swipe with touch events sent to the list, so it first brings the
 * row on screen and waits for animations to end.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The discover tab, paged; a host swiped off it, with undo. */
class HotesFragmentTest : AppTest() {

    private lateinit var home: HomeActivity
    private val list get() = home.findViewById<RecyclerView>(R.id.home_mespromos_recyclerview)

    @Before
    fun openDiscoverTab() {
        loginGuest()
    }

    private fun open() {
        HomeActivity.openHotePromos(app)
        home = next() as HomeActivity
        // Only waits for a first page of rows, so tests that change the account before opening do
        // not call this.
        waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
    }

    /** The host names of the rows laid out, top first. */
    private fun names() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.hebergement_identite_nom).text.toString() }

    @Test
    fun browsesTheHostsPageByPageAndOpensOne() {
        // Two hosts a page: five hosts take three POST hotes/recherche calls, 2 + 2 + 1.
        StubServer.hotesParPage = 2
        open()
        assertEquals(listOf("Camping Les Pins Dorés", "Camping Les Pins Dorés"), names())
        // Each round scrolls further down, which loads the next page, until all five are in.
        waitFor { list.scrollBy(0, 5000); list.adapter!!.itemCount == 5 }
        assertEquals(3, StubServer.count("POST", "hotes/recherche"))
        assertEquals("Les Voiles de la Ville", names().last())

        // The last laid-out row is h4; its foreground view takes the click, not the row.
        list.getChildAt(list.childCount - 1).findViewById<View>(R.id.home_mespromos_item_view_foreground).performClick()
        val fiche = next() as FicheHoteActivity
        assertEquals("h4", fiche.intent.getStringExtra(FicheHoteActivity.EXTRA_HOTE_ID))
    }

    @Test
    fun noHostShowsThePictureUntilASearchFindsSome() {
        val compte = StubServer.compte(StubServer.EMAIL)!!
        compte["promos"] = mutableListOf<Any>()
        // With no promos and all four hosts masked, the list has nothing to show.
        compte["masques"] = mutableListOf("h1", "h2", "h3", "h4")
        HomeActivity.openHotePromos(app)
        home = next() as HomeActivity
        val picture = home.findViewById<View>(R.id.home_mespromos_aucun_hote_imageview)
        waitFor { picture.isShown }
        // The list layout is gone while the picture is shown.
        assertEquals(View.GONE, home.findViewById<View>(R.id.home_mespromos_layout).visibility)

        // Unmasking before the search lets it find all four hosts again.
        compte["masques"] = mutableListOf<Any>()
        shadowOf(home).clickMenuItem(R.id.action_filtre_liste)
        val request = waitFor { shadowOf(app).nextStartedActivity }
        // A back press finishes the engine, and its result is still handed to Home, which searches
        // again.
        val engine = start(HoteSearchEngineActivity::class.java, request).apply { onBackPressed() }
        shadowOf(home).receiveResult(request, shadowOf(engine).resultCode, shadowOf(engine).resultIntent)
        waitFor { list.adapter!!.itemCount == 4 && list.isShown }
        assertEquals(listOf(View.GONE, View.GONE), listOf(picture.visibility, home.findViewById<View>(R.id.home_mespromos_aucun_hote_textview).visibility))
    }

    @Test
    fun swipedHostIsHiddenOnTheServerUnlessUndone() {
        open()
        swipeLeft(0)
        assertEquals("Camping Les Pins Dorés a été retiré de votre liste", home.findViewById<TextView>(R.id.snackbar_text).text)
        // Tapping the snackbar's action undoes the removal.
        home.findViewById<View>(R.id.snackbar_action).performClick()
        waitFor { list.adapter!!.itemCount == 5 }
        // Undone, so no DELETE was sent for the promo.
        assertEquals(0, StubServer.count("DELETE", "customer/promos/promo-0"))
        swipeLeft(0)
        waitFor { StubServer.count("DELETE", "customer/promos/promo-0") == 1 }
        // The promo is gone from the account; the list then reloads with a second search and four
        // hosts.
        assertEquals(listOf<Any>(), StubServer.compte(StubServer.EMAIL)!!["promos"])
        waitFor { StubServer.count("POST", "hotes/recherche") == 2 && list.adapter!!.itemCount == 4 }
    }

    @Test
    fun secondSwipeBeforeTheReloadDeletesTheRowSwiped() {
        open()
        swipeLeft(0)
        // The second swipe comes before the reload, while position 0 holds host h1.
        swipeLeft(0)
        waitFor { StubServer.count("DELETE", "customer/promos/h1") == 1 }
        // The delete goes to the row swiped second, h1, and none goes to the promo.
        assertEquals(0, StubServer.count("DELETE", "customer/promos/promo-0"))
    }

    /** A finger dragging the row at position (brought into view) to the left, past half the list's width. */
    private fun swipeLeft(position: Int) {
        list.scrollToPosition(position)
        // Waits until no animation runs and the row's top is on screen, so the touch coordinates
        // land on it.
        val row = waitFor { list.findViewHolderForAdapterPosition(position)?.takeIf { !list.isAnimating && it.itemView.top >= 0 } }.itemView
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        // Every event shares the down time t; dt sets its event time.
        fun touch(action: Int, x: Float, dt: Long) = list.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, list.width - 10f, 0)
        // Ten moves of a tenth of the width each, from 10 px inside the right edge to -10 px at i
        // = 10.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, list.width - 10f - i * list.width / 10f, i * 10L)
        // Up at -10 px after 110 ms, far past half the width.
        touch(MotionEvent.ACTION_UP, -10f, 110)
        val before = list.adapter!!.itemCount
        // Returns only once the adapter has shrunk, that is, the swipe removed the row.
        waitFor { list.adapter!!.itemCount < before }
    }
}
