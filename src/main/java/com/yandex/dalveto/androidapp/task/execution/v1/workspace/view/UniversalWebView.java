/*
 * Web view operations that callers use without a concrete view class: script bridges, loading a
 * URL or HTML against a base URL, user agent access, back navigation, teardown and context.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view;

import android.content.Context;

/**
 * Minimal abstraction to web views
 */
public interface UniversalWebView {

    void addJavascriptInterface(Object object, String name);

    void load(String url);

    void load(String url, String content);

    String getUserAgent();

    void setUserAgent(String userAgent);

    void setWebChromeClient(WebChromeClient chromeClient);

    void destroy();

    boolean canGoBack();

    void goBack();

    Context getContext();
}
