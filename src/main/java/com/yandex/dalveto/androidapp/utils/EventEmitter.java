/*
 * Adds a message-listener variant that delivers each message on the UI thread.
 */
package com.yandex.dalveto.androidapp.utils;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils;

import org.json.JSONObject;

public class EventEmitter {
    public static abstract class UiMessageListener extends com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.EventEmitter.MessageListener {
        @Override
        public boolean onMessageImplementation(final JSONObject message) {
            // onMessage runs later through ThreadUtils.runInUi, while this method returns false
            // without waiting for it.
            ThreadUtils.runInUi(new Runnable() {
                @Override
                public void run() {
                    UiMessageListener.this.onMessage(message);
                }
            });
            return false;
        }
    }
}
