package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.messaging.a_2;

import java.util.Map;

public final class BackendNotificationsProcessor {

    public final void processPush(a_2 remoteMessage) {
        Intrinsics.checkParameterIsNotNull(remoteMessage, "remoteMessage");
        Map<String, String> payload = remoteMessage.b();

        // Pushes without push_id are dropped here, and no work is enqueued for them.
        if (payload.containsKey("push_id")) {
            BackendNotificationWork.Companion.enqueue(payload);
        }

    }

}
