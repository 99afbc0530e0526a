/*
 * Runs a formatted JavaScript snippet in a UniversalWebView by loading it as a javascript: URL.
 */
package com.yandex.dalveto.androidapp.workspace.utils;

import android.net.Uri;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils;
import com.yandex.dalveto.androidapp.workspace.view.UniversalWebView;

public class WebViewUtils {
    private WebViewUtils() {
    }

    public static void executeJs(final UniversalWebView webView, final String msg, final Object... args) {
        // The work is handed to ThreadUtils.runInUi. Formatting happens inside the lambda, and
        // Uri.encode percent-encodes the script before it is loaded as a javascript: URL.
        ThreadUtils.runInUi(() -> webView.load("javascript:" + Uri.encode(String.format(msg, args))));
    }
}
