package com.yandex.dalveto.androidapp.notifications.backend;

import c.e.a.b_2;

public final class PayloadNotificationVersion extends PayloadField<Integer> {

    public static final PayloadNotificationVersion INSTANCE = new PayloadNotificationVersion();

    private PayloadNotificationVersion() {
        // Typed Integer, unlike the Long timestamp and user id fields.
        super("notification_version", (b_2) PayloadNotificationVersion$1.INSTANCE, null);
    }

}
