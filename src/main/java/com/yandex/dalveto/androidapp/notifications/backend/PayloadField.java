/*
 * Base for typed keys of a push data map: each subclass supplies a key and a parser that returns
 * null for absent or unusable text. validate and get both run that parser; validate reports
 * whether it succeeded, and get returns the parsed value or throws. Every constructed field is
 * appended to a shared static list, which Companion.values copies out.
 */
package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class PayloadField<T> {

    public static final Companion Companion = new Companion(null);
    private final static List<PayloadField<?>> VALUES = (List) new ArrayList();
    private final String key;
    private final Function1<String, T> parseOrNull;

    private PayloadField(String key, Function1<? super String, ? extends T> parseOrNull) {
        this.key = key;
        this.parseOrNull = (Function1<String, T>) parseOrNull;
        // Registration happens as each subclass INSTANCE is built, so values() lists only fields
        // whose classes have already been initialized, in that order.
        VALUES.add(this);
    }

    public PayloadField(String key, Function1 parseOrNull, DefaultConstructorMarker marker) {
        this(key, parseOrNull);
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean validate(String value) {
        // For example, PayloadNotificationId accepts any non-null string, because unknown names
        // map to UNSUPPORTED rather than to null.
        return this.parseOrNull.invoke(value) != null;
    }

    public final T get(Map<String, String> payload) {
        Intrinsics.checkParameterIsNotNull(payload, "payload");
        // A missing key passes null to the parser, and every parser shown maps null to null, so
        // get throws for both absent and unparseable values.
        T value = this.parseOrNull.invoke(payload.get(this.key));
        if (value == null) {
            throw new IllegalStateException(("trying to get payload-key[" + this.key + "] from invalid payload[" + payload + ']'));
        }
        return value;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<PayloadField<?>> values() {
            // Returns a copy, so callers cannot alter the shared registry through the list they
            // receive.
            return (List) new ArrayList((Collection) PayloadField.VALUES);
        }

    }

}
