/*
 * The subclass exists to add @JavascriptInterface, because WebView exposes only methods that carry
 * that annotation to page scripts. The method then calls the unannotated base implementation,
 * which parses the message and dispatches it.
 */
package com.yandex.dalveto.androidapp.workspace.utils;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

public class SandboxChannelJSInterfaceImpl extends SandboxChannelJSInterface {
    public SandboxChannelJSInterfaceImpl(SandboxChannel sandboxChannel) {
        super(sandboxChannel);
    }

    @Override
    @JavascriptInterface
    public void postMessageToApp(String message) throws JSONException {
        super.postMessageToApp(message);
    }
}
