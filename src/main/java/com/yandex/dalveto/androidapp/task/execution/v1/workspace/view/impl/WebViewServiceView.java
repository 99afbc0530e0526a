/*
 * Lets the web view service toggle task submission and open a web view screen for a result.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.WebViewRequest;

public interface WebViewServiceView {
    void disableSubmit();

    void enableSubmit();

    void startWebViewActivityForResult(WebViewRequest request, int requestCode);
}
