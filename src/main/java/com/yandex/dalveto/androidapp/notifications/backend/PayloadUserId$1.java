package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import c.h.d_2;

final class PayloadUserId$1 extends Lambda implements Function1<String, Long> {

    public static final PayloadUserId$1 INSTANCE = new PayloadUserId$1();

    PayloadUserId$1() {
        super(1);
    }

    public final Long invoke(String value) {
        // Null input never reaches the conversion, and a null result fails validation.
        return (value != null) ? d_2.b(value) : null;
    }

}
