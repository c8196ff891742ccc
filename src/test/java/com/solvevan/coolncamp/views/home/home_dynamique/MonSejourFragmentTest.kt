/*
 * Robolectric tests of Home's stay dashboard, where the fragment shown depends on the guest's
 * current stays on the stub server: MonSejourFragment for one, AucunSejourFragment for none, and
 * ChoixSejoursConcomittantsFragment for stays that overlap. Tests edit StubServer.state first,
 * then log in and start the splash screen to get HomeActivity, and read the views of the resumed
 * fragment found by shown(). A click is checked by the intent it starts, taken off Robolectric's
 * started-activity queue by open(), whether that intent names an activity or a URL, mail or phone
 * action. The chosen stay is kept in preferences under MON_SEJOUR_ID, and one test shows that a
 * choice saved the day before is reused without listing the stays again.
 */
package com.solvevan.coolncamp.views.home.home_dynamique

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.list
import com.solvevan.coolncamp.stubserver.objs
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.sejours.HomeAideSejourActivity
import com.solvevan.coolncamp.views.splash.SplashActivity
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The stay dashboard; the stay's actions; its quick-access shortcuts. */
class MonSejourFragmentTest : AppTest() {

    private fun home(): HomeActivity {
        loginGuest()
        start(SplashActivity::class.java)
        return next() as HomeActivity
    }

    /**
     * Picks the first fragment of the class that is resumed and has a view; the cast is unchecked
     * only to the compiler, since isInstance has checked the class.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> HomeActivity.shown(cls: Class<T>): T =
        waitFor { supportFragmentManager.fragments.firstOrNull { cls.isInstance(it) && it.isResumed && it.view != null } as T? }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Depth-first list of the view and every descendant, each parent before its children; a leaf
     * gives a one-element list.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    /** The activity or view intent the click starts. */
    private fun open(view: View): Intent {
        view.performClick()
        // nextStartedActivity also holds implicit intents for URLs, mail and dialing, which is why
        // tests read either the component or the data.
        return waitFor { shadowOf(app).nextStartedActivity }
    }

    /**
     * The map returned is the seed's own stay object, so putAll on it changes the stay that the
     * concurrent-stay test later gets from the server.
     */
    private fun sejour(id: String) = StubServer.state.objs("sejours").first { it["id"] == id }

    @Test
    fun myStayUnderWayFromTheStart() {
        val home = home()
        val view = home.shown(MonSejourFragment::class.java).requireView()
        assertEquals("Bonjour Camille, nous vous souhaitons un excellent séjour !", view.text(R.id.mon_sejour_message_bienvenue))
        assertEquals("Camping Les Pins Dorés", view.text(R.id.mon_sejour_nom_camping))
        assertEquals("Déclarez votre état des lieux", view.text(R.id.mon_sejour_notifaction_button))
        assertEquals("s1", PreferencesHelper.getMonSejourId())
        // Home lists the customer's stays, then loads the one chosen, s1.
        assertTrue(StubServer.calls.containsAll(listOf("GET customer/sejours", "GET sejours/s1")))
    }

    @Test
    fun noStay() {
        // Emptying each stay's comptes list links no stay to the guest.
        StubServer.state.objs("sejours").forEach { it.list("comptes").clear() }
        val aucun = home().shown(AucunSejourFragment::class.java).requireView()
        assertEquals("Bienvenue Camille !", aucun.text(R.id.aucun_sejour_message_bienvenue))
        // With every stay unlinked there is no past stay, so the past-stays button stays hidden.
        assertFalse(aucun.findViewById<View>(R.id.aucun_sejour_anciens_sejours_button).isShown)
        assertEquals(HomeAideSejourActivity::class.java.name, open(aucun.findViewById(R.id.aucun_sejour_aide_button)).component!!.className)
    }

    @Test
    fun concurrentStaysThenOneChosen() {
        // Copying s1's start and end dates onto s2 makes both stays run at once, which brings up
        // the choice fragment.
        sejour("s2").putAll(sejour("s1").filterKeys { it == "date_debut" || it == "date_fin" })
        val home = home()
        val choix = home.shown(ChoixSejoursConcomittantsFragment::class.java).requireView()
        assertTrue(all(choix).any { (it as? TextView)?.text == "2 séjours en cours" })
        // Clicks the card whose subtree holds the text "Domaine du Lac Bleu", that is, stay s2.
        all(choix).first { it.id == R.id.home_messejours_item_card_view && all(it).any { t -> (t as? TextView)?.text == "Domaine du Lac Bleu" } }.performClick()
        waitFor { home.shown(MonSejourFragment::class.java).view?.text(R.id.mon_sejour_nom_camping) == "Domaine du Lac Bleu" }
        assertEquals("s2", PreferencesHelper.getMonSejourId())
        val web = all(home.shown(MonSejourFragment::class.java).requireView()).first { (it as? TextView)?.text == "Site du camping" }
        // The label's grandparent is the clickable element; the camping site's page is served
        // under the stub server's base URL.
        assertEquals("${StubServer.baseUrl}pages/lac-bleu.html", open(web.parent.parent as View).data.toString())
    }

    @Test
    fun aStayChosenYesterdayIsStillMine() {
        loginGuest()
        // Saves s2 as chosen yesterday, in the JSON form the preference holds, before the splash
        // screen reads it.
        CoolnCampApplication.sharedPref.edit().putString("MON_SEJOUR_ID", """{"date":"${LocalDate.now().minusDays(1)}","sejourId":"s2"}""").commit()
        start(SplashActivity::class.java)
        val view = (next() as HomeActivity).shown(MonSejourFragment::class.java).requireView()
        assertEquals("Domaine du Lac Bleu", view.text(R.id.mon_sejour_nom_camping))
        // No stay list was fetched, so the saved choice was used as it stood.
        assertFalse("GET customer/sejours" in StubServer.calls)
    }

