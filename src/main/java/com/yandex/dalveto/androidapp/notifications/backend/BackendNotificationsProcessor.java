/*
 * Forwards a Firebase push to BackendNotificationWork only when its data map carries a push_id
 * key, and ignores any other message without error.
 */
package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class BackendNotificationsProcessor {

    public final void processPush(RemoteMessage remoteMessage) {
        Intrinsics.checkParameterIsNotNull(remoteMessage, "remoteMessage");
        Map<String, String> payload = remoteMessage.getData();

        // Only the key's presence is checked here; the value itself is not parsed or validated at
        // this point.
        if (payload.containsKey("push_id")) {
            BackendNotificationWork.Companion.enqueue(payload);
        }

    }

}
