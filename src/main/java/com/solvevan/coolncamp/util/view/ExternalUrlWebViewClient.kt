/*
 * Sends every link a WebView tries to follow out of the WebView: tel: URLs go to
 * IntentHelper.dialPhoneNumber and all other URLs to openURL. The callback runs whenever a page
 * finishes loading.
 */
package com.solvevan.coolncamp.util.view

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import com.solvevan.coolncamp.util.navigation.IntentHelper

class ExternalUrlWebViewClient(private val context: Context, private val callback: () -> Unit): WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("tel:")) {
            IntentHelper.dialPhoneNumber(context, url)
        } else {
            IntentHelper.openURL(context, url)
        }
        // Returning true stops the WebView from loading the URL itself.
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        callback()
        super.onPageFinished(view, url)
    }
}
