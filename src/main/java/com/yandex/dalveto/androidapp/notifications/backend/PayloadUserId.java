package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;

public final class PayloadUserId extends PayloadField<Long> {

    public static final PayloadUserId INSTANCE = new PayloadUserId();

    private PayloadUserId() {
        // Typed Long, like service_timestamp, and added to PayloadField's list on creation.
        super("user_id", (Function1) PayloadUserId$1.INSTANCE, null);
    }

}
