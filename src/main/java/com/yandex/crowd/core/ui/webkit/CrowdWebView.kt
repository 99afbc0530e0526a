/*
 * A WebView where every constructor applies the same setup: remote debugging off, JavaScript and
 * DOM storage on, file access blocked, media playback without a gesture, compatible mixed content,
 * and cookies accepted, including third-party ones. Each constructor then reports the WebView
 * package's version name, nested version map, package name and user agent as a "web_view_version"
 * event. The three constructors repeat this setup, so a change to one must be copied to the
 * others. Destruction is deferred: destroy() installs a client that runs the real teardown once a
 * blank page has finished loading.
 */
package com.yandex.crowd.core.ui.webkit

import reporting.ErrorReporter as Analytics
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import webview.WebViewUtils

@SuppressLint("SetJavaScriptEnabled")
open class CrowdWebView : WebView {

    constructor(context: Context) : super(context) {
        // This setting is static, so it applies to every WebView in the process, not only this
        // one.
        setWebContentsDebuggingEnabled(false)
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            mediaPlaybackRequiresUserGesture = false
            // Compatibility mode lets a secure page load some insecure subresources, such as
            // images, while still blocking others.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(this@CrowdWebView, true)
        }

        Analytics.report("web_view_version", mapOf(
            "string_version" to webViewVersionName(),
            "version" to webViewVersionMap(),
            "package_name" to webViewPackageName(),
            "user_agent" to settings.userAgentString,
        ))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setWebContentsDebuggingEnabled(false)
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            mediaPlaybackRequiresUserGesture = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(this@CrowdWebView, true)
        }

        Analytics.report("web_view_version", mapOf(
            "string_version" to webViewVersionName(),
            "version" to webViewVersionMap(),
            "package_name" to webViewPackageName(),
            "user_agent" to settings.userAgentString,
        ))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setWebContentsDebuggingEnabled(false)
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            mediaPlaybackRequiresUserGesture = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(this@CrowdWebView, true)
        }

        Analytics.report("web_view_version", mapOf(
            "string_version" to webViewVersionName(),
            "version" to webViewVersionMap(),
            "package_name" to webViewPackageName(),
            "user_agent" to settings.userAgentString,
        ))
    }

    /**
     * Package info is looked up again on each call, and a null result gives an empty string.
     */
    private fun webViewVersionName() = WebViewUtils.getWebViewPackageInfo(context)?.versionName.orEmpty()

    private fun webViewPackageName() = WebViewUtils.getWebViewPackageInfo(context)?.applicationInfo?.packageName.orEmpty()

    // Nests the version parts, e.g. "1.2" becomes {1: {2: {}}}
    private fun webViewVersionMap(): Map<String, Any?> {
        // An empty version name splits into one empty part, so the result is {"": {}} rather than
        // an empty map.
        return webViewVersionName()
            .split('.')
            .reversed()
            .fold(emptyMap<String, Any?>()) { accumulator, next ->
                mapOf(next to accumulator)
            }
    }

    // Loads a blank page first and destroys the view once it has finished loading
    override fun destroy() {
        // This replaces whatever client was set, so that client's callbacks stop;
        // super@CrowdWebView calls WebView.destroy directly and avoids recursing into this
        // override.
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super@CrowdWebView.destroy()
            }
        }
        loadUrl("about:blank")
    }

    companion object {
        private const val MIME_HTML = "text/html"
    }
}
