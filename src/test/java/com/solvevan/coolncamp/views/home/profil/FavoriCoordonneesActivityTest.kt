/*
 * Checks the favourite-participant form as it is reached from an activity's participant list:
 * creating a favourite, editing an existing one, and the form's validation. participants() signs
 * in, opens the list for one registration and records its RecyclerView in list. The tests then
 * open the form with the add button or a right swipe, fill it through the helpers, and hand the
 * result back to the list. The checks read both the list rows and the stub server's "favoris"
 * array, so they cover what the screen shows and what was sent.
 */
package com.solvevan.coolncamp.views.home.profil

import android.app.Activity
import android.content.Intent
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.objs
import com.solvevan.coolncamp.util.view.RecyclerItemTouchHelper
import com.solvevan.coolncamp.views.animations.ActiviteAnimationParticipantsActivity
import com.solvevan.coolncamp.views.animations.checked
import com.solvevan.coolncamp.views.animations.click
import com.solvevan.coolncamp.views.animations.giveBack
import com.solvevan.coolncamp.views.animations.pickDate
import com.solvevan.coolncamp.views.animations.row
import com.solvevan.coolncamp.views.animations.text
import com.solvevan.coolncamp.views.animations.type
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A favourite participant created, then edited, from an activity's participants. */
class FavoriCoordonneesActivityTest : AppTest() {

    /**
     * Set by participants() and read by the tests for row lookups and swipes, so participants()
     * must run first in each test.
     */
    private lateinit var list: RecyclerView

    /** The participants of the guest's registration to the treasure hunt, as "Modifier" opens them. */
    private fun participants(): Activity {
        loginGuest()
        // The "hoteId" and "activiteId" extras pick which registration's participants the screen
        // lists.
        return start(ActiviteAnimationParticipantsActivity::class.java, Intent().putExtra("hoteId", "h1").putExtra("activiteId", "a4")).also {
            list = it.findViewById(R.id.sejour_detail_surplace_activites_animation_participants_recyclerView)
            row(list, R.id.participant_nom_text, "Jade Martin")
        }
    }

    /** Types the start of a language and taps the one language offered. */
    private fun langue(f: Activity, debut: String) {
        val field = f.findViewById<AutoCompleteTextView>(R.id.favoris_coordonnees_langue_autocomplete)
        // Focus and text come before showDropDown so the autocomplete filters on the typed start
        // before the popup is read.
        field.requestFocus()
        field.setText(debut)
        field.showDropDown()
        // Waits for the popup Robolectric last recorded and takes its ListView of suggestions.
        val offered = waitFor { shadowOf(app).latestPopupWindow?.contentView as ListView? }
        // Waits until exactly one suggestion is both counted by the adapter and laid out as a
        // child, so getChildAt(0) below is the only match and not a stale row.
        waitFor { offered.count == 1 && offered.childCount == 1 }
        offered.performItemClick(offered.getChildAt(0), 0, 0)
    }

    /**
     * Re-reads the stub account on each call, so every assertion sees the server's current
     * favourites.
     */
    private fun favoris() = StubServer.compte(StubServer.EMAIL)!!.objs("favoris")

    @Test
    fun createAFavouriteThenEditAnother() {
        val p = participants()
        p.click(R.id.sejour_detail_surplace_activites_animation_participants_ajouter_button)
        val f = next()
        f.type(R.id.favoris_coordonnees_nom, "Martin")
        f.type(R.id.favoris_coordonnees_prenom, "Léo")
        f.click(R.id.genre_homme)
        f.click(R.id.favoris_coordonnees_date_de_naissance)
        pickDate(LocalDate(2012, 7, 14))
        langue(f, "ang")
        f.click(R.id.favoris_coordonnees_enregistrer_button)
        // The saved favourite's row comes back ticked, so a new favourite is also selected for the
        // activity.
        giveBack(f, p)
        val leo = row(list, R.id.participant_nom_text, "Léo Martin")
        assertTrue(leo.checked())
        // The server assigns the id, so it is dropped before comparing. The date is sent as ISO
        // "2012-07-14" and the chosen language as the code "EN".
        assertEquals(mapOf("nom" to "Martin", "prenom" to "Léo", "sexe" to "M", "date_naissance" to "2012-07-14", "langue" to "EN"), favoris().last().filterKeys { it != "id" })
        // Four distinct ids across all favourites means the new favourite's id repeats none of the
        // existing ones.
        assertEquals(4, favoris().map { it["id"] }.toSet().size)

        // A swipe to the right opens Jade's details.
        val jade = row(list, R.id.participant_nom_text, "Jade Martin")
        (p as RecyclerItemTouchHelper.RecyclerItemTouchHelperListener)
            .onSwiped(list.getChildViewHolder(jade), ItemTouchHelper.RIGHT, list.getChildAdapterPosition(jade))
        val e = next()
        // Waits for the stored first name to load before editing, so the saved record is the full
        // favourite with only the date changed.
        waitFor { e.text(R.id.favoris_coordonnees_prenom) == "Jade" }
        assertEquals("Français", e.text(R.id.favoris_coordonnees_langue_autocomplete))
        e.click(R.id.favoris_coordonnees_date_de_naissance)
        pickDate(LocalDate(2019, 5, 2))
        e.click(R.id.favoris_coordonnees_enregistrer_button)
        giveBack(e, p)
        // Waits for the participant row to show its new birth date line before reading the server.
        waitFor { row(list, R.id.participant_nom_text, "Jade Martin").findViewById<TextView>(R.id.participant_date_naissance_age_text).text.startsWith("Né(e) le") }
        // Editing keeps the favourite at index 2 with its id "fav-3" and its other fields. Only
        // "date_naissance" takes the picked value.
        assertEquals(mapOf("id" to "fav-3", "nom" to "Martin", "prenom" to "Jade", "sexe" to "F", "langue" to "FR", "date_naissance" to "2019-05-02"), favoris()[2])
    }

    @Test
    fun namesDateAndLanguageAreRequiredAndTheBirthBeforeToday() {
        val p = participants()
        p.click(R.id.sejour_detail_surplace_activites_animation_participants_ajouter_button)
        val f = next()
        val layouts = listOf(R.id.favoris_coordonnees_nom_layout, R.id.favoris_coordonnees_prenom_layout,
            R.id.favoris_coordonnees_date_de_naissance_layout, R.id.favoris_coordonnees_langue_autocomplete_layout)
        f.click(R.id.favoris_coordonnees_enregistrer_button)
        // One empty save sets the required-field error on all four layouts at once, compared in
        // layout order.
        assertEquals(layouts.map { app.getString(R.string.error_champ_obligatoire) }, layouts.map { f.findViewById<TextInputLayout>(it).error })

        f.type(R.id.favoris_coordonnees_nom, "Martin")
        f.type(R.id.favoris_coordonnees_prenom, "Léo")
        f.click(R.id.favoris_coordonnees_date_de_naissance)
        // A birth date equal to today is refused with the future-date error, so the rule is
        // "strictly before today".
        pickDate(LocalDate.now())
        langue(f, "fran")
        f.click(R.id.favoris_coordonnees_enregistrer_button)
        assertEquals(app.getString(R.string.error_date_dans_le_futur), f.findViewById<TextInputLayout>(R.id.favoris_coordonnees_date_de_naissance_layout).error)
        // Because the date check failed, no favourite was posted to the server.
        assertEquals(0, StubServer.count("POST", "customer/favoris"))
    }
}
