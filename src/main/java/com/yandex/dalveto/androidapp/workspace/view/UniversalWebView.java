/*
 * Operations the workspace code needs from a web view: loading by URL or as HTML with a base URL,
 * user agent access, back navigation, JavaScript bridges and teardown.
 */
package com.yandex.dalveto.androidapp.workspace.view;

import android.content.Context;

public interface UniversalWebView {
    void addJavascriptInterface(Object jsObject, String name);

    void destroy();

    Context getContext();

    String getUserAgent();

    void setUserAgent(String userAgent);

    void load(String url);

    void load(String baseUrl, String data);

    void goBack();

    boolean canGoBack();

    void setWebChromeClient(WebChromeClient webChromeClient);
}
