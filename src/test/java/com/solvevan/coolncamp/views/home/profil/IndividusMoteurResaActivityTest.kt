/*
 * Checks the booking-engine co-traveller list together with its separate edit form. A tap on the
 * add button or a right swipe starts the form. openForm() takes the started Intent and builds the
 * form with it, and save() taps save and passes the form's result back to the list by hand. A left
 * swipe asks for confirmation before deleting. The assertions read both the list rows and the stub
 * server's "individus" array, so order, edits and deletions are checked on each side.
 */
package com.solvevan.coolncamp.views.home.profil

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.objs
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The co-travellers of the booking engine, added, edited by a right swipe, deleted by a left one. */
class IndividusMoteurResaActivityTest : AppTest() {

    /**
     * Assigned after start in each test and read by every helper.
     */
    private lateinit var screen: IndividusMoteurResaActivity
    private val list get() = screen.findViewById<RecyclerView>(R.id.individus_moteur_resa_recycler_view)
    private fun names() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.participant_nom_text).text.toString() }
    /**
     * Formats each stored person as "prenom nom date_naissance", so one string comparison checks
     * all three fields and their order.
     */
    private fun server() = StubServer.compte(StubServer.EMAIL)!!.objs("individus").map { "${it["prenom"]} ${it["nom"]} ${it["date_naissance"]}" }

    private fun swipe(position: Int, direction: Int) {
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // Takes the private "mCallback" of the single attached ItemTouchHelper by reflection, so
        // onSwiped can be fired directly with either direction.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(waitFor { list.findViewHolderForAdapterPosition(position) }, direction)
    }

    /**
     * The form is built from the Intent the list started, so its extras are exactly the ones the
     * list sent. Returning both lets save() route the result back against the same Intent.
     */
    private fun openForm(): Pair<Intent, IndividuMoteurResaCoordonneesActivity> {
        val request: Intent = waitFor { shadowOf(app).nextStartedActivity }
        return request to Robolectric.buildActivity(IndividuMoteurResaCoordonneesActivity::class.java, request).setup().get()
    }

    private fun IndividuMoteurResaCoordonneesActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Joda months are 1-based and DatePicker months 0-based, so LocalDate(2019, 2, 14) is set as
     * updateDate(2019, 1, 14).
     */
    private fun IndividuMoteurResaCoordonneesActivity.pickBirthDate(date: LocalDate) {
        findViewById<EditText>(R.id.individu_coordonnees_date_de_naissance).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(date.year, date.monthOfYear - 1, date.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles the main looper so work posted after the positive button runs before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Saves the form and hands its result back to the list, as the launcher gets it. */
    private fun Pair<Intent, IndividuMoteurResaCoordonneesActivity>.save() {
        second.findViewById<TextView>(R.id.individu_coordonnees_enregistrer_button).performClick()
        waitFor { second.isFinishing }
        // The form was built outside the normal launch path, so the list only gets its result when
        // Robolectric delivers it with the original request Intent.
        shadowOf(screen).receiveResult(first, shadowOf(second).resultCode, shadowOf(second).resultIntent)
    }

    @Test
    fun addEditAndDeleteCoTravellers() {
        loginGuest()
        screen = start(IndividusMoteurResaActivity::class.java)
        // The screen opens on the two people seeded for the account.
        waitFor { names() == listOf("Thomas Martin", "Lucas Martin") }

        screen.findViewById<TextView>(R.id.individus_moteur_resa_button).performClick()
        openForm().apply {
            second.type(R.id.individu_coordonnees_nom, "Martin")
            second.type(R.id.individu_coordonnees_prenom, "Jade")
            second.pickBirthDate(LocalDate(2019, 2, 14))
        }.save()
        waitFor { names().size == 3 }
        // A new person is appended, landing at index 2 on the server.
        assertEquals("Jade Martin 2019-02-14", server()[2])

        swipe(1, ItemTouchHelper.RIGHT)
        openForm().apply { second.type(R.id.individu_coordonnees_prenom, "Lucas-Yann") }.save()
        waitFor { "Lucas-Yann Martin" in names() }
        // Changing only the first name keeps the stored birth date and the position at index 1.
        assertEquals("Lucas-Yann Martin 2016-06-03", server()[1])

        // A left swipe does not delete at once. It opens a confirmation dialog, and the positive
        // button confirms it.
        swipe(0, ItemTouchHelper.LEFT)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for both the DELETE of the first person on the server and the list shrinking to
        // two rows.
        waitFor { StubServer.count("DELETE", "customer/individus/ind-1") == 1 && names().size == 2 }
        assertEquals(listOf("Lucas-Yann Martin 2016-06-03", "Jade Martin 2019-02-14"), server())

        // the next swipe reaches the person now on that row
        swipe(0, ItemTouchHelper.RIGHT)
        assertEquals("Lucas-Yann", openForm().second.findViewById<EditText>(R.id.individu_coordonnees_prenom).text.toString())
    }

    @Test
    fun theFormWantsANameAndABirthDateBeforeToday() {
        loginGuest()
        screen = start(IndividusMoteurResaActivity::class.java)
        screen.findViewById<TextView>(R.id.individus_moteur_resa_button).performClick()
        val form = openForm().second
        fun error(id: Int) = form.findViewById<TextInputLayout>(id).error?.toString()
        val save = form.findViewById<TextView>(R.id.individu_coordonnees_enregistrer_button)
        form.type(R.id.individu_coordonnees_prenom, "Jade")
        // Today's date is rejected as a future birth date, so a birth date must be strictly before
        // today.
        form.pickBirthDate(LocalDate.now())
        save.performClick()
        assertEquals(form.getString(R.string.error_champ_obligatoire), error(R.id.individu_coordonnees_nom_layout))
        assertEquals(form.getString(R.string.error_date_dans_le_futur), error(R.id.individu_coordonnees_date_de_naissance_layout))

        form.type(R.id.individu_coordonnees_nom, "Martin")
        save.performClick()
        // The name error clears once a name is typed, but the date is still today, so the form
        // still posts nothing.
        assertNull(error(R.id.individu_coordonnees_nom_layout))
        assertEquals(0, StubServer.count("POST", "customer/individus"))
    }
}
