package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;

public final class PayloadPushId extends PayloadField<String> {

    public static final PayloadPushId INSTANCE = new PayloadPushId();

    private PayloadPushId() {
        // This is the same key BackendNotificationsProcessor checks before enqueuing work.
        super("push_id", (Function1) PayloadPushId$1.INSTANCE, null);
    }

}
