/*
 * Declares the singleton payload field for "protocol_version", producing an Integer through d_2.a;
 * building INSTANCE appends it to PayloadField's registry.
 */
package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import c.h.d_2;

public final class PayloadProtocolVersion extends PayloadField<Integer> {

    public static final PayloadProtocolVersion INSTANCE = new PayloadProtocolVersion();

    private PayloadProtocolVersion() {
        super("protocol_version", (Function1) ValueParser.INSTANCE, null);
    }

    static final class ValueParser extends Lambda implements Function1<String, Integer> {

        public static final ValueParser INSTANCE = new ValueParser();

        ValueParser() {
            super(1);
        }

        public final Integer invoke(String value) {
            // A null from d_2.a or an absent key makes validate false and get throw.
            return (value != null) ? d_2.a(value) : null;
        }

    }
}
