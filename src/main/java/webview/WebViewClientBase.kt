package webview

import android.webkit.WebViewClient

/**
 * The base of the app's web view clients: the platform's client, whose request and navigation
 * callbacks they override.
 */
open class WebViewClientBase : WebViewClient()
