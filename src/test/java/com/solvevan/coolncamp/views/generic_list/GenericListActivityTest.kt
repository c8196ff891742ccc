/*
 * Robolectric tests of the practical-info flow reached from Home: a category list, the item list
 * of one category, then an item's detail, with the texts checked against the stub server's data.
 * Each test logs in a guest, starts the splash screen and takes the HomeActivity it opens through
 * next(), then clicks through the screens, reading RecyclerView rows by the text of their
 * R.id.label view. The second test also makes the services request fail once, then checks that
 * Home shows the network-error snackbar and starts no screen.
 */
package com.solvevan.coolncamp.views.generic_list

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A generic list of my stay, by category, then an item's detail. */
class GenericListActivityTest : AppTest() {

    private fun monSejour(): HomeActivity {
        loginGuest()
        start(SplashActivity::class.java)
        return next() as HomeActivity
    }

    /**
     * The block yields null until the button is both shown and given a click listener, so the
     * click is not made on a screen that has not yet wired it.
     */
    private fun HomeActivity.tap(button: Int) = waitFor { findViewById<View>(button)?.takeIf { it.isShown && it.hasOnClickListeners() } }.performClick()

    /**
     * Only rows laid out (childCount) are read, not the whole adapter, so an expected list must
     * fit on screen to compare equal.
     */
    private fun RecyclerView.labels() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.label).text.toString() }

    /**
     * The click goes to the row's master_link_layout, not the row itself; first throws
     * NoSuchElementException when no laid-out row has this label.
     */
    private fun RecyclerView.tap(label: String) =
        (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.label).text == label }.findViewById<View>(R.id.master_link_layout).performClick()

    @Test
    fun infosOfMyStayByCategoryThenAnItem() {
        monSejour().tap(R.id.mon_sejour_infos_pratiques_button)
        val categories = (next() as GenericListCategoryActivity).findViewById<RecyclerView>(R.id.generic_list_category_recyclerview)
        // Two categories; "Accueil" has three items and opens a list, while "Environnement" has a
        // single item and opens its detail directly, as the second test shows.
        waitFor { categories.labels() == listOf("Accueil", "Environnement") }
        categories.tap("Accueil")
        val list = next() as GenericListActivity
        val items = list.findViewById<RecyclerView>(R.id.generic_list_recyclerview)
        waitFor { items.labels() == listOf("Accueil et horaires", "Wi-Fi gratuit", "Code du portail") }
        // The list screen's action bar title is the practical-info string resource, not the
        // category name.
        assertEquals(list.getString(R.string.infosserviceslistcontroller_navbar_info_title), list.supportActionBar?.title.toString())

        items.tap("Accueil et horaires")
        val detail = next() as GenericItemDetailActivity
        val titre = detail.findViewById<TextView>(R.id.generic_item_detail_titre)
        waitFor { titre.text == "Accueil et horaires" }
        assertEquals("Ouvert tous les jours", detail.findViewById<TextView>(R.id.generic_item_detail_sous_titre).text.toString())
        assertEquals("02 98 27 00 00", detail.findViewById<TextView>(R.id.generic_item_detail_text_telephone).text.toString())
        assertEquals("accueil@pins-dores.example.fr", detail.findViewById<TextView>(R.id.generic_item_detail_text_mail).text.toString())
        val webView = detail.findViewById<WebView>(R.id.generic_item_detail_webview)
        // onPageFinished is called by hand on the shadow WebView's client, so the detail screen's
        // code that waits for the page load can run before the title is checked.
        shadowOf(webView).webViewClient.onPageFinished(webView, null)
        waitFor { titre.isShown }
        // The detail is loaded with its own request for item inf-1 of host h1.
        assertTrue("GET hotes/h1/infos/inf-1" in StubServer.calls)
    }

    @Test
    fun aCategoryOfOneItemOpensItAndAFailedListSaysSo() {
        val home = monSejour()
        home.tap(R.id.mon_sejour_infos_pratiques_button)
        val categories = (next() as GenericListCategoryActivity).findViewById<RecyclerView>(R.id.generic_list_category_recyclerview)
        // Only the count is awaited here; the labels were checked in the first test.
        waitFor { categories.labels().size == 2 }
        // A category holding a single item skips the item list and opens
        // GenericItemDetailActivity.
        categories.tap("Environnement")
        val detail = next() as GenericItemDetailActivity
        waitFor { detail.findViewById<TextView>(R.id.generic_item_detail_titre).text == "Tri des déchets" }

        // Home is kept from the start of the test so its services button can be tapped after the
        // detail screen opened; failNext makes the next services request answer 500.
        StubServer.failNext("hotes/h1/services", 500)
        home.tap(R.id.mon_sejour_services_button)
        // The snackbar is looked up from Home's decor view, since it is not part of the activity's
        // content layout.
        waitFor { home.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString() == home.getString(R.string.error_network_ko) }
        // Nothing is left in the started-activity queue: the failed load opens no screen.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
