package com.solvevan.coolncamp.views.home

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.views.home.hotes.HotesAdapter
import org.junit.Assert.assertEquals
import org.junit.Test

/** A link ...?action=decouverte&code=XYZ adds the promo on the server, then Home's discover tab shows it. */
class DeepLinkAiguillageActivityTest : AppTest() {

    @Test
    fun decouverteLinkAddsThePromoAndShowsIt() {
        loginGuest()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("coolncamp://app?action=decouverte&code=BIENVENUE"))
        // resolveActivity checks the manifest's intent filter, not just the class the test starts
        // next.
        assertEquals(DeepLinkAiguillageActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        start(DeepLinkAiguillageActivity::class.java, link)

        val home = next() as HomeActivity
        // The seed account already holds ETE-PINS; BIENVENUE is appended after it.
        assertEquals(listOf("ETE-PINS", "BIENVENUE"), (StubServer.compte(StubServer.EMAIL)!!["promos"] as List<Map<*, *>>).map { it["code"] })
        val hotes = waitFor { (home.findViewById<RecyclerView>(R.id.home_mespromos_recyclerview)?.adapter as HotesAdapter?)?.list?.takeIf { it.isNotEmpty() } }
        // Only the first two hosts of the adapter's list are checked, in the order the list holds
        // them.
        assertEquals(listOf("h1", "h3"), hotes.take(2).map { it.hoteId })
    }
}
