/*
 * Feeds URL logging and injects scripts for the web view service screen. Each load start and each
 * intercepted navigation goes to UrlsLogger. Each finished load runs the inline script, fetches
 * every script URL and runs the result on the main thread, then notifies the finish listener.
 * Start and finish listeners are optional and can be replaced.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;

import com.yandex.dalveto.androidapp.workspace.services.webview.logs.UrlsLogger;
import com.yandex.dalveto.androidapp.workspace.utils.ScriptsFetcher;
import com.yandex.dalveto.androidapp.workspace.view.UniversalPageLoadFinishListener;
import com.yandex.dalveto.androidapp.workspace.view.UniversalPageLoadStartListener;
import com.yandex.dalveto.androidapp.workspace.view.WebView;
import com.yandex.dalveto.androidapp.workspace.view.WebViewClient;

import reporting.ErrorReporter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

class WebViewServiceWebViewClient extends WebViewClient {
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private final List<String> scriptUrls;
    private final String script;
    private UniversalPageLoadFinishListener mFinishListener;
    private UniversalPageLoadStartListener mStartListener;
    private final UrlsLogger urlsLogger;

    WebViewServiceWebViewClient(WebView webView, List<String> scriptUrls, String script, UrlsLogger urlsLogger) {
        super(webView);
        this.scriptUrls = scriptUrls;
        this.script = script;
        this.urlsLogger = urlsLogger;
    }

    /**
     * Disposes script fetches still in flight. A disposed CompositeDisposable also disposes
     * anything added later, so fetches started after this call never run their scripts.
     */
    public void onDestroy() {
        subscriptions.dispose();
    }

    @Override
    public void onPageLoadFinished(String url) {
        urlsLogger.consumeFinishedUrl(url);
        // Runs on every finished load, not only the first, so each page the user reaches gets the
        // script.
        if (!TextUtils.isEmpty(script)) {
            getWebView().evaluateJavascript(script, null);
        }

        // All fetches start together, and each script runs when its own fetch completes. Their run
        // order therefore need not match the list order. A failed fetch is sent to ErrorReporter,
        // and the other fetches continue.
        for (String scriptUrl : scriptUrls) {
            subscriptions.add(
                    ScriptsFetcher.fetch(scriptUrl).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            script -> getWebView().evaluateJavascript(script, null)
                    , ErrorReporter::report));
        }

        if (mFinishListener != null) {
            mFinishListener.onPageLoadFinished(url);
        }
    }

    @Override
    public void onPageLoadStarted(String url) {
        urlsLogger.consumeStartedUrl(url);
        urlsLogger.consumeNextUrl(url);
        if (mStartListener != null) {
            mStartListener.onPageLoadStarted(url);
        }
    }

    public void setFinishListener(UniversalPageLoadFinishListener finishListener) {
        this.mFinishListener = finishListener;
    }

    public void setStartListener(UniversalPageLoadStartListener startListener) {
        this.mStartListener = startListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
        // Records the request's metadata before leaving the loading decision to the base class.
        urlsLogger.consumeMetaData(request);
        return super.shouldOverrideUrlLoading(view, request);
    }
}
