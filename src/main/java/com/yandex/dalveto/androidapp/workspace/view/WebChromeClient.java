/*
 * Chrome client that turns Android progress callbacks into the onPageLoadProgress hook, which does
 * nothing here and is left for subclasses to override. It also hands JavaScript console errors to
 * a.j.
 */
package com.yandex.dalveto.androidapp.workspace.view;

import android.webkit.ConsoleMessage;

import h.g.a.b.b.a;

import java.util.Collections;
import java.util.Map;

public class WebChromeClient
        extends android.webkit.WebChromeClient
        implements UniversalWebChromeClient {

    public WebChromeClient(WebView webView) {
        super();
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Only ERROR-level messages go to a.j, with the text in a one-entry map under the key
        // message.
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            Map<String, String> params = Collections.singletonMap("message", consoleMessage.message());
            a.j("error_webview", params);
        }

        // Returns the superclass's answer, so other console handling stays the platform default.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        onPageLoadProgress(newProgress);

        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onPageLoadProgress(int newProgress) {
        // empty
    }
}
