package com.solvevan.coolncamp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.stubmaps.StandInMap
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.views.detail_sejour.HeureArriveeAdapter
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Base of the app's tests: the Application as the manifest names it, on the stand-in server
 * (back to its seed before each test), Koin stopped after each.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {

    val app: CoolnCampApplication get() = RuntimeEnvironment.getApplication() as CoolnCampApplication

    @Before
    fun startServer() {
        StubServer.start()
        StubServer.reset()
        coldStart()
    }

    /** Leaves none of the process-wide state an earlier test left, as a cold start of the app would. */
    private fun coldStart() {
        // Material's SnackbarManager is one per JVM and would keep the last test's snackbar as current, with its
        // timeout dropped when Robolectric clears the looper: a new one would wait behind it, only weakly held
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        HoteSearchEngineMemory.clearFilters()
        HoteSearchEngineMemory.filtersStates = HashMap()
        HoteSearchEngineMemory.hotesFound = mutableListOf()
        (PropertiesStateHelper::class.java.getDeclaredField("properties").apply { isAccessible = true }.get(PropertiesStateHelper) as MutableMap<*, *>).clear()
        HeureArriveeAdapter.selected = null
        StandInMap.maps.clear()
    }

    @After
    fun stopApp() {
        // The API calls under way end within this test, so none reaches the server after the next test's reset
        val dispatcher = GlobalContext.getOrNull()?.getOrNull<OkHttpClient>()?.dispatcher()
        var quiet = 0
        val end = System.currentTimeMillis() + 5000
        while (dispatcher != null && quiet < 3 && System.currentTimeMillis() < end) {
            quiet = if (dispatcher.runningCallsCount() == 0) quiet + 1 else 0
            Thread.sleep(30)
        }
        stopKoin()
    }

    /** Runs the main looper, its clock and the server's answers until [done] holds. */
    fun <T> waitFor(seconds: Long = 30, done: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            done()?.takeIf { it != false }?.let { return it }
            check(System.currentTimeMillis() < end) { "still waiting after $seconds s" }
            Thread.sleep(20)
        }
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The next activity the app starts, created and resumed. */
    fun next(): Activity {
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The seeded guest logs in, as LoginActivity does it, past onboarding. */
    fun loginGuest() {
        val repository = GlobalContext.get().get<AuthRepository>()
        val context = repository.connexion(AuthService.LoginCredentials(StubServer.EMAIL, StubServer.PASSWORD, CoolnCampApplication.appIssuer(), null)).blockingGet()
        GlobalContext.get().get<AuthHelper>().doLogin(context)
        PreferencesHelper.onboardingTerminated()
    }
}
