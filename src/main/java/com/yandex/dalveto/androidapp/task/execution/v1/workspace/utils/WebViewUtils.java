/*
 * Runs a JavaScript snippet in a UniversalWebView on the UI thread.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils;

import android.net.Uri;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.UniversalWebView;

public class WebViewUtils {

    private WebViewUtils() {}

    public static void executeJs(final UniversalWebView webView, final String js, final Object... params) {
        // String.format fills the placeholders first, then Uri.encode escapes spaces and reserved
        // characters so the snippet survives being loaded as a javascript: URL.
        ThreadUtils.runInUi(() -> webView.load("javascript:" + Uri.encode(String.format(js, params))));
    }

}
