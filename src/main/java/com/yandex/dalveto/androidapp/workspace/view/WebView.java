package com.yandex.dalveto.androidapp.workspace.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.analytics.webview.domain.interactors.WebViewVersionTracker;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;

/**
 * Platform WebView preset for task pages: JavaScript and DOM storage on, file access off, cookies
 * accepted.
 */
public class WebView extends android.webkit.WebView implements UniversalWebView {

    WebViewVersionTracker webViewVersionTracker;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        // Built on the application context, so getContext() never returns the passed Activity.
        super(context.getApplicationContext(), attrs);

        // Must run before trackWebViewVersion below; without a WorkerComponent the tracker stays
        // null and tracking is skipped.
        injectDependencies();

        WebSettings webViewSettings = getSettings();
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setDomStorageEnabled(true);
        // disabling file access
        webViewSettings.setAllowFileAccess(false);
        // allow media playback without a user gesture
        webViewSettings.setMediaPlaybackRequiresUserGesture(false);
        // allow passive mixed content such as images and media
        webViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // enabling third-party cookies
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookie acceptance is set per view, so it applies to this instance.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);

        // Track webViewVersion
        if (webViewVersionTracker != null) {
            webViewVersionTracker.trackWebViewVersion(webViewSettings.getUserAgentString());
        }
    }

    /**
     * Lets the anonymous client in destroy reach the platform destroy, which its own super cannot.
     */
    private void callSuperDestroy() {
        super.destroy();
    }

    private void injectDependencies() {
        WorkerComponent workerComponent = DalvetoApplication.getInjectManager().getWorkerComponent();
        if (workerComponent != null) {
            workerComponent.inject(this);
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void addJavascriptInterface(Object jsObject, String name) {
        super.addJavascriptInterface(jsObject, name);
    }

    /**
     * Loads about:blank first and destroys the webview once that page has finished loading.
     */
    @Override
    public void destroy() {
        // The client set below replaces any current one, so earlier page callbacks stop receiving
        // events.
        removeAllViews();
        // prepare to call destroy
        setWebViewClient(new WebViewClient(this) {
            @Override
            public void onPageLoadFinished(String url) {
                // Destroy happens only after a page finishes; if none finishes, the view is never
                // destroyed.
                callSuperDestroy();
            }
        });
        // load about:blank and wait for onPageLoadFinished to call webview destroy
        load("about:blank");
    }

    @Override
    public String getUserAgent() {
        return getSettings().getUserAgentString();
    }

    @Override
    public void load(final String url) {
        loadUrl(url);
    }

    @Override
    public void load(final String baseUrl, final String data) {
        // Data is always treated as UTF-8 HTML with no history URL.
        loadDataWithBaseURL(baseUrl, data, "text/html", "UTF-8", null);
    }

    public void setAllowZoom(boolean allowZoom) {
        WebSettings webViewSettings = getSettings();
        webViewSettings.setSupportZoom(allowZoom);
        // Both settings follow one flag, so zoom support and the built-in zoom controls switch
        // together.
        webViewSettings.setBuiltInZoomControls(allowZoom);
    }

    @Override
    public void setUserAgent(String userAgent) {
        getSettings().setUserAgentString(userAgent);
    }

    @Override
    public void setWebChromeClient(WebChromeClient chromeClient) {
        super.setWebChromeClient(chromeClient);
    }
}
