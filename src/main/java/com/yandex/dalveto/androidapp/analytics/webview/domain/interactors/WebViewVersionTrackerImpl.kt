/*
 * Sends one "web_view_version" event to ErrorReporter with the current WebView package name, its
 * raw version string, a nested-map form of that version and the given user agent.
 */
package com.yandex.dalveto.androidapp.analytics.webview.domain.interactors

import android.content.Context
import android.webkit.WebView
import reporting.ErrorReporter

class WebViewVersionTrackerImpl(private val context: Context) :
    WebViewVersionTracker {

    /**
     * A null from getCurrentWebViewPackage() makes both package name and version null.
     */
    private fun getWebViewPackageName(): String? = WebView.getCurrentWebViewPackage()?.applicationInfo?.packageName

    private fun getWebViewVersion(): String? = WebView.getCurrentWebViewPackage()?.versionName

    override fun trackWebViewVersion(userAgent: String) {
        val packageName = getWebViewPackageName()
        // For a version such as "88.0.4324", version becomes the three-level map
        // {88={0={4324={}}}}.
        val webViewVersion = getWebViewVersion()
        // Nests the version parts into maps: "1.2" becomes {1={2={}}}
        val version = webViewVersion?.split('.')
            ?.reversed()
            ?.fold<String, Map<String, Any>>(hashMapOf()) { any, prefix -> mapOf(prefix to any) }
        // Nullable values go through toString, so a missing package or version is sent as the text
        // "null" rather than dropping the key.
        ErrorReporter.report(
            "web_view_version",
            mapOf(
                "string_version" to webViewVersion.toString(),
                "version" to version.toString(),
                "package_name" to packageName.toString(),
                "user_agent" to userAgent
            )
        )
    }
}
