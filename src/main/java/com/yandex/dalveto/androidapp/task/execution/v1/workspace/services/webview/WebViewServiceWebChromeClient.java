/*
 * Forwards page-load progress from the web view to an optional listener set through
 * setProgressListener; progress reported while no listener is set is dropped, and a later setter
 * call replaces the previous listener.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.UniversalPageLoadProgressListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebChromeClient;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebView;

class WebViewServiceWebChromeClient extends WebChromeClient {
    private UniversalPageLoadProgressListener mProgressListener;

    WebViewServiceWebChromeClient(final WebView webview) {
        super(webview);
    }

    @Override
    public void onPageLoadProgress(int newProgress) {
        if (null != mProgressListener) {
            mProgressListener.onPageLoadProgress(newProgress);
        }
    }

    public void setProgressListener(UniversalPageLoadProgressListener listener) {
        mProgressListener = listener;
    }
}
