package webview

/**
 * Reports which WebView the task pages run in.
 */
interface WebViewVersionChecker {

    fun checkVersion(userAgent: String)
}
