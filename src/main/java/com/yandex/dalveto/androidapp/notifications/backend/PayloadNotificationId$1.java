package com.yandex.dalveto.androidapp.notifications.backend;

import c.e.a.b_2;
import c.e.b.i;

final class PayloadNotificationId$1 extends i implements b_2<String, NotificationId> {

    public static final PayloadNotificationId$1 INSTANCE = new PayloadNotificationId$1();

    PayloadNotificationId$1() {
        super(1);
    }

    public final NotificationId invoke(String value) {
        // Only a missing key gives null. Any present string, known or not, maps to a constant.
        return (value != null) ? NotificationId.Companion.valueOfSafe(value) : null;
    }

}
