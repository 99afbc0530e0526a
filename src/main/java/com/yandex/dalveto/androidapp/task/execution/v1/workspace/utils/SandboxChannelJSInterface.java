/*
 * Base of the page-to-app bridge: postMessageToApp parses the page's string and passes the object
 * to SandboxChannel.onMessage through ThreadUtils.runInUi.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SandboxChannelJSInterface {

    private final SandboxChannel mSandboxChannel;

    protected SandboxChannelJSInterface(SandboxChannel sandboxChannel) {
        mSandboxChannel = sandboxChannel;
    }

    public void postMessageToApp(String string) throws JSONException {
        // Malformed JSON throws here, on the calling thread, before anything is queued.
        final JSONObject obj = new JSONObject(string);
        ThreadUtils.runInUi(() -> mSandboxChannel.onMessage(obj));
    }
}
