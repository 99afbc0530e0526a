package com.yandex.dalveto.androidapp.notifications.backend;

import c.e.a.b_2;
import c.e.b.i;

final class PayloadPushId$1 extends i implements b_2<String, String> {

    public static final PayloadPushId$1 INSTANCE = new PayloadPushId$1();

    PayloadPushId$1() {
        super(1);
    }

    public final String invoke(String value) {
        // The raw string passes through unchanged, so only a missing key is invalid.
        return value;
    }

}
