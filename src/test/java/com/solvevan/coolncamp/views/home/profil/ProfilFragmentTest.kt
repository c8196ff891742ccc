/*
 * Checks Home's profile tab for a signed-in guest, an anonymous guest, and logging out.
 * profilTab() and button() go from the splash screen to Home and select the profile tab, waiting
 * for the data each case needs. For the signed-in guest, the test checks the loaded name and
 * email, where each link leads, the legal page URL and the brand-universe list. For the anonymous
 * guest, only the legal links show and the button offers to log in. Logging out closes the session
 * on the stub server and leaves Home on a new anonymous account.
 */
package com.solvevan.coolncamp.views.home.profil

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.auth0.android.jwt.JWT
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.generic_list.GenericListCategoryActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.home_dynamique.MonSejourFragment
import com.solvevan.coolncamp.views.login.LoginActivity
import com.solvevan.coolncamp.views.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** My profile from Home's tab, its links, the legal pages and the brand universe; logging out. */
class ProfilFragmentTest : AppTest() {

    /**
     * The splash screen hands over to Home, which next() returns. The profile tab is selected only
     * once Home is ready.
     */
    private fun profilTab(): HomeActivity {
        start(SplashActivity::class.java)
        val home = next() as HomeActivity
        // A signed-in guest's Home opens the stays tab once they are loaded.
        if (!PreferencesHelper.isAnonymousAccount()) waitFor { home.supportFragmentManager.findFragmentById(R.id.home_content) is MonSejourFragment }
        home.findViewById<View>(R.id.navigation_profil).performClick()
        return home
    }

    /**
     * Clicks a profile link and returns the Intent it started, for checking its target or data.
     */
    private fun opens(home: HomeActivity, link: Int) =
        home.findViewById<View>(link).performClick().let { shadowOf(app).nextStartedActivity }

    @Test
    fun myProfileItsLinksLegalPagesAndBrandUniverse() {
        loginGuest()
        val home = profilTab()
        waitFor { home.findViewById<TextView>(R.id.profil_prenom_nom).text.toString() == "Camille Martin" }
        assertEquals(StubServer.EMAIL, home.findViewById<TextView>(R.id.profil_email).text.toString())
        val label = home.findViewById<View>(R.id.profil_coordonnees_link).findViewById<TextView>(R.id.label)
        // The label text and its colour are compared as one pair.
        assertEquals("Mes coordonnées" to app.getColor(R.color.secondary_text), label.text.toString() to label.currentTextColor)
        // Each link must start its own screen, compared by the class name of the Intent's
        // component.
        mapOf(R.id.profil_coordonnees_link to CoordonneesActivity::class, R.id.profil_programme_fidelite_link to ProgrammeFideliteActivity::class,
            R.id.profil_preference_communication_link to PreferenceCommunicationActivity::class,
            R.id.profil_immatriculation_link to ImmatriculationsActivity::class, R.id.profil_participant_link to IndividusMoteurResaActivity::class
        ).forEach { (link, screen) -> assertEquals(screen.java.name, opens(home, link).component!!.className) }
        // The conditions link opens a page served from the stub server's base URL, not another
        // screen.
        assertEquals(StubServer.baseUrl + "pages/conditions-utilisation.html", opens(home, R.id.profil_conditions_link).dataString)

        home.findViewById<View>(R.id.profil_univers_marque_link).performClick()
        val univers = next() as GenericListCategoryActivity
        val rows = univers.findViewById<RecyclerView>(R.id.generic_list_category_recyclerview)
        // Waits for both category rows, which are read in order below.
        waitFor { rows.childCount == 2 }
        assertEquals(listOf("La marque", "Fidélité"), (0..1).map { rows.getChildAt(it).findViewById<TextView>(R.id.label).text.toString() })
        // The brands list is fetched exactly once.
        assertEquals(1, StubServer.count("GET", "marques"))
    }

    @Test
    fun anAnonymousGuestGetsOnlyTheLegalLinksAndLogIn() {
        start(SplashActivity::class.java)
        next()
        // onboardingTerminated() is called before profilTab(), so its second splash start goes to
        // Home while the account stays anonymous.
        PreferencesHelper.onboardingTerminated()
        val home = profilTab()
        // Waits for the button to carry the log-in label, which marks the anonymous state.
        val button = waitFor { home.findViewById<TextView>(R.id.profil_deconnexion_button)?.takeIf { it.text == home.getString(R.string.menu_connecter) } }
        // Profile links are hidden for an anonymous account while the legal links stay visible.
        assertEquals(View.GONE, home.findViewById<View>(R.id.profil_coordonnees_link).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.profil_politique_link).visibility)
        button.performClick()
        assertEquals(LoginActivity::class.java.name, waitFor { shadowOf(app).nextStartedActivity }.component!!.className)
    }

    @Test
    fun logoutLeavesAWorkingAnonymousAccount() {
        loginGuest()
        // Reads the session id from the "sid" claim of the refresh token before logging out, so
        // its closing can be checked afterwards.
        val session = JWT(PreferencesHelper.getRefreshToken()).getClaim("sid").asString()
        start(SplashActivity::class.java)
        val signedIn = next() as HomeActivity
        waitFor { signedIn.supportFragmentManager.findFragmentById(R.id.home_content) is MonSejourFragment }
        button(signedIn, R.string.menu_deconnecter).performClick()

        val home = next() as HomeActivity
        button(home, R.string.menu_connecter)
        // The new anonymous account is stored on the stub server under an email built from the
        // saved anonymousId.
        val anonymous = StubServer.compte("${PreferencesHelper.anonymousId}@coolncamp.com")!!
        // The id token's subject must be that anonymous account's id, so the app is signed in to
        // it.
        assertEquals(anonymous["id"], JWT(PreferencesHelper.idToken).subject)
        // The earlier session is listed in the stub server's "sessions_fermees".
        assertTrue(session in StubServer.state["sessions_fermees"] as List<*>)
        // Exactly one account was created.
        assertEquals(1, StubServer.count("POST", "customer/new"))
    }

    /** The profile tab's log in / log out button, once it shows label. */
    private fun button(home: HomeActivity, label: Int): TextView {
        home.findViewById<View>(R.id.navigation_profil).performClick()
        // the button acts once the profile has loaded (its text in the layout is the log-out one)
        if (label == R.string.menu_deconnecter) waitFor { home.findViewById<TextView>(R.id.profil_prenom_nom)?.text == "Camille Martin" }
        // Waits until the button is shown and carries the requested label, then returns it.
        return waitFor { home.findViewById<TextView>(R.id.profil_deconnexion_button)?.takeIf { it.isShown && it.text == app.getString(label) } }
    }
}
