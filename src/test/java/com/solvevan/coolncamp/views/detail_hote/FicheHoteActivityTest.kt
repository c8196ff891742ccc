/*
 * Opens host h1's sheet before each test and checks it against what StubServer holds: texts,
 * counts, opening dates relative to today, and the intents its links and buttons start. The other
 * tests follow what the sheet opens: a photo pager that passes the tapped index to a full-screen
 * library that wraps round, a video library whose title follows the page, and an itinerary screen
 * that draws the host on a map. The @Config shadow replaces the map fragment, so map calls are
 * recorded on StandInMap. Started intents are read from the application's shadow, one per click
 * and in order.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.model.LatLng
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubmaps.ShadowSupportMapFragment
import com.solvevan.coolncamp.stubmaps.StandInMap
import com.solvevan.coolncamp.stubserver.StubServer
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A host's sheet, and what it opens: its photos, its videos, its itinerary. */
@Config(shadows = [ShadowSupportMapFragment::class])
class FicheHoteActivityTest : AppTest() {

    /**
     * Set in openSheet, which JUnit runs before each test.
     */
    private lateinit var fiche: FicheHoteActivity

    @Before
    fun openSheet() {
        loginGuest()
        FicheHoteActivity.slideStartFicheHoteActivity(app, "h1")
        fiche = next() as FicheHoteActivity
        // The shown description marks the host as loaded, and every test reads the sheet only
        // after it.
        waitFor { fiche.findViewById<View>(R.id.fiche_hote_description)?.isShown }
    }

    private fun text(id: Int) = fiche.findViewById<TextView>(id).text.toString()

