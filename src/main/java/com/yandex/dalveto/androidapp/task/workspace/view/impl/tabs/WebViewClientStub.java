/*
 * A single shared WebViewClient whose callbacks do nothing or return the value that leaves the
 * WebView to act on its own, except that an SSL error is cancelled. The tabs adapter sets it on a
 * recycled tab's WebView in place of that tab's own client. The blank-page load that follows then
 * reaches neither the tab's progress bar nor its cookie check. It keeps no state, so one object
 * can serve any number of WebViews at once.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl.tabs;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * [WebViewClient] whose callbacks do nothing, but cancel an SSL error. It is passed
 * to a [WebView] in place of the real client when needed.
 */
public final class WebViewClientStub extends WebViewClient {
    /**
     * Shared by every recycled WebView; this is safe because none of the overrides reads or writes
     * any field.
     */
    public static final WebViewClientStub INSTANCE = new WebViewClientStub();

    /**
     * Private, so INSTANCE is the only object of this type.
     */
    private WebViewClientStub() {
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        // Returning false reports the renderer crash as not handled by the app, the same answer
        // the base class gives.
        return false;
    }

    @Override
    public void onPageCommitVisible(WebView webView, String url) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // False lets the WebView load the URL itself instead of the app taking over navigation.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // Null supplies no replacement response, so the WebView fetches the resource normally.
        return null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        return null;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancelling, rather than proceeding, stops a load whose certificate failed checking. No
        // page content is shown past the error.
        sslErrorHandler.cancel();
    }

    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
    }

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
    }

    @Override
    public void onSafeBrowsingHit(WebView webView, WebResourceRequest webResourceRequest, int threatType, SafeBrowsingResponse safeBrowsingResponse) {
    }

    @Override
    public void onTooManyRedirects(WebView webView, Message cancelMsg, Message continueMsg) {
    }
}
