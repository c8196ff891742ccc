/*
 * Sets up app-wide state when the process starts and exposes it through a companion object.
 * onCreate stores the instance and a private preferences file, then turns Crashlytics collection
 * off for debuggable builds. It starts Koin with the server URL, HTTP user agent and cache
 * directory as properties, configures OneSignal, installs an RxJava error handler and, from API
 * 26, creates notification channels. The companion helpers all read `instance`, so they work only
 * after onCreate has assigned it. The navigation helpers start activities from the application
 * context.
 */
package com.solvevan.coolncamp

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.Log

import androidx.multidex.MultiDexApplication

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OneSignal
import com.solvevan.coolncamp.di.appModules
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.notification.OneSignalNotificationOpenedHandler
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.login.LoginActivity
import com.solvevan.coolncamp.views.onboarding.OnBoardingActivity
import com.solvevan.coolncamp.views.oups.OupsActivity

import io.reactivex.plugins.RxJavaPlugins

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class CoolnCampApplication : MultiDexApplication() {

    companion object {
        /**
         * Assigned first thing in onCreate. Any companion helper used before that throws
         * UninitializedPropertyAccessException, because the property is lateinit.
         */
        lateinit var instance: CoolnCampApplication

        /* =============================  Shared Preferences ================================= */
        lateinit var sharedPref: SharedPreferences
        val TAG = CoolnCampApplication::class.java.simpleName

        /**
         * Joins the issuer resource with the version name. For example, issuer "X" and version
         * "2.1.0" give "X_Android_2.1.0".
         */
        fun appIssuer(): String {
            return instance.getString(R.string.app_issuer) + "_Android_" + currentVersion()
        }

        fun appIssuerHeader(): String {
            return instance.getString(R.string.app_issuer)
        }

        /**
         * Reads this package's versionName from the package manager; flags 0 asks for no extra
         * package data.
         */
        fun currentVersion(): String {
            return instance.packageManager.getPackageInfo(instance.packageName, 0).versionName
        }

        fun gotToOups() {
            NavigationHelper.slideStartActivity(instance.applicationContext, OupsActivity::class.java, finishFrom = true)
        }

        fun goToLogin() {
            LoginActivity.slideStartLoginActivityWithOption(instance.applicationContext, true)
        }

        fun goToHome() {
            HomeActivity.slideStartHomeActivityWithOption(instance.applicationContext, finishFrom = true)
        }

        /**
         * Opens onboarding only when the boolean resource is true, otherwise goes straight to
         * home. Both paths pass finishFrom = true.
         */
        fun goToOnBoarding() {
            if (instance.applicationContext.resources.getBoolean(R.bool.flagAfficherOnboarding)) {
                NavigationHelper.slideStartActivity(instance.applicationContext, OnBoardingActivity::class.java, finishFrom = true)
            } else {
                goToHome()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Private mode keeps the file readable only by this app. The companion holds it so any
        // class can reach the same preferences.
        sharedPref = getSharedPreferences("com.solvevan.coolncamp.PREFERENCE_FILE", Context.MODE_PRIVATE)

        /* =============================  Firebase Crash  ================================= */
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
            // Reached only when the debuggable flag is set, so debug builds send no crash reports
            // and the else branch enables them for release builds.
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
        else
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        /* =============================  Injection & Config  ================================= */
        val extraProperties: MutableMap<String, String> = mutableMapOf(
                "SERVER_URL" to applicationContext.getString(R.string.server_url),
                "OS_AGENT" to System.getProperty("http.agent")!!,
                "CACHE_DIR" to instance.cacheDir.absolutePath
        )
        // Runs after instance is set because CACHE_DIR reads instance.cacheDir. Each map entry
        // becomes a Koin property available under its key.
        startKoin {
            androidLogger()
            androidContext(this@CoolnCampApplication)
            modules(appModules())
            properties(extraProperties)
        }

        /* =============================  Notification ================================= */
        // OneSignal Initialization
        OneSignal.initWithContext(this)
        OneSignal.setAppId(getString(R.string.onesignal_app_id))
        OneSignal.setNotificationOpenedHandler(OneSignalNotificationOpenedHandler(instance))
        OneSignal.setLocationShared(false)

        /* =============================  RxJava 2  ================================= */
        RxJavaPlugins.setErrorHandler { err: Throwable ->
            Log.e(TAG, err.message ?: err.toString(), err)
        }

        // Configuration Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O, so older devices skip this step.
            NotificationHelper.initializeNotificationChannel(applicationContext)
        }
    }
}
