package com.yandex.dalveto.androidapp.notifications.backend;

import c.e.a.b_2;

public final class PayloadPushId extends PayloadField<String> {

    public static final PayloadPushId INSTANCE = new PayloadPushId();

    private PayloadPushId() {
        // This is the same key BackendNotificationsProcessor checks before enqueuing work.
        super("push_id", (b_2) PayloadPushId$1.INSTANCE, null);
    }

}
