package com.solvevan.coolncamp.views

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import org.koin.android.ext.android.inject

abstract class AbstractCoolnCampActivity : AppCompatActivity() {

    // A field, not a property, so that getMFirebaseAnalytics() can sit beside it.
    @JvmField
    var mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(CoolnCampApplication.instance)

    var mMenu: Menu? = null

    private val authHelper: AuthHelper by inject()

    fun getMFirebaseAnalytics(): FirebaseAnalytics = mFirebaseAnalytics

    /**
     * The layout's toolbar becomes the action bar once; later calls only show it again and change
     * its title (kept when null) and its home arrow.
     */
    fun initAppBar(title: String? = null, displayHomeAsUp: Boolean = true) {
        if (supportActionBar == null) {
            setSupportActionBar(findViewById(R.id.toolbar))
        }
        supportActionBar?.apply {
            show()
            if (title != null) this.title = title
            setDisplayHomeAsUpEnabled(displayHomeAsUp)
        }
    }

    fun hideAppBar() {
        supportActionBar?.hide()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 401 replaces the session with a new anonymous account, 500 is a server error, and any other
     * code is handled like a network failure.
     */
    fun handleHttpError(code: Int) {
        when (code) {
            401 -> authHelper.generateAnonymousUserAndGoToHome()
            500 -> handleServerError()
            else -> handleNetworkError()
        }
    }

    open fun handleNetworkError() {
        NotificationHelper.displayNotification(this, findViewById<View>(android.R.id.content), R.string.error_network_ko)
    }

    open fun handleServerError() {
        NotificationHelper.displayNotification(this, findViewById<View>(android.R.id.content), R.string.general_erreur_reseau)
    }
}
