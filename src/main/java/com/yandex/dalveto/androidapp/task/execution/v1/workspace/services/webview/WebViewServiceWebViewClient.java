/*
 * Injects scripts after every finished page load in the web view, and reports page starts,
 * finishes and navigation requests to a UrlsLogger before passing them to optional start and
 * finish listeners. The inline script is evaluated first. Each script URL is then fetched on its
 * own and evaluated on the main thread as its fetch completes, so fetched scripts may run out of
 * list order. Because injection happens in onPageLoadFinished, the scripts run again on every page
 * loaded in this web view.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.logs.UrlsLogger;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ScriptsFetcher;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.UniversalPageLoadFinishListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.UniversalPageLoadStartListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebViewClient;

import reporting.ErrorReporter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

class WebViewServiceWebViewClient extends WebViewClient {

    private final List<String> scriptUrls;
    private final String script;
    private final UrlsLogger urlsLogger;

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private UniversalPageLoadStartListener mStartListener;
    private UniversalPageLoadFinishListener mFinishListener;

    WebViewServiceWebViewClient(WebView webView, List<String> scriptUrls, String script, UrlsLogger urlsLogger) {
        super(webView);
        this.scriptUrls = scriptUrls;
        this.script = script;
        this.urlsLogger = urlsLogger;
    }

    public void onDestroy() {
        // dispose cancels pending fetches, and any fetch added after this call is disposed at
        // once, so no fetched script is evaluated after destruction.
        subscriptions.dispose();
    }

    @Override
    public void onPageLoadFinished(final String url) {
        urlsLogger.consumeFinishedUrl(url);

        if (!TextUtils.isEmpty(script)) {
            getWebView().evaluateJavascript(script, null);
        }

        for (final String scriptUrl : scriptUrls) {
            subscriptions.add(
                ScriptsFetcher.fetch(scriptUrl)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        script -> getWebView().evaluateJavascript(script, null),
                        ErrorReporter::report
                    )
            );
        }

        if (null != mFinishListener) {
            mFinishListener.onPageLoadFinished(url);
        }
    }

    @Override
    public void onPageLoadStarted(String url) {
        urlsLogger.consumeStartedUrl(url);
        // The same URL goes to consumeStartedUrl and then consumeNextUrl, in that order.
        urlsLogger.consumeNextUrl(url);
        if (null != mStartListener) {
            mStartListener.onPageLoadStarted(url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
        // Request metadata is logged before the override decision, which the superclass makes
        // unchanged.
        urlsLogger.consumeMetaData(request);
        return super.shouldOverrideUrlLoading(view, request);
    }

    public void setFinishListener(UniversalPageLoadFinishListener finishListener) {
        mFinishListener = finishListener;
    }

    public void setStartListener(UniversalPageLoadStartListener startListener) {
        mStartListener = startListener;
    }
}
