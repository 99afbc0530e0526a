package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import c.h.d_2;

final class PayloadNotificationVersion$1 extends Lambda implements Function1<String, Integer> {

    public static final PayloadNotificationVersion$1 INSTANCE = new PayloadNotificationVersion$1();

    PayloadNotificationVersion$1() {
        super(1);
    }

    public final Integer invoke(String value) {
        // A null from the conversion makes validate return false and makes get throw.
        return (value != null) ? d_2.a(value) : null;
    }

}
