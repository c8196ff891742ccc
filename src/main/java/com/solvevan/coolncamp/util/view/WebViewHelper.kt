package com.solvevan.coolncamp.util.view

import android.content.Context
import android.util.Base64
import android.webkit.WebView

object WebViewHelper {

    /**
     * Links open outside the WebView; onPageFinished runs after each page.
     */
    fun createWebViewWithExternalUrlLoading(webView: WebView, context: Context, onPageFinished: () -> Unit): WebView {
        webView.webViewClient = ExternalUrlWebViewClient(context, onPageFinished)
        return webView
    }

    /**
     * Base64 of the UTF-8 HTML, for loadData(data, "text/html", "base64").
     */
    fun encodeHtmlData(html: String): String =
        Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
