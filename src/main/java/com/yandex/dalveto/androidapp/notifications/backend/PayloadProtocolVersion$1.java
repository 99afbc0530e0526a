package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import c.h.d_2;

final class PayloadProtocolVersion$1 extends Lambda implements Function1<String, Integer> {

    public static final PayloadProtocolVersion$1 INSTANCE = new PayloadProtocolVersion$1();

    PayloadProtocolVersion$1() {
        super(1);
    }

    public final Integer invoke(String value) {
        // A missing key short-circuits to null before the conversion runs.
        return (value != null) ? d_2.a(value) : null;
    }

}
