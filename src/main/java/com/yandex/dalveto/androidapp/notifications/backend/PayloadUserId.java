/*
 * Declares the singleton payload field for "user_id", whose value is the Long returned by d_2.b;
 * creating INSTANCE registers it with PayloadField.
 */
package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import c.h.d_2;

public final class PayloadUserId extends PayloadField<Long> {

    public static final PayloadUserId INSTANCE = new PayloadUserId();

    private PayloadUserId() {
        super("user_id", (Function1) ValueParser.INSTANCE, null);
    }

    static final class ValueParser extends Lambda implements Function1<String, Long> {

        public static final ValueParser INSTANCE = new ValueParser();

        ValueParser() {
            super(1);
        }

        public final Long invoke(String value) {
            // Absent keys and null results from d_2.b both make validate false and get throw.
            return (value != null) ? d_2.b(value) : null;
        }

    }
}
