package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;

public final class PayloadNotificationId extends PayloadField<NotificationId> {

    public static final PayloadNotificationId INSTANCE = new PayloadNotificationId();

    private PayloadNotificationId() {
        // Creating this singleton adds it to PayloadField's shared list.
        super("notification_id", (Function1) PayloadNotificationId$1.INSTANCE, null);
    }

}
