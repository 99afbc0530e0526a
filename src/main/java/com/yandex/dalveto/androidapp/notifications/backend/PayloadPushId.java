/*
 * Declares the singleton payload field for "push_id", which keeps the raw string with no
 * conversion; creating INSTANCE registers it.
 */
package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PayloadPushId extends PayloadField<String> {

    public static final PayloadPushId INSTANCE = new PayloadPushId();

    private PayloadPushId() {
        super("push_id", (Function1) ValueParser.INSTANCE, null);
    }

    static final class ValueParser extends Lambda implements Function1<String, String> {

        public static final ValueParser INSTANCE = new ValueParser();

        ValueParser() {
            super(1);
        }

        public final String invoke(String value) {
            // Identity parser: any present value validates, and only an absent key yields null.
            return value;
        }

    }
}
