/*
 * Checks that the contact details screen loads the stored profile, blocks a save that breaks its
 * field rules, then saves valid edits. The test fills the form from the stub server's account,
 * breaks two rules at once, and checks that both errors show and no update was sent. It then
 * corrects the fields, waits for the success snackbar, and reads back what the stub server stored
 * for the account.
 */
package com.solvevan.coolncamp.views.home.profil

import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.obj
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** My contact details after the server's rules, a bad value, then good ones. */
class CoordonneesActivityTest : AppTest() {

    @Test
    fun aBadValueIsRefusedThenGoodOnesAreSaved() {
        loginGuest()
        val screen = start(CoordonneesActivity::class.java)
        fun field(id: Int) = screen.findViewById<EditText>(id)
        fun error(id: Int) = screen.findViewById<TextInputLayout>(id).error?.toString()
        // Waits until the server's values have filled the form before reading or editing any
        // field.
        waitFor { field(R.id.profil_coordonnees_nom).text.toString() == "Martin" }
        assertEquals("06 12 34 56 78", field(R.id.profil_coordonnees_telephone_mobile).text.toString())
        assertEquals("France", field(R.id.profil_coordonnees_pays_autocomplete).text.toString())

        // 51 characters is one over the limit, which the error message below formats as "50". The
        // emptied mobile field breaks the required-field rule in the same save.
        field(R.id.profil_coordonnees_nom).setText("M".repeat(51))
        field(R.id.profil_coordonnees_telephone_mobile).setText("")
        screen.findViewById<TextView>(R.id.profil_coordonnees_modifier_button).performClick()
        assertEquals(screen.getString(R.string.error_champ_trop_long, "50"), error(R.id.profil_coordonnees_nom_layout))
        assertEquals(screen.getString(R.string.error_champ_obligatoire), error(R.id.profil_coordonnees_telephone_mobile_layout))
        // Both errors come from local checks, so the stub server must have received no PUT to
        // customer/moi.
        assertEquals(0, StubServer.count("PUT", "customer/moi"))

        field(R.id.profil_coordonnees_nom).setText("Martin-Le Goff")
        field(R.id.profil_coordonnees_telephone_mobile).setText("07 11 22 33 44")
        field(R.id.profil_coordonnees_ville).setText("Quimper")
        screen.findViewById<TextView>(R.id.profil_coordonnees_modifier_button).performClick()
        waitFor { screen.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString() == screen.getString(R.string.profilUpdated) }
        assertNull(error(R.id.profil_coordonnees_nom_layout))
        assertNull(error(R.id.profil_coordonnees_telephone_mobile_layout))
        val profil = StubServer.compte(StubServer.EMAIL)!!.obj("profil")
        // The keys and expected values are paired by position. The country field shows "France"
        // but is stored as the code "FR", and "sexe" was never edited, so it keeps its stored
        // value.
        assertEquals(listOf("Martin-Le Goff", "07 11 22 33 44", "Quimper", "FR", "F"), listOf("nom", "tel_mobile", "ville", "pays", "sexe").map { profil[it] })
    }
}
