package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;

public final class PayloadProtocolVersion extends PayloadField<Integer> {

    public static final PayloadProtocolVersion INSTANCE = new PayloadProtocolVersion();

    private PayloadProtocolVersion() {
        // Typed Integer and added to PayloadField's list on creation.
        super("protocol_version", (Function1) PayloadProtocolVersion$1.INSTANCE, null);
    }

}
