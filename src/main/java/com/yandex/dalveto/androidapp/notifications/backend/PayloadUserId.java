package com.yandex.dalveto.androidapp.notifications.backend;

import c.e.a.b_2;

public final class PayloadUserId extends PayloadField<Long> {

    public static final PayloadUserId INSTANCE = new PayloadUserId();

    private PayloadUserId() {
        // Typed Long, like service_timestamp, and added to PayloadField's list on creation.
        super("user_id", (b_2) PayloadUserId$1.INSTANCE, null);
    }

}
