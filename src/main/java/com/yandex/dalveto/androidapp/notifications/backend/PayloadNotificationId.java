package com.yandex.dalveto.androidapp.notifications.backend;

import c.e.a.b_2;

public final class PayloadNotificationId extends PayloadField<NotificationId> {

    public static final PayloadNotificationId INSTANCE = new PayloadNotificationId();

    private PayloadNotificationId() {
        // Creating this singleton adds it to PayloadField's shared list.
        super("notification_id", (b_2) PayloadNotificationId$1.INSTANCE, null);
    }

}
