package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;

public final class PayloadServiceTimestamp extends PayloadField<Long> {

    public static final PayloadServiceTimestamp INSTANCE = new PayloadServiceTimestamp();

    private PayloadServiceTimestamp() {
        // Typed Long, unlike the Integer version fields.
        super("service_timestamp", (Function1) PayloadServiceTimestamp$1.INSTANCE, null);
    }

}