    /** The shortcut of the sheet labelled so. */
    private fun shortcut(label: String): View {
        val icons = fiche.findViewById<ViewGroup>(R.id.fiche_hote_access_rapide_icones_flexbox)
        return (0 until icons.childCount).map { icons.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.custom_named_picto_label).text == label }
    }

    /**
     * nextStartedActivity returns null until an activity is started and removes the intent it
     * returns. So waitFor retries until the click's intent is there, and each call gets the next
     * one.
     */
    private fun started(): Intent = waitFor { shadowOf(app).nextStartedActivity }

    @Test
    fun showsTheHostAsTheServerHasIt() {
        assertEquals("Camping Les Pins Dorés", fiche.supportActionBar!!.title)
        assertEquals("Camping Les Pins Dorés", text(R.id.hebergement_identite_nom))
        assertEquals("Crozon, Finistère, France", text(R.id.fiche_hote_lieu))
        assertEquals("7.9", text(R.id.fiche_hote_avis_clients_note_globale))
        assertEquals("8 avis", text(R.id.fiche_hote_avis_clients_nb_notes))
        assertEquals("3 locations", text(R.id.fiche_hote_nb_locations))
        assertEquals(2, fiche.findViewById<ViewGroup>(R.id.fiche_hote_reseaux_sociaux_flowlayout).childCount)
        // The second social link starts an intent whose data is that link's page.
        fiche.findViewById<ViewGroup>(R.id.fiche_hote_reseaux_sociaux_flowlayout).getChildAt(1).performClick()
        assertEquals(StubServer.baseUrl + "pages/instagram-pins-dores.html", started().dataString)
        assertEquals(View.VISIBLE, fiche.findViewById<View>(R.id.fiche_hote_programme_activites_button).visibility)
        assertEquals(View.GONE, fiche.findViewById<View>(R.id.fiche_hote_pas_programme_activites_button).visibility)
        // The expected dates are computed from today, 60 days back and 150 ahead, in dd/MM/yyyy.
        val jour = { n: Int -> LocalDate.now().plusDays(n).toString("dd/MM/yyyy") }
        assertEquals("Ouvert du ${jour(-60)} au ${jour(150)}", text(R.id.fiche_hote_dates_ouvertures))

        fiche.findViewById<TextView>(R.id.fiche_hote_description).performClick()
        // A tap expands the description: maxLines becomes Int.MAX_VALUE, so there is no line
        // limit.
        assertEquals(Int.MAX_VALUE, fiche.findViewById<TextView>(R.id.fiche_hote_description).maxLines)
        fiche.findViewById<View>(R.id.fiche_hote_hote_tel).performClick()
        assertEquals("tel:02 98 27 00 00", started().dataString)
        fiche.findViewById<View>(R.id.fiche_hote_hote_email).performClick()
        assertEquals("mailto:accueil@pins-dores.example.fr", started().dataString)
        fiche.findViewById<View>(R.id.fiche_hote_navigation_image_button).performClick()
        // Only the start of the geo URI, the host's latitude and longitude, is compared.
        assertEquals(true, started().dataString!!.startsWith("geo:48.2245,-4.4993"))
    }

    @Test
    fun photosOpenFullScreenOnTheOneTapped() {
        val slider = fiche.findViewById<ViewGroup>(R.id.fiche_hote_image_slider)
        // The pager is the slider's first child. The wait holds until the slider is shown and its
        // adapter has all 3 photos.
        val pager = waitFor { (slider.getChildAt(0) as ViewPager).takeIf { slider.isShown && it.adapter!!.count == 3 } }
        pager.currentItem = 1
        waitFor { pager.getChildAt(1) }
        (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.width }.performClick()
        val photos = next() as BibliothequePhotosActivity
        assertEquals(3, photos.intent.getStringArrayListExtra(BibliothequePhotosActivity.PHOTOS)!!.size)
        val library = (photos.findViewById<ViewGroup>(R.id.sejour_detail_hebergement_bibliotheque_photo_slider).getChildAt(0) as ViewPager)
        // The library opens on the tapped photo, index 1.
        assertEquals(1, library.currentItem)
        photos.findViewById<View>(R.id.sejour_detail_hebergement_bibliotheque_photo_nav_right).performClick()
        assertEquals(2, library.currentItem)
        photos.findViewById<View>(R.id.sejour_detail_hebergement_bibliotheque_photo_nav_right).performClick()
        // From the last photo, index 2, the right arrow wraps round to 0.
        assertEquals(0, library.currentItem)
    }

    @Test
    fun videosPlayFromTheirPage() {
        shortcut("Vidéos").performClick()
        val videos = next() as BibliothequeVideosActivity
        val title = videos.findViewById<TextView>(R.id.sejour_detail_hebergement_bibliotheque_video_titre)
        assertEquals("Le camping vu du ciel", title.text)
        val pager = videos.findViewById<ViewGroup>(R.id.sejour_detail_hebergement_bibliotheque_video_slider).getChildAt(0) as ViewPager
        pager.currentItem = 1
        // The title follows currentItem at once, with no wait.
        assertEquals("L'espace aquatique", title.text)
        // The shown page is found the same way as for the photos, and tapping it starts an intent
        // to that video's page.
        waitFor { (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { it.left == pager.width } }.performClick()
        assertEquals(StubServer.baseUrl + "pages/video-piscine.html", started().dataString)
    }

    @Test
    fun itineraryShowsTheHostOnAMapAndOpensDirections() {
        shortcut("Itinéraire").performClick()
        val itineraire = next() as ItineraireActivity
        // The last map created belongs to the itinerary screen; the wait holds until it has a pin.
        val pin = waitFor { StandInMap.maps.last().pins.firstOrNull() }
        assertEquals(LatLng(48.2245, -4.4993), pin.position)
        // camera holds the last camera call: a zoom of 15 centred on the pin.
        assertEquals(listOf("newLatLngZoom", pin.position, 15f), StandInMap.maps.last().camera)
        itineraire.findViewById<View>(R.id.sejour_detail_hebergement_itineraire_button).performClick()
        // Here the geo URI carries a q= query after the coordinates.
        assertEquals(true, started().dataString!!.startsWith("geo:48.2245,-4.4993?q="))
    }
}
