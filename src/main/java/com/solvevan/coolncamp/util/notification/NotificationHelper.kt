/*
 * Shows short messages as snackbars, toasts or a dialog, and creates the app's notification
 * channel. Overloads that take a string id resolve it with the context, then pass the text on to
 * the overloads that take a String.
 */
package com.solvevan.coolncamp.util.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.solvevan.coolncamp.R

object NotificationHelper {

    /**
     * Creating a channel again with this id does not add a second one.
     */
    private const val CHANNEL_ID = "coolncamp_default"

    /**
     * A short message at the bottom of the view's screen, or a toast when there is no view.
     */
    fun displayNotification(context: Context, view: View?, @StringRes messageId: Int) {
        // A snackbar needs a view, so without one a long toast is shown.
        if (view == null) {
            Toast.makeText(context, messageId, Toast.LENGTH_LONG).show()
        } else {
            displayNotification(view, context.getString(messageId))
        }
    }

    fun displayNotification(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Stays on screen until its action is pressed, then runs action.
     */
    fun displayBlockingNotification(context: Context, view: View, @StringRes messageId: Int, @StringRes actionId: Int, action: () -> Unit = {}) {
        displayBlockingNotification(view, context.getString(messageId), actionId, action)
    }

    fun displayBlockingNotification(view: View, message: String, @StringRes actionId: Int, action: () -> Unit = {}) {
        // Indefinite length keeps the bar until it is dismissed; pressing the action also closes
        // it, even with the empty default action.
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
            .setAction(actionId) { action() }
            .show()
    }

    fun displayNotificationAsDialog(context: Context, title: String, message: String) {
        // With a null listener, the OK button only closes the dialog.
        MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.general_ok, null)
            .show()
    }

    /**
     * NotificationChannel exists only from Android O, so callers must check the version first.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun initializeNotificationChannel(context: Context) {
        val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    }
}
