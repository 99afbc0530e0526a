/*
 * A shared WebViewClient whose callbacks do nothing, apart from cancelling loads that hit an SSL
 * error. The tabs adapter puts it on a recycled tab's WebView in place of the holder's own client,
 * so late callbacks from that view no longer reach the tab's progress bar or cookie check. It
 * holds no state, so the one object serves every recycled WebView at once.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.tabs

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Each overload is overridden, the deprecated url-based ones as well as the request-based ones, so
 * every callback path ends here.
 */
object WebViewClientStub : WebViewClient() {
    /**
     * Load errors are swallowed: nothing is shown, reported or retried.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        // no op
    }

    /**
     * Returning null lets the WebView fetch the resource itself, with no substitute response.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // no op
        return null
    }

    /**
     * Returning false leaves navigation to the WebView, which loads the URL in place instead of
     * handing it to the app.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // no op
        return false
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // no op
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // no op
        return null
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // no op
        return false
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // no op
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        // no op
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        // no op
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        // no op
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // no op
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // no op
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        // no op
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        // no op
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        // no op
    }

    override fun onReceivedLoginRequest(view: WebView?, realm: String?, account: String?, args: String?) {
        // no op
    }

    /**
     * This is the only callback that acts: cancelling the handler rejects the load, so a page with
     * a certificate error is not shown.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
    }

    /**
     * Returning false reports the loss of the render process as not handled here.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // no op
        return false
    }

    override fun onSafeBrowsingHit(
        view: WebView?,
        request: WebResourceRequest?,
        threatType: Int,
        callback: SafeBrowsingResponse?
    ) {
        // no op
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        // no op
    }

    override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
        // no op
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        // no op
    }

    /**
     * Returning false passes every key event on to the WebView as usual.
     */
    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        // no op
        return false
    }
}
