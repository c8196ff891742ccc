package com.solvevan.coolncamp.util.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Hands URLs, numbers, addresses and places to the apps that handle them.
 */
object IntentHelper {

    private const val FACEBOOK_PACKAGE = "com.facebook.katana"
    private const val INSTAGRAM_PACKAGE = "com.instagram.android"

    /**
     * A null or empty url opens nothing.
     */
    fun openURL(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Takes a raw number or a "tel:" link.
     */
    fun dialPhoneNumber(context: Context, phone: String?) {
        if (phone.isNullOrEmpty()) return
        val uri = if (phone.startsWith("tel:")) phone else "tel:$phone"
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse(uri)))
    }

    fun sendMail(context: Context, email: String?) {
        if (email.isNullOrEmpty()) return
        start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }

    /**
     * Opens the place in a maps app, with a pin named after label.
     */
    fun openMap(context: Context, latitude: Double, longitude: Double, label: String?) {
        val query = "$latitude,$longitude" + (label?.let { "(${Uri.encode(it)})" } ?: "")
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$query")))
    }

    /**
     * The store app when installed, else its web page.
     */
    fun openPlayStore(context: Context, packageName: String) {
        try {
            start(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            openURL(context, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    fun openApplicationSettings(context: Context) {
        start(context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    }

    /**
     * The page in the Facebook app when installed, else in the browser.
     */
    fun openFacebookApp(context: Context, url: String) {
        try {
            start(context, Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=$url")).setPackage(FACEBOOK_PACKAGE))
        } catch (e: ActivityNotFoundException) {
            openURL(context, url)
        }
    }

    /**
     * The address in the Instagram app when installed, else in the browser.
     */
    fun openInstagramApp(context: Context, url: String) {
        try {
            start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(INSTAGRAM_PACKAGE))
        } catch (e: ActivityNotFoundException) {
            openURL(context, url)
        }
    }

    /**
     * Starts an activity of this app known only by its class name.
     */
    fun openActivityByClassName(context: Context, className: String) {
        start(context, Intent().setClassName(context, className))
    }

    private fun start(context: Context, intent: Intent) {
        // Outside an activity, a start needs a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
