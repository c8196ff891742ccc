/*
 * Base fragment that turns an HTTP error code into a session reset or an error notice on its view.
 * handleHttpError picks the handler, and subclasses may override the two notice handlers. All of
 * these need the fragment attached, since requireContext throws otherwise.
 */
package com.solvevan.coolncamp.views

import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import org.koin.android.ext.android.inject

abstract class AbstractCoolnCampFragment : Fragment() {

    private val authHelper: AuthHelper by inject()

    /**
     * Looked up again on every access and throws when the fragment is not attached.
     */
    val firebaseAnalytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(requireContext())

    /**
     * Same rules as AbstractCoolnCampActivity.handleHttpError.
     */
    fun handleHttpError(code: Int) {
        when (code) {
            401 -> authHelper.generateAnonymousUserAndGoToHome()
            500 -> handleServerError()
            else -> handleNetworkError()
        }
    }

    open fun handleNetworkError() {
        NotificationHelper.displayNotification(requireContext(), view, R.string.error_network_ko)
    }

    open fun handleServerError() {
        NotificationHelper.displayNotification(requireContext(), view, R.string.general_erreur_reseau)
    }
}
