/*
 * Checks the licence-plate list: it loads from the profile, adds a typed plate, removes one by a
 * left swipe, and handles an empty field and a duplicate. Each helper re-reads the screen or the
 * stub account, so the waits observe both the visible rows and the stored "immatriculations" list.
 */
package com.solvevan.coolncamp.views.home.profil

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.obj
import org.junit.Assert.assertEquals
import org.junit.Test

/** My licence plates, one added, one swiped away. */
class ImmatriculationsActivityTest : AppTest() {

    /**
     * Assigned by each test after start, and read by all helpers.
     */
    private lateinit var screen: ImmatriculationsActivity
    /**
     * The getter looks the RecyclerView up on every use instead of caching it.
     */
    private val list get() = screen.findViewById<RecyclerView>(R.id.profil_immatriculations_recyclerview)
    /**
     * Reads only the rows currently laid out as children, which the short lists here all fit into.
     */
    private fun plates() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.profil_immatriculation_item_immat).text.toString() }
    private fun server() = StubServer.compte(StubServer.EMAIL)!!.obj("profil")["immatriculations"]

    private fun add(plate: String) {
        screen.findViewById<EditText>(R.id.profil_new_immatriculation).setText(plate)
        screen.findViewById<TextView>(R.id.profil_immatriculations_ajouter_button).performClick()
    }

    private fun swipeLeft(position: Int) {
        // single() fails the test unless exactly one ItemTouchHelper is attached as an item
        // decoration.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // ItemTouchHelper keeps its callback in the private field "mCallback". Reading it by
        // reflection lets the test fire onSwiped without simulating a drag.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Waits for the view holder at that adapter position to exist before swiping it.
        callback.onSwiped(waitFor { list.findViewHolderForAdapterPosition(position) }, ItemTouchHelper.LEFT)
    }

    @Test
    fun addAPlateThenSwipeOneAway() {
        loginGuest()
        screen = start(ImmatriculationsActivity::class.java)
        waitFor { plates() == listOf("AB-123-CD") }

        add("EF-456-GH")
        waitFor { plates() == listOf("AB-123-CD", "EF-456-GH") }
        assertEquals(listOf("AB-123-CD", "EF-456-GH"), server())
        // After the add, the input field is cleared for the next plate.
        assertEquals("", screen.findViewById<EditText>(R.id.profil_new_immatriculation).text.toString())

        swipeLeft(0)
        // The reload after the delete is waited on together with the row change, so the assertion
        // below reads the updated stored list.
        waitFor { StubServer.count("GET", "customer/moi") == 3 && plates() == listOf("EF-456-GH") }
        assertEquals(listOf("EF-456-GH"), server())
    }

    @Test
    fun anEmptyFieldSendsNothingAndADuplicateIsRemovedOnce() {
        loginGuest()
        screen = start(ImmatriculationsActivity::class.java)
        waitFor { plates() == listOf("AB-123-CD") }
        add("")
        // An empty plate is never sent, so no PUT to customer/immatriculations happens.
        assertEquals(0, StubServer.count("PUT", "customer/immatriculations"))

        add("AB-123-CD")
        waitFor { plates().size == 2 }
        swipeLeft(1)
        // Two PUTs, one for the duplicate add and one for the removal. Removing position 1 leaves
        // one copy of the duplicated plate, not none.
        waitFor { StubServer.count("PUT", "customer/immatriculations") == 2 && plates().size == 1 }
        assertEquals(listOf("AB-123-CD"), server())
    }
}
