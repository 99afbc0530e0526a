/*
 * Adapts Android's WebViewClient callbacks onto the universal client contract, so subclasses
 * override only the universal hooks. The string and WebResourceRequest variants of
 * shouldInterceptRequest each funnel into one universal method, and those of
 * shouldOverrideUrlLoading into another. The defaults intercept nothing and override nothing, so
 * the WebView loads normally. Page start and finish reach the empty onPageLoadStarted and
 * onPageLoadFinished hooks, and WebView.destroy overrides the finish hook to complete teardown
 * once about:blank has loaded. Resource errors are flattened into a string map and handed to a.j.
 */
package com.yandex.dalveto.androidapp.workspace.view;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import h.g.a.b.b.a;

import java.util.HashMap;
import java.util.Map;

public class WebViewClient
        extends android.webkit.WebViewClient
        implements UniversalWebViewClient<WebView, WebResourceRequest, WebResourceResponse> {

    private final WebView mWebView;

    public WebViewClient(WebView webView) {
        super();
        mWebView = webView;
    }

    @Override
    public void onPageFinished(android.webkit.WebView view, String url) {
        // The hook runs before super, so an overriding subclass acts on the URL first.
        onPageLoadFinished(url);

        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
        onPageLoadStarted(url);

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageLoadFinished(String url) {
        // empty
    }

    @Override
    public void onPageLoadStarted(String url) {
        // empty
    }

    @Override
    public void onReceivedError(android.webkit.WebView view,
                                WebResourceRequest request,
                                WebResourceError error) {
        super.onReceivedError(view, request, error);
        // The map is built after the superclass has handled the error; the key error_webview is
        // the same one WebChromeClient uses for console errors.
        Map<String, String> params = buildWebExceptionParams(request, error);
        a.j("error_webview", params);
    }

    private Map<String, String> buildWebExceptionParams(WebResourceRequest request, WebResourceError error) {
        Map<String, String> params = new HashMap<>();
        params.put("request_url", request.getUrl().toString());
        params.put("request_method", request.getMethod());
        params.put("request_is_for_main_frame", Boolean.toString(request.isForMainFrame()));
        params.put("request_has_gesture", Boolean.toString(request.hasGesture()));

        // getDescription and getErrorCode need API 23 and isRedirect needs API 24. The map
        // therefore holds four keys on older devices, six on API 23 and seven on API 24 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            params.put("error_message", error.getDescription().toString());
            params.put("error_code", Integer.toString(error.getErrorCode()));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            params.put("request_is_redirect", Boolean.toString(request.isRedirect()));
        }

        return params;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, String url) {
        // The string-only overload carries no headers, so the request gets a fresh empty map.
        return convertUniversalResponse(shouldInterceptRequest(new UniversalRequest(url)));
    }

    @Override
    public UniversalResponse shouldInterceptRequest(UniversalRequest universalRequest) {
        // Null means no interception; convertUniversalResponse then returns null and the WebView
        // fetches the resource itself.
        return null;
    }

    @Override
    public WebResourceResponse convertUniversalResponse(UniversalResponse universalResponse) {
        if (universalResponse == null) {
            return null;
        }

        // The response's stream is handed to the platform response unchanged.
        return new WebResourceResponse(
                universalResponse.getMimeType(),
                universalResponse.getEncoding(),
                universalResponse.getData());
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, WebResourceRequest request) {
        return convertUniversalResponse(shouldInterceptRequest(new UniversalRequest(request.getUrl().toString(), request.getRequestHeaders())));
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        // Routes the older string callback into the same universal decision as the
        // WebResourceRequest overload below.
        return shouldOverrideUrlLoading(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        // false lets the WebView navigate to the URL itself.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(request.getUrl().toString());
    }
}
