/*
 * Adapts platform WebViewClient callbacks to the UniversalWebViewClient contract, so subclasses
 * override only the universal methods. Both platform URL override overloads collapse to
 * shouldOverrideUrlLoading(String). Both interception overloads wrap the request in a
 * UniversalRequest and pass the result through convertUniversalResponse. Page start and finish
 * events reach the listener hooks before the platform default runs. By default every URL loads in
 * the view, nothing is intercepted and page events are ignored, while load errors are reported to
 * ErrorReporter with request and error details.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import reporting.ErrorReporter;

import java.util.HashMap;
import java.util.Map;

public class WebViewClient extends android.webkit.WebViewClient implements UniversalWebViewClient<
        WebView,
        WebResourceRequest,
        WebResourceResponse> {

    /**
     * The view given at construction, returned by getWebView; nothing here checks that this client
     * is attached to it.
     */
    private final WebView mWebView;

    @SuppressWarnings("unused")
    public WebViewClient(final WebView webView) {
        mWebView = webView;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        // Returning false lets the view load the URL itself; a subclass returns true to take over
        // that navigation.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        return shouldOverrideUrlLoading(url);
    }

    @Override
    public UniversalResponse shouldInterceptRequest(UniversalRequest request) {
        return null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, final String url) {
        // The URL-only callback carries no headers, so the request gets an empty map.
        return convertUniversalResponse(shouldInterceptRequest(new UniversalRequest(url)));
    }

    @Override
    public WebResourceResponse convertUniversalResponse(final UniversalResponse response) {
        // A null universal response maps to null, which tells the platform to fetch the resource
        // normally.
        return response == null
                ? null
                : new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(
            android.webkit.WebView view,
            final WebResourceRequest request
    ) {
        // The platform's header map is handed to UniversalRequest, which stores it without
        // copying.
        return convertUniversalResponse(shouldInterceptRequest(new UniversalRequest(
                request.getUrl().toString(), request.getRequestHeaders()
        )));
    }

    @Override
    public boolean shouldOverrideUrlLoading(final android.webkit.WebView view, final WebResourceRequest request) {
        return shouldOverrideUrlLoading(request.getUrl().toString());
    }

    @Override
    public void onPageLoadStarted(String url) {
    }

    @Override
    public void onPageLoadFinished(String url) {
    }

    @Override
    public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
        onPageLoadStarted(url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(android.webkit.WebView view, String url) {
        onPageLoadFinished(url);
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(android.webkit.WebView view, WebResourceRequest request, WebResourceError error) {
        // The default handling runs first; reporting is added after it and does not change it.
        super.onReceivedError(view, request, error);
        ErrorReporter.report("error_webview", buildWebExceptionParams(request, error));
    }

    /**
     * Builds string-only report fields: booleans and the error code go through toString, so a
     * main-frame request yields "true" for request_is_for_main_frame.
     */
    private Map<String, String> buildWebExceptionParams(
            final WebResourceRequest request,
            final WebResourceError error
    ) {

        final HashMap<String, String> params = new HashMap<>();

        //request params
        params.put("request_url", request.getUrl().toString());
        params.put("request_method", request.getMethod());
        params.put("request_is_for_main_frame", Boolean.toString(request.isForMainFrame()));
        params.put("request_has_gesture", Boolean.toString(request.hasGesture()));

        final int version = Build.VERSION.SDK_INT;

        //error params
        params.put("error_message", error.getDescription().toString());
        params.put("error_code", Integer.toString(error.getErrorCode()));

        // isRedirect is called only on API level N and above, so reports from older devices have
        // no request_is_redirect key.
        if (version >= Build.VERSION_CODES.N) {
            params.put("request_is_redirect", Boolean.toString(request.isRedirect()));
        }

        return params;
    }
}
