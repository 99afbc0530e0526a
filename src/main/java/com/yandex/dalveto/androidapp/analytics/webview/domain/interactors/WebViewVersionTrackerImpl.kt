package com.yandex.dalveto.androidapp.analytics.webview.domain.interactors

import android.content.Context
import androidx.viewbinding.ViewBindings

class WebViewVersionTrackerImpl(private val context: Context) :
    WebViewVersionTracker {

    /**
     * A null from ViewBindings.b(context) makes both package name and version null.
     */
    private fun getWebViewPackageName(): String? = ViewBindings.b(context)?.applicationInfo?.packageName

    private fun getWebViewVersion(): String? = ViewBindings.b(context)?.versionName

    override fun trackWebViewVersion(userAgent: String) {
        val packageName = getWebViewPackageName()
        val webViewVersion = getWebViewVersion()
        // Nests the version parts into maps: "1.2" becomes {1={2={}}}
        val version = webViewVersion?.split('.')
            ?.reversed()
            ?.fold<String, Map<String, Any>>(hashMapOf()) { any, prefix -> mapOf(prefix to any) }
        // toString turns absent values into "null", so all four keys always have a value.
        gb.a_2.k(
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
