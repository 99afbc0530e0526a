/*
 * Promise that resolves to a WebViewResponse or fails with an Exception, and also keeps the
 * request it answers for callers to read.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview;

import com.yandex.dalveto.androidapp.utils.Promise;

public class WebViewResponsePromise extends Promise<WebViewResponse, Exception> {
    private final WebViewRequest mRequest;

    public WebViewResponsePromise(WebViewRequest mRequest) {
        this.mRequest = mRequest;
    }

    public WebViewRequest getRequest() {
        return mRequest;
    }
}
