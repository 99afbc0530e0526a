/*
 * Declares the singleton payload field for "notification_version", whose value is the Integer
 * returned by d_2.a; constructing INSTANCE registers it with PayloadField.
 */
package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import c.h.d_2;

public final class PayloadNotificationVersion extends PayloadField<Integer> {

    public static final PayloadNotificationVersion INSTANCE = new PayloadNotificationVersion();

    private PayloadNotificationVersion() {
        super("notification_version", (Function1) ValueParser.INSTANCE, null);
    }

    static final class ValueParser extends Lambda implements Function1<String, Integer> {

        public static final ValueParser INSTANCE = new ValueParser();

        ValueParser() {
            super(1);
        }

        public final Integer invoke(String value) {
            // The result of d_2.a is used directly, so a null result, like a missing key, marks
            // the field invalid.
            return (value != null) ? d_2.a(value) : null;
        }

    }
}