    @Test
    fun theActionsOfMyStay() {
        val view = home().shown(MonSejourFragment::class.java).requireView()
        // An activity is named by its short class name; an implicit intent by its action and data
        // URI.
        fun opens(id: Int) = open(view.findViewById(id)).let { it.component?.shortClassName?.substringAfterLast('.') ?: "${it.action} ${it.data}" }
        // The camping name in the geo URI is percent-encoded as UTF-8, so é becomes %C3%A9.
        assertEquals("android.intent.action.VIEW geo:48.2245,-4.4993?q=48.2245,-4.4993(Camping%20Les%20Pins%20Dor%C3%A9s)", opens(R.id.mon_sejour_navigation_image_button))
        assertEquals("android.intent.action.SENDTO mailto:accueil@pins-dores.example.fr", opens(R.id.mon_sejour_hote_email))
        assertEquals("android.intent.action.DIAL tel:02 98 27 00 00", opens(R.id.mon_sejour_hote_tel))
        assertEquals("android.intent.action.VIEW ${StubServer.baseUrl}pages/pins-dores.html", opens(R.id.mon_sejour_hote_web))
        assertEquals("EtatDesLieuxActivity", opens(R.id.mon_sejour_notifaction_button))
        assertEquals("ActivitesActivity", opens(R.id.mon_sejour_programme_activites_button))
        val reservation = open(view.findViewById(R.id.mon_sejour_ma_reservation_button))
        // The booking screen gets the stay as JSON in sejourJson, checked only for its booking
        // reference text.
        assertTrue(reservation.getStringExtra("sejourJson")!!.contains("HH-240517"))
        assertEquals("GenericListCategoryActivity", opens(R.id.mon_sejour_infos_pratiques_button))
        // Opening practical info loads host h1's info categories.
        assertTrue("GET hotes/h1/infos" in StubServer.calls)
        assertEquals("FicheHoteActivity", opens(R.id.mon_sejour_voir_camping_button))
        assertEquals("MesSejoursActivity", opens(R.id.mon_sejour_mes_resertions_button))
    }

    /** Label to target (activity and extras, or the URL opened) of each shortcut icon. */
    private fun targets(flexbox: ViewGroup) = (0 until flexbox.childCount).associate { i ->
        val intent = open(flexbox.getChildAt(i))
        // Key is the first TextView text in the icon's subtree; value is the short activity name
        // or the URL, then the sorted extra keys, or "null" when the intent has no extras, as for
        // the two web pages. The map keeps the icons' order.
        all(flexbox.getChildAt(i)).firstNotNullOf { (it as? TextView)?.text?.toString() } to
            (intent.component?.shortClassName?.substringAfterLast('.') ?: intent.data.toString()) + " " + intent.extras?.keySet()?.sorted()
    }

    @Test
    fun eachShortcutOfTheSeedOnMyStayAndItsHostSheet() {
        val view = home().shown(MonSejourFragment::class.java).requireView()
        // Web shortcuts open pages under the stub server's base URL.
        val url = StubServer.baseUrl + "pages/"
        assertEquals(mapOf(
            "Heure d'arrivée" to "HeureArriveeActivity [sejourId]",
            "Mes bagages" to "BagagesActivity [hoteId, sejourId]",
            "Inviter" to "InviterSejournantActivity [sejourId]",
            "Signaler un problème" to "SignalerPbActivity [sejourDebut, sejourFin, sejourId]",
            "Options confort" to "ConfortActivity [sejourId]",
            "État des lieux" to "EtatDesLieuxActivity [hoteId, sejourId]",
            "Mon hébergement" to "LocationsEmplacementsDetailActivity [hoteId, locationId, monHebergement]",
            "Loisirs" to "GenericListActivity [hoteId, listType, sejourId, wrapperJSON]",
            "Plan du camping" to "${url}plan-pins-dores.html null",
            "Votre avis" to "${url}satisfaction.html null",
            "Itinéraire" to "ItineraireActivity [hoteId, itineraireJson, nom]",
            "Avis clients" to "AvisClientsActivity [hoteId]",
            "Réserver à nouveau" to "MoteurReservationActivity [hoteId]"),
            targets(view.findViewById(R.id.mon_sejour_access_rapide_icones_flexbox)))

        // The host sheet is started from the intent the camping button sends, so it gets the same
        // extras the app would pass.
        val fiche = start(FicheHoteActivity::class.java, open(view.findViewById(R.id.mon_sejour_voir_camping_button)))
        // The block yields null until the sheet's flexbox holds its six shortcut icons.
        val flexbox = waitFor { fiche.findViewById<ViewGroup>(R.id.fiche_hote_access_rapide_icones_flexbox)?.takeIf { it.childCount == 6 } }
        // Only the values are compared, in icon order, since associate keeps insertion order.
        assertEquals(listOf("LocationsEmplacementsActivity [hoteId]", "BibliothequeVideosActivity [Videos]",
            "ItineraireActivity [hoteId, itineraireJson, nom]", "GenericItemDetailActivity [hoteId, itemId, listType, sejourId]",
            "${url}plan-pins-dores.html null", "MoteurReservationActivity [hoteId]"), targets(flexbox).values.toList())
    }
}
