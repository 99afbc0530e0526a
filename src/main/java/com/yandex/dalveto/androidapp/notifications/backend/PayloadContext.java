/*
 * Declares the singleton payload field for the "context" key, whose text is turned into a
 * JSONObject by PushNotificationData.Companion.toJSONObjectOrNull; creating INSTANCE registers it
 * in PayloadField's shared list.
 */
package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class PayloadContext extends PayloadField<JSONObject> {

    public static final PayloadContext INSTANCE = new PayloadContext();

    private PayloadContext() {
        super("context", (Function1) ValueParser.INSTANCE, null);
    }

    static final class ValueParser extends Lambda implements Function1<String, JSONObject> {

        public static final ValueParser INSTANCE = new ValueParser();

        ValueParser() {
            super(1);
        }

        /**
         * A missing key arrives here as null and yields null, which PayloadField treats as an
         * invalid value.
         */
        public final JSONObject invoke(String value) {
            return (value != null) ? PushNotificationData.Companion.toJSONObjectOrNull(value) : null;
        }

    }
}
