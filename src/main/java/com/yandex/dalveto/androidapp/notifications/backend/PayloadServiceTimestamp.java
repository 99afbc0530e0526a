/*
 * Declares the singleton payload field for "service_timestamp", read as a Long through d_2.b;
 * constructing INSTANCE adds it to PayloadField's list.
 */
package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import c.h.d_2;

public final class PayloadServiceTimestamp extends PayloadField<Long> {

    public static final PayloadServiceTimestamp INSTANCE = new PayloadServiceTimestamp();

    private PayloadServiceTimestamp() {
        super("service_timestamp", (Function1) ValueParser.INSTANCE, null);
    }

    static final class ValueParser extends Lambda implements Function1<String, Long> {

        public static final ValueParser INSTANCE = new ValueParser();

        ValueParser() {
            super(1);
        }

        public final Long invoke(String value) {
            // The value returned by d_2.b is passed through unchanged, so a null from it, like a
            // missing key, marks the field invalid.
            return (value != null) ? d_2.b(value) : null;
        }

    }
}
