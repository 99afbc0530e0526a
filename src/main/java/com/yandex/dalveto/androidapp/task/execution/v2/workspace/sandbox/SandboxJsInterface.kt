package com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox

import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView

import java.lang.ref.WeakReference

import io.reactivex.Scheduler

class SandboxJsInterface(private val uiScheduler: Scheduler) {
    /**
     * Weak references keep this interface from holding the WebView or channel alive.
     */
    private var webViewRef: WeakReference<WebView?> = WeakReference(null)
    private var sandboxChannelRef: WeakReference<SandboxChannel?> = WeakReference(null)

    /**
     * Attach to web view in order to work with it later on native side,
     * a [SandboxJsInterface] instance with [JavascriptInterface] passed to this method will be
     * available as a global (window scoped) object called `dalvetoAppChannel`
     */
    fun attachToWebView(webView: WebView) {
        webViewRef = WeakReference(webView)
        webView.addJavascriptInterface(this, "dalvetoAppChannel")
    }

    @Suppress("unused")
    @JavascriptInterface
    fun postMessageToApp(data: String) {
        // JavascriptInterface methods are called off the main thread, so delivery is moved to the
        // UI scheduler.
        uiScheduler.scheduleDirect {
            sandboxChannelRef.get()?.receiveMessage(data)
        }
    }

    fun postMessageToJavascript(message: String) {
        uiScheduler.scheduleDirect {
            // The script is percent-encoded because it travels inside a javascript: URL, where
            // characters such as % or # in the JSON would break it.
            val encodedData = Uri.encode("window.dalvetoSandboxChannel._postMessage($message)")
            // If the WebView has been collected, the message is dropped silently.
            webViewRef.get()?.loadUrl("javascript:$encodedData")
        }
    }

    fun setSandboxChannel(channel: SandboxChannel?) {
        sandboxChannelRef = WeakReference(channel)
    }
}
