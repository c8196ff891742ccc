/*
 * Checks the host reviews screen against StubServer: reviews are filtered by language and by
 * accommodation type, and are fetched page by page as the list scrolls. The first test adds
 * fourteen French rental reviews to host h1 and follows the counts and averages as the filters
 * change. The second uses host h4, whose only review is French, to check the empty states, the
 * filter panel coming back and a failed request shown in a snackbar. avis must be set from next()
 * before list, text or tap are used.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.objs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A host's customer reviews, by language and accommodation type, page by page. */
class AvisClientsActivityTest : AppTest() {

    private lateinit var avis: AvisClientsActivity
    /**
     * A getter, so each read looks up the RecyclerView again in the current avis.
     */
    private val list get() = avis.findViewById<RecyclerView>(R.id.sejour_detail_herbergement_avis_clients_recyclerview)

    private fun text(id: Int) = avis.findViewById<TextView>(id).text.toString()

    private fun tap(id: Int) = avis.findViewById<View>(id).performClick()

    @Test
    fun readsTheReviewsByLanguageTypeAndPage() {
        val h1 = StubServer.state.objs("hotes").first { it["id"] == "h1" }
        // Fourteen extra French rental reviews, each marked 10, so French needs more than one page
        // below.
        repeat(14) { h1.objs("avis").add(mutableMapOf("id" to "av-x$it", "date_commentaire" to "2020-01-01", "prenom" to "Lou", "langue" to "FR",
            "date_debut" to "2019-12-20", "date_fin" to "2019-12-27", "type_sejour" to "Famille",
            "type_hebergement" to "LOCATION", "message" to "Très bien", "note" to 10)) }
        loginGuest()
        FicheHoteActivity.slideStartFicheHoteActivity(app, "h1")
        val fiche = next()
        waitFor { fiche.findViewById<View>(R.id.fiche_hote_avis_clients_button)?.run { isShown && hasOnClickListeners() } }
        fiche.findViewById<View>(R.id.fiche_hote_avis_clients_button).performClick()
        avis = next() as AvisClientsActivity
        // the device speaks English: the three English reviews
        waitFor { list.adapter?.itemCount == 3 }
        // This average and count are for the three English reviews alone.
        assertEquals("8.0", text(R.id.sejour_detail_herbergement_avis_clients_note_globale))
        assertEquals("3 avis", text(R.id.sejour_detail_herbergement_avis_clients_nb_notes))

        tap(R.id.sejour_detail_herbergement_avis_clients_filtre_fr)
        // 19 French reviews: the 14 added plus 5 already on h1.
        waitFor { text(R.id.sejour_detail_herbergement_avis_clients_nb_notes) == "19 avis" }
        assertEquals("9.4", text(R.id.sejour_detail_herbergement_avis_clients_note_globale))
        // Only a first page of 10 is in the adapter until the list is scrolled.
        assertEquals(10, list.adapter!!.itemCount)
        // Each round of the wait scrolls again, so further pages load until all 19 are in.
        waitFor { list.scrollBy(0, 3000); list.adapter!!.itemCount == 19 }

        tap(R.id.sejour_detail_herbergement_avis_clients_filtre_location)
        // Tapping the rental filter leaves 2 reviews with a 7.5 average, and both fit in one page.
        waitFor { text(R.id.sejour_detail_herbergement_avis_clients_nb_notes) == "2 avis" }
        assertEquals("7.5", text(R.id.sejour_detail_herbergement_avis_clients_note_globale))
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun noReviewOrNoTypeShowsTheFiltersAndAFailureSaysSo() {
        loginGuest()
        AvisClientsActivity.slideStartAvisClientsActivity(app, "h4")
        avis = next() as AvisClientsActivity
        val filtres = avis.findViewById<View>(R.id.sejour_detail_herbergement_avis_clients_filtres_layout)
        // h4's only review is French: in English none, and the hidden filters come back
        shadowOf(avis).clickMenuItem(R.id.action_filtre_avis)
        // The menu action has hidden the filter panel. The German filter tapped below should bring
        // it back along with the empty message.
        assertEquals(View.GONE, filtres.visibility)
        // The first request must be made before the German filter is tapped, because the counts
        // below depend on this order.
        waitFor { StubServer.count("GET", "hotes/h4/avis") == 1 }
        tap(R.id.sejour_detail_herbergement_avis_clients_filtre_de)
        waitFor { filtres.isShown && avis.findViewById<View>(R.id.sejour_detail_herbergement_avis_clients_aucun_sejour_textview).isShown }

        // neither rentals nor pitches: nothing to ask
        tap(R.id.sejour_detail_herbergement_avis_clients_filtre_location)
        // Tapping the rental filter made the third request.
        waitFor { StubServer.count("GET", "hotes/h4/avis") == 3 }
        // No wait follows this tap, and the count of 4 at the end shows it sent no request. The
        // no-stay message shows straight away.
        tap(R.id.sejour_detail_herbergement_avis_clients_filtre_emplacement)
        assertEquals(View.VISIBLE, avis.findViewById<View>(R.id.sejour_detail_herbergement_avis_clients_aucun_sejour_textview).visibility)

        StubServer.failNext("hotes/h4/avis")
        tap(R.id.sejour_detail_herbergement_avis_clients_filtre_emplacement)
        // The failing request also counts, as the fourth.
        waitFor { avis.findViewById<TextView>(R.id.snackbar_text)?.text == avis.getString(R.string.error_network_ko) }
        assertEquals(4, StubServer.count("GET", "hotes/h4/avis"))
    }
}
