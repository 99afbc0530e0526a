/*
 * Forwards page load progress from the WebChromeClient base to one optional listener. Progress
 * reported before a listener is set is dropped, and each setProgressListener call replaces the
 * previous listener.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview;

import com.yandex.dalveto.androidapp.workspace.view.UniversalPageLoadProgressListener;
import com.yandex.dalveto.androidapp.workspace.view.WebChromeClient;
import com.yandex.dalveto.androidapp.workspace.view.WebView;

class WebViewServiceWebChromeClient extends WebChromeClient {
    private UniversalPageLoadProgressListener mProgressListener;

    WebViewServiceWebChromeClient(WebView webView) {
        super(webView);
    }

    @Override
    public void onPageLoadProgress(int progress) {
        if (mProgressListener != null) {
            mProgressListener.onPageLoadProgress(progress);
        }
    }

    public void setProgressListener(UniversalPageLoadProgressListener progressListener) {
        this.mProgressListener = progressListener;
    }
}
