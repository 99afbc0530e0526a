package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PayloadPushId$1 extends Lambda implements Function1<String, String> {

    public static final PayloadPushId$1 INSTANCE = new PayloadPushId$1();

    PayloadPushId$1() {
        super(1);
    }

    public final String invoke(String value) {
        // The raw string passes through unchanged, so only a missing key is invalid.
        return value;
    }

}
