package webview

import android.content.Context
import reporting.ErrorReporter

class WebViewVersionCheckerImpl(private val context: Context) : WebViewVersionChecker {

    /**
     * Sends the WebView's version, package and user agent, as the app's own web views do.
     */
    override fun checkVersion(userAgent: String) {
        val packageInfo = WebViewUtils.getWebViewPackageInfo(context)
        ErrorReporter.report(
            "web_view_version", mapOf(
                "string_version" to packageInfo?.versionName.orEmpty(),
                "package_name" to packageInfo?.packageName.orEmpty(),
                "user_agent" to userAgent,
            )
        )
    }
}
