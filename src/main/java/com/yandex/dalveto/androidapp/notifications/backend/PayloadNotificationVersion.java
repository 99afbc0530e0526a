package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;

public final class PayloadNotificationVersion extends PayloadField<Integer> {

    public static final PayloadNotificationVersion INSTANCE = new PayloadNotificationVersion();

    private PayloadNotificationVersion() {
        // Typed Integer, unlike the Long timestamp and user id fields.
        super("notification_version", (Function1) PayloadNotificationVersion$1.INSTANCE, null);
    }

}
