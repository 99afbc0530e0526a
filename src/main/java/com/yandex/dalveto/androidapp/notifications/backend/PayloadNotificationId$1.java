package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PayloadNotificationId$1 extends Lambda implements Function1<String, NotificationId> {

    public static final PayloadNotificationId$1 INSTANCE = new PayloadNotificationId$1();

    PayloadNotificationId$1() {
        super(1);
    }

    public final NotificationId invoke(String value) {
        // Only a missing key gives null. Any present string, known or not, maps to a constant.
        return (value != null) ? NotificationId.Companion.valueOfSafe(value) : null;
    }

}
