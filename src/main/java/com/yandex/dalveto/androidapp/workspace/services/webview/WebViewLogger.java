/*
 * Exposes log to page JavaScript and passes each message unchanged to UniversalWebViewLogger.
 * WebView exposes only methods that carry the annotation, so the override repeats it.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

public class WebViewLogger extends UniversalWebViewLogger {

    public WebViewLogger(Bundle savedState) {
        super(savedState);
    }

    @Override
    @JavascriptInterface
    public void log(String message) {
        super.log(message);
    }
}
