/*
 * Screen operations a web view service needs: toggling submission and launching a web view request
 * for a result.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl;

import com.yandex.dalveto.androidapp.workspace.services.webview.WebViewRequest;

public interface WebViewServiceView {

    void disableSubmit();

    void enableSubmit();

    void startWebViewActivityForResult(WebViewRequest request, int resultCode);
}
