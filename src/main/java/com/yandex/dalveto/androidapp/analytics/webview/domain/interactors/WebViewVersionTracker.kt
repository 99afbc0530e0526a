/*
 * Contract for tracking the WebView version together with a user-agent string.
 */
package com.yandex.dalveto.androidapp.analytics.webview.domain.interactors

interface WebViewVersionTracker {
    fun trackWebViewVersion(userAgent: String)
}
