/*
 * Chrome client that reports page console messages at ERROR level through ErrorReporter under the
 * "error_webview" key, and routes platform progress changes to the onPageLoadProgress hook, which
 * does nothing here but can be overridden.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view;

import android.webkit.ConsoleMessage;

import reporting.ErrorReporter;

import java.util.Collections;

public class WebChromeClient extends android.webkit.WebChromeClient implements UniversalWebChromeClient {

    public WebChromeClient(final WebView webView) {

    }

    @Override
    public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            ErrorReporter.report(
                    "error_webview",
                    Collections.singletonMap("message", consoleMessage.message())
            );
        }
        // Returns whatever the platform default returns, so reporting does not change how the
        // message is handled.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onPageLoadProgress(final int progress) {

    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        // The hook runs before the platform default handling.
        onPageLoadProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }
}
