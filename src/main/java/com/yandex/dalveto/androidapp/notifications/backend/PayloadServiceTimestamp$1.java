package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import c.h.d_2;

final class PayloadServiceTimestamp$1 extends Lambda implements Function1<String, Long> {

    public static final PayloadServiceTimestamp$1 INSTANCE = new PayloadServiceTimestamp$1();

    PayloadServiceTimestamp$1() {
        super(1);
    }

    public final Long invoke(String value) {
        // A missing key yields null before the conversion is called.
        return (value != null) ? d_2.b(value) : null;
    }

}
