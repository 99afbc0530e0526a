/*
 * Platform web view configured once in its constructor for scripted pages. JavaScript and DOM
 * storage are on, file access is off, media may play without a user gesture, mixed content uses
 * compatibility mode, and cookies, including third-party ones, are accepted. Construction injects
 * an optional version checker and, when one is present, passes it the default user agent.
 * UniversalWebView calls delegate to the platform methods, and destroy defers the real teardown
 * until a blank page has finished loading.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;

import javax.inject.Inject;

import webview.WebViewVersionChecker;

public class WebView extends android.webkit.WebView implements UniversalWebView {

    /**
     * Package-visible so the members injector can assign it; stays null when no worker component
     * exists.
     */
    @Inject
    WebViewVersionChecker webViewVersionTracker;

    @SuppressWarnings("UnusedDeclaration")
    public WebView(final Context context) {
        this(context, null);
    }

    public WebView(final Context context, final AttributeSet attrs) {
        // The application context is passed up, so getContext() later returns it rather than the
        // caller's context.
        super(context.getApplicationContext(), attrs);

        // Must run before the version check at the end, which reads the injected field.
        injectDependencies();

        final WebSettings webSettings = getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are allowed for this view instance, separately from the app-wide
        // accept flag set above.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);

        if (webViewVersionTracker != null) {
            webViewVersionTracker.checkVersion(webSettings.getUserAgentString());
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void addJavascriptInterface(final Object object, final String name) {
        super.addJavascriptInterface(object, name);
    }

    @Override
    public void destroy() {
        // Teardown happens in two phases: the view navigates to a blank page, and the replacement
        // client runs the platform destroy only when that load reports finished.
        removeAllViews();

        // Replaces any client set earlier, so that client's page callbacks stop once teardown
        // starts.
        setWebViewClient(new WebViewClient(this) {

            @Override
            public void onPageLoadFinished(final String url) {
                destroyWebView(WebView.this);
            }
        });

        load("about:blank");
    }

    /**
     * Calls the platform destroy directly; calling destroy() here would re-enter the override and
     * start another blank-page cycle.
     */
    private void callSuperDestroy() {
        super.destroy();
    }

    static void destroyWebView(final WebView webView) {
        webView.callSuperDestroy();
    }

    public String getUserAgent() {
        return getSettings().getUserAgentString();
    }

    @Override
    public void load(String url) {
        loadUrl(url);
    }

    @Override
    public void load(String url, String content) {
        // Content is treated as UTF-8 HTML, with url as the base for relative links and origin;
        // the history URL is null.
        loadDataWithBaseURL(url, content, "text/html", "UTF-8", null);
    }

    public void setAllowZoom(boolean allowZoom) {
        WebSettings webSettings = getSettings();
        webSettings.setSupportZoom(allowZoom);
        webSettings.setBuiltInZoomControls(allowZoom);
    }

    @Override
    public void setUserAgent(String userAgent) {
        getSettings().setUserAgentString(userAgent);
    }

    @Override
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        super.setWebChromeClient(webChromeClient);
    }

    private void injectDependencies() {
        final WorkerComponent workerComponent = DalvetoApplication.getInjectManager().getWorkerComponent();
        // Without a worker component nothing is injected and the version checker stays null.
        if (workerComponent != null) {
            workerComponent.inject(this);
        }
    }
}
