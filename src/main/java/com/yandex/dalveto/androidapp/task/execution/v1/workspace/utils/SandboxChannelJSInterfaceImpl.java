/*
 * Exposes postMessageToApp to page JavaScript by adding the @JavascriptInterface annotation on top
 * of the base implementation.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

public class SandboxChannelJSInterfaceImpl extends SandboxChannelJSInterface {

    public SandboxChannelJSInterfaceImpl(SandboxChannel sandboxChannel) {
        super(sandboxChannel);
    }

    /**
     * Without this annotation, WebView on API 17 and later hides the method from JavaScript.
     */
    @Override
    @JavascriptInterface
    public void postMessageToApp(String string) throws JSONException {
        super.postMessageToApp(string);
    }
}
