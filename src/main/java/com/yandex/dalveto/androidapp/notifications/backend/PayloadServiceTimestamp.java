package com.yandex.dalveto.androidapp.notifications.backend;

import c.e.a.b_2;

public final class PayloadServiceTimestamp extends PayloadField<Long> {

    public static final PayloadServiceTimestamp INSTANCE = new PayloadServiceTimestamp();

    private PayloadServiceTimestamp() {
        // Typed Long, unlike the Integer version fields.
        super("service_timestamp", (b_2) PayloadServiceTimestamp$1.INSTANCE, null);
    }

}
