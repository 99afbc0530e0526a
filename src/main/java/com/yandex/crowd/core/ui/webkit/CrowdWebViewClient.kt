/*
 * Reports every WebView resource load error as an "error_webview" analytics event, after the
 * default handling, with the request's URL, method, main-frame and gesture flags and the error's
 * description and code.
 */
package com.yandex.crowd.core.ui.webkit

import reporting.ErrorReporter as Analytics
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

open class CrowdWebViewClient : WebViewClient() {

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)

        val payload = mutableMapOf<String, Any?>()
        payload["request_url"] = request.url.toString()
        payload["request_method"] = request.method
        payload["request_is_for_main_frame"] = request.isForMainFrame
        payload["request_has_gesture"] = request.hasGesture()
        payload["error_message"] = error.description
        payload["error_code"] = error.errorCode
        // isRedirect exists only from API 24, so the key is left out on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            payload["request_is_redirect"] = request.isRedirect
        }

        Analytics.report("error_webview", payload)
    }
}
