package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

/**
 * Registered on the web view as DALVETO; the annotation makes log callable from page script.
 */
public class WebViewLogger extends UniversalWebViewLogger {
    public WebViewLogger(final Bundle savedInstanceState) {
        super(savedInstanceState);
    }

    @Override
    @JavascriptInterface
    public void log(final String line) {
        super.log(line);
    }
}
