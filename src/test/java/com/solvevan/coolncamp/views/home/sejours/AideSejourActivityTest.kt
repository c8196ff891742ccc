/*
 * Covers the help-request form reached from the help screen: prefilled identity fields,
 * required-field errors, a camping picked through its autocomplete, dates picked on the date
 * filter screen, then a request the server records. The form gets its dates back through an
 * activity result. The date screen is driven on its own, and its result is fed to the form by hand
 * with receiveResult. The OK button of the success message must open Home on the promos tab.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.stubserver.objs
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineWhenFilterActivity
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** Ask the host for help finding my stay. */
class AideSejourActivityTest : AppTest() {

    /**
     * Uses the same exact-text search over the window as the add-stay test and returns the first
     * matching TextView once one exists.
     */
    private fun Activity.view(text: String): View = waitFor { all(window.decorView).firstOrNull { (it as? TextView)?.text?.toString() == text } }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    /**
     * Returns a calendar set to today plus the given number of days. day(10) to day(17) is
     * therefore a seven-day range starting ten days from the run date, whatever that date is.
     */
    private fun day(plus: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, plus) }

    @Test
    fun askForHelp() {
        loginGuest()
        val aide = start(HomeAideSejourActivity::class.java, Intent(app, HomeAideSejourActivity::class.java))
        aide.findViewById<View>(R.id.home_messejours_home_aide_sejour_aidezmoi_button).performClick()
        val screen = next() as AideSejourActivity
        val camping = screen.findViewById<AutoCompleteTextView>(R.id.home_messejours_aide_sejour_camping_autocomplete)
        // The autocomplete only gets its adapter once the campings are loaded; typing before that
        // would find no suggestions.
        waitFor { camping.adapter }
        // The name field comes prefilled from the logged-in guest's profile.
        assertEquals("Martin", screen.findViewById<TextView>(R.id.home_messejours_aide_sejour_nom_textinput).text.toString())
        val envoyer = screen.findViewById<View>(R.id.home_messejours_aide_sejour_send_button)
        envoyer.performClick()
        val obligatoire = screen.getString(R.string.error_champ_obligatoire)
        // The e-mail layout expects null because the field is prefilled and never typed in this
        // test, while camping and dates start empty.
        assertEquals(listOf(null, obligatoire, obligatoire), listOf(R.id.home_messejours_aide_sejour_email_textinput_layout,
            R.id.home_messejours_aide_sejour_camping_autocomplete_layout, R.id.home_messejours_aide_sejour_dates_textinput_layout)
            .map { screen.findViewById<TextInputLayout>(it).error })

        camping.requestFocus()
        camping.setText("lac")
        // Typing must narrow the suggestions to exactly one camping before the dropdown is opened
        // and its first row clicked.
        waitFor { camping.adapter.count == 1 }
        camping.showDropDown()
        val suggestions = shadowOf(app).latestListPopupWindow.listView!!
        // performItemClick needs a row view, so one is built from the adapter for position 0.
        suggestions.performItemClick(suggestions.adapter.getView(0, null, suggestions), 0, 0)
        screen.findViewById<View>(R.id.home_messejours_aide_sejour_dates_textinput).performClick()
        val dates = next() as HoteSearchEngineWhenFilterActivity
        dates.findViewById<DateRangeCalendarView>(R.id.calendar).setSelectedDateRange(day(10), day(17))
        dates.findViewById<View>(R.id.ok_button).performClick()
        // The date screen was started for a result. Its result code and intent are delivered to
        // the form here, which is what fills the dates field before sending.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, shadowOf(dates).resultCode, shadowOf(dates).resultIntent)
        envoyer.performClick()

        screen.view(screen.getString(R.string.api_message_sejour_aidezmoisuccess))
        // The request is stored under the guest's account and must be the only one. debut is
        // compared as a Joda LocalDate string ten days from today, matching day(10).
        val demande = StubServer.compte(StubServer.EMAIL)!!.objs("demandes_aide").single()
        assertEquals(listOf("Martin", "Camille", StubServer.EMAIL, "Domaine du Lac Bleu", org.joda.time.LocalDate.now().plusDays(10).toString()),
            listOf(demande["nom"], demande["prenom"], demande["email"], demande["hote"], demande["debut"]))
        screen.view(screen.getString(R.string.general_ok)).performClick()
        val home = shadowOf(app).nextStartedActivity
        assertEquals(listOf(HomeActivity::class.java.name, HomeActivity.PROMOS_TAB), listOf(home.component!!.className, home.getStringExtra(HomeActivity.EXTRA_TAB)))
    }
}
