/*
 * Entry point for messages from page scripts. postMessageToApp parses the string into a JSONObject
 * and passes it to SandboxChannel.onMessage, so malformed JSON throws JSONException before any
 * dispatch.
 */
package com.yandex.dalveto.androidapp.workspace.utils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SandboxChannelJSInterface {
    private final SandboxChannel mSandboxChannel;

    protected SandboxChannelJSInterface(SandboxChannel sandboxChannel) {
        this.mSandboxChannel = sandboxChannel;
    }

    public void postMessageToApp(String message) throws JSONException {
        this.mSandboxChannel.onMessage(new JSONObject(message));
    }
}
